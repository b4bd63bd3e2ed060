/*
 * Fetches one contact at FULL detail while keeping at most one contact request live. Each call
 * builds a query extension from a one-id list, cancels the previously stored request, stores the
 * new GetContacts and enqueues it on the shared NetworkRequestHelper. Only the first contact of a
 * reply whose request was not cancelled reaches success.
 */
package com.alsavia.repository

import com.quanelor.data.FetchDataError
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.data.Contact
import com.alsavia.network.GetContacts

class ContactRepository {

    private var getContactsRequest: GetContacts? = null
    fun getContactFull(
        contactId: String,
        success: (Contact) -> Unit,
        error: (FetchDataError) -> Unit
    ) {
        val contactIds = ArrayList<String>()
        contactIds.add(contactId)
        val extension = GetContacts.getExtension(contactIds, GetContacts.LookupType.FULL)
        // Cancelling the stored request means a reply for an earlier contact id cannot overwrite
        // the result of a newer call.
        getContactsRequest?.cancel()
        getContactsRequest = GetContacts(extension, object : GetContacts.Response() {
            override fun onResponseWithError(
                request: GetRequest,
                pError: Int,
                pErrorTitle: String?,
                pMessage: String?
            ): Boolean {
                error(
                    FetchDataError(
                        pError,
                        pErrorTitle,
                        pMessage
                    ))
                return true
            }

            override fun onResponse(
                request: GetRequest,
                contacts: List<Contact>
            ) {
                // these are the contacts returned from the server
                if (!request.isCanceled && contacts.isNotEmpty()) {
                    success(contacts[0])
                }
            }
        })
        NetworkRequestHelper.getInstance().addToRequestQueue(getContactsRequest)
    }
}
