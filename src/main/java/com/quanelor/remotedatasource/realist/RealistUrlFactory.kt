/*
 * Exposes the base URL, endpoint paths and XML namespaces that the remote calls need, all as
 * strings.
 */
package com.quanelor.remotedatasource.realist

interface RealistUrlFactory {
    val baseUrl: String
    val authenticatorUrl: String
    val authenticatorNamespace: String
    val locatorUrl: String
    val locatorNamespace: String
    val locatorNamespaceAuth: String
    val tileUrl: String
}
