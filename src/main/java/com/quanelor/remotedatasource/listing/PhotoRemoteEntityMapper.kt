/*
 * Builds a Photo from one photo entry and makes its URL absolute through AbsoluteUrlMapper; a
 * missing "url" or "desc" becomes an empty string, and the empty URL is still passed to toDataUrl.
 */
package com.quanelor.remotedatasource.listing

import com.quanelor.data.listing.Photo
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.utility.AbsoluteUrlMapper

class PhotoRemoteEntityMapper(private val absoluteUrlMapper: AbsoluteUrlMapper) {

    fun toPhoto(data: Map<String, Any?>): Photo {

        val url = RemoteServiceUtil.getKeyValueAsString("url", data) ?: ""
        val description = RemoteServiceUtil.getKeyValueAsString("desc", data) ?: ""
        return Photo(url = absoluteUrlMapper.toDataUrl(url),
                     description = description)
    }

}
