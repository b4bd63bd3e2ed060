/*
 * Produces the URL of one parcel-boundary map tile for the given x, y and zoom, without fetching
 * the image. It passes a WMS query template to the inherited getUrl of RealistUrlBuilder, which is
 * built from the URL factory, quad key calculator and session id repository. The URL is logged and
 * returned inside a success response.
 */
package com.quanelor.remotedatasource.search.map.realist.parcelinfo

import com.quanelor.data.Response
import com.quanelor.data.search.map.realist.ParcelMapTile
import com.quanelor.datasource.remote.realist.ParcelMapTileRemoteDataSource
import com.quanelor.remotedatasource.netcallperformance.NetCallPerformanceLogger
import com.quanelor.remotedatasource.realist.RealistUrlFactory
import com.quanelor.remotedatasource.search.map.realist.QuadKeyCalculator
import com.quanelor.remotedatasource.search.map.realist.RealistUrlBuilder
import com.quanelor.repository.realist.RealistSessionIdRepository

class ParcelMapTileRemoteDataSourceImpl(
    urlFactory: RealistUrlFactory,
    quadKeyCalculator: QuadKeyCalculator,
    sessionIdInteractor: RealistSessionIdRepository,
    private val netCallPerformanceLogger: NetCallPerformanceLogger
) : RealistUrlBuilder(urlFactory, quadKeyCalculator, sessionIdInteractor), ParcelMapTileRemoteDataSource {

    /**
     * Same request shape as the flood tile, but it asks for the GPL:property_layer layer with the
     * property_gray_style style.
     */
    private val queryString = "?QUADKEY=##key##&REQUEST=GetMap&SERVICE=wms&VERSION=1.1.1&FORMAT=image/png" +
        "&BGCOLOR=0xFFFFFF&TRANSPARENT=true&SRS=EPSG:4326&WIDTH=256&HEIGHT=256&reaspect=false&LAYERS=GPL:property_layer" +
        "&STYLES=property_gray_style&SessionToken=##session##"

    /**
     * Any exception from getUrl or the logger becomes Response.Failure rather than propagating to
     * the caller.
     */
    override suspend fun getParcelMapTile(x: Int, y: Int, zoom: Int): Response<ParcelMapTile> {
        return try {
            val url = getUrl(x, y, zoom, queryString)
            netCallPerformanceLogger.log(url)
            Response.Success(ParcelMapTile(url = url))
        } catch (e: Exception) {
            Response.Failure(e)
        }
    }
}
