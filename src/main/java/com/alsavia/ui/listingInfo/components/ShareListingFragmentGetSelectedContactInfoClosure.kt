package com.alsavia.ui.listingInfo.components

import com.alsavia.data.Contact

/**
 * Forwards the contact information to the success callback
 */
internal class ShareListingFragmentGetSelectedContactInfoClosure(
    private val success : (contactInfo: Contact) -> Unit
) : (Contact) -> Unit {

    override fun invoke(contactInfo : Contact) {
        // Passes the contact through unchanged; this wrapper adds no filtering, retry or threading
        // of its own.
        success(contactInfo)
    }
}
