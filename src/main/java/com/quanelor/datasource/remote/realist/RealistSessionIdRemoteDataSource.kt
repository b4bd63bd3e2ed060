/*
 * Declares a suspending fetch of a Realist session ID, returned directly rather than wrapped, with
 * failures thrown instead.
 */
package com.quanelor.datasource.remote.realist

import com.quanelor.data.realist.RealistSessionId
import com.quanelor.exception.realist.RealistSessionIdException

/**
 * Gets a Realist session ID value.
 */
interface RealistSessionIdRemoteDataSource {
  @Throws(RealistSessionIdException::class)
  suspend fun getSessionId(): RealistSessionId
}
