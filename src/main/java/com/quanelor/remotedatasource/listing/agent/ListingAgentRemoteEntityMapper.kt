/*
 * Builds an Agent from a raw remote map by reading each field under a short key, passing the "pic"
 * value through absoluteUrlMapper, and handing the nested "shw" map to
 * ShowingRequestConfigRemoteEntityMapper. The result carries that mapper's showing-request setup,
 * and two of the Agent's slots are filled with fixed empty strings.
 */
package com.quanelor.remotedatasource.listing.agent

import com.quanelor.data.agent.Agent
import com.quanelor.data.phone.PhoneNumbers
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.utility.AbsoluteUrlMapper

class ListingAgentRemoteEntityMapper(
    private val absoluteUrlMapper: AbsoluteUrlMapper,
    private val showingRequestConfigRemoteEntityMapper: ShowingRequestConfigRemoteEntityMapper
) {

    fun toAgent(data: Map<String, Any?>): Agent {
        // A missing "shw" entry becomes an empty map, so the showing-request mapper is always
        // given a map and never null.
        val shwData = (RemoteServiceUtil.getKeyValueAsMap("shw", data)) ?: emptyMap()
        val brokerIdentifier = RemoteServiceUtil.getKeyValueAsString("bid", data, "")
        val firstName = RemoteServiceUtil.getKeyValueAsString("fn", data, "")
        val lastName = RemoteServiceUtil.getKeyValueAsString("ln", data, "")
        val phones = PhoneNumbers(RemoteServiceUtil.getKeyValueAsPhonesList("t", data))
        val email = RemoteServiceUtil.getKeyValueAsString("em", data, "")
        val webAddress = RemoteServiceUtil.getKeyValueAsString("www", data, "")
        val trusteeCert = RemoteServiceUtil.getKeyValueAsString("tcert", data, "")
        val agentCert = RemoteServiceUtil.getKeyValueAsString("cert", data, "")
        val company = RemoteServiceUtil.getKeyValueAsString("comp", data, "")
        val companyAddress = RemoteServiceUtil.getKeyValueAsString("com", data, "")
        val headshotUrlPartial = RemoteServiceUtil.getKeyValueAsString("pic", data, "")
        // Agent stores the value returned by absoluteUrlMapper, not the raw "pic" string.
        val headshotUrl = absoluteUrlMapper.toDataUrl(headshotUrlPartial)

        val showingRequestConfig = showingRequestConfigRemoteEntityMapper.toShowingRequestConfig(shwData)

        // Arguments are positional and most are Strings, so swapping two of them still compiles;
        // keep this order aligned with the Agent constructor.
        return Agent(
            "",
            brokerIdentifier,
            "",
            firstName,
            lastName,
            phones,
            email,
            webAddress,
            trusteeCert,
            agentCert,
            company,
            companyAddress,
            headshotUrl,
            showingRequestConfig
        )
    }

}
