/*
 * Picks a ShowingRequestConfig variant from the "c" code in a showing-settings map, and reads only
 * the fields that variant uses.
 */
package com.quanelor.remotedatasource.listing.agent

import com.quanelor.data.agent.showingrequest.ShowingRequestConfig
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.utility.AbsoluteUrlMapper

class ShowingRequestConfigRemoteEntityMapper(
    private val absoluteUrlMapper: AbsoluteUrlMapper
) {

    fun toShowingRequestConfig(data: Map<String, Any?>): ShowingRequestConfig {
        val type = RemoteServiceUtil.getKeyValueAsString("c", data, "")
        val linkDescription = RemoteServiceUtil.getKeyValueAsString("l", data, "")
        val linkUrl = RemoteServiceUtil.getKeyValueAsString("u", data, "")

        // "intent" and "i" both keep the description and a mapped URL but yield different types,
        // and "s" keeps only the description. Any other code, including an unknown one, falls
        // through to Email.
        return when (type) {
            "intent" -> ShowingRequestConfig.Intent(linkDescription, absoluteUrlMapper.toDataUrl(linkUrl))
            "i" -> ShowingRequestConfig.WebView(linkDescription, absoluteUrlMapper.toDataUrl(linkUrl))
            "s" -> ShowingRequestConfig.Native(linkDescription)
            else -> {
                // Subject and body are read only in this branch.
                val emailSubject = RemoteServiceUtil.getKeyValueAsString("subj", data, "")
                val emailBody = RemoteServiceUtil.getKeyValueAsString("cont", data, "")
                ShowingRequestConfig.Email(linkDescription, emailSubject, emailBody)
            }
        }
    }

}
