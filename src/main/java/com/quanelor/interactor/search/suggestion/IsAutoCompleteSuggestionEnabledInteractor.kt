/*
 * Declares a check of whether autocomplete search suggestions are turned on.
 */
package com.quanelor.interactor.search.suggestion

interface IsAutoCompleteSuggestionEnabledInteractor {
    fun execute() : Boolean
}
