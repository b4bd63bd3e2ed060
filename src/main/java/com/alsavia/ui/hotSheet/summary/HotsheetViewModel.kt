/*
 * Drives a hotsheet summary screen: it holds the current HotsheetConfig, exposes the frequency
 * choices, the selected frequency and one info item per hotsheet type as LiveData, and hands
 * navigation to HotsheetEventListener. initialize must run first and takes effect only while the
 * stored config is still empty; it then posts placeholder items and loads the real infos. Each
 * user change (frequency, cities or listing categories) copies the stored config with one field
 * replaced and passes it to updateHotsheetConfig. That method keeps the new config only when the
 * remote update succeeds.
 */
package com.alsavia.ui.hotSheet.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quanelor.data.Response
import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.common.TimeFrequency
import com.quanelor.data.hotsheet.HotsheetConfig
import com.quanelor.data.hotsheet.HotsheetInfo
import com.quanelor.data.hotsheet.HotsheetTimeFrequencies
import com.quanelor.data.hotsheet.HotsheetType
import com.quanelor.data.listing.listingcategory.ListingCategoryKey
import com.quanelor.interactor.hotsheet.GetAllHotsheetInfosInteractor
import com.quanelor.interactor.hotsheet.GetSupportedHotsheetTypesInteractor
import com.quanelor.interactor.hotsheet.UpdateHotsheetConfigInteractor
import com.quanelor.remotedatasource.hotsheet.HotsheetCriteriaRemoteEntityMapper
import com.alsavia.ui.common.BaseViewModelZ
import kotlinx.coroutines.launch

class HotsheetViewModel(
    private val updateHotsheetConfigInteractor: UpdateHotsheetConfigInteractor,
    private val getSupportedHotsheetTypesInteractor: GetSupportedHotsheetTypesInteractor,
    private val getAllHotsheetInfosInteractor: GetAllHotsheetInfosInteractor,
    private val hotsheetCriteriaRemoteEntityMapper: HotsheetCriteriaRemoteEntityMapper,
    private val eventListener: HotsheetEventListener
) : BaseViewModelZ() {

    /**
     * Lazy, so the interactor runs once, on the first placeholder posting, and every later update
     * reuses the same list.
     */
    private val supportedTypes: List<HotsheetType> by lazy { getSupportedHotsheetTypesInteractor.execute() }
    private val _frequencies = MutableLiveData<List<TimeFrequency>>()
    private val _frequencySelection = MutableLiveData<TimeFrequency>()
    /**
     * Replaced only by initialize and by a successful update, so the pickers and
     * openHotsheetResults read the last accepted config, never one whose update failed.
     */
    private var _hotsheetConfig = HotsheetConfig()
    private val _hotsheetInfoItems = MutableLiveData<List<HotsheetInfo>>()

    val frequencies: LiveData<List<TimeFrequency>> get() = _frequencies
    val frequencySelection: LiveData<TimeFrequency> get() = _frequencySelection
    val hotsheetInfoItems: LiveData<List<HotsheetInfo>> get() = _hotsheetInfoItems

    fun initialize(initialConfig: HotsheetConfig) {
        // Only the first initialization (while the config is still empty) is applied
        if (_hotsheetConfig.isEmpty()) {
            _frequencies.postValue(HotsheetTimeFrequencies.values.toList())
            _hotsheetConfig = initialConfig
            _frequencySelection.postValue(initialConfig.frequency)
            initEmptySupportedHotsheetTypes()
            refreshHotsheetInfo()
        }
    }

    private fun refreshHotsheetInfo() {
        viewModelScope.launch {
            // The loaded infos replace the placeholders posted by initEmptySupportedHotsheetTypes,
            // and the loading flag is cleared afterwards.
            _hotsheetInfoItems.postValue(getAllHotsheetInfosInteractor.execute())
            _loading.postValue(false)
        }
    }

    // Shows placeholder items for every supported type while the real infos load
    private fun initEmptySupportedHotsheetTypes() {
        // Set before the placeholders are posted, so observers see loading together with the empty
        // items.
        _loading.postValue(true)
        // Each placeholder holds only its type; for example, three supported types give three
        // empty items.
        _hotsheetInfoItems.postValue(supportedTypes.map { hotsheetType ->
            HotsheetInfo(hotsheetType)
        })
    }

    fun updateFrequency(frequency: TimeFrequency) {
        _frequencySelection.postValue(frequency)
        updateHotsheetConfig(HotsheetConfig(
            frequency = frequency,
            cityMaximumSelection = _hotsheetConfig.cityMaximumSelection,
            cities = _hotsheetConfig.cities,
            listingCategories = _hotsheetConfig.listingCategories
        ))
    }

    fun openLocationPicker() {
        eventListener.openCityPicker(
            _hotsheetConfig.cities,
            _hotsheetConfig.cityMaximumSelection
        )
    }

    fun updateLocationSelection(selections: List<CityAreasKey>) {
        // Falls back to HotsheetTimeFrequencies.DEFAULT when no frequency has been delivered yet,
        // because postValue sets the value asynchronously.
        updateHotsheetConfig(HotsheetConfig(
            frequency = _frequencySelection.value ?: HotsheetTimeFrequencies.DEFAULT,
            cityMaximumSelection = _hotsheetConfig.cityMaximumSelection,
            cities = selections,
            listingCategories = _hotsheetConfig.listingCategories
        ))
    }

    fun openListingCategoryPicker() {
        eventListener.openListingCategoryPicker(_hotsheetConfig.listingCategories)
    }

    /**
     * Placeholders are posted before the remote call, so the list shows loading state immediately;
     * on failure the infos of the unchanged config are loaded again, which clears the loading flag.
     */
    private fun updateHotsheetConfig(config: HotsheetConfig) {
        initEmptySupportedHotsheetTypes()
        viewModelScope.launch {
            when (val response = updateHotsheetConfigInteractor.execute(config)) {
                is Response.Success -> {
                    _hotsheetConfig = config
                    // With no cities selected, the instructions are opened instead of reloading
                    // infos.
                    if (config.cities.isEmpty()) eventListener.openInstructions()
                    else refreshHotsheetInfo()
                }
                is Response.Failure -> {
                    _exception.postValue(response.throwable)
                    refreshHotsheetInfo()
                }
            }
        }
    }

    fun openHotsheetResults(type: HotsheetType) {
        // Criteria come from the stored config, so after a failed update they still reflect the
        // previous selection.
        val criteria = hotsheetCriteriaRemoteEntityMapper.toHotsheetCriteria(type, _hotsheetConfig)
        eventListener.openHotsheetResults(type, criteria)
    }

    fun updateListingCategorySelection(categories: List<ListingCategoryKey>) {
        updateHotsheetConfig(HotsheetConfig(
            frequency = _frequencySelection.value ?: HotsheetTimeFrequencies.DEFAULT,
            cityMaximumSelection = _hotsheetConfig.cityMaximumSelection,
            cities = _hotsheetConfig.cities,
            listingCategories = categories
        ))
    }
}
