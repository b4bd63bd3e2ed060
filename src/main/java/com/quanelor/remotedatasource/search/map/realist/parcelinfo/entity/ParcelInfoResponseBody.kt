/*
 * Top of the parse chain: Envelope holds Body elements, Body holds LocateGeomResponse, which holds
 * result entries.
 */
package com.quanelor.remotedatasource.search.map.realist.parcelinfo.entity

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Body children repeat directly under Envelope.
 */
@Root(name = "Envelope", strict = false)
data class ParcelInfoResponseBody(
    @field:ElementList(entry = "Body", inline = true, required = false) @param:ElementList(entry = "Body", inline = true, required = false) val parcelInfoResponseLocateGeoms: List<ParcelInfoResponseLocateGeom>? = null
)
