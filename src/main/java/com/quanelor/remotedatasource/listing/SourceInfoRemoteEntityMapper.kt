/*
 * Maps the source and disclaimer block of a listing record into a SourceInfo. Agencies are read as
 * a string list from "pb" and the last-modified time as a date-time from "modts"; the three
 * remaining string keys default to empty strings.
 */
package com.quanelor.remotedatasource.listing

import com.quanelor.data.listing.SourceInfo
import com.quanelor.remotedatasource.common.RemoteServiceUtil

class SourceInfoRemoteEntityMapper {

    /**
     * Each key fills the SourceInfo field it is passed to in the constructor call; for example,
     * "aor" becomes sourceText and "dk" becomes disclaimerLabelKey.
     */
    fun toSourceInfo(data: Map<String, Any?>): SourceInfo {
        val agencies = toAgencies(data)
        val listingAgentId = RemoteServiceUtil.getKeyValueAsString("aor", data, "")
        val dateModified = RemoteServiceUtil.getKeyValueAsDateTime("modts", data)
        val dataType = RemoteServiceUtil.getKeyValueAsString("dt", data, "")
        val dateKey = RemoteServiceUtil.getKeyValueAsString("dk", data, "")
        return SourceInfo(agencies = agencies,
                          sourceText = listingAgentId,
                          lastModifiedDate = dateModified,
                          disclaimerText = dataType,
                          disclaimerLabelKey = dateKey)
    }

    private fun toAgencies(data: Map<String, Any?>): List<String> {
        return RemoteServiceUtil.getKeyValueAsStringsList("pb", data)
    }

}
