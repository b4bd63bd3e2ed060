/*
 * One menu tile; the adapter changes badgeCount in place.
 */
package com.alsavia.ui.mainmenu.tabcontent.homemenu

import androidx.annotation.DrawableRes

data class HomeMenuItem(val key: HomeMenuItemKey, val label: String, @DrawableRes val iconResId: Int, var badgeCount: Int = 0)
