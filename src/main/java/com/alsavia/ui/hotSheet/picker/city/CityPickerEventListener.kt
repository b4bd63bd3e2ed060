/*
 * Callbacks through which the city picker hands off to area selection for one city or to final
 * confirmation.
 */
package com.alsavia.ui.hotSheet.picker.city

import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.city.CityKey

interface CityPickerEventListener {
    fun openAreaSelection(city: CityKey, cityAreaSelections: List<CityAreasKey>)
    fun onCitySelectionsConfirmed(cityAreaSelections: List<CityAreasKey>)
}
