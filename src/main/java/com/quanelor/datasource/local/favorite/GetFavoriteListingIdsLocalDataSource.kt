/*
 * Declares a suspending read that returns favorite listing ids as a list of strings.
 */
package com.quanelor.datasource.local.favorite

interface GetFavoriteListingIdsLocalDataSource {
    suspend fun execute(): List<String>
}
