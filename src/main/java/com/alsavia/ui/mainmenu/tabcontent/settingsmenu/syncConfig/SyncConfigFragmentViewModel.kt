/*
 * Hands the repository's sync configuration and fetch errors to the fragment, and passes switch
 * changes on to the repository. The fetch starts once in init, when ViewModelProvider first
 * creates this instance. Both getters read the repository on every access.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.syncConfig

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quanelor.data.FetchDataError
import com.alsavia.data.SyncConfig
import com.alsavia.ui.common.SingleLiveEvent

class SyncConfigFragmentViewModel(
    pSyncConfigRepository: SyncConfigRepository
) : ViewModel() {

    private var syncConfigRepository: SyncConfigRepository = pSyncConfigRepository

    init {
        pSyncConfigRepository.fetchSyncConfig()
    }

    val syncConfig: LiveData<SyncConfig> get() = syncConfigRepository.syncConfig

    val fetchDataError: SingleLiveEvent<FetchDataError> get() = syncConfigRepository.fetchDataError

    fun updateSyncConfig(configKey: String, isActive: Boolean) {
        syncConfigRepository.updateSyncConfig(configKey, isActive)
    }
}
