/*
 * Keeps a single debug flag in the shared "appStateZ" preferences file: update writes it,
 * isApplicationDebugged reads it, and clean removes the key.
 */
package com.quanelor.localdatasource.applicationconfig

import android.content.Context
import com.quanelor.datasource.local.applicationconfig.IsApplicationDebuggedLocalDataSource

internal class IsApplicationDebuggedLocalDataSourceImpl(private val context: Context) :
        IsApplicationDebuggedLocalDataSource {

    companion object {
        private const val IS_APPLICATION_DEBUGGED_NAME = "IS_APPLICATION_DEBUGGED_NAME"
    }

    override fun update(isDebugged: Boolean) {
        with(context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit()) {
            putBoolean(IS_APPLICATION_DEBUGGED_NAME, isDebugged)
            apply()
        }
    }

    override fun isApplicationDebugged(): Boolean {
        // A missing key, including one removed by clean, reads as false.
        return context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
                .getBoolean(IS_APPLICATION_DEBUGGED_NAME, false)
    }

    override fun clean() {
        with(context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE).edit()) {
            remove(IS_APPLICATION_DEBUGGED_NAME)
            apply()
        }
    }
}
