package com.quanelor.interactor.remoteconfig

/**
 * Answers synchronously whether emplacement search suggestions are allowed, as a Boolean.
 */
interface IsSearchSuggestionEmplacementAllowedInteractor {
    fun execute(): Boolean
}
