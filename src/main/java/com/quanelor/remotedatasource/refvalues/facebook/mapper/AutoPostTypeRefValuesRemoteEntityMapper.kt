/*
 * Maps reference-value keys to auto-post types, in one direction only. A key outside the four
 * listed gives null, and so does a different letter case such as "pricedrop".
 */
package com.quanelor.remotedatasource.refvalues.facebook.mapper

import com.quanelor.data.facebook.AutoPostType

class AutoPostTypeRefValuesRemoteEntityMapper {

  fun toEntity(key: String): AutoPostType? = when (key) {
    KEY_NEW -> AutoPostType.NEW
    KEY_PRICE_REDUCTION -> AutoPostType.PRICE_REDUCTION
    KEY_OPEN_HOUSE -> AutoPostType.OPEN_HOUSE
    KEY_SOLD -> AutoPostType.SOLD
    else -> null
  }

  private companion object {
    private const val KEY_NEW = "new"
    private const val KEY_PRICE_REDUCTION = "priceDrop"
    private const val KEY_OPEN_HOUSE = "openHouse"
    private const val KEY_SOLD = "sold"
  }
}
