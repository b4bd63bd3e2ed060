/*
 * Refreshes the cached service URLs by fetching the URL map from the remote-config source and
 * handing it to the local cache.
 */
package com.quanelor.remotedatasource.realist.impl

import com.quanelor.remotedatasource.realist.RealistUrlCachedInitializer
import com.quanelor.remotedatasource.realist.RealistUrlLocalCache
import com.quanelor.remotedatasource.remoteconfig.realisturl.RealistUrlsRemoteConfigRemoteDataSource

class RealistUrlCachedInitializerImpl(
private val realistUrlsRemoteConfigRemoteDataSource: RealistUrlsRemoteConfigRemoteDataSource,

private val pRealistUrlLocalCache: RealistUrlLocalCache
) : RealistUrlCachedInitializer {

    override suspend fun initialize() {

        // The cache skips entries whose value is null, so a key with a null value keeps its
        // previously stored URL.
        val urlMap = realistUrlsRemoteConfigRemoteDataSource.getUrlMap()
        pRealistUrlLocalCache.update(urlMap)
    }
}
