package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * strict = false makes the parser skip unknown elements; required = false on the inline PROPERTY
 * list, with its default (which gives the class a no-argument constructor), lets a response with no
 * PROPERTY entries still parse, into an empty list.
 */
@Root(name = "PROPERTIES", strict = false)
data class GetOffMarketListingsResponse(
    @field:ElementList(entry = "PROPERTY", inline = true, required = false)
    @param:ElementList(entry = "PROPERTY", inline = true, required = false)
    val items: List<OffMarketListingRemoteEntity> = emptyList()
)
