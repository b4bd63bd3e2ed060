package com.quanelor.data.listing.listingcategory

/**
 * Defaults give an empty key and label, so a default instance is never valid.
 */
data class ListingCategory(
    val key: ListingCategoryKey = ListingCategoryKey(),
    val label: String = ""
) {
    /**
     * Are key and label not blank
     */
    val isValid: Boolean
        get() = key.value.isNotBlank() && label.isNotBlank()
}
