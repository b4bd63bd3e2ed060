/*
 * Registers the agent listing dependencies with Koin, wiring local data sources into interactors
 * and interactors into two view models. Each definition except the view models is a factory, so
 * every lookup builds a new instance. Koin resolves the constructor arguments by type when a
 * consumer is created.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.agent.AgentListingConfigLocalDataSource
import com.quanelor.datasource.local.agent.IsTeamListingsEnabledLocalDataSource
import com.quanelor.interactor.agent.GetAgentListingConfigsInteractor
import com.quanelor.interactor.agent.IsTeamListingsEnabledInteractor
import com.quanelor.interactor.agent.SetTeamListingsEnabledInteractor
import com.quanelor.interactor.agent.impl.GetAgentListingConfigsInteractorImpl
import com.quanelor.interactor.agent.impl.IsTeamListingsEnabledInteractorImpl
import com.quanelor.interactor.agent.impl.SetTeamListingsEnabledInteractorImpl
import com.quanelor.localdatasource.agent.AgentListingConfigLocalDataSourceImpl
import com.quanelor.localdatasource.agent.IsTeamListingsEnabledLocalDataSourceImpl
import com.quanelor.remotedatasource.agent.AgentRemoteEntityMapper
import com.alsavia.repository.ListingRepository
import com.alsavia.ui.agent.listing.AgentListingConfigViewModel
import com.alsavia.ui.agent.listing.AgentListingCountViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val agentModule = module {
    factory<AgentRemoteEntityMapper> { AgentRemoteEntityMapper(get()) }

    // Needs a Context in the container and a listing status group data source. This module does
    // not define the data source, so another loaded module must supply it or creation fails.
    factory<AgentListingConfigLocalDataSource> {
        AgentListingConfigLocalDataSourceImpl(
            context = get<Context>(),
            listingStatusGroupLocalDataSource = get()
        )
    }
    factory<GetAgentListingConfigsInteractor> {
        GetAgentListingConfigsInteractorImpl(
            agentListingConfigLocalDataSource = get()
        )
    }

    factory<IsTeamListingsEnabledLocalDataSource> {
        IsTeamListingsEnabledLocalDataSourceImpl(context = get<Context>())
    }
    // Because the data source is a factory, the read and write interactors each get their own
    // data-source instance.
    factory<IsTeamListingsEnabledInteractor> {
        IsTeamListingsEnabledInteractorImpl(isTeamListingsEnabledLocalDataSource = get())
    }
    factory<SetTeamListingsEnabledInteractor> {
        SetTeamListingsEnabledInteractorImpl(isTeamListingsEnabledLocalDataSource = get())
    }

    viewModel {
        AgentListingConfigViewModel(
            getAgentListingConfigsInteractor = get(),
        )
    }
    viewModel {
        // ListingRepository is built with its constructor rather than taken from the container, so
        // each view model creation gets a new repository.
        AgentListingCountViewModel(listingRepository = ListingRepository())
    }
}
