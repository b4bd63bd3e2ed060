/*
 * Holds an off-market property URL and derives a related URL from it by rewriting two substrings
 * of its text.
 */
package com.quanelor.data.listing.offmarket

import java.net.URL

data class RealistUrl(
    val offMarketUrl: URL
) {
    fun getSellScoreUrl(): URL {
        val urlString = offMarketUrl.toString()
        // Both replacements are case-sensitive and replace every occurrence; a URL containing
        // neither substring comes back unchanged.
        val sellScoreUrl = urlString.replace(
            "autopopDetail", "propertylink"
        ).replace(
            "CombinedAutopopDetail", "AutoPropertySearch"
        )
        return URL(sellScoreUrl)
    }
}
