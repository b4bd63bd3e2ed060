/*
 * Wraps the startShowingRequest extension on Agent, so a showing request for the given listing
 * starts from the held Activity.
 */
package com.alsavia.ui.listingInfo.components.agentlistadapter.actions

import android.app.Activity
import com.quanelor.data.agent.Agent
import com.quanelor.data.listing.ListingSummary
import com.alsavia.ui.common.extensionfunctions.startShowingRequest

class OpenShowingRequestAction(val activity: Activity) {
    fun startAction(agent: Agent, listing: ListingSummary) {
        agent.startShowingRequest(listing, activity)
    }
}
