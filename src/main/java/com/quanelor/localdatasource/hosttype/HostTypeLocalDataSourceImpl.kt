/*
 * Persists the chosen HostType by its enum name in the "appStateZ" preferences file; update writes
 * the name and get turns it back into the enum.
 */
package com.quanelor.localdatasource.hosttype

import android.content.Context
import com.quanelor.data.HostType
import com.quanelor.datasource.local.hosttype.HostTypeLocalDataSource

class HostTypeLocalDataSourceImpl(
    private val context: Context
): HostTypeLocalDataSource {

    companion object {
        private const val IS_PROD_KEY = "IS_PROD"
    }


    /**
     * With nothing stored this returns PROD; a stored string that is not a HostType name makes
     * valueOf throw IllegalArgumentException.
     */
    override fun get() =
        HostType.valueOf(
            context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
                .getString(IS_PROD_KEY, HostType.PROD.name) ?: HostType.PROD.name
        )


    override fun update(hostType: HostType) {
        context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit().apply {
            putString(IS_PROD_KEY, hostType.name)
            apply()
        }
    }
}
