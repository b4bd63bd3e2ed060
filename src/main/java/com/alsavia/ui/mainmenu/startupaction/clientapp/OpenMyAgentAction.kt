/*
 * Startup action with no fields of its own; it targets the MY_AGENT tab.
 */
package com.alsavia.ui.mainmenu.startupaction.clientapp

import com.alsavia.ui.mainmenu.MainMenuTabKey
import com.alsavia.ui.mainmenu.startupaction.BaseMainMenuStartupAction

class OpenMyAgentAction : BaseMainMenuStartupAction(MainMenuTabKey.MY_AGENT) {
}
