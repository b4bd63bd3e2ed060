package com.quanelor.interactor.remoteconfig

/**
 * Answers synchronously whether place search suggestions are allowed, as a Boolean.
 */
interface IsSearchSuggestionPlaceAllowedInteractor {
    fun execute(): Boolean
}
