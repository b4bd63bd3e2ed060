/*
 * Builds an SMS to an agent about a listing. It fetches the same information-request message text
 * used for email, replaces each "[0]" with the listing address formatted without postal code, and
 * hands the text and the phone number's value to IntentUtil.sendSMS.
 */
package com.alsavia.ui.listingInfo.components.agentlistadapter.actions

import android.app.Activity
import com.quanelor.data.LabelKey
import com.quanelor.data.address.AddressFormatter
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.phone.PhoneNumber
import com.alsavia.R
import com.alsavia.ui.utils.IntentUtil
import com.alsavia.ui.utils.UIUtil

class ContactBySmsAction(val activity: Activity) {
    fun startAction(phoneNumber: PhoneNumber, listing: ListingSummary) {
        val messageLabel = UIUtil.getLabelOrLocalString(activity.resources, LabelKey.AGENT_INFORMATION_REQUEST_MESSAGE, R.string.listing_module_agents_list_information_request_message)
        val message = messageLabel.replace("[0]", AddressFormatter(listing.address).toAddressWithoutPostalCodeString())
        IntentUtil.sendSMS(activity, message, UIUtil.getPhoneNumberValue(phoneNumber))
    }
}
