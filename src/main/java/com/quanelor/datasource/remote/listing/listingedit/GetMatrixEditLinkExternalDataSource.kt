package com.quanelor.datasource.remote.listing.listingedit

import com.quanelor.data.Response

/**
 * Gets the link used to edit a listing in Matrix.
 */
interface GetMatrixEditLinkExternalDataSource {

  /**
   * Failures come back inside the Response rather than being thrown, so callers must check it.
   */
  suspend fun getMatrixEditLink(listingId: String): Response<String>
}
