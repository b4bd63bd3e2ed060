/*
 * Names the two tabs of the contact main screen, contacts and leads.
 */
package com.alsavia.ui.contact

enum class ContactMainFragmentTab {
    CONTACTS,
    LEADS,
}
