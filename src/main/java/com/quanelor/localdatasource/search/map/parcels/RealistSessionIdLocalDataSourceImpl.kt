/*
 * Reads and writes a RealistSessionId as two entries in the private SharedPreferences file
 * "appStateZ": a long for the creation time and a string for the id.
 */
package com.quanelor.localdatasource.search.map.parcels

import android.content.Context

import com.quanelor.data.realist.RealistSessionId
import com.quanelor.datasource.local.realist.RealistSessionIdLocalDataSource

class RealistSessionIdLocalDataSourceImpl(
        private val context: Context
) : RealistSessionIdLocalDataSource {

    /**
     * When nothing has been saved, this returns creation time 0 and an empty id, so callers always
     * get a non-null value.
     */
    override fun getSessionId(): RealistSessionId {
        val prefs = context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
        val creationTime = prefs.getLong(CREATION_TIME_KEY, 0L)
        val sessionId = prefs.getString(SESSION_ID_KEY, "")

        return RealistSessionId(creationTime, sessionId ?: "")
    }

    override fun saveSessionId(sessionId: RealistSessionId) {
        val prefs = context.getSharedPreferences("appStateZ", Context.MODE_PRIVATE)
        with (prefs.edit()) {
            putLong(CREATION_TIME_KEY, sessionId.creationTime)
            putString(SESSION_ID_KEY, sessionId.sessionId)
            // apply writes to disk in the background, but a getSessionId call right afterwards
            // already sees the new values in memory.
            apply()
        }
    }

    companion object {
        private const val CREATION_TIME_KEY = "CREATION_TIME_KEY"
        private const val SESSION_ID_KEY = "SESSION_ID_KEY"
    }

}
