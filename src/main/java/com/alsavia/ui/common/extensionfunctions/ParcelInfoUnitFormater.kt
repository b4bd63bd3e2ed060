/*
 * Formats a parcel's street number, street name, unit and tax id through one string resource.
 */
package com.alsavia.ui.common.extensionfunctions

import android.content.Context
import com.quanelor.data.search.map.realist.ParcelInfo
import com.alsavia.R

fun ParcelInfo.format(context: Context): String {
    // The replace collapses each pair of spaces into one, so a run of three spaces becomes two.
    return context.getString(
        R.string.off_market_units_list_item,
        streetNumber,
        streetName,
        addressUnit,
        taxId
    ).replace("  ", " ")
}
