/*
 * Feeds the map 256-by-256 parcel tiles, taking each tile's URL from ParcelViewModel for its
 * coordinates and zoom.
 */
package com.alsavia.ui.search.results.map.parcels

import com.google.android.gms.maps.model.UrlTileProvider
import java.net.URL

class ParcelTileProvider(private val parcelViewModel: ParcelViewModel) : UrlTileProvider(256, 256) {
    /**
     * Blocks until the view model's lookup finishes; a null result, as after a zoom error, leaves
     * the tile blank.
     */
    override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? = parcelViewModel.getTileUrl(x, y, zoom)?.url
}
