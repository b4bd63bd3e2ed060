/*
 * Data binding adapter that fills a TextView with the instructions text, formatted from the
 * maximum city count and a cities word from UIUtil.
 */
package com.alsavia.ui.hotSheet.instructions

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.alsavia.R
import com.alsavia.ui.utils.UIUtil

@BindingAdapter("loadUpToCityCountLabel")
fun loadUpToCityCountLabel(
    view: TextView,
    cityMaximumSelection: Int?
) {
    // With no count yet, the view keeps whatever text it already has.
    if (cityMaximumSelection == null) return

    val ctx = view.context
    val citiesString = UIUtil.getCitiesString(ctx.resources, false)

    view.text = ctx.getString(R.string.hot_sheet_instructions, cityMaximumSelection, citiesString)
}
