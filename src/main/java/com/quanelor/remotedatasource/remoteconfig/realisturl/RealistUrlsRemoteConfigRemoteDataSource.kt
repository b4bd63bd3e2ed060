/*
 * Declares one suspending call that returns a String-to-String map.
 */
package com.quanelor.remotedatasource.remoteconfig.realisturl

interface RealistUrlsRemoteConfigRemoteDataSource {
    suspend fun getUrlMap(): Map<String, String>
}
