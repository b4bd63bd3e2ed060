/*
 * Binds a result element to state, county and formattedApn text plus an Address from situsAddress;
 * ParcelInfoLocateGeom gathers these in a list.
 */
package com.quanelor.remotedatasource.search.map.realist.parcelinfo.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Field and parameter annotations let Simple bind through either; each element is optional and
 * defaults to null.
 */
@Root(name = "result", strict = false)
data class ParcelInfoEntity(
    @field:Element(name = "state", required = false) @param:Element(name = "state", required = false) var state: String? = null,
    @field:Element(name = "county", required = false) @param:Element(name = "county", required = false) var county: String? = null,
    @field:Element(name = "formattedApn", required = false) @param:Element(name = "formattedApn", required = false) var formattedApn: String? = null,
    @field:Element(name = "situsAddress", required = false) @param:Element(name = "situsAddress", required = false) var address: Address? = null
)
