/*
 * Fetches a flood map tile from the remote data source only when the zoom is closer than a cutoff.
 * At or below the cutoff, it fails without calling the data source.
 */
package com.quanelor.interactor.search.map.floodzone.impl

import com.quanelor.data.Response
import com.quanelor.data.search.map.realist.FloodingMapTile
import com.quanelor.datasource.remote.realist.FloodingMapTileRemoteDataSource
import com.quanelor.exception.search.map.floodzone.FloodZoneZoomTooFarException
import com.quanelor.interactor.search.map.floodzone.GetFloodingMapTileInteractor

class GetFloodingMapTileInteractorImpl(private val dataSource: FloodingMapTileRemoteDataSource) :
    GetFloodingMapTileInteractor {

    companion object {
        const val TOO_FAR_ZOOM = 7
    }

    override suspend fun execute(x: Int, y: Int, zoom: Int): Response<FloodingMapTile> =
        when {
            // Zoom 7 or lower fails here. For example, zoom 7 gives a too-far failure, while zoom
            // 8 reaches the data source.
            zoom <= TOO_FAR_ZOOM -> Response.Failure(FloodZoneZoomTooFarException())
            else -> dataSource.getFloodingMapTile(x, y, zoom)
        }
}
