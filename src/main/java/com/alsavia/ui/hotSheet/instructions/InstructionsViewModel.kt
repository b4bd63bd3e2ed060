/*
 * Loads the hot sheet configuration for the instructions screen, then either stays on that screen
 * or forwards the user to the hot sheet. initialize syncs the config. A config with no cities is
 * kept and its city limit is exposed for the label, while a config that already has cities goes
 * straight to the hot sheet. When the city picker returns, updateLocationSelection saves a copy of
 * the kept config with the chosen cities and opens the hot sheet on success. Failures in either
 * step are posted to the inherited exception LiveData.
 */
package com.alsavia.ui.hotSheet.instructions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quanelor.data.Response
import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.hotsheet.HotsheetConfig
import com.quanelor.interactor.hotsheet.SynchronizeHotsheetConfigInteractor
import com.quanelor.interactor.hotsheet.UpdateHotsheetConfigInteractor
import com.alsavia.ui.common.BaseViewModelZ
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InstructionsViewModel(private val synchronizeHotsheetConfigInteractor: SynchronizeHotsheetConfigInteractor,
                            private val updateHotsheetConfigInteractor: UpdateHotsheetConfigInteractor,
                            private val eventListener: InstructionsEventListener)
    : BaseViewModelZ() {

    fun initialize() {
        // hotsheetConfig is set only when the synced config has no cities, so after a redirect to
        // the hot sheet a later call syncs again.
        if (hotsheetConfig == null) initializeHotsheetConfig()
    }

    private fun initializeHotsheetConfig() {
        _loading.postValue(true)

        viewModelScope.launch {
            when (val response = synchronizeHotsheetConfigInteractor.execute()) {
                is Response.Success -> {
                    when (response.value.cities.isEmpty()) {
                        true -> {
                            hotsheetConfig = response.value
                            _cityMaximumSelection.postValue(response.value.cityMaximumSelection)
                            _loading.postValue(false)
                        }
                        false -> eventListener.openHotsheet(response.value)
                    }
                }
                is Response.Failure -> {
                    _exception.postValue(response.throwable)
                }
            }
        }
    }

    fun openCityPicker() {
        // Falls back to 0 when the config has not loaded yet.
        eventListener.openCityPicker(hotsheetConfig?.cityMaximumSelection ?: 0)
    }

    private var hotsheetConfig: HotsheetConfig? = null

    private val _cityMaximumSelection = MutableLiveData<Int>()
    val cityMaximumSelection: LiveData<Int> get() = _cityMaximumSelection

    fun updateLocationSelection(selections: List<CityAreasKey>): Job = viewModelScope.launch {
        if (selections.isEmpty()) return@launch

        // Without a loaded config there is no frequency or limit to copy, so the selection is
        // dropped.
        val hotsheetConfig = hotsheetConfig ?: return@launch
        val newHotsheetConfig = HotsheetConfig(
            hotsheetConfig.frequency,
            hotsheetConfig.cityMaximumSelection,
            selections
        )

        when (val response = updateHotsheetConfigInteractor.execute(newHotsheetConfig)) {
            is Response.Success -> {
                eventListener.openHotsheet(newHotsheetConfig)
            }
            is Response.Failure -> {
                _exception.postValue(response.throwable)
            }
        }
    }
}
