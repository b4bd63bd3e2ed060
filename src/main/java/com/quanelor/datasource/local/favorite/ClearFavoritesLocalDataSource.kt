/*
 * Declares a suspending clear of the stored favorites, so callers must run it inside a coroutine.
 */
package com.quanelor.datasource.local.favorite

interface ClearFavoritesLocalDataSource {
    suspend fun execute()
}
