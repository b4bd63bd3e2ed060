/*
 * Returns the locally cached session id while isValid() holds; otherwise it fetches one remotely
 * through updateSessionId(), which get() and update() share. Every id this returns, whether
 * fetched or fallback, is saved locally first, so later get() calls reuse it.
 */
package com.quanelor.repository.search.map.parcels.impl

import com.quanelor.data.realist.RealistSessionId
import com.quanelor.datasource.local.realist.RealistSessionIdLocalDataSource
import com.quanelor.datasource.remote.realist.RealistSessionIdRemoteDataSource
import com.quanelor.exception.realist.RealistSessionIdException
import com.quanelor.repository.realist.RealistSessionIdRepository

class RealistSessionIdRepositoryImpl(
    private val localDataSource: RealistSessionIdLocalDataSource,
    private val remoteDataSource: RealistSessionIdRemoteDataSource
) : RealistSessionIdRepository {

    override suspend fun get(): RealistSessionId {
        val cachedRealistSessionId = localDataSource.getSessionId()
        return if (cachedRealistSessionId.isValid()) {
            cachedRealistSessionId
        } else {
            updateSessionId()
        }
    }

    /**
     * Refreshes whether or not the cached id is still valid; the new id is stored but not
     * returned.
     */
    override suspend fun update() {
        updateSessionId()
    }

    private suspend fun updateSessionId(): RealistSessionId {
        // Only RealistSessionIdException is caught here; other exceptions from either data source
        // reach the caller.
        return try {
            remoteDataSource.getSessionId().apply {
                localDataSource.saveSessionId(this)
            }
        } catch (realistSessionIdException: RealistSessionIdException) {
            // If no RealistSessionId can be retrieved, we save a fallback one stamped with the current time
            RealistSessionId(System.currentTimeMillis()).apply {
                localDataSource.saveSessionId(this)
            }
        }
    }
}
