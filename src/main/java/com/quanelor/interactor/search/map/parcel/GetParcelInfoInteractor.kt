/*
 * Contract for looking up parcel records at a latitude and longitude, returned as a list in a
 * Response.
 */
package com.quanelor.interactor.search.map.parcel

import com.quanelor.data.Response
import com.quanelor.data.search.map.realist.ParcelInfo

interface GetParcelInfoInteractor {

    suspend fun execute(
        latitude: Double,
        longitude: Double
    ): Response<List<ParcelInfo>>
}
