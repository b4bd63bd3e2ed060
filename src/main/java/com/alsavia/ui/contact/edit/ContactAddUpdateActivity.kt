/*
 * Hosts a single contact edit fragment, chosen from the launching intent's extras, and closes
 * itself when that fragment reports an outcome. onCreate parses the extras into fields first, then
 * builds and adds the fragment under a tag only when none was restored. The listener callbacks set
 * the activity result and finish.
 */
package com.alsavia.ui.contact.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.quanelor.data.listing.offmarket.offmarketlisting.OwnerInfo
import com.alsavia.R
import com.alsavia.data.Profile
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.profile.OnProfileEditFragmentEventListener
import java.io.Serializable

class ContactAddUpdateActivity : BaseAppCompatActivity(), OnProfileEditFragmentEventListener {
    companion object {
        private const val EDIT_FRAG_TAG = "edit_frag"
    }

    private var contactId: String? = null

    private var offMarketContactName = ""
    private var offMarketOwnerInfo: OwnerInfo? = null

    /**
     * Activity intent keys.
     */
    enum class IntentKey(@JvmField val key: String) {
        CONTACT_ID("contactId"),
        OFF_MARKET_CONTACT_NAME("offMarketContactName"),
        OFF_MARKET_OWNER_INFO("offMarketOwnerInfo")
    }

    /**
     * Activity result keys.
     */
    enum class ResultKey {
        /**
         * The result extra name is the constant's own name, so PROFILE's key is the string
         * "PROFILE".
         */
        PROFILE;

        @JvmField
        val key: String

        init {
            key = this.name
        }
    }

    /**
     * Gets the layout of the activity.
     */
    override fun getActivityLayout(): Int {
        return R.layout.contact_add_update_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parseBundle()

        // Add the fragment if it is not already there.
        if (supportFragmentManager.findFragmentByTag(EDIT_FRAG_TAG) == null) {
            // Skipped after recreation because the fragment manager restores the tagged fragment
            // itself; adding again would leave two.
            val fragment = buildContactEditFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.contentFrameLayout, fragment, EDIT_FRAG_TAG)
                .commit()
        }
    }

    /**
     * Parses the data from the intent extras if it is possible.
     */
    private fun parseBundle() {
        var contactId: String? = null
        var offMarketOwnerInfo: OwnerInfo? = null

        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey(IntentKey.CONTACT_ID.key)) {
                contactId = extras.getString(IntentKey.CONTACT_ID.key)
            }
            if (extras.containsKey(IntentKey.OFF_MARKET_OWNER_INFO.key)) {
                // The contact name is read only when owner info is present, so on its own it is
                // ignored, and it defaults to an empty string when missing.
                offMarketContactName = extras.getString(IntentKey.OFF_MARKET_CONTACT_NAME.key) ?: ""
                offMarketOwnerInfo = extras.getSerializable(IntentKey.OFF_MARKET_OWNER_INFO.key) as OwnerInfo?
            }
        }

        this.contactId = contactId
        this.offMarketOwnerInfo = offMarketOwnerInfo
    }

    /**
     * Builds the edit contact fragment.
     *
     * @return The edit contact fragment.
     */
    private fun buildContactEditFragment(): ContactEditFragment = contactId?.let {
        ContactEditFragment.newInstance(it, false)
    }
            ?: offMarketOwnerInfo?.let {
                ContactEditFragment.newInstance(offMarketContactName, it, false)
            }
            ?: ContactEditFragment.newInstance(false)

    override fun onProfileAdded(profile: Profile) {
        val intent = Intent()
        // Only an added profile is returned to the caller, under ResultKey.PROFILE; updates and
        // deletes report just RESULT_OK.
        intent.putExtra(ResultKey.PROFILE.key, profile as Serializable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onProfileUpdated(profile: Profile) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onProfileDeleted(profileId: String) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Finishes without setting a result, so the caller receives the default RESULT_CANCELED.
     */
    override fun onProfileNotFound() {
        finish()
    }

    override fun onAddUpdateCanceled() {
    }
}
