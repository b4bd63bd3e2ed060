package com.quanelor.interactor.remoteconfig

/**
 * Answers synchronously whether map place options are allowed, returning a Boolean.
 */
interface IsMapOptionsPlaceAllowedInteractor {
    fun execute(): Boolean
}
