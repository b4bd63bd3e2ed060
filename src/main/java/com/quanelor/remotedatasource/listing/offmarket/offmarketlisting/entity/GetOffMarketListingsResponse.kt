package com.quanelor.remotedatasource.listing.offmarket.offmarketlisting.entity

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * strict = false makes the parser skip unknown elements; required = false on the inline PROPERTY
 * list lets a response with no PROPERTY entries still parse.
 */
@Root(name = "PROPERTIES", strict = false)
data class GetOffMarketListingsResponse(
    @field:ElementList(entry = "PROPERTY", inline = true, required = false)
    @param:ElementList(entry = "PROPERTY", inline = true, required = false)
    val items: List<OffMarketListingRemoteEntity>
)
