/*
 * Declares a suspending write of favorite listing ids, taken as a string-to-string map rather than
 * the list the reader returns.
 */
package com.quanelor.datasource.local.favorite

interface UpdateFavoriteListingIdsLocalDataSource {
    suspend fun execute(listingIds: Map<String, String>)
}
