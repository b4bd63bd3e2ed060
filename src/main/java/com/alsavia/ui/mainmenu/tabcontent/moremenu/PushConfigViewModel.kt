/*
 * Clears the device's push token remotely. clearFirebaseToken queues an UpdatePushConfig request
 * whose config carries the stored token as the previous one and a blank device token. On success
 * it wipes the locally saved token and emits true on pushConfigUpdated.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import androidx.lifecycle.LiveData
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.data.PushConfig
import com.alsavia.network.UpdatePushConfig
import com.alsavia.ui.common.BaseViewModelZ
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.common.SingleLiveEvent

class PushConfigViewModel : BaseViewModelZ() {

    /**
     * postValue works from any thread, so the thread the response callback runs on does not
     * matter.
     */
    private val _pushConfigUpdated = SingleLiveEvent<Boolean>()
    val pushConfigUpdated get():LiveData<Boolean> = _pushConfigUpdated


    fun clearFirebaseToken() {
        val pushConfig = PushConfig()
        pushConfig.previousDeviceToken = SettingsHelper.getPushNotifToken()
        pushConfig.deviceToken = ""
        val request = UpdatePushConfig(
            pushConfig,
            object : UpdatePushConfig.Response() {
                override fun onResponse(pRequest: GetRequest) {
                    SettingsHelper.savePushNotifToken("")
                    _pushConfigUpdated.postValue(true)
                }

                // Errors leave the saved token and the event untouched. The false return goes back
                // to whatever invokes UpdatePushConfig.Response.
                override fun onResponseWithError(
                    pRequest: GetRequest,
                    pCode: Int,
                    pTitle: String?,
                    pMessage: String?
                ) = false

            })
        NetworkRequestHelper.getInstance().addToRequestQueue(request)
    }
}
