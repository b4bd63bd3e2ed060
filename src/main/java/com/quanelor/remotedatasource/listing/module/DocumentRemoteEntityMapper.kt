/*
 * Turns one document entry into a Document. The "u" value is passed through the injected URL
 * mapper, "d" is read as a string and "s" as an int.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.listing.module.Document
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.utility.AbsoluteUrlMapper

class DocumentRemoteEntityMapper(private val absoluteUrlMapper: AbsoluteUrlMapper) {
    fun toDocument(data: Map<String, Any?>): Document =
        Document(
            absoluteUrlMapper.toDataUrl(RemoteServiceUtil.getKeyValueAsString("u", data, "")),
            RemoteServiceUtil.getKeyValueAsString("d", data, ""),
            RemoteServiceUtil.getKeyValueAsInt("s", data),
        )
}
