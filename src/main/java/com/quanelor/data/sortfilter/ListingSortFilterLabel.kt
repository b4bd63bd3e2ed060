/*
 * Attaches a display label string to a sort filter type.
 */
package com.quanelor.data.sortfilter

import java.io.Serializable

data class ListingSortFilterLabel(
    val pListingSortFilterType: ListingSortFilterType,
    val label: String
): Serializable
