/*
 * Contacts-tab action on the CONTACTS sub-tab, carrying a mutable contactId.
 */
package com.alsavia.ui.mainmenu.startupaction.agentapp

import com.alsavia.ui.contact.ContactMainFragmentTab

class OpenContactDetailAction(var contactId: String) : BaseMainMenuContactsTabAction(ContactMainFragmentTab.CONTACTS) {
}
