package com.alsavia.ui.common.extensionfunctions

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * Truncates toward zero, so with scaledDensity 2.5, 3 sp gives 7 px rather than 7.5.
 */
val Int.spToPx get() = (this * Resources.getSystem().displayMetrics.scaledDensity).toInt()
/**
 * densityDpi / DENSITY_DEFAULT (160) is the scale; at 480 dpi, 10 dp gives 30 px, truncated to an
 * Int.
 */
val Float.dpToPx get() = (this * (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
/**
 * Divides by the display density, the scale applyDimension uses from dp to px; at density 3, 30 px
 * gives 10 dp.
 */
val Float.pxToDip get() = this / Resources.getSystem().displayMetrics.density
val Float.pxToDp get() = this / (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
val Int.pxToSp get() = this / Resources.getSystem().displayMetrics.scaledDensity
