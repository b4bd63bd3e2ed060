/*
 * Pairs a sort filter type with a sort direction.
 */
package com.quanelor.data.sortfilter

import java.io.Serializable

data class ListingSortFilter(
    val sortFilterType: ListingSortFilterType,
    val direction: ListingSortFilterDirection,
): Serializable
