/*
 * Holds a corner radius, defaulting to zero, and an alpha value.
 */
package com.alsavia.ui.common.bindingadapter

internal data class BackgroundConfig(
    val cornerRadii: Int = 0,
    val alpha: Int
)
