/*
 * Declares a local store that holds agent listing configs as one list, with update and clean
 * calls.
 */
package com.quanelor.datasource.local.agent

import com.quanelor.data.agent.AgentListingConfig

interface AgentListingConfigLocalDataSource {
    fun getAll(): List<AgentListingConfig>
    fun update(statsTabConfigs: List<AgentListingConfig>)
    fun clean()
}
