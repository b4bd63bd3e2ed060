/*
 * Holds the fraction of the real screen height given to a collapsed photo.
 */
package com.alsavia.ui.common.extensionfunctions

object ActivityConstant {
    const val PHOTO_HEIGHT_SCREEN_RATIO_1_COL_COLLAPSED = 0.275
}
