/*
 * Identifies home menu entries; the adapter finds an item's position by its key.
 */
package com.alsavia.ui.mainmenu.tabcontent.homemenu

enum class HomeMenuItemKey {

    MAP_SEARCH,
    ADVANCED_SEARCH,
    MLS_SEARCH,
    SAVED_SEARCHES,
    MY_LISTINGS,
    MY_FAVORITES,
    MY_LINKED_LISTINGS,
    MY_AGENT,
    FIND_YOUR_AGENT,
    TIPS_AND_FACTS,
    MESSAGE_LIST,
    CALCULATOR,
    MORE
}
