/*
 * Names the keys under which each URL is stored in the cache and looked up by the factory; the
 * strings must match the keys in the remote URL map.
 */
package com.quanelor.remotedatasource.realist.impl

enum class RealistUrlKey(val key: String) {
    BASE_URL("apiBaseUrl"),
    AUTHENTICATOR_URL("authenticatorUrl"),
    AUTHENTICATOR_NAMESPACE("authenticatorNamespace0"),
    LOCATOR_URL("locatorUrl"),
    LOCATOR_NAMESPACE("locatorNamespace0"),
    LOCATOR_NAMESPACE_AUTH("locatorNamespaceAuth"),
    TILE_URL("tileUrl")
}
