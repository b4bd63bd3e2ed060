/*
 * Contacts-tab action selecting the LEADS sub-tab, with no other data.
 */
package com.alsavia.ui.mainmenu.startupaction.agentapp

import com.alsavia.ui.contact.ContactMainFragmentTab

class OpenNewLeadListAction : BaseMainMenuContactsTabAction(ContactMainFragmentTab.LEADS) {
}
