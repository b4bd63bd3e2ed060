/*
 * Declares a suspending fetch of a version change for the given listing IDs and a reference-values
 * version string.
 */
package com.quanelor.datasource.remote.version

import com.quanelor.data.Response
import com.quanelor.data.version.VersionChange

/**
 * Gets the version change.
 */
interface GetVersionChangeRemoteDataSource {
  suspend fun getVersionChange(listingIds: List<String>, refValuesVersion: String): Response<VersionChange>
}
