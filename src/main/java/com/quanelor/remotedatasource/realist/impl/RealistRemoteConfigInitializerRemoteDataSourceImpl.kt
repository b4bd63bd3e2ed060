/*
 * Fulfils the remote-config initializer contract by delegating directly to the injected URL
 * initializer, so calling initialize here fetches the URL map and stores it in the local cache.
 */
package com.quanelor.remotedatasource.realist.impl

import com.quanelor.datasource.remote.remoteconfig.RealistRemoteConfigInitializerRemoteDataSource
import com.quanelor.remotedatasource.realist.RealistUrlCachedInitializer

class RealistRemoteConfigInitializerRemoteDataSourceImpl(
    private val realistUrlCachedInitializer: RealistUrlCachedInitializer
) : RealistRemoteConfigInitializerRemoteDataSource {

    override suspend fun initialize() = realistUrlCachedInitializer.initialize()
}
