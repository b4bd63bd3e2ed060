/*
 * Wraps the URL of one flooding map tile as a value compared by its URL.
 */
package com.quanelor.data.search.map.realist

import java.net.URL

data class FloodingMapTile(val url: URL)
