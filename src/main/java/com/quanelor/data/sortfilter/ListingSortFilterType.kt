/*
 * Names the fields listings can be sorted or filtered by, each as a serializable subtype holding a
 * string key. Named subtypes have a default key but accept any other; Other has no default.
 */
package com.quanelor.data.sortfilter

import java.io.Serializable

sealed class ListingSortFilterType(open val key: String) : Serializable {
    data class Price(override val key: String = "PRICE") : ListingSortFilterType(key)
    data class Address(override val key: String = "ADDRESS") : ListingSortFilterType(key)
    data class LivingArea(override val key: String = "LIVING_AREA") : ListingSortFilterType(key)
    data class StatusChangeDate(override val key: String = "STATUS_CHANGE_DATE") : ListingSortFilterType(key)
    data class ListingDate(override val key: String = "LISTING_DATE") : ListingSortFilterType(key)
    data class Distance(override val key: String = "DISTANCE") : ListingSortFilterType(key)
    /**
     * Data class equality compares type and key, so Other("PRICE") never equals Price().
     */
    data class Other(override val key: String) : ListingSortFilterType(key)
}
