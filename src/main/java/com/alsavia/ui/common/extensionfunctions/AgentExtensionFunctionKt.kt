/*
 * Launches a showing request for a listing in the way the agent's ShowingRequestConfig selects: a
 * native screen, an in-app web page, an email draft or an external VIEW intent.
 * startShowingRequest is the single entry point; it dispatches on the config type and each private
 * helper builds and starts one Intent. In the web, email and external cases a blank URL or email
 * means nothing is started and the caller gets no signal.
 */
@file:JvmName("AgentExtensionFunctionKt")

package com.alsavia.ui.common.extensionfunctions

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

import com.quanelor.data.address.AddressFormatter
import com.quanelor.data.agent.Agent
import com.quanelor.data.agent.showingrequest.ShowingRequestConfig
import com.quanelor.data.listing.ListingSummary
import com.alsavia.R
import com.alsavia.ui.showing.ShowingRequestActivity
import com.alsavia.ui.utils.IntentUtil
import com.alsavia.ui.utils.UIUtil
import com.alsavia.ui.web.WebActivity

fun Agent.startShowingRequest(listing: ListingSummary, activity: Activity){
    // Binding config lets each branch read its own type's fields through smart casts; the native
    // branch has no guard and always starts an activity.
    when(val config = showingRequestConfig){
        is ShowingRequestConfig.Native -> startShowingRequestNativeActivity(this, listing, activity)
        is ShowingRequestConfig.WebView -> if(config.url.isNotBlank()){
            startShowingRequestWebViewActivity(config, activity)
        }
        is ShowingRequestConfig.Email -> if(email.isNotBlank()){
            startShowingRequestEmail(config, this, listing, activity)
        }
        is ShowingRequestConfig.Intent -> if(config.url.isNotBlank()){
            startShowingRequestIntent(config, activity)
        }
    }
}

private fun startShowingRequestNativeActivity(agent: Agent, listing: ListingSummary, activity: Activity) {
    val showingRequestIntent = Intent(
        activity,
        ShowingRequestActivity::class.java
    )
    // The receiving screen finds the listing and the agent through these two extras.
    showingRequestIntent.putExtra(
        ShowingRequestActivity.IntentKey.MLS_NUMBER.key,
        listing.mlsNumber
    )
    showingRequestIntent.putExtra(
        ShowingRequestActivity.IntentKey.BOARD_AGENT_ID.key,
        agent.id
    )
    activity.startActivity(showingRequestIntent)
}

private fun startShowingRequestWebViewActivity(webViewConfig: ShowingRequestConfig.WebView, activity: Activity) {
    val intent = Intent(
        activity,
        WebActivity::class.java
    )
    intent.putExtra(WebActivity.IntentKey.TITLE.name, webViewConfig.label)
    intent.putExtra(WebActivity.IntentKey.URL.name, webViewConfig.url)

    activity.startActivity(intent)
}

private fun startShowingRequestIntent(intentConfig: ShowingRequestConfig.Intent, activity: Activity) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(intentConfig.url)
    // If no installed app handles the URL, startActivity throws ActivityNotFoundException, which
    // propagates to the caller.
    ContextCompat.startActivity(activity, intent, null)
}

private fun startShowingRequestEmail(emailConfig: ShowingRequestConfig.Email, agent: Agent, listing: ListingSummary, activity: Activity) {
    // Repeats the caller's blank check, so the helper does nothing on a blank address even when
    // called on its own.
    if (agent.email.isNotBlank()) {
        // Each text comes from UIUtil.getLabelOrLocalString given the config's label key and a
        // bundled string resource.
        val subject: String =
            UIUtil.getLabelOrLocalString(
                activity.resources,
                emailConfig.subjectLabelKey,
                R.string.listing_module_agents_list_showing_request_subject
            )

        val messageContentTemplate: String =
            UIUtil.getLabelOrLocalString(activity.resources, emailConfig.contentLabelKey, R.string.listing_module_agents_list_showing_request_message)


        val address: String = AddressFormatter(listing.address).toAddressWithoutPostalCodeString()

        // Every literal [0] in both templates is replaced by the address without postal code, e.g.
        // "Showing [0]" becomes "Showing " followed by that address.
        val emailSubject: String = subject.replace("[0]", address)
        val emailContent: String = messageContentTemplate.replace("[0]", address)

        // The agent's email is the only recipient.
        IntentUtil.openComposeEmail(
            activity,
            arrayOf(agent.email),
            emailSubject,
            emailContent
        )
    }
}
