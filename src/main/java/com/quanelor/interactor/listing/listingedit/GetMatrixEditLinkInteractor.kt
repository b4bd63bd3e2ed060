/*
 * Suspending contract that takes a listing id and returns an edit link wrapped in a Response.
 */
package com.quanelor.interactor.listing.listingedit

import com.quanelor.data.Response

interface GetMatrixEditLinkInteractor {
    suspend fun execute(listingId: String): Response<String>
}
