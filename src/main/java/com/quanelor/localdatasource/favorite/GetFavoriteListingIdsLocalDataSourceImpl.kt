/*
 * Fetches favorite listing ids from the database wrapper on the IO dispatcher. execute's return
 * type is inferred from getAllFavoritesListingsIdsForVersionChange, so it changes whenever that
 * method's return type does.
 */
package com.quanelor.localdatasource.favorite

import com.quanelor.datasource.local.favorite.GetFavoriteListingIdsLocalDataSource
import com.quanelor.utility.DatabaseHelperWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFavoriteListingIdsLocalDataSourceImpl(
    private val databaseHelperWrapper: DatabaseHelperWrapper
) : GetFavoriteListingIdsLocalDataSource {
    override suspend fun execute() = withContext(Dispatchers.IO) {
        databaseHelperWrapper.getAllFavoritesListingsIdsForVersionChange()
    }
}
