/*
 * Converts the parsed response body into the VersionChange entity by passing its six fields by
 * position, so their order must match VersionChange's constructor parameters.
 */
package com.quanelor.remotedatasource.version.mapper

import com.quanelor.data.version.VersionChange
import com.quanelor.remotedatasource.version.service.GetVersionChangeResponse

internal class GetVersionChangeRemoteEntityMapper {

    fun toEntity(response: GetVersionChangeResponse.Body): VersionChange {
        return VersionChange(
            response.newVersion,
            response.newBoardId,
            response.listingIds,
            response.message,
            response.mustClearListings,
            response.mustClearSavedSearches
        )
    }
}
