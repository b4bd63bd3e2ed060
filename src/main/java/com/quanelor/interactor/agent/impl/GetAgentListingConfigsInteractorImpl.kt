/*
 * Returns agent listing configurations by delegating straight to the local data source, adding no
 * filtering, ordering or caching of its own.
 */
package com.quanelor.interactor.agent.impl

import com.quanelor.data.agent.AgentListingConfig
import com.quanelor.datasource.local.agent.AgentListingConfigLocalDataSource
import com.quanelor.interactor.agent.GetAgentListingConfigsInteractor

internal class GetAgentListingConfigsInteractorImpl(
    private val agentListingConfigLocalDataSource: AgentListingConfigLocalDataSource
) : GetAgentListingConfigsInteractor {
    override fun execute(): List<AgentListingConfig> = agentListingConfigLocalDataSource.getAll()
}
