/*
 * Deletes every saved search through the database helper. The blocking call is moved onto the IO
 * dispatcher, and execute resumes only after the delete finishes.
 */
package com.quanelor.localdatasource.savedsearch

import com.quanelor.datasource.local.savedsearch.ClearSavedSearchesLocalDataSource
import com.quanelor.utility.DatabaseHelperWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearSavedSearchesLocalDataSourceImpl(
    private val databaseHelperWrapper: DatabaseHelperWrapper
) : ClearSavedSearchesLocalDataSource {

    override suspend fun execute() {
        withContext(Dispatchers.IO) {
            databaseHelperWrapper.deleteAllSavedSearches()
        }
    }
}
