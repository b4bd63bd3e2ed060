/*
 * Extends LabelValue with an icon resource id and a String callback, exposed through getters for
 * whatever renders the row.
 */
package com.alsavia.ui.offmarketlisting.components

import com.quanelor.data.LabelValue

class IconClickableLabelValue(
    label: String?,
    value: String?,
    private val iconRes: Int,
    private val clicked: (String) -> Unit
) : LabelValue(label, value) {

    fun getIconRes() = iconRes
    fun getClicked() = clicked
}
