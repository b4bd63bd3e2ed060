package com.quanelor.datasource.remote.search.suggestion.place

import com.quanelor.data.Response
import com.quanelor.data.search.suggestion.Place

/**
 * Gets place details.
 */
interface GetPlaceDetailsRemoteDataSource {
  /**
   * @param placeId the identifier for the place to query details for
   */
  suspend fun getPlaceDetails(placeId: String): Response<Place>
}
