/*
 * Persists URL values in the private shared-preferences file appStateZ. It writes one entry for
 * each non-null map value and reads values back with an empty-string default.
 */
package com.quanelor.remotedatasource.realist.impl

import android.content.Context

import com.quanelor.remotedatasource.realist.RealistUrlLocalCache

class RealistUrlLocalCacheImpl(
    private val context: Context
) : RealistUrlLocalCache {
    override fun update(urlMap: Map<String, String?>) {
        for (key in urlMap.keys) {
            val url = urlMap[key]
            if (url == null) continue
            addUrl(key, url)
        }
    }

    /**
     * Each entry opens its own editor and calls apply, so the write is queued asynchronously, one
     * key at a time.
     */
    private fun addUrl(key: String, value: String) {
        val sharedPref = context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
        with(sharedPref.edit()) {
            putString(key, value)
            apply()
        }
    }

    override fun getUrl(key: String): String {
        val sharedPref = context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
        // A missing key returns an empty string, never null.
        return sharedPref.getString(key, "") ?: ""
    }
}
