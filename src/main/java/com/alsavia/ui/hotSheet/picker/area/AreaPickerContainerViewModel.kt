/*
 * Drives a multi-city area picker one city at a time. `initialize` must run first: it fixes the
 * current city, loads it into `currentCity` and copies the incoming selections.
 * `updateAreaSelections` rewrites that city's entry and republishes how many picks remain.
 * `confirmSelection` either asks the listener to open a later city that has areas, or returns the
 * whole list.
 */
package com.alsavia.ui.hotSheet.picker.area

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quanelor.data.city.City
import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.city.CityKey
import com.quanelor.data.city.area.AreaKey
import com.quanelor.interactor.refvalues.city.GetCitiesInteractor
import com.alsavia.ui.common.BaseViewModelZ

class AreaPickerContainerViewModel(
    private val getCitiesInteractor: GetCitiesInteractor,
    private val eventListener: AreaPickerEventListener
) : BaseViewModelZ() {

    /**
     * Set by `initialize`; reading `currentAreaSelections` or calling `updateAreaSelections`
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var _currentCityKey: CityKey
    private var _maximumSelection: Int = 0
    /**
     * Holds one entry per city; `updateAreaSelections` replaces entries in place and never
     * reorders them.
     */
    private val _currentSelections: MutableList<CityAreasKey> = mutableListOf()
    val currentAreaSelections: List<AreaKey>
        get() = _currentSelections.firstOrNull { it.cityKey == _currentCityKey }?.areaKeys ?: emptyList()
    private val _currentCity = MutableLiveData<City>()
    private val _remainingSelectionCount: MutableLiveData<Int> = MutableLiveData()

    val currentSelections: List<CityAreasKey> get() = _currentSelections
    val currentCity: LiveData<City> get() = _currentCity
    val maximumSelection: Int get() = _maximumSelection
    val remainingSelectionCount: LiveData<Int> get() = _remainingSelectionCount

    fun initialize(
        cityKey: CityKey,
        initialSelections: List<CityAreasKey>,
        cityMaximumSelection: Int
    ) {
        initializeCurrentCity(cityKey)
        _maximumSelection = cityMaximumSelection
        _currentSelections.apply {
            clear()
            addAll(initialSelections)
        }
        // `initialSelections` must contain an entry for `cityKey`, or `first` in
        // `updateAreaSelections` throws NoSuchElementException.
        updateAreaSelections(currentAreaSelections)
    }

    private fun initializeCurrentCity(cityKey: CityKey) {
        _currentCityKey = cityKey
        // `postValue` delivers the city on a later main-thread pass; if the interactor returns
        // nothing, `currentCity` stays unset.
        getCitiesInteractor.execute(listOf(cityKey)).firstOrNull()?.also {
            _currentCity.postValue(it)
        }
    }

    fun updateAreaSelections(selections: List<AreaKey>) {
        val cityAreaSelection = CityAreasKey(_currentCityKey, selections)
        val currentSelection =
            _currentSelections.first { cityAreasKey -> cityAreasKey.cityKey == _currentCityKey }
        val currentSelectionIndex = _currentSelections.indexOf(currentSelection)
        _currentSelections[currentSelectionIndex] = cityAreaSelection
        // Example: a maximum of 5, with one city holding two areas and another holding none, gives
        // a count of 3, so 2 remain. Setting `value` requires the main thread.
        _remainingSelectionCount.value = _maximumSelection - selectionCount
    }

    fun confirmSelection() {
        val nextCityWithAreasOnly = getNextCityWithAreasOnly()
        // The picker moves on only while picks remain and a later city has areas; otherwise the
        // full list goes to the listener.
        if (selectionCount < _maximumSelection && nextCityWithAreasOnly != null) {
            eventListener.openAreaSelection(nextCityWithAreasOnly, _currentSelections)
        } else {
            eventListener.onAreaSelectionsConfirmed(_currentSelections)
        }
    }

    private fun getNextCityWithAreasOnly(): CityKey? {
        val remainingSelection = getRemainingSelection(_currentCityKey)
        return getCitiesInteractor.execute(remainingSelection)
            .filter { city -> city.areas.any() }
            .map { city -> city.key }
            .firstOrNull()
    }

    private fun getRemainingSelection(cityKey: CityKey) =
        getCitiesInteractor.execute(_currentSelections.map { city -> city.cityKey }).run {
            // The result holds the cities after the current one, in the interactor's order; if the
            // current city is last, the result is empty.
            val selectedIndex = indexOfFirst { city -> city.key == cityKey }
            if (selectedIndex < lastIndex) {
                subList(selectedIndex.inc(), size).map { city -> city.key }
            } else {
                emptyList()
            }
        }

    // A city without area selections counts as a single selection
    val selectionCount: Int
        get() = _currentSelections
            .sumOf { cityAreas -> if (cityAreas.areaKeys.isEmpty()) 1 else cityAreas.areaKeys.size }
}
