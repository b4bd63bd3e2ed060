/*
 * Reports autocomplete suggestions as enabled when either remote-config check allows them,
 * emplacement suggestions or place suggestions. The emplacement check runs first, and because ||
 * short-circuits, the place check is consulted only when emplacement suggestions are not allowed.
 */
package com.quanelor.interactor.search.suggestion.impl

import com.quanelor.interactor.remoteconfig.IsSearchSuggestionEmplacementAllowedInteractor
import com.quanelor.interactor.remoteconfig.IsSearchSuggestionPlaceAllowedInteractor
import com.quanelor.interactor.search.suggestion.IsAutoCompleteSuggestionEnabledInteractor

class IsAutoCompleteSuggestionEnabledInteractorImpl(
    private val isSearchSuggestionEmplacementAllowedInteractor: IsSearchSuggestionEmplacementAllowedInteractor,
    private val isAutoCompleteSuggestionEnabledInteractor: IsSearchSuggestionPlaceAllowedInteractor) : IsAutoCompleteSuggestionEnabledInteractor
{
    override fun execute() = isSearchSuggestionEmplacementAllowedInteractor.execute() || isAutoCompleteSuggestionEnabledInteractor.execute()
}
