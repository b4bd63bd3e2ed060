package com.quanelor.interactor.remoteconfig

/**
 * Runs an initialisation step as a suspending call and reports its outcome as a Boolean.
 */
interface RemoteConfigInitializerInteractor {
    suspend fun execute(): Boolean
}
