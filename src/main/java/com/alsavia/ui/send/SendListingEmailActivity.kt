/*
 * Lets the agent e-mail a set of listings to picked contacts and typed addresses, with a note and
 * an optional language. The listing ids come from the saved state after a recreation, and from
 * EnterActivityDataHolder otherwise; with none the screen closes at once. onCreate loads the
 * contacts that feed the recipient field's suggestions. The send menu item runs sendListings,
 * which checks the recipients and queues the SendListings request; its success sets RESULT_OK and
 * finishes. Both requests are kept in fields so that onDestroy can cancel whichever is still
 * pending.
 */
package com.alsavia.ui.send

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.quanelor.data.listing.ListingSummary
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.R
import com.alsavia.data.Contact
import com.alsavia.data.EnterActivityDataHolder
import com.alsavia.databinding.SendListingEmailActivityBinding
import com.alsavia.network.GetContacts
import com.alsavia.network.SendListings
import com.alsavia.network.SendListingsCommon
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.common.LanguageExposedDropdownMenuAdapter

/**
 * The agent sends listings by e-mail: to contacts picked in the recipient field and to addresses
 * typed there, with a note, in the language chosen. The listings come through
 * EnterActivityDataHolder; the screen finishes with RESULT_OK once the web service has sent them.
 */
class SendListingEmailActivity : BaseAppCompatActivity() {

    private lateinit var binding: SendListingEmailActivityBinding

    /**
     * Ids of the listings to send; never empty once onCreate has passed its early finish.
     */
    private var listingIds: ArrayList<String> = arrayListOf()
    /**
     * Null means no LANGUAGE key is sent; it stays null when the dropdown is hidden or its empty
     * first entry is picked.
     */
    private var selectedLanguage: String? = null
    private var getContactsRequest: GetContacts? = null
    private var sendListingsRequest: SendListings? = null

    override fun getActivityLayout() = R.layout.send_listing_email_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = rootBinding as SendListingEmailActivityBinding
        setToolbarTitle(R.string.common_action_send_by_email)

        // Saved state wins, so a recreated screen keeps its ids even when the holder has changed.
        // Data that is not a List, or entries that are not ListingSummary, are dropped: a holder
        // list of two ListingSummary and one String gives two ids.
        listingIds = savedInstanceState?.getStringArrayList(SavedStateKey.LISTING_IDS.key)
            ?: ArrayList((EnterActivityDataHolder.getData() as? List<*>).orEmpty()
                .filterIsInstance<ListingSummary>().map { it.id })
        // Return before the dropdown and contacts are set up, since there is nothing to send.
        if (listingIds.isEmpty()) {
            finish()
            return
        }

        initLanguageDropdownMenu()
        loadContacts()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the ids across recreation; the holder is read only when this key is missing.
        outState.putStringArrayList(SavedStateKey.LISTING_IDS.key, listingIds)
    }

    override fun onDestroy() {
        // Cancelling the pending requests keeps a late response from touching the views or
        // finishing a screen that is already gone.
        cancelWebRequest(getContactsRequest)
        cancelWebRequest(sendListingsRequest)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_ITEM_SEND, Menu.NONE, R.string.common_send_mail)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_ITEM_SEND) {
            sendListings()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initLanguageDropdownMenu() {
        val adapter = LanguageExposedDropdownMenuAdapter(this, true)
        binding.languageExposedDropdownMenu.setAdapter(adapter)
        binding.languageExposedDropdownMenu.setOnItemClickListener { _, _, position, _ ->
            // The first choice is empty: the listings go in the language of each recipient.
            selectedLanguage = adapter.getLanguage(position).value?.takeIf { it.isNotEmpty() }
        }
        // With a single language there is nothing to choose.
        binding.languageTextInputLayout.visibility = if (adapter.count > 2) View.VISIBLE else View.GONE
    }

    private fun loadContacts() {
        // Only page 0 of at most 500 contacts is asked for, so further contacts are not offered as
        // suggestions; the values go in the extension map as strings.
        val extension = HashMap<String, Any>().apply {
            put(GetContacts.RequestKey.LOOKUP.key, GetContacts.LookupType.SUMMARY.key)
            put(GetContacts.RequestKey.PAGE.key, "0")
            put(GetContacts.RequestKey.PAGE_SIZE.key, CONTACTS_PAGE_SIZE)
        }
        getContactsRequest = GetContacts(extension, object : GetContacts.Response() {
            override fun onResponse(request: GetRequest, contacts: List<Contact>) {
                binding.toContactsCompletionView.setContacts(contacts)
            }
        })
        NetworkRequestHelper.getInstance().addToRequestQueue(getContactsRequest)
    }

    private fun sendListings() {
        val recipients = binding.toContactsCompletionView
        val contactIds = recipients.objects.map { it.id }
        val emails = recipients.typedEmails
        // A request needs at least one picked contact or typed address and no invalid entry: one
        // picked contact with no typed address passes, while an empty field or a bad address shows
        // the error and sends nothing.
        if (recipients.hasInvalidEntries || (contactIds.isEmpty() && emails.isEmpty())) {
            binding.recipientTextInputLayout.error = getString(R.string.common_error_invalid_email)
            return
        }
        // Clears the error left by an earlier attempt that failed validation.
        binding.recipientTextInputLayout.error = null

        val extension = HashMap<String, Any>().apply {
            put(SendListings.RequestKey.LISTING_IDS.key, listingIds)
            put(SendListings.RequestKey.CONTACT_IDS.key, contactIds)
            put(SendListings.RequestKey.EMAILS.key, emails)
            // The mail is always requested as HTML.
            put(SendListings.RequestKey.TYPE.key, SendListingsCommon.Type.HTML.key)
            // An empty note field is sent as an empty string, never null.
            put(SendListings.RequestKey.NOTE.key, binding.contentTextInputEditText.text?.toString().orEmpty())
            selectedLanguage?.let { put(SendListings.RequestKey.LANGUAGE.key, it) }
        }
        // The progress layout stays up until one of the two callbacks below hides it.
        binding.progressBarLoadingLayout.visibility = View.VISIBLE
        sendListingsRequest = SendListings(extension, object : SendListings.Response() {
            override fun onResponse(request: GetRequest, subject: String, content: String) {
                binding.progressBarLoadingLayout.visibility = View.GONE
                // Lets the calling screen tell that the listings were sent.
                setResult(RESULT_OK)
                finish()
            }

            override fun onResponseWithError(request: GetRequest, errorCode: Int, errorTitle: String?, errorMessage: String?): Boolean {
                binding.progressBarLoadingLayout.visibility = View.GONE
                // The default error dialog tells the agent what failed.
                return false
            }
        })
        NetworkRequestHelper.getInstance().addToRequestQueue(sendListingsRequest)
    }

    /**
     * Bundle keys of the state saved by onSaveInstanceState.
     */
    private enum class SavedStateKey(val key: String) {
        LISTING_IDS("listing_ids")
    }

    companion object {
        private const val MENU_ITEM_SEND = 1
        /**
         * Kept as a string like the other request extension values.
         */
        private const val CONTACTS_PAGE_SIZE = "500"
    }
}
