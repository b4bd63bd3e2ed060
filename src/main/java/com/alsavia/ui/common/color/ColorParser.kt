package com.alsavia.ui.common.color

import android.graphics.Color

/**
 * Throws IllegalArgumentException for strings Color.parseColor cannot read.
 */
class ColorParser() {

    /**
     * Uses [Color.parseColor] to parse a string such as "#000000" to an int color.
     */
    fun parse(stringColor: String): Int =
        Color.parseColor(stringColor)
}
