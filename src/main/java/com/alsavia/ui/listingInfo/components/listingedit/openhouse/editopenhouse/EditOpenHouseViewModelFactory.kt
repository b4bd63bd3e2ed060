/*
 * Builds EditOpenHouseViewModel for a ViewModelProvider, passing the listing id, the version and
 * the starting open house, and creating a new repository and validator each time. The cast to T is
 * unchecked, so this view model is returned whatever modelClass is asked for.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quanelor.data.listing.openhouse.OpenHouse
import com.alsavia.data.usecases.openhouse.PublishOpenHouseValidator
import com.alsavia.repository.OpenHouseRepository

class EditOpenHouseViewModelFactory(private val listingId: String, private val listingVersion: String, val openHouse: OpenHouse) :
        ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            EditOpenHouseViewModel(listingId, listingVersion, openHouse, OpenHouseRepository(), PublishOpenHouseValidator()) as T
}
