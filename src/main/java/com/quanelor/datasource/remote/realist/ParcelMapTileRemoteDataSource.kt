package com.quanelor.datasource.remote.realist

import com.quanelor.data.Response
import com.quanelor.data.search.map.realist.ParcelMapTile

/**
 * Gets a parcel map tile.
 */
interface ParcelMapTileRemoteDataSource {
  /**
   * @param x the X coordinate of the parcel map tile
   * @param y the Y coordinate of the parcel map tile
   * @param zoom the parcel map tile zoom
   */
  suspend fun getParcelMapTile(x: Int, y: Int, zoom: Int): Response<ParcelMapTile>
}
