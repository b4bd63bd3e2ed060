/*
 * Decides whether autocomplete suggestions apply. The injected interactor is a global switch; when
 * it is on, map searches always qualify, and saved searches qualify only when they have criteria
 * that SavedSearchUtil does not flag as old.
 */
package com.alsavia.ui.utils

import com.quanelor.data.search.SearchMode
import com.quanelor.interactor.search.suggestion.IsAutoCompleteSuggestionEnabledInteractor
import org.koin.java.KoinJavaComponent

object AutoCompleteEnabledState {
    private val isAutoCompleteSuggestionEnabledInteractor: IsAutoCompleteSuggestionEnabledInteractor by KoinJavaComponent.inject(IsAutoCompleteSuggestionEnabledInteractor::class.java)

    @JvmStatic
    fun isEnabled(searchMode: SearchMode, currentSearchCriteria: Map<String, *>?): Boolean {
        if (!isAutoCompleteSuggestionEnabledInteractor.execute()) {
            return false
        }

        if (SearchMode.MAP == searchMode) {
            return true
        }

        // Any other mode, or a saved search with null criteria, yields false.
        return SearchMode.SAVED_SEARCH == searchMode && currentSearchCriteria != null && !SavedSearchUtil.isOldSavedSearch(currentSearchCriteria)
    }
}
