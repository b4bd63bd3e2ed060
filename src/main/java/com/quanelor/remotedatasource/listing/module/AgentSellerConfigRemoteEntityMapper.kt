/*
 * Builds the agent-seller module config. Title, module state and analytics key come from the
 * shared base readers, and each map in the "d" list becomes an Agent through the injected agent
 * mapper.
 */
package com.quanelor.remotedatasource.listing.module

import com.quanelor.data.agent.Agent
import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.remotedatasource.listing.agent.ListingAgentRemoteEntityMapper

class AgentSellerConfigRemoteEntityMapper(
    private val listingAgentRemoteEntityMapper: ListingAgentRemoteEntityMapper,
) : BaseConfigMapper() {
    fun toAgentSellerConfig(config: Map<String, Any?>): ListingModuleConfig.AgentSellerConfig =
        ListingModuleConfig.AgentSellerConfig(getTitle(config), getModuleState(config), getAnalyticsKey(config), parseAgents(config))

    /**
     * When no entry of "d" is a map, the seller config gets an empty agent list rather than an
     * error.
     */
    private fun parseAgents(config: Map<String, Any?>): List<Agent> =
        // Entries that are not maps are skipped
        RemoteServiceUtil.toArray(config["d"]).mapNotNull { it as? Map<String, Any?> }.map {
            listingAgentRemoteEntityMapper.toAgent(it)
        }
}
