/*
 * Maps a parcel-info response into ParcelInfo objects. It uses only the first locate geometry of
 * the first response entry and builds one ParcelInfo for each parcel entity in it. Every parcel
 * gets the same boundary points, parsed from that geometry by ParcelInfoLngLatMapper. Missing
 * fields become empty strings, and a missing geometry or entity list yields an empty list.
 */
package com.quanelor.remotedatasource.search.map.realist.parcelinfo.entity.mapper

import com.quanelor.data.search.map.realist.ParcelInfo
import com.quanelor.remotedatasource.search.map.realist.parcelinfo.entity.ParcelInfoEntity
import com.quanelor.remotedatasource.search.map.realist.parcelinfo.entity.ParcelInfoLocateGeom
import com.quanelor.remotedatasource.search.map.realist.parcelinfo.entity.ParcelInfoResponseBody

class ParcelInfoRemoteEntityMapper {

    fun parse(responseBody: ParcelInfoResponseBody, url: String): List<ParcelInfo> {
        val locateGeom =
            responseBody.parcelInfoResponseLocateGeoms?.firstOrNull()?.parcelInfoLocateGeoms?.firstOrNull()
        return locateGeom?.parcelInfoEntities
            ?.let {
                val parcelInfoList = arrayListOf<ParcelInfo>()
                it.forEach { item ->
                    parcelInfoList.add(
                        ParcelInfo(
                            getTaxId(item),
                            getCountyId(item),
                            getAddress(item).first,
                            getAddress(item).second,
                            getAddress(item).third,
                            getLatLngList(locateGeom),
                            getFullUrl(url, getCountyId(item), getTaxId(item)),
                        )
                    )
                }
                parcelInfoList
            } ?: emptyList()
    }

    /**
     * State and county codes are concatenated; e.g. state "06" and county "075" give "06075", and
     * a missing part simply drops out.
     */
    private fun getCountyId(parcelInfoEntity: ParcelInfoEntity?) =
        (parcelInfoEntity?.state ?: "") + (parcelInfoEntity?.county ?: "")

    private fun getTaxId(parcelInfoEntity: ParcelInfoEntity?) =
        parcelInfoEntity?.formattedApn ?: ""

    private fun getAddress(parcelInfoEntity: ParcelInfoEntity?) =
        Triple(
            parcelInfoEntity?.address?.number ?: "",
            parcelInfoEntity?.address?.streetName ?: "",
            parcelInfoEntity?.address?.unit ?: "",
        )

    private fun getLatLngList(parcelInfoLocateGeom: ParcelInfoLocateGeom?) =
        ParcelInfoLngLatMapper().toLatLngList(parcelInfoLocateGeom?.geometry ?: "")

    /**
     * Appends the ids as &-joined query parameters; e.g. "u?a=1" with "06075" and "123" gives
     * "u?a=1&countyId=06075&taxId=123".
     */
    private fun getFullUrl(url: String, countId: String, taxId: String) =
        url + "&countyId=" + countId + "&taxId=" + taxId
}
