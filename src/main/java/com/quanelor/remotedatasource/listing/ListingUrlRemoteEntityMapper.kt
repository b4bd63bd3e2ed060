/*
 * Turns the share, print and virtual-tour keys of a listing record into a ListingUrl, passing each
 * raw value through the injected AbsoluteUrlMapper. A missing key is passed on as an empty string,
 * so toDataUrl decides what an absent link becomes.
 */
package com.quanelor.remotedatasource.listing

import com.quanelor.data.listing.ListingUrl
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.utility.AbsoluteUrlMapper

class ListingUrlRemoteEntityMapper(private val absoluteUrlMapper: AbsoluteUrlMapper) {

    fun toListingUrl(data: Map<String, Any?>): ListingUrl {
        val urlKey = RemoteServiceUtil.getKeyValueAsString("shr_url", data, "")
        val url = absoluteUrlMapper.toDataUrl(urlKey)
        val printUrlKey = RemoteServiceUtil.getKeyValueAsString("print_url", data, "")
        val printUrl = absoluteUrlMapper.toDataUrl(printUrlKey)
        val vTourUrlKey = RemoteServiceUtil.getKeyValueAsString("vtour", data, "")
        val vTourUrl = absoluteUrlMapper.toDataUrl(vTourUrlKey)
        return ListingUrl(share = url,
                          print = printUrl,
                          showingRequest = vTourUrl)
    }

}
