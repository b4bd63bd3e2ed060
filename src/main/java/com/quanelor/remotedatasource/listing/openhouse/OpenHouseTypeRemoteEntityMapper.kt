/*
 * Converts between server open house type keys and OpenHouseType values in both directions.
 */
package com.quanelor.remotedatasource.listing.openhouse

import com.quanelor.data.listing.openhouse.OpenHouseType

class OpenHouseTypeRemoteEntityMapper {
  /**
   * Matching is exact, so "Public" or any unknown key maps to EMPTY, and EMPTY's key "" maps back
   * to EMPTY.
   */
  fun toOpenHouseType(key: String) = when (key) {
    "officeonly" -> OpenHouseType.OFFICE_ONLY
    "public" -> OpenHouseType.PUBLIC
    "mlswide" -> OpenHouseType.MLS_WIDE
    else -> OpenHouseType.EMPTY
  }

  fun toKey(openHouseType: OpenHouseType) = when (openHouseType) {
    OpenHouseType.OFFICE_ONLY -> "officeonly"
    OpenHouseType.PUBLIC -> "public"
    OpenHouseType.EMPTY -> ""
    OpenHouseType.MLS_WIDE -> "mlswide"
  }
}
