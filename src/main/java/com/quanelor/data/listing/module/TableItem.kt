/*
 * A titled table of label/value rows, grouped by MultipleTableConfig.
 */
package com.quanelor.data.listing.module

import com.quanelor.data.LabelValue
import java.io.Serializable

data class TableItem(
    val title: String,
    val rows: List<LabelValue>
) : Serializable {
}
