/*
 * Reads LocateGeomResponse: repeated result children become ParcelInfoEntity items, and geometry
 * is kept as raw, unparsed text.
 */
package com.quanelor.remotedatasource.search.map.realist.parcelinfo.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Inline: result children sit directly here, unwrapped; if none appear the list stays null.
 */
@Root(name = "LocateGeomResponse", strict = false)
data class ParcelInfoLocateGeom(
    @field:ElementList(entry = "result", inline = true, required = false) @param:ElementList(entry = "result", inline = true, required = false) val parcelInfoEntities: List<ParcelInfoEntity>? = null,
    @field:Element(name = "geometry", required = false) @param:Element(name = "geometry", required = false) val geometry: String? = null
)
