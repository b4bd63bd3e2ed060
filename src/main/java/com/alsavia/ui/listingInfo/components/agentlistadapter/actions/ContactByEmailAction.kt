/*
 * Builds a prefilled email to one agent: the subject and body texts are fetched through UIUtil,
 * the listing address is put into both, and IntentUtil opens the compose screen.
 */
package com.alsavia.ui.listingInfo.components.agentlistadapter.actions

import android.app.Activity
import com.quanelor.data.LabelKey
import com.alsavia.R
import com.alsavia.ui.utils.IntentUtil
import com.alsavia.ui.utils.UIUtil

class ContactByEmailAction(val activity: Activity) {
    fun startAction(agentEmail: String, addressWithoutZipCode: String) {
        val subjectLabel = UIUtil.getLabelOrLocalString(activity.resources, LabelKey.AGENT_INFORMATION_REQUEST_SUBJECT, R.string.listing_module_agents_list_information_request_subject)
        val messageLabel = UIUtil.getLabelOrLocalString(activity.resources, LabelKey.AGENT_INFORMATION_REQUEST_MESSAGE, R.string.listing_module_agents_list_information_request_message)

        // String.replace swaps every "[0]" occurrence, so a subject "About [0]" with "12 Oak St"
        // becomes "About 12 Oak St"; a label without "[0]" passes through unchanged.
        val subject = subjectLabel.replace("[0]", addressWithoutZipCode)
        val message = messageLabel.replace("[0]", addressWithoutZipCode)

        IntentUtil.openComposeEmail(
            activity,
            arrayOf(agentEmail),
            subject,
            message
        )
    }
}
