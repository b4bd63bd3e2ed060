/*
 * Binds a Body element, collecting its LocateGeomResponse children as ParcelInfoLocateGeom items
 * for ParcelInfoResponseBody.
 */
package com.quanelor.remotedatasource.search.map.realist.parcelinfo.entity

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Non-strict, so other Body children are ignored.
 */
@Root(name = "Body", strict = false)
data class ParcelInfoResponseLocateGeom(
    @field:ElementList(entry = "LocateGeomResponse", inline = true, required = false) @param:ElementList(entry = "LocateGeomResponse", inline = true, required = false) val parcelInfoLocateGeoms: List<ParcelInfoLocateGeom>? = null
)
