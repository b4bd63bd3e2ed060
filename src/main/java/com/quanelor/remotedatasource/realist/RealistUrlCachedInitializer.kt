/*
 * Contract for a suspend step that loads the service URLs into a cache.
 */
package com.quanelor.remotedatasource.realist

interface RealistUrlCachedInitializer {
    suspend fun initialize()
}
