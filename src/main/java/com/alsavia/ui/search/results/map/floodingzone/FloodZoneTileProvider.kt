/*
 * Feeds 256-pixel map tiles by asking the flood-zone view model for each tile's URL; a null result
 * leaves that tile empty.
 */
package com.alsavia.ui.search.results.map.floodingzone

import com.google.android.gms.maps.model.UrlTileProvider
import java.net.URL

class FloodZoneTileProvider(
    private val floodZoneViewModel: FloodZoneViewModel
): UrlTileProvider(TILE_SIZE, TILE_SIZE) {
    override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
        return floodZoneViewModel.getTileUrl(x, y, zoom)?.url
    }

    companion object {
        private const val TILE_SIZE = 256
    }
}
