/*
 * Maps auto-post types to and from preview keys. Its spellings "price" and "showing" differ from
 * the other auto-post mappers, and toEntity returns null for unknown keys.
 */
package com.quanelor.remotedatasource.refvalues.facebook.mapper

import com.quanelor.data.facebook.AutoPostType

class AutoPostTypePreviewRemoteEntityMapper {

  fun toEntity(key: String): AutoPostType? = when (key) {
    KEY_NEW -> AutoPostType.NEW
    KEY_PRICE_REDUCTION -> AutoPostType.PRICE_REDUCTION
    KEY_OPEN_HOUSE -> AutoPostType.OPEN_HOUSE
    KEY_SOLD -> AutoPostType.SOLD
    else -> null
  }

  /**
   * This when has no else branch, so adding an AutoPostType constant breaks compilation until a
   * key is added here.
   */
  fun toKey(autoPostType: AutoPostType): String = when (autoPostType) {
    AutoPostType.NEW -> KEY_NEW
    AutoPostType.PRICE_REDUCTION -> KEY_PRICE_REDUCTION
    AutoPostType.OPEN_HOUSE -> KEY_OPEN_HOUSE
    AutoPostType.SOLD -> KEY_SOLD
  }

  private companion object {
    private const val KEY_NEW = "new"
    private const val KEY_PRICE_REDUCTION = "price"
    private const val KEY_OPEN_HOUSE = "showing"
    private const val KEY_SOLD = "sold"
  }
}
