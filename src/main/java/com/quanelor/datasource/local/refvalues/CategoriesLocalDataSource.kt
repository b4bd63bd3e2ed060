/*
 * Declares a local listing category store: default category keys are saved and read back as a
 * list, while categories are read either one at a time by key, with a nullable result, or all at
 * once.
 */
package com.quanelor.datasource.local.refvalues

import com.quanelor.data.listing.listingcategory.ListingCategory
import com.quanelor.data.listing.listingcategory.ListingCategoryKey

interface CategoriesLocalDataSource {
    fun saveDefaults(defaults: List<ListingCategoryKey>)
    fun getListingCategory(key: ListingCategoryKey): ListingCategory?
    fun getDefaults(): List<ListingCategoryKey>
    fun getAllListingCategories(): List<ListingCategory>
}
