/*
 * Keeps a list of city/area keys capped at a maximum, and on confirmation either opens area
 * selection for one city or reports the list as final. initialize stores the cap and then
 * delegates to updateSelection, which expands the given keys through getCitiesAndAreasInteractor
 * into the stored list and posts how many picks remain. confirmSelection reads that stored list,
 * so initialize must run first: with the default cap of 0, confirmSelection always goes straight
 * to onCitySelectionsConfirmed.
 */
package com.alsavia.ui.hotSheet.picker.city

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quanelor.data.city.City
import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.city.CityKey
import com.quanelor.interactor.refvalues.city.GetCitiesAndAreasInteractor
import com.quanelor.interactor.refvalues.city.GetCitiesInteractor
import com.alsavia.ui.common.BaseViewModelZ

class CityPickerContainerViewModel(
        private val getCitiesInteractor: GetCitiesInteractor,
        private val getCitiesAndAreasInteractor: GetCitiesAndAreasInteractor,
        private val eventListener: CityPickerEventListener
) : BaseViewModelZ() {

    private var _maximumSelection: Int = 0
    private val _currentSelections = mutableListOf<CityAreasKey>()
    private val _remainingSelectionCount: MutableLiveData<Int> = MutableLiveData()

    val currentSelections get() = _currentSelections
    val maximumSelection get() = _maximumSelection
    val remainingSelectionCount get() = _remainingSelectionCount as LiveData<Int>

    fun initialize(initialSelection: List<CityAreasKey>, cityMaximumSelection: Int) {
        _maximumSelection = cityMaximumSelection
        updateSelection(initialSelection)
    }

    fun updateSelection(selections: List<CityAreasKey>) {
        val cityAreas = getCitiesAndAreasInteractor
                .execute(selections)
                .map { CityAreasKey(it.key) }

        _currentSelections.clear()
        _currentSelections.addAll(cityAreas)

        // The count uses the size of the input list, not the expanded list, and can go negative: a
        // cap of 3 with 5 keys posts -2.
        _remainingSelectionCount.postValue(_maximumSelection - selections.size)
    }

    fun confirmSelection() {
        val nextCity = getNextCityWithAreasOnly()

        // For example, with a cap of 3, two stored keys and one of their cities having areas, area
        // selection opens for that city. Reaching the cap, or having no such city, confirms
        // instead.
        if (_currentSelections.size < _maximumSelection && nextCity != null) {
            eventListener.openAreaSelection(nextCity, _currentSelections)
        } else {
            eventListener.onCitySelectionsConfirmed(_currentSelections)
        }
    }

    /**
     * Returns the key of the first returned city whose area list is non-empty, or null when none
     * has areas.
     */
    private fun getNextCityWithAreasOnly(): CityKey? {
        return getCitiesInteractor
                .execute(_currentSelections.map { it.cityKey })
                .filter { it.areas.isNotEmpty() }
                .map { it.key }
                .firstOrNull()
    }
}
