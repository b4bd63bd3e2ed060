/*
 * Stores URL values under string keys and reads them back by key.
 */
package com.quanelor.remotedatasource.realist

interface RealistUrlLocalCache {
    fun update(urlMap: Map<String, String?>)
    fun getUrl(key: String): String
}
