/*
 * Loads the tour pages once through the interactor in viewModelScope and exposes them to the
 * activity as read-only LiveData.
 */
package com.alsavia.ui.viewtour

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quanelor.data.ViewTourConfig
import com.quanelor.interactor.remoteconfig.GetAllViewTourConfigInteractor
import com.alsavia.ui.common.BaseViewModelZ
import kotlinx.coroutines.launch

/**
 * The pages of the app's tour that the user's permissions allow (from the remote config).
 */
class ViewTourViewModel(
    private val getAllViewTourConfigInteractor: GetAllViewTourConfigInteractor
) : BaseViewModelZ() {

    private val _viewTourConfigs = MutableLiveData<List<ViewTourConfig>>()
    val viewTourConfigs: LiveData<List<ViewTourConfig>>
        get() = _viewTourConfigs

    fun initViewTourConfigs() {
        // Loaded once: a new view of the menu observes the list already there.
        if (_viewTourConfigs.value != null) return
        viewModelScope.launch {
            // postValue delivers the list on the main thread, where observers of viewTourConfigs
            // receive it; until then value stays null.
            _viewTourConfigs.postValue(getAllViewTourConfigInteractor.execute())
        }
    }
}
