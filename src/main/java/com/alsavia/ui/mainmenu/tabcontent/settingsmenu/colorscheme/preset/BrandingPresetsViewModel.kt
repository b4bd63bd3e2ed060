/*
 * Loads the list of branding presets and reuses it after the first non-empty load.
 * loadBrandingPresets fetches through the interactor in viewModelScope only while no list is held.
 * It posts failures to the inherited exception stream and toggles the inherited loading flag
 * around the fetch.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.preset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quanelor.data.Response
import com.quanelor.data.branding.BrandingPreset
import com.quanelor.interactor.branding.settings.preset.GetAllBrandingPresetsInteractor
import com.alsavia.ui.common.BaseViewModelZ
import kotlinx.coroutines.launch

class BrandingPresetsViewModel(
    private val getAllBrandingPresetsInteractor: GetAllBrandingPresetsInteractor
) : BaseViewModelZ() {

    private val _brandingPresets = MutableLiveData<List<BrandingPreset>>()
    fun getBrandingPresets(): LiveData<List<BrandingPreset>> = _brandingPresets

    fun loadBrandingPresets() {
        // A null or empty list counts as not loaded, so an empty result is fetched again on the
        // next call.
        if (_brandingPresets.value.isNullOrEmpty()) {
            _loading.postValue(true)

            viewModelScope.launch {
                when (val response = getAllBrandingPresetsInteractor.execute()) {
                    is Response.Success -> _brandingPresets.postValue(response.value)
                    is Response.Failure -> _exception.postValue(response.throwable)
                }

                _loading.postValue(false)
            }
        } else {
            // Reposts the cached list so observers get it again without a new fetch.
            _brandingPresets.postValue(_brandingPresets.value)
        }
    }
}
