/*
 * Two direction subclasses, each carrying a key string.
 */
package com.quanelor.data.sortfilter

import java.io.Serializable

sealed class ListingSortFilterDirection(
    open val key: String = "",
): Serializable
{
    // Keys default to asc and desc, but any string can be passed.
    data class Ascending(override val key: String = "asc"): ListingSortFilterDirection(key)
    data class Descending(override val key: String = "desc"): ListingSortFilterDirection(key)
}
