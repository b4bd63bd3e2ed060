package com.quanelor.datasource.remote.realist

import com.quanelor.data.Response
import com.quanelor.data.search.map.realist.FloodingMapTile

/**
 * Gets a flooding map tile.
 */
interface FloodingMapTileRemoteDataSource {
  /**
   * @param x the X coordinate of the flood map tile
   * @param y the Y coordinate of the flood map tile
   * @param zoom the flood map tile zoom
   */
  suspend fun getFloodingMapTile(x: Int, y: Int, zoom: Int): Response<FloodingMapTile>
}
