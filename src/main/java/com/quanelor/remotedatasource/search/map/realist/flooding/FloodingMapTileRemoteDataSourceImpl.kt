/*
 * Produces the URL of one flood-layer map tile for the given x, y and zoom, without fetching the
 * image. It passes its WMS query template to getUrl, which it inherits from RealistUrlBuilder,
 * built from the URL factory, quad key calculator and session id repository. The resulting URL is
 * logged and wrapped in a success response.
 */
package com.quanelor.remotedatasource.search.map.realist.flooding

import com.quanelor.data.Response
import com.quanelor.data.search.map.realist.FloodingMapTile
import com.quanelor.datasource.remote.realist.FloodingMapTileRemoteDataSource
import com.quanelor.remotedatasource.netcallperformance.NetCallPerformanceLogger
import com.quanelor.remotedatasource.realist.RealistUrlFactory
import com.quanelor.remotedatasource.search.map.realist.QuadKeyCalculator
import com.quanelor.remotedatasource.search.map.realist.RealistUrlBuilder
import com.quanelor.repository.realist.RealistSessionIdRepository

class FloodingMapTileRemoteDataSourceImpl(
    urlFactory: RealistUrlFactory,
    quadKeyCalculator: QuadKeyCalculator,
    sessionIdInteractor: RealistSessionIdRepository,
    private val netCallPerformanceLogger: NetCallPerformanceLogger
) : RealistUrlBuilder(urlFactory, quadKeyCalculator, sessionIdInteractor), FloodingMapTileRemoteDataSource {

    /**
     * Asks for a 256x256 transparent PNG in EPSG:4326 with ##key## and ##session## markers in it;
     * only LAYERS and STYLES differ from the parcel tile template.
     */
    private val queryString = "?QUADKEY=##key##&REQUEST=GetMap&SERVICE=wms&VERSION=1.1.1&FORMAT=image/png" +
        "&BGCOLOR=0xFFFFFF&TRANSPARENT=true&SRS=EPSG:4326&WIDTH=256&HEIGHT=256&reaspect=false&LAYERS=GPL:flood" +
        "&STYLES=flood_new_style&SessionToken=##session##"

    /**
     * Exceptions from building or logging the URL are returned as Response.Failure rather than
     * thrown, so callers always get a Response.
     */
    override suspend fun getFloodingMapTile(x: Int, y: Int, zoom: Int): Response<FloodingMapTile> {
        return try {
            val url = getUrl(x, y, zoom, queryString)
            netCallPerformanceLogger.log(url)
            Response.Success(FloodingMapTile(url = url))
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }
}
