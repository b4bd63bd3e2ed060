/*
 * Wraps selected listing-type values that start with a category code before "||". It reports which
 * categories they span and whether a category's full set of types, taken from DefaultApp, is
 * selected.
 */
package com.alsavia.ui.utils

import com.quanelor.data.listing.listingcategory.ListingCategoryKey
import com.alsavia.DefaultApp

class ListingTypeSelectedValues(
        private val selectedValues: List<String>
) {

    /**
     * A value without "||" gives the whole string as its key. For example, "A||x" and "A||y"
     * collapse to one key A.
     */
    fun getCategoryCodeForSelectedValues() = selectedValues
            .map { ListingCategoryKey(it.split("||")[0]) }
            .distinct()

    fun isAllListingTypeSelectedForCategory(listingCategoryKey: ListingCategoryKey): Boolean {
        val listingTypeValuesForCategory = DefaultApp.getListingTypeValuesForCategory(listingCategoryKey)
        // A category with no known types counts as fully selected only when nothing is selected at
        // all.
        if (listingTypeValuesForCategory.isEmpty() && selectedValues.isNotEmpty()) {
            return false
        }
        listingTypeValuesForCategory.forEach { listingTypeValue ->
            if (selectedValues.contains(listingTypeValue).not()) {
                return false
            }
        }
        return true
    }
}
