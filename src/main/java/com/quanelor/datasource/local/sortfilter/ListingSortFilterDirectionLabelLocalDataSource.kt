/*
 * Keeps ascending and descending direction labels per ListingSortFilterType: update sets both for
 * one type together, while each getter reads one side and returns non-null, so a label is needed
 * for any type queried.
 */
package com.quanelor.datasource.local.sortfilter

import com.quanelor.data.sortfilter.ListingSortFilterDirectionLabel
import com.quanelor.data.sortfilter.ListingSortFilterType

interface ListingSortFilterDirectionLabelLocalDataSource {

    fun update(listingSortFilterType: ListingSortFilterType, ascendingLabel: ListingSortFilterDirectionLabel, descendingLabel: ListingSortFilterDirectionLabel)
    fun getAscendingLabel(listingSortFilterType: ListingSortFilterType): ListingSortFilterDirectionLabel
    fun getDescendingLabel(listingSortFilterType: ListingSortFilterType): ListingSortFilterDirectionLabel
    fun clean()
}
