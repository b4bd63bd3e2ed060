/*
 * Builds a fixed list of three listing categories with one-letter keys and matching labels.
 */
package com.quanelor.data.listing.listingcategory.factory

import com.quanelor.data.listing.listingcategory.ListingCategory
import com.quanelor.data.listing.listingcategory.ListingCategoryKey

class ListingCategoryFactory {

    fun createDummyListData() : List<ListingCategory> {
        // Every entry passes isValid, because both its key and its label are non-blank.
        return listOf(
            ListingCategory(ListingCategoryKey("A"),"Label A"),
            ListingCategory(ListingCategoryKey("B"),"Label B"),
            ListingCategory(ListingCategoryKey("C"),"Label C")
        )
    }
}
