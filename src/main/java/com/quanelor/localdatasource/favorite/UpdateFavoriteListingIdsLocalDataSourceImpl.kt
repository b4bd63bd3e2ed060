/*
 * Sends a map of listing ids to the database wrapper on the IO dispatcher. The map is first copied
 * into a new HashMap, so the wrapper receives its own mutable instance rather than the caller's
 * map.
 */
package com.quanelor.localdatasource.favorite

import com.quanelor.datasource.local.favorite.UpdateFavoriteListingIdsLocalDataSource
import com.quanelor.utility.DatabaseHelperWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateFavoriteListingIdsLocalDataSourceImpl(
    private val databaseHelperWrapper: DatabaseHelperWrapper
) : UpdateFavoriteListingIdsLocalDataSource {
    override suspend fun execute(listingIds: Map<String, String>) = withContext(Dispatchers.IO) {
        databaseHelperWrapper.updateFavoritesListingsIdsAfterVersionChange(HashMap(listingIds))
    }
}
