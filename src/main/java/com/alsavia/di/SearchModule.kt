/*
 * Binds a search criterion data source, the foreclosure and short-sale criterion interactors and
 * three status translators to their implementations in one Koin module. Every binding is a
 * factory, so each injection builds a fresh instance and callers share no object. Each constructor
 * takes one argument that Koin fills through get() only when the binding is requested.
 */
package com.alsavia.di

import com.quanelor.datasource.local.refvalues.search.criterion.SaleTypeSearchCriterionLocalDataSource
import com.quanelor.interactor.refvalues.search.GetForeclosureSearchCriterionInteractor
import com.quanelor.interactor.refvalues.search.GetShortSaleSearchCriterionInteractor
import com.quanelor.interactor.refvalues.search.criterion.impl.GetForeclosureSearchCriterionInteractorImpl
import com.quanelor.interactor.refvalues.search.criterion.impl.GetShortSaleSearchCriterionInteractorImpl
import com.quanelor.interactor.search.statustranslator.TranslateStatusGroupToLookupSearchKeyInteractor
import com.quanelor.interactor.search.statustranslator.TranslateStatusKeyToLookupKeyInteractor
import com.quanelor.interactor.search.statustranslator.TranslateStatusLookupKeyToListingStatusesInteractor
import com.quanelor.interactor.search.statustranslator.impl.TranslateStatusGroupToLookupSearchKeyInteractorImpl
import com.quanelor.interactor.search.statustranslator.impl.TranslateStatusKeyToLookupKeyInteractorImpl
import com.quanelor.interactor.search.statustranslator.impl.TranslateStatusLookupKeyToListingStatusesInteractorImpl
import com.quanelor.localdatasource.refvalues.SaleTypeSearchCriterionLocalDataSourceImpl
import org.koin.dsl.module

/**
 * Module Koin des critères de recherche et des traducteurs de statuts.
 */
val searchModule = module {

    // Registered under the interface type only, so asking Koin for the Impl class directly finds
    // no definition.
    factory<SaleTypeSearchCriterionLocalDataSource> {
        // get() infers its type from the constructor parameter; if no loaded module provides it,
        // resolution fails at injection time, not at startup.
        SaleTypeSearchCriterionLocalDataSourceImpl(get())
    }

    factory<GetForeclosureSearchCriterionInteractor> {
        GetForeclosureSearchCriterionInteractorImpl(get())
    }

    factory<GetShortSaleSearchCriterionInteractor> {
        GetShortSaleSearchCriterionInteractorImpl(get())
    }

    // Being a factory, two consumers receive separate translator instances.
    factory<TranslateStatusLookupKeyToListingStatusesInteractor> {
        TranslateStatusLookupKeyToListingStatusesInteractorImpl(get())
    }

    factory<TranslateStatusGroupToLookupSearchKeyInteractor> {
        TranslateStatusGroupToLookupSearchKeyInteractorImpl(get())
    }

    factory<TranslateStatusKeyToLookupKeyInteractor> {
        TranslateStatusKeyToLookupKeyInteractorImpl(get())
    }
}
