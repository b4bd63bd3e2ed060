package com.alsavia.ui.mainmenu

/**
 * The screens the main menu can show. The bottom navigation uses a key's ordinal as its menu item
 * id, so MAIN_MENU, the first tab of both apps, must stay first (item id 0).
 */
enum class MainMenuTabKey {
    MAIN_MENU,
    MAP_SEARCH,
    // Agent app
    CONTACTS,
    MESSAGE_CONVERSATION_LIST,
    // Client app
    MY_AGENT,
    AGENT_LIST,
    MESSAGE_LIST,
    CALCULATOR,
    MORE
}
