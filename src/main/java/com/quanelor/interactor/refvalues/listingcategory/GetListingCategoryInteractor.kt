/*
 * Looks up one listing category by its key. The nullable result means a lookup can yield nothing.
 */
package com.quanelor.interactor.refvalues.listingcategory

import com.quanelor.data.listing.listingcategory.ListingCategory
import com.quanelor.data.listing.listingcategory.ListingCategoryKey

interface GetListingCategoryInteractor {
    fun execute(key: ListingCategoryKey): ListingCategory?
}
