/*
 * Calls deleteAllFavorites on the database wrapper inside withContext(Dispatchers.IO), so a
 * suspending caller can invoke execute from the main thread without blocking it.
 */
package com.quanelor.localdatasource.favorite

import com.quanelor.datasource.local.favorite.ClearFavoritesLocalDataSource
import com.quanelor.utility.DatabaseHelperWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearFavoritesLocalDataSourceImpl(
    private val databaseHelperWrapper: DatabaseHelperWrapper
) : ClearFavoritesLocalDataSource {
    override suspend fun execute() {
        withContext(Dispatchers.IO) {
            databaseHelperWrapper.deleteAllFavorites()
        }
    }
}
