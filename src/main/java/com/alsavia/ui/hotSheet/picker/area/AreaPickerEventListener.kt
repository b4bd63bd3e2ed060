/*
 * Callbacks through which the area picker opens another city or hands back its final selections.
 */
package com.alsavia.ui.hotSheet.picker.area

import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.city.CityKey

interface AreaPickerEventListener {
    fun openAreaSelection(city: CityKey, cityAreaSelections: List<CityAreasKey>)
    fun onAreaSelectionsConfirmed(cityAreaSelections: List<CityAreasKey>)
}
