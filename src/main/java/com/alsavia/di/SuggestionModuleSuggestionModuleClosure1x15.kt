/*
 * Builds the autocomplete-enabled interactor from the two remote-config interactors, the same two
 * types 1x1 hands to the view model.
 */
package com.alsavia.di

import com.quanelor.interactor.remoteconfig.IsSearchSuggestionEmplacementAllowedInteractor
import com.quanelor.interactor.remoteconfig.IsSearchSuggestionPlaceAllowedInteractor
import com.quanelor.interactor.search.suggestion.IsAutoCompleteSuggestionEnabledInteractor
import com.quanelor.interactor.search.suggestion.impl.IsAutoCompleteSuggestionEnabledInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SuggestionModuleSuggestionModuleClosure1x15 : Function2<Scope, DefinitionParameters, IsAutoCompleteSuggestionEnabledInteractor> {
    /**
     * Argument order, emplacement then place, must match the Impl constructor, since both are
     * positional and of different interface types.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IsAutoCompleteSuggestionEnabledInteractor = IsAutoCompleteSuggestionEnabledInteractorImpl(scope.get<IsSearchSuggestionEmplacementAllowedInteractor>(),scope.get<IsSearchSuggestionPlaceAllowedInteractor>())
}
