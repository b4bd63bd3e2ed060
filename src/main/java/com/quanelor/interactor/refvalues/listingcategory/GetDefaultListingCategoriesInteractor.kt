/*
 * Provides the keys of the default listing categories, not the category objects themselves.
 */
package com.quanelor.interactor.refvalues.listingcategory

import com.quanelor.data.listing.listingcategory.ListingCategoryKey

interface GetDefaultListingCategoriesInteractor {
    fun execute(): List<ListingCategoryKey>
}
