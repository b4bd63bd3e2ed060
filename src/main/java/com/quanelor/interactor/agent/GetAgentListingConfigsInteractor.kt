/*
 * Declares a single-method contract that returns stored agent listing configurations.
 */
package com.quanelor.interactor.agent

import com.quanelor.data.agent.AgentListingConfig

fun interface GetAgentListingConfigsInteractor {
    fun execute(): List<AgentListingConfig>
}
