/*
 * Reports the team listings flag by querying the local data source on every call instead of
 * holding the value itself.
 */
package com.quanelor.interactor.agent.impl

import com.quanelor.datasource.local.agent.IsTeamListingsEnabledLocalDataSource
import com.quanelor.interactor.agent.IsTeamListingsEnabledInteractor

internal class IsTeamListingsEnabledInteractorImpl(
    private val isTeamListingsEnabledLocalDataSource: IsTeamListingsEnabledLocalDataSource
) : IsTeamListingsEnabledInteractor {

    override fun execute(): Boolean = isTeamListingsEnabledLocalDataSource.get()
}
