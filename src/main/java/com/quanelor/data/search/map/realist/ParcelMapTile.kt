/*
 * Wraps the URL of one parcel map tile as a value compared by its URL.
 */
package com.quanelor.data.search.map.realist

import java.net.URL

data class ParcelMapTile(val url: URL)
