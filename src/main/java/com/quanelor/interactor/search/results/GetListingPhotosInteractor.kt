/*
 * Declares a suspending call that fetches the photos of one listing by id.
 */
package com.quanelor.interactor.search.results

import com.quanelor.data.Response
import com.quanelor.data.listing.Photo

interface GetListingPhotosInteractor {

    suspend fun execute(listingId: String): Response<List<Photo>>
}
