/*
 * Bundles a listing's summary, options, modules and editable fields, and reads agents and open
 * houses out of its module list. Each getter takes the first module of the matching subtype, so
 * later modules of that type are ignored, and returns an empty list when none exists.
 */
package com.quanelor.data.listing

import com.quanelor.data.agent.Agent
import com.quanelor.data.listing.listingedit.EditableField
import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.data.listing.openhouse.OpenHouse
import java.io.Serializable

data class ListingDetail(
    val summary: ListingSummary = ListingSummary(),
    val options: List<ListingOption> = emptyList(),
    val modules: List<ListingModuleConfig> = emptyList(),
    val editableFields: List<EditableField> = emptyList(),
    val sources: SourceInfo = SourceInfo(),
    val version: String = "",
    private val showingDefaultAgentId: String = ""
) : Serializable {

    /**
     * Searches listing agents, then selling agents, comparing boardAgentId to
     * showingDefaultAgentId without regard to case. The first match wins, and a blank id or no
     * match yields a default Agent().
     */
    fun getShowingRequestAgent(): Agent {
        if (!showingDefaultAgentId.isNullOrEmpty()) {
            val agentsResult = mutableListOf<Agent>()
            agentsResult.addAll(getListingAgents())
            agentsResult.addAll(getSellingAgents())

            val agent = agentsResult.toList()
                .firstOrNull { item -> item.boardAgentId.equals(showingDefaultAgentId, ignoreCase = true) }
            if (agent != null) {
                return agent
            }
        }
        return Agent()
    }

    fun getListingAgents(): List<Agent> {
        return (modules.firstOrNull {
            it is ListingModuleConfig.AgentListerConfig
        } as? ListingModuleConfig.AgentListerConfig)?.agents ?: emptyList()
    }

    fun getSellingAgents(): List<Agent> {
        return (modules.firstOrNull {
            it is ListingModuleConfig.AgentSellerConfig
        } as? ListingModuleConfig.AgentSellerConfig)?.agents ?: emptyList()
    }

    fun getOpenHouses(): List<OpenHouse> {
        return (modules.firstOrNull {
            it is ListingModuleConfig.OpenHouseConfig
        } as? ListingModuleConfig.OpenHouseConfig)?.openHouses ?: emptyList()
    }

    /**
     * True only when there are no modules, even if summary or options are set.
     */
    fun isEmptyDetails(): Boolean =
        modules.isEmpty()
}
