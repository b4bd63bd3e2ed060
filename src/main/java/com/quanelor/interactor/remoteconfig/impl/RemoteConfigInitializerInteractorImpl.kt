/*
 * Initializes the base remote config and, for accounts with the Realist permission, the Realist
 * config too. The returned value reflects only the base initialization.
 */
package com.quanelor.interactor.remoteconfig.impl

import com.quanelor.datasource.remote.remoteconfig.RealistRemoteConfigInitializerRemoteDataSource
import com.quanelor.datasource.remote.remoteconfig.RemoteConfigInitializerDataSource
import com.quanelor.interactor.realist.HasRealistPermissionInteractor
import com.quanelor.interactor.remoteconfig.RemoteConfigInitializerInteractor

class RemoteConfigInitializerInteractorImpl(
    private val remoteConfigInitializerDataSource: RemoteConfigInitializerDataSource,
    private val realistRemoteConfigInitializerRemoteDataSource: RealistRemoteConfigInitializerRemoteDataSource,
    private val hasRealistPermissionInteractor: HasRealistPermissionInteractor
) : RemoteConfigInitializerInteractor {

    override suspend fun execute(): Boolean {
        val ProspectRemoteConfigIsSuccessful = remoteConfigInitializerDataSource.initialize()
        // The permission check runs even when the base initialization failed, although its result
        // is then unused.
        val isRealistAccount = hasRealistPermissionInteractor.execute()

        // Realist config is initialized only after a successful base initialization, and its
        // return value is discarded, so it never changes the result.
        if (ProspectRemoteConfigIsSuccessful && isRealistAccount) {
            realistRemoteConfigInitializerRemoteDataSource.initialize()
        }
        return ProspectRemoteConfigIsSuccessful
    }
}
