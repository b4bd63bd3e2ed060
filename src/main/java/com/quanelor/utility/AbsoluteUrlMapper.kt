package com.quanelor.utility

import com.quanelor.interactor.urlinteractor.GetBaseHostUrlInteractor
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL

/**
 * Utility component that turns relative urls into absolute urls
 */
class AbsoluteUrlMapper(
        private val getBaseHostUrlInteractor: GetBaseHostUrlInteractor
) {
    /**
     * This method transforms relative urls into absolute urls.
     * Blank and already absolute urls are kept unchanged.
     *
     * @param url the url to manage
     * @return the url, prefixed with the base host url if it is relative
     */
    fun toDataUrl(url: String = ""): String {
        // Blank urls never trigger the host lookup. A url that fails to parse counts as relative
        // and is prefixed with the host.
        return if (url.isNotBlank() && !isAbsoluteUrl(url)) {
            toUrlWithHost(getBaseHostUrlInteractor.execute(), url)
        } else {
            url
        }
    }

    /**
     * Unparsable urls are reported as not absolute.
     */
    private fun isAbsoluteUrl(url: String): Boolean = toUri(url)?.isAbsolute ?: false

    private fun toUri(url: String): URI? {
        return if (url.isNotBlank()) {
            try {
                URI(url)
            } catch (e: URISyntaxException) {
                // we hide any parsing errors.
                null
            }
        } else {
            null
        }
    }

    /**
     * Transforms relative url as absolute url according to the host.
     *
     * @param host the host to use
     * @param url the url to transform
     *
     * @return the url as an absolute url, or "" in case of error
     */
    private fun toUrlWithHost(host: String, url: String): String {
        return try {
            URL(URL(host), url).toString()
        }
        catch (e: MalformedURLException) {
            // fail silently if the host or the resulting url is malformed
            ""
        }
    }
}
