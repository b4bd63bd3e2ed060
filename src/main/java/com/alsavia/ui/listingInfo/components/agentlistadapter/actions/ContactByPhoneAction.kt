/*
 * Hands the string that UIUtil.getPhoneNumberValue builds from the PhoneNumber to
 * IntentUtil.openDialer, using the activity given at construction.
 */
package com.alsavia.ui.listingInfo.components.agentlistadapter.actions

import android.app.Activity
import com.quanelor.data.phone.PhoneNumber
import com.alsavia.ui.utils.IntentUtil
import com.alsavia.ui.utils.UIUtil

class ContactByPhoneAction(val activity: Activity) {
    fun startAction(phoneNumber: PhoneNumber) {
        // The dialer gets the number with its extension after a comma.
        IntentUtil.openDialer(activity, UIUtil.getPhoneNumberValue(phoneNumber))
    }
}
