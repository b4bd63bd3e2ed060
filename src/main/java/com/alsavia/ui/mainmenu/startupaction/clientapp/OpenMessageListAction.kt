/*
 * Startup action with no fields of its own; it targets the MESSAGE_LIST tab.
 */
package com.alsavia.ui.mainmenu.startupaction.clientapp

import com.alsavia.ui.mainmenu.MainMenuTabKey
import com.alsavia.ui.mainmenu.startupaction.BaseMainMenuStartupAction

class OpenMessageListAction : BaseMainMenuStartupAction(MainMenuTabKey.MESSAGE_LIST) {
}
