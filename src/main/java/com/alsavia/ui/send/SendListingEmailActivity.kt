package com.alsavia.ui.send

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.alsavia.R
import com.alsavia.data.Contact
import com.alsavia.data.EnterActivityDataHolder
import com.alsavia.databinding.SendListingEmailActivityBinding
import com.alsavia.network.GetContacts
import com.alsavia.network.SendListings
import com.alsavia.network.SendListingsCommon
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.common.LanguageExposedDropdownMenuAdapter
import com.quanelor.data.listing.ListingSummary
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper

/**
 * Agent app: sends the listings handed over in [EnterActivityDataHolder] by e-mail to contacts
 * and typed addresses, with a note, in the chosen language. Finishes with RESULT_OK once sent.
 */
class SendListingEmailActivity : BaseAppCompatActivity() {

    private lateinit var binding: SendListingEmailActivityBinding
    private lateinit var languageAdapter: LanguageExposedDropdownMenuAdapter
    private var listings: List<ListingSummary> = emptyList()
    private var languagePosition = 0

    override fun getActivityLayout(): Int = R.layout.send_listing_email_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = rootBinding as SendListingEmailActivityBinding
        initToolbar(true)
        setToolbarTitle(R.string.common_send_mail)

        listings = (EnterActivityDataHolder.getData() as? List<*>)?.filterIsInstance<ListingSummary>().orEmpty()

        languageAdapter = LanguageExposedDropdownMenuAdapter(this, true)
        binding.languageExposedDropdownMenu.setAdapter(languageAdapter)
        binding.languageExposedDropdownMenu.setOnItemClickListener { _, _, position, _ ->
            languagePosition = position
        }
        loadContacts()
    }

    private fun loadContacts() {
        val extension = mutableMapOf<String, Any>(
            GetContacts.RequestKey.LOOKUP.key to GetContacts.LookupType.SUMMARY.key
        )
        NetworkRequestHelper.getInstance().addToRequestQueue(GetContacts(extension, object : GetContacts.Response() {
            override fun onResponse(request: GetRequest, contacts: List<Contact>) {
                binding.toContactsCompletionView.setContacts(contacts)
            }
        }))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.menu_send_by_email, Menu.NONE, R.string.common_send_mail)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_send_by_email) {
            send()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun send() {
        val recipients = binding.toContactsCompletionView
        val contactIds = recipients.contactIds
        val emails = recipients.emails
        if (recipients.hasInvalidEntries() || (contactIds.isEmpty() && emails.isEmpty())) {
            binding.recipientTextInputLayout.error = getString(R.string.common_error_invalid_email)
            return
        }
        binding.recipientTextInputLayout.error = null

        val extension = mutableMapOf<String, Any>(
            SendListings.RequestKey.LISTING_IDS.key to listings.map { it.id },
            SendListings.RequestKey.TYPE.key to SendListingsCommon.Type.HTML.key,
            SendListings.RequestKey.CONTACT_IDS.key to contactIds,
            SendListings.RequestKey.EMAILS.key to emails,
            SendListings.RequestKey.NOTE.key to binding.contentTextInputEditText.text.toString()
        )
        val language = languageAdapter.getLanguage(languagePosition).value
        if (!language.isNullOrEmpty()) {
            extension[SendListings.RequestKey.LANGUAGE.key] = language
        }

        binding.progressBarLoadingLayout.visibility = View.VISIBLE
        NetworkRequestHelper.getInstance().addToRequestQueue(SendListings(extension, object : SendListings.Response() {
            override fun onResponse(request: GetRequest, subject: String, content: String) {
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onResponseWithError(request: GetRequest, errorCode: Int, errorTitle: String?, errorMessage: String?): Boolean {
                binding.progressBarLoadingLayout.visibility = View.GONE
                return false
            }
        }))
    }
}
