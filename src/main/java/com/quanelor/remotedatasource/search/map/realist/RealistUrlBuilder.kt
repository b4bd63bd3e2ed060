/*
 * Base for builders that form a tile URL from the factory's base and tile URLs plus a query
 * string. The placeholders in that query string are filled with the quadkey and the session id.
 */
package com.quanelor.remotedatasource.search.map.realist

import com.quanelor.remotedatasource.realist.RealistUrlFactory
import com.quanelor.repository.realist.RealistSessionIdRepository
import java.net.URL

abstract class RealistUrlBuilder (
    private val urlFactory: RealistUrlFactory,
    private val quadKeyCalculator: QuadKeyCalculator,
    private val realistSessionIdRepository: RealistSessionIdRepository
) {
    companion object {
        const val KEY_PATTERN = "##key##"
        const val SESSION_ID_PATTERN = "##session##"
    }

    /**
     * The replacements apply only to queryString, so placeholders in baseUrl or tileUrl are left
     * as they are. The session id is fetched again on every call.
     */
    protected suspend fun getUrl(x: Int, y: Int, zoom: Int, queryString: String) = URL(
        urlFactory.baseUrl + urlFactory.tileUrl + queryString
            .replace(KEY_PATTERN, quadKeyCalculator.compute(x, y, zoom))
            .replace(SESSION_ID_PATTERN, realistSessionIdRepository.get().sessionId)
    )
}
