/*
 * Declares a contract that discards the currently held authorization info.
 */
package com.quanelor.interactor.oauth

interface ClearCurrentAuthorizationInfoInteractor {
    fun execute()
}
