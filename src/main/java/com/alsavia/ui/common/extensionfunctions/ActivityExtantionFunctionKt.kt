/*
 * Derives screen height and portrait state for an Activity from its Display, picked by API level,
 * and scales the height by the shared ratio for collapsed photos, e.g. 2000 px gives 550.
 */
package com.alsavia.ui.common.extensionfunctions

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.Surface

val Activity.screenHeight: Int
    get() {
        val metrics = DisplayMetrics()
        // Real metrics include system bars; with no display, heightPixels stays 0.
        appCompatDisplay?.getRealMetrics(metrics)
        return metrics.heightPixels
    }

val Activity.collapsedPhotoHeightFromRatio: Int
    get() = (screenHeight * ActivityConstant.PHOTO_HEIGHT_SCREEN_RATIO_1_COL_COLLAPSED).toInt()

val Activity.isPortrait: Boolean
    get() = appCompatDisplay?.rotation == Surface.ROTATION_0

private val Activity.appCompatDisplay: Display?
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        display
    } else {
        windowManager.defaultDisplay
    }
