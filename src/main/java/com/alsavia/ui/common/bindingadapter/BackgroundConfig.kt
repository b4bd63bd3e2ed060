package com.alsavia.ui.common.bindingadapter

/**
 * Defaults to square corners; alpha must always be given.
 */
private data class BackgroundConfig(
    val cornerRadii: Int = 0,
    val alpha: Int
)
