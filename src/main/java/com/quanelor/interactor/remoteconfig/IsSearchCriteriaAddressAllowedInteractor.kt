package com.quanelor.interactor.remoteconfig

/**
 * Answers synchronously whether an address search criterion is allowed, as a Boolean.
 */
interface IsSearchCriteriaAddressAllowedInteractor {
    fun execute(): Boolean
}
