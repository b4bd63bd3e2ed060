/*
 * Maps a one-based flood zone index to a color tint and a display name taken from parallel
 * resource arrays.
 */
package com.alsavia.ui.common.bindingadapter

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.alsavia.R

@BindingAdapter(value = ["floodZoneColor"], requireAll = false)
fun setFloodZoneColor(imageView: ImageView, index: Int) {
    // Index 1 reads position 0; an entry with no color value falls back to 0.
    val typedArray = imageView.context.resources.obtainTypedArray(R.array.flood_zone_color)
    imageView.setColorFilter(
        typedArray.getColor(
            index - 1,
            0
        )
    )
    typedArray.recycle()
}

@BindingAdapter(value = ["floodZoneName"], requireAll = false)
fun setFloodZoneName(textView: TextView, index: Int) {
    textView.text = textView.context.resources.getStringArray(R.array.flood_zone_name)[index - 1]
}
