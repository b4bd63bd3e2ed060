package com.quanelor.datasource.local.phonetypelabel

import com.quanelor.data.phone.PhoneType
import com.quanelor.data.phone.PhoneTypeLabel

/**
 * The key and both labels for a phone type come from the list last passed to updateAll.
 */
interface PhoneTypeLabelLocalDataSource {
  fun updateAll(phoneTypeLabels: List<PhoneTypeLabel>)
  /**
   * Each getter returns an empty string when the phone type has no stored entry.
   */
  fun getPhoneTypeKey(phoneType: PhoneType): String
  fun getPhoneTypeShortLabel(phoneType: PhoneType): String
  fun getPhoneTypeLongLabel(phoneType: PhoneType): String
}
