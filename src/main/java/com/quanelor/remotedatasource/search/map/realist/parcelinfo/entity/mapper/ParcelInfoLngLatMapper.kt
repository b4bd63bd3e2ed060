/*
 * Converts a MULTIPOLYGON text of longitude-latitude pairs into LatLng points by stripping the
 * wrapper, splitting on commas, then splitting each pair on spaces.
 */
package com.quanelor.remotedatasource.search.map.realist.parcelinfo.entity.mapper

import com.quanelor.data.search.LatLng

class ParcelInfoLngLatMapper {

    companion object {
        const val START = "MULTIPOLYGON((("
        const val END = ")))"
        const val EMPTY = ""
        const val SPACE = " "
        const val COMMA = ","
    }

    fun toLatLngList(lngLat: String): List<LatLng> = if (lngLat.isBlank()) {
        listOf()
    } else {
        lngLat.replace(START, EMPTY).replace(END, EMPTY).split(COMMA).let { it ->
            val boundaries = arrayListOf<LatLng>()
            it.forEach { item ->
                item.split(SPACE).let { it ->
                    if (it.size > 1)
                        // Pairs are longitude first, so "-122.4 37.7" becomes LatLng(37.7,
                        // -122.4); items with a single part are skipped.
                        boundaries.add(LatLng(it[1].toDouble(), it[0].toDouble()))
                }
            }
            boundaries
        }
    }
}
