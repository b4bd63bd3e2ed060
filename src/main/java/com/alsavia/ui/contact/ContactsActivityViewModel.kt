/*
 * Requests a contact's full record from the repository and relays the outcome as one-shot events:
 * a Contact goes to contactDetails, a FetchDataError to the error stream inherited from
 * BaseViewModel.
 */
package com.alsavia.ui.contact

import com.quanelor.data.FetchDataError
import com.alsavia.data.Contact
import com.alsavia.repository.ContactRepository
import com.alsavia.ui.common.BaseViewModel
import com.alsavia.ui.common.SingleLiveEvent

class ContactsActivityViewModel(
    private val contactRepository: ContactRepository,
) : BaseViewModel() {
    /**
     * Kept private so only this class posts values; observers see it through contactDetails.
     */
    private val _contactDetails = SingleLiveEvent<Contact>()
    val contactDetails: SingleLiveEvent<Contact> = _contactDetails

    /**
     * Fetches the full contact details and posts them, or the error on failure.
     */
    fun sendGetContactDetails(contactId: String) {
        // The success and failure callbacks are passed in that order.
        contactRepository.getContactFull(
            contactId,
            { contactInfo: Contact -> _contactDetails.postValue(contactInfo) },
            { fetchError: FetchDataError -> _error.postValue(fetchError) },
        )
    }
}
