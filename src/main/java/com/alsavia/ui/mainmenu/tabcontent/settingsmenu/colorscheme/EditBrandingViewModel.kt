/*
 * Holds the editable branding configuration for a settings screen and saves changes to it. Both
 * the load and the update call raise the inherited loading flag, run their interactor inside
 * viewModelScope, send a success to their own LiveData and a failure to the inherited exception
 * LiveData, then clear loading. The loading and exception streams are shared by both calls, so an
 * observer of them alone cannot tell which call produced a value.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quanelor.data.Response
import com.quanelor.data.branding.EditableBrandingConfig
import com.quanelor.interactor.branding.settings.config.GetBrandingConfigInteractor
import com.quanelor.interactor.branding.settings.config.UpdateBrandingConfigInteractor
import com.alsavia.ui.common.BaseViewModelZ
import com.alsavia.ui.common.SingleLiveEvent
import kotlinx.coroutines.launch

class EditBrandingViewModel(
    private val getBrandingConfigInteractor: GetBrandingConfigInteractor,
    private val updateBrandingConfigInteractor: UpdateBrandingConfigInteractor
) : BaseViewModelZ() {

    private val _brandingConfig = MutableLiveData<EditableBrandingConfig.CustomBrandingConfig>()
    fun getBrandingConfig(): LiveData<EditableBrandingConfig.CustomBrandingConfig> =
        _brandingConfig

    fun loadBrandingConfig() {
        _loading.postValue(true)

        viewModelScope.launch {
            when (val response = getBrandingConfigInteractor.execute()) {
                is Response.Success -> _brandingConfig.postValue(response.value)
                is Response.Failure -> _exception.postValue(response.throwable)
            }

            // Runs after either branch, so loading is cleared whether the fetch succeeded or
            // failed.
            _loading.postValue(false)
        }
    }


    private val _updateCompleted = SingleLiveEvent<Boolean>()
    fun getUpdateCompleted(): LiveData<Boolean> = _updateCompleted

    fun updateBrandingConfig(brandingConfig: EditableBrandingConfig) {
        _loading.postValue(true)

        viewModelScope.launch {
            when (val response = updateBrandingConfigInteractor.execute(brandingConfig)) {
                is Response.Success -> _updateCompleted.postValue(true)
                is Response.Failure -> _exception.postValue(response.throwable)
            }

            _loading.postValue(false)
        }
    }
}
