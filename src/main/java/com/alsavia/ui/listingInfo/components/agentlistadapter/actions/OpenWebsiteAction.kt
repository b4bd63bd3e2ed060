/*
 * Starts the intent from IntentUtil.getWebIntent with the activity given at construction.
 */
package com.alsavia.ui.listingInfo.components.agentlistadapter.actions

import android.app.Activity
import com.alsavia.ui.utils.IntentUtil

class OpenWebsiteAction(val activity: Activity) {
    fun startAction(url: String) {
        // An address without a scheme is opened as http.
        activity.startActivity(IntentUtil.getWebIntent(url))
    }
}
