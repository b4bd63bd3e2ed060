/*
 * Keeps the sync settings in LiveData, reading them from SettingsHelper, and sends each toggled
 * setting to the server. fetchSyncConfig has to run, and its posted value arrive, before
 * updateSyncConfig does anything, because an update returns early while no value is held. An
 * update changes the held SyncConfig object in place, republishes it, then queues a SetSyncConfig
 * request. Only a successful response writes the config back through SettingsHelper, while a
 * failure is posted once on fetchDataError.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.syncConfig

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quanelor.data.FetchDataError
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.data.SyncConfig
import com.alsavia.network.SetSyncConfig
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.common.SingleLiveEvent

class SyncConfigRepository(private val context: Context) {

    private val syncConfigLiveData = MutableLiveData<SyncConfig>()
    private val errorLiveEvent = SingleLiveEvent<FetchDataError>()

    val syncConfig: LiveData<SyncConfig>
        get() = syncConfigLiveData

    val fetchDataError: SingleLiveEvent<FetchDataError>
        get() = errorLiveEvent

    fun fetchSyncConfig() {
        syncConfigLiveData.postValue(SettingsHelper.getSyncConfig())
    }

    fun updateSyncConfig(configKey: String, isActive: Boolean) {
        val syncConfigToSave = syncConfigLiveData.value ?: return
        // A key that maps to none of the four cases changes no field, yet the config is still
        // republished and sent to the server.
        when (SyncConfigKey.fromKey(configKey)) {
            SyncConfigKey.CONTACTS -> syncConfigToSave.syncContacts = isActive
            SyncConfigKey.FAVORITES -> syncConfigToSave.syncFavorites = isActive
            SyncConfigKey.SAVED_SEARCHES -> syncConfigToSave.syncSavedSearches = isActive
            SyncConfigKey.CARTS -> syncConfigToSave.syncCarts = isActive
            else -> {}
        }
        // setValue, unlike the postValue used in fetchSyncConfig, must be called on the main
        // thread.
        syncConfigLiveData.value = syncConfigToSave
        sendSaveConfigRequest(syncConfigToSave)
    }

    private fun sendSaveConfigRequest(syncConfigToSave: SyncConfig) {
        val networkRequest = SetSyncConfig(syncConfigToSave, object : SetSyncConfig.Response() {
            override fun onResponseWithError(pRequest: GetRequest, pCode: Int, pTitle: String, pMessage: String): Boolean {
                errorLiveEvent.postValue(FetchDataError(pCode, pTitle, pMessage))
                return false
            }

            override fun onResponse(pRequest: GetRequest) {
                SettingsHelper.saveSyncConfig(syncConfigToSave)
            }
        })
        NetworkRequestHelper.getInstance().addToRequestQueue(networkRequest)
    }
}
