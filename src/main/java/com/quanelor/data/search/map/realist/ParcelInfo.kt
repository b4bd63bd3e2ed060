/*
 * Describes one parcel: tax and county ids, street address parts, outline polygon and a URL.
 */
package com.quanelor.data.search.map.realist

import com.quanelor.data.search.LatLng

data class ParcelInfo(
    val taxId: String,
    val countyId: String,
    val streetNumber: String,
    val streetName: String,
    val addressUnit: String,
    val polygonPoints: List<LatLng>,
    val url: String
) {

  /**
   * Valid only when taxId, countyId and url each contain a non-whitespace character; address
   * fields are not checked.
   */
  val isValid: Boolean
    get() = taxId.isNotBlank() && countyId.isNotBlank() && url.isNotBlank()
}
