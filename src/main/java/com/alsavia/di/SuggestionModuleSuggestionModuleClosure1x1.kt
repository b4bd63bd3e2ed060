/*
 * Builds a SearchSuggestionViewModel for Koin by resolving five interactors from the given scope
 * and creating a new selections factory, completing the chain whose lower layers the other
 * closures in this package construct.
 */
package com.alsavia.di

import com.quanelor.interactor.remoteconfig.IsSearchSuggestionEmplacementAllowedInteractor
import com.quanelor.interactor.remoteconfig.IsSearchSuggestionPlaceAllowedInteractor
import com.quanelor.interactor.search.suggestion.emplacement.GetEmplacementSuggestionsInteractor
import com.quanelor.interactor.search.suggestion.place.GetPlaceDetailsInteractor
import com.quanelor.interactor.search.suggestion.place.GetPlaceSuggestionsInteractor
import com.alsavia.ui.search.suggestion.SearchSuggestionViewModel
import com.alsavia.ui.search.suggestion.utils.SearchSuggestionSelectionsFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestionModuleSuggestionModuleClosure1x1 : Function2<Scope, DefinitionParameters, SearchSuggestionViewModel> {
    /**
     * Arguments are positional, so their order must match the view model constructor; each
     * scope.get throws if its type has no definition, and the selections factory is created per
     * call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchSuggestionViewModel = SearchSuggestionViewModel(scope.get<GetEmplacementSuggestionsInteractor>(),scope.get<GetPlaceSuggestionsInteractor>(),scope.get<GetPlaceDetailsInteractor>(),scope.get<IsSearchSuggestionEmplacementAllowedInteractor>(),scope.get<IsSearchSuggestionPlaceAllowedInteractor>(),SearchSuggestionSelectionsFactory())
}
