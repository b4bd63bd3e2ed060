/*
 * Registers the search-suggestion dependencies in Koin: one view model plus factories for
 * emplacement and place data sources, mappers, a place service and interactors. Koin runs this
 * object against the module when suggestionModule is built, and each entry is resolved by type
 * only when something calls get(). Every entry other than the view model is a factory, so each
 * lookup builds a new instance and nothing is shared between consumers. Most definitions are
 * delegated to the numbered closure objects, while a few are written inline.
 */
package com.alsavia.di

import com.google.android.libraries.places.api.Places
import com.quanelor.datasource.local.search.suggestion.emplacement.ClearAllEmplacementGroupsLocalDataSource
import com.quanelor.datasource.local.search.suggestion.emplacement.GetEmplacementGroupLocalDataSource
import com.quanelor.datasource.local.search.suggestion.emplacement.UpdateAllEmplacementGroupsLocalDataSource
import com.quanelor.datasource.remote.search.suggestion.emplacement.GetEmplacementSuggestionsRemoteDataSource
import com.quanelor.datasource.remote.search.suggestion.place.GetPlaceDetailsRemoteDataSource
import com.quanelor.datasource.remote.search.suggestion.place.GetPlaceSuggestionsRemoteDataSource
import com.quanelor.interactor.search.suggestion.IsAutoCompleteSuggestionEnabledInteractor
import com.quanelor.interactor.search.suggestion.emplacement.GetEmplacementSuggestionsInteractor
import com.quanelor.interactor.search.suggestion.emplacement.impl.GetEmplacementSuggestionsInteractorImpl
import com.quanelor.interactor.search.suggestion.place.GetPlaceDetailsInteractor
import com.quanelor.interactor.search.suggestion.place.GetPlaceSuggestionsInteractor
import com.quanelor.remotedatasource.common.mapper.LatLngBoundsMapper
import com.quanelor.remotedatasource.search.PlaceService
import com.quanelor.remotedatasource.search.suggestion.place.mapper.PlaceDetailsRemoteEntityMapper
import com.quanelor.remotedatasource.search.suggestion.place.mapper.PlaceSummaryRemoteEntityMapper
import com.alsavia.ui.search.suggestion.SearchSuggestionViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Implementing (Module) -> Unit lets the object be passed directly as the moduleDeclaration
 * lambda.
 */
internal object SuggestionModuleSuggestionModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // Registered with viewModel so Koin ties its lifetime to the owning ViewModel store
            // instead of creating one per lookup.
            viewModel<SearchSuggestionViewModel>(definition = SuggestionModuleSuggestionModuleClosure1x1)

            factory<GetEmplacementGroupLocalDataSource>(definition = SuggestionModuleSuggestionModuleClosure1x2)

            factory<UpdateAllEmplacementGroupsLocalDataSource>(definition = SuggestionModuleSuggestionModuleClosure1x3)

            factory<ClearAllEmplacementGroupsLocalDataSource>(definition = SuggestionModuleSuggestionModuleClosure1x4)

            factory<GetEmplacementSuggestionsRemoteDataSource>(definition = SuggestionModuleSuggestionModuleClosure1x5)

            // Binds the interface to its implementation, and the data source argument is resolved
            // by type each time an instance is created.
            factory<GetEmplacementSuggestionsInteractor> {
                GetEmplacementSuggestionsInteractorImpl(
                        getEmplacementSuggestionsRemoteDataSource = get()
                )
            }

            // Needs androidContext to be set at Koin startup and the Places SDK to be initialized
            // beforehand, or the call fails when the client is requested.
            factory { Places.createClient(androidContext()) }
            // Both get() calls resolve by parameter type at each creation, and a binding for
            // timeEstimator has to exist in a loaded module or resolution throws. The bounds
            // mapper is built directly rather than looked up.
            factory { PlaceService(geoDataClient = get(), latLngBoundsMapper = LatLngBoundsMapper(), timeEstimator = get()) }
            factory { PlaceSummaryRemoteEntityMapper() }
            factory<PlaceDetailsRemoteEntityMapper>(definition = SuggestionModuleSuggestionModuleClosure1x10)
            factory<GetPlaceSuggestionsRemoteDataSource>(definition = SuggestionModuleSuggestionModuleClosure1x11)
            factory<GetPlaceDetailsRemoteDataSource>(definition = SuggestionModuleSuggestionModuleClosure1x12)
            factory<GetPlaceSuggestionsInteractor>(definition = SuggestionModuleSuggestionModuleClosure1x13)
            factory<GetPlaceDetailsInteractor>(definition = SuggestionModuleSuggestionModuleClosure1x14)
            factory<IsAutoCompleteSuggestionEnabledInteractor>(definition = SuggestionModuleSuggestionModuleClosure1x15)
        }
    }
}
