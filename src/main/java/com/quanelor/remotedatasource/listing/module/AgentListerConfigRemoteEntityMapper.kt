/*
 * Builds the agent-lister module config. Title, module state and analytics key come from the
 * shared base readers, and the agent list comes from the "d" entry, with each element passed to
 * the injected agent mapper.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.agent.Agent
import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.remotedatasource.listing.agent.ListingAgentRemoteEntityMapper

class AgentListerConfigRemoteEntityMapper(
    private val listingAgentRemoteEntityMapper: ListingAgentRemoteEntityMapper,
) : BaseConfigMapper() {
    fun toAgentListerConfig(config: Map<String, Any?>): ListingModuleConfig.AgentListerConfig =
        ListingModuleConfig.AgentListerConfig(getTitle(config), getModuleState(config), getAnalyticsKey(config), parseAgents(config))

    private fun parseAgents(config: Map<String, Any?>): List<Agent> =
        RemoteServiceUtil.toArray(config["d"]).map {
            // Each entry of "d" is cast to a map before the agent mapper reads it, so an entry
            // that is not a map makes the cast throw.
            listingAgentRemoteEntityMapper.toAgent(it as Map<String, Any?>)
        }
}
