/*
 * Turns a domain config into its stored form, keeping the label and replacing each group with only
 * its key.
 */
package com.quanelor.localdatasource.agent

import com.quanelor.data.agent.AgentListingConfig

class AgentListingConfigLocalEntityMapper {

    fun toLocalEntity(sgentListingConfig: AgentListingConfig) = AgentListingConfigLocalEntity(
        label = sgentListingConfig.label,
        groupKeys = sgentListingConfig.groups.map { it.key }
    )
}
