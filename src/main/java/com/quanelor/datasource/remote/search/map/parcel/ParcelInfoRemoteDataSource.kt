/*
 * Declares a suspending parcel lookup at a latitude and longitude against a given Realist URL,
 * which needs a RealistSessionId.
 */
package com.quanelor.datasource.remote.search.map.parcel

import com.quanelor.data.realist.RealistSessionId
import com.quanelor.data.search.map.realist.ParcelInfo
import com.quanelor.exception.realist.ParcelNotFoundException
import com.quanelor.exception.realist.RealistSessionIdException

/**
 * Gets parcel info.
 */
interface ParcelInfoRemoteDataSource {
  /**
   * Failures are thrown rather than wrapped, so callers must catch both declared exceptions.
   */
  @Throws(ParcelNotFoundException::class, RealistSessionIdException::class)
  suspend fun get(sessionId: RealistSessionId, latitude: Double, longitude: Double, realistUrl: String): List<ParcelInfo>
}
