/*
 * Maps auto-post types to and from the keys used in the Facebook auto-post configuration. Matching
 * is exact and case-sensitive, and an unknown key gives null.
 */
package com.quanelor.remotedatasource.refvalues.facebook.mapper

import com.quanelor.data.facebook.AutoPostType

class AutoPostTypeFacebookConfigRemoteEntityMapper {

  fun toEntity(key: String): AutoPostType? = when (key) {
    KEY_NEW -> AutoPostType.NEW
    KEY_PRICE_REDUCTION -> AutoPostType.PRICE_REDUCTION
    KEY_OPEN_HOUSE -> AutoPostType.OPEN_HOUSE
    KEY_SOLD -> AutoPostType.SOLD
    else -> null
  }

  /**
   * Because of the else branch, an AutoPostType constant added later maps to null here instead of
   * stopping compilation.
   */
  fun toKey(autoPostType: AutoPostType): String? = when (autoPostType) {
    AutoPostType.NEW -> KEY_NEW
    AutoPostType.PRICE_REDUCTION -> KEY_PRICE_REDUCTION
    AutoPostType.OPEN_HOUSE -> KEY_OPEN_HOUSE
    AutoPostType.SOLD -> KEY_SOLD
    else -> null
  }

  private companion object {
    private const val KEY_NEW = "new"
    private const val KEY_PRICE_REDUCTION = "reduc"
    private const val KEY_OPEN_HOUSE = "openhouse"
    private const val KEY_SOLD = "sold"
  }
}
