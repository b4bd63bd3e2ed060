/*
 * Targets MESSAGE_CONVERSATION_LIST and carries the contactId handed out as the conversation to
 * auto-open.
 */
package com.alsavia.ui.mainmenu.startupaction.agentapp

import com.alsavia.ui.mainmenu.MainMenuTabKey
import com.alsavia.ui.mainmenu.startupaction.BaseMainMenuStartupAction

class OpenMessageConversationAction(val contactId: String) : BaseMainMenuStartupAction(MainMenuTabKey.MESSAGE_CONVERSATION_LIST) {
}
