/*
 * Prepares view tour settings for the prospect login screen. loadViewTourConfig first runs the
 * remote config initializer, then reads all view tour configs and posts the list to
 * viewTourConfigs.
 */
package com.alsavia.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quanelor.data.ViewTourConfig
import com.quanelor.interactor.remoteconfig.GetAllViewTourConfigInteractor
import com.quanelor.interactor.remoteconfig.RemoteConfigInitializerInteractor
import com.alsavia.ui.common.BaseViewModelZ
import kotlinx.coroutines.launch

class ProspectLoginRemoteConfigViewModel(
    private val getAllViewTourConfigInteractor: GetAllViewTourConfigInteractor,
    private val remoteConfigInitializerInteractor: RemoteConfigInitializerInteractor
): BaseViewModelZ() {

    /**
     * Holds the whole list as one value; each load replaces it, and it stays unset until the first
     * load posts.
     */
    private val _viewTourConfigs = MutableLiveData<List<ViewTourConfig>>()
    val viewTourConfigs: LiveData<List<ViewTourConfig>>
        get() = _viewTourConfigs

    fun loadViewTourConfig() {
        // The read follows the initializer in the same coroutine, so configs are fetched only
        // after execute returns. There is no Response branch here, so an exception from either
        // interactor is not routed to _exception.
        viewModelScope.launch {
            // Initialize remote config
            remoteConfigInitializerInteractor.execute()
            // Retrieve view tour configs
            _viewTourConfigs.postValue(getAllViewTourConfigInteractor.execute())
        }
    }
}
