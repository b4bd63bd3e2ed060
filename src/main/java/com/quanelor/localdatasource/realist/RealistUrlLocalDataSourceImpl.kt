/*
 * Stores one URL string under a fixed key in the private "appStateZ" shared preferences file, the
 * same file that the policy data source uses.
 */
package com.quanelor.localdatasource.realist

import android.content.Context
import com.quanelor.datasource.local.realist.RealistUrlLocalDataSource

class RealistUrlLocalDataSourceImpl(
    private val context: Context
) : RealistUrlLocalDataSource {

    override fun get(): String {
      // Returns an empty string, never null, when nothing is stored.
      return  context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
            .getString(REALIST_URL, "") ?: ""
    }

    override fun udpate(url: String) {
        val sharedPreferences =
            context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)

        with(sharedPreferences.edit()) {
            // Overwrites any previously stored URL.
            putString(REALIST_URL, url)
            apply()
        }
    }

    companion object {
        private const val REALIST_URL = "REALIST_URL"
    }
}
