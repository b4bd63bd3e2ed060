/*
 * Builds an Agent from a loosely typed map taken from a remote response. Each string field is read
 * with an empty-string default. The office name comes from a nested "office" map. The picture and
 * showing-request URLs pass through absoluteUrlMapper.toDataUrl before they are stored.
 */
package com.quanelor.remotedatasource.agent

import com.quanelor.data.agent.Agent
import com.quanelor.data.agent.showingrequest.ShowingRequestConfig
import com.quanelor.data.phone.PhoneNumbers
import com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsMap
import com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsPhonesList
import com.quanelor.remotedatasource.common.RemoteServiceUtil.getKeyValueAsString
import com.quanelor.utility.AbsoluteUrlMapper

class AgentRemoteEntityMapper(private val absoluteUrlMapper: AbsoluteUrlMapper) {

    fun toAgent(data: Map<String, Any?>): Agent {
        // A missing office map becomes an empty map, so the office name read below falls back to
        // its empty default.
        val officeAsMap = getKeyValueAsMap("office", data) ?: emptyMap()
        val id = getKeyValueAsString("id", data, "")
        val boardId = getKeyValueAsString("boardId", data, "")
        val fn = getKeyValueAsString("fn", data, "")
        val ln = getKeyValueAsString("ln", data, "")
        val phones = PhoneNumbers(items = getKeyValueAsPhonesList("phones", data))
        val em = getKeyValueAsString("em", data, "")
        val www = getKeyValueAsString("www", data, "")
        val certType = getKeyValueAsString("certType", data, "")
        val certNum = getKeyValueAsString("certNum", data, "")
        val comp = getKeyValueAsString("comp", data, "")
        val office = getKeyValueAsString("name", officeAsMap, "")
        val pictureUrl = getKeyValueAsString("pic", data, "")
        // The second argument is always an empty string and is not read from data.
        return Agent(
            id, "", boardId, fn, ln, phones, em, www, certType, certNum, comp, office, absoluteUrlMapper.toDataUrl(pictureUrl), parseShowingRequest(data))
    }

    private fun parseShowingRequest(data: Map<String, Any?>): ShowingRequestConfig {
        val requestAsMap = getKeyValueAsMap("showingReq", data) ?: emptyMap()
        val label = getKeyValueAsString("label", requestAsMap, "")
        val url = getKeyValueAsString("url", requestAsMap, "")
        // A blank URL means there is no showing request. For example, url "" or " " gives Empty,
        // while any non-blank url gives a WebView with the mapped URL and the label, which may
        // itself be empty.
        return if (url.isNotBlank()) {
            ShowingRequestConfig.WebView(label, absoluteUrlMapper.toDataUrl(url))
        } else {
            ShowingRequestConfig.Empty()
        }
    }
}
