/*
 * Contract for fetching one place's full details by its id, wrapped in a Response.
 */
package com.quanelor.interactor.search.suggestion.place

import com.quanelor.data.Response
import com.quanelor.data.search.suggestion.Place

interface GetPlaceDetailsInteractor {
    suspend fun execute(placeId: String): Response<Place>
}
