/*
 * Declares a suspending lookup that reads a single integer SellScore from a caller-supplied URL.
 */
package com.quanelor.datasource.remote.listing.offmarket.sellscore

import com.quanelor.data.Response
import java.net.URL

/**
 * Gets a SellScore.
 */
interface SellScoreRemoteDataSource {

  suspend fun getSellScore(url: URL): Response<Int>
}
