/*
 * Looks up parcels at a point by first reading a stored URL and then a session id. It passes both,
 * with the coordinates, to the remote data source. Any exception along the way becomes a Failure
 * instead of escaping to the caller.
 */
package com.quanelor.interactor.search.map.parcel.impl

import com.quanelor.data.Response
import com.quanelor.data.search.map.realist.ParcelInfo
import com.quanelor.datasource.local.realist.RealistUrlLocalDataSource
import com.quanelor.datasource.remote.search.map.parcel.ParcelInfoRemoteDataSource
import com.quanelor.exception.search.map.parcels.RealistUrlException
import com.quanelor.interactor.search.map.parcel.GetParcelInfoInteractor
import com.quanelor.repository.realist.RealistSessionIdRepository

class GetParcelInfoInteractorImpl(
    private val realistSessionIdRepository: RealistSessionIdRepository,
    private val parcelInfoRemoteDataSource: ParcelInfoRemoteDataSource,
    private val realistUrlLocalDataSource: RealistUrlLocalDataSource
) : GetParcelInfoInteractor {

    override suspend fun execute(
        latitude: Double,
        longitude: Double
    ): Response<List<ParcelInfo>> = try {
        val url = realistUrlLocalDataSource.get()
        // The URL is checked before the session id is fetched, so a blank URL fails early. The
        // thrown exception is caught below and returned as a Failure.
        if (url.isBlank()) throw RealistUrlException()
        val sessionId = realistSessionIdRepository.get()
        Response.Success(parcelInfoRemoteDataSource.get(sessionId, latitude, longitude, url))
    } catch (e: Exception) {
        Response.Failure(e)
    }
}
