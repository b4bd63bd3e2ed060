/*
 * Reads every URL and namespace from the local cache on each property access, using the string
 * keys from RealistUrlKey, so new values show up as soon as the cache is updated.
 */
package com.quanelor.remotedatasource.realist.impl

import com.quanelor.remotedatasource.realist.RealistUrlFactory
import com.quanelor.remotedatasource.realist.RealistUrlLocalCache

class RealistUrlFactoryImpl(private val cache: RealistUrlLocalCache) : RealistUrlFactory {

    /**
     * This object stores nothing itself. A key that was never written yields an empty string
     * rather than an error, so the initializer must run before these values are used.
     */
    override val baseUrl
        get() = cache.getUrl(RealistUrlKey.BASE_URL.key)

    override val authenticatorUrl
        get() = cache.getUrl(RealistUrlKey.AUTHENTICATOR_URL.key)

    override val authenticatorNamespace: String
        get() = cache.getUrl(RealistUrlKey.AUTHENTICATOR_NAMESPACE.key)

    override val locatorUrl
        get() = cache.getUrl(RealistUrlKey.LOCATOR_URL.key)

    override val locatorNamespace: String
        get() = cache.getUrl(RealistUrlKey.LOCATOR_NAMESPACE.key)

    override val locatorNamespaceAuth: String
        get() = cache.getUrl(RealistUrlKey.LOCATOR_NAMESPACE_AUTH.key)


    override val tileUrl: String
        get() = cache.getUrl(RealistUrlKey.TILE_URL.key)
}
