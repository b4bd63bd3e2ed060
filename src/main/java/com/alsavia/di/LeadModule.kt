/*
 * Registers Koin factory bindings for lead status labels: a local data source and a default label
 * namer are built from the container's context, and both interactors resolve those two interfaces
 * through get(). Because every binding is a factory, each interactor request builds fresh data
 * source and namer instances.
 */
package com.alsavia.di

import com.quanelor.datasource.local.lead.LeadStatusLabelLocalDataSource
import com.quanelor.interactor.lead.GetAllLeadStatusLabelsInteractor
import com.quanelor.interactor.lead.GetLeadStatusLabelInteractor
import com.quanelor.interactor.lead.LeadStatusDefaultLabelNamer
import com.quanelor.interactor.lead.impl.GetAllLeadStatusLabelsInteractorImpl
import com.quanelor.interactor.lead.impl.GetLeadStatusLabelInteractorImpl
import com.quanelor.localdatasource.lead.LeadStatusLabelLocalDataSourceImpl
import com.quanelor.localdatasource.lead.LeadStatusLocalEntityMapper
import com.alsavia.ui.lead.common.LeadStatusDefaultLabelNamerImpl
import org.koin.dsl.module

val leadModule = module {

    factory<LeadStatusLabelLocalDataSource> {
        // The entity mapper is constructed here rather than resolved from Koin, so each data
        // source gets its own mapper.
        LeadStatusLabelLocalDataSourceImpl(
            context = get(),
            leadStatusLocalEntityMapper = LeadStatusLocalEntityMapper(),
        )
    }

    factory<LeadStatusDefaultLabelNamer> {
        LeadStatusDefaultLabelNamerImpl(context = get())
    }

    factory<GetLeadStatusLabelInteractor> {
        GetLeadStatusLabelInteractorImpl(
            leadStatusLabelLocalDataSource = get(),
            leadStatusDefaultLabelNamer = get(),
        )
    }

    // Uses the same two dependencies as the single-label interactor.
    factory<GetAllLeadStatusLabelsInteractor> {
        GetAllLeadStatusLabelsInteractorImpl(
            leadStatusLabelLocalDataSource = get(),
            leadStatusDefaultLabelNamer = get(),
        )
    }
}
