/*
 * Writes the team listings flag through the same local data source type that the enabled check
 * reads, passing the value unchanged.
 */
package com.quanelor.interactor.agent.impl

import com.quanelor.datasource.local.agent.IsTeamListingsEnabledLocalDataSource
import com.quanelor.interactor.agent.SetTeamListingsEnabledInteractor

internal class SetTeamListingsEnabledInteractorImpl(
    private val isTeamListingsEnabledLocalDataSource: IsTeamListingsEnabledLocalDataSource
) : SetTeamListingsEnabledInteractor {
    override fun execute(enabled: Boolean) {
        isTeamListingsEnabledLocalDataSource.update(enabled)
    }
}
