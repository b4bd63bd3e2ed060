/*
 * Provides the full list of listing categories through a single call with no arguments.
 */
package com.quanelor.interactor.refvalues.listingcategory

import com.quanelor.data.listing.listingcategory.ListingCategory

interface GetAllListingCategoriesInteractor {
    fun execute(): List<ListingCategory>
}
