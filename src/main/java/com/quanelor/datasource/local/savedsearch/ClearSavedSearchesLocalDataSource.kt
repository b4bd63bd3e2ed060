/*
 * Declares one suspending call that clears locally stored saved searches.
 */
package com.quanelor.datasource.local.savedsearch

interface ClearSavedSearchesLocalDataSource {

    suspend fun execute()
}
