/*
 * Fetches a parcel map tile only within a band of zoom levels. Zooms that are too close or too far
 * are rejected before any call to the remote data source.
 */
package com.quanelor.interactor.search.map.parcel.impl

import com.quanelor.data.Response
import com.quanelor.data.search.map.realist.ParcelMapTile
import com.quanelor.datasource.remote.realist.ParcelMapTileRemoteDataSource
import com.quanelor.exception.search.map.parcels.ParcelZoomTooCloseException
import com.quanelor.exception.search.map.parcels.ParcelZoomTooFarException
import com.quanelor.interactor.search.map.parcel.GetParcelMapTileInteractor

class GetParcelMapTileInteractorImpl(
    private val dataSource: ParcelMapTileRemoteDataSource
) : GetParcelMapTileInteractor {

    companion object {
        const val TOO_CLOSED_ZOOM = 19
        const val TOO_FAR_ZOOM = 14
    }

    override suspend fun execute(x: Int, y: Int, zoom: Int): Response<ParcelMapTile> =
        when {
            // Only zooms 15 through 18 pass. Zoom 19 fails as too close and zoom 14 as too far;
            // the two ranges do not overlap, so the order of the checks does not matter.
            zoom >= TOO_CLOSED_ZOOM -> Response.Failure(ParcelZoomTooCloseException())
            zoom <= TOO_FAR_ZOOM -> Response.Failure(ParcelZoomTooFarException())
            else -> dataSource.getParcelMapTile(x, y, zoom)
        }
}
