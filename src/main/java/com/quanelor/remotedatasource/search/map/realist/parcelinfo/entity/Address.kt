/*
 * Holds the number, streetName and unit text read from a situsAddress XML element, nested inside
 * ParcelInfoEntity.
 */
package com.quanelor.remotedatasource.search.map.realist.parcelinfo.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Non-strict: unknown children are skipped, and any absent child leaves its field null.
 */
@Root(name = "situsAddress", strict = false)
data class Address(
    @field:Element(name = "number", required = false) @param:Element(name = "number", required = false) var number: String? = null,
    @field:Element(name = "streetName", required = false) @param:Element(name = "streetName", required = false) var streetName: String? = null,
    @field:Element(name = "unit", required = false) @param:Element(name = "unit", required = false) var unit: String? = null
)
