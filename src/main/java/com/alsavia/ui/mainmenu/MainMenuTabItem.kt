package com.alsavia.ui.mainmenu

import androidx.annotation.DrawableRes

/**
 * A tab of the main menu's bottom navigation. Its menu item id is the ordinal of its key.
 */
data class MainMenuTabItem(
    val key: MainMenuTabKey,
    val label: String,
    @DrawableRes val iconResId: Int
) {
    val id: Int
        get() = key.ordinal
}
