/*
 * Each create call pairs the given config with a newly built ListingRepository rather than one
 * from Koin; the unchecked cast holds only for ListingEditViewModel or a supertype.
 */
package com.alsavia.ui.listingInfo.components.listingedit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavia.repository.ListingRepository

/**
 * Builds the view model that saves one edited field of the listing named in the config.
 */
class ListingEditViewModelFactory(private val listingEditConfig: ListingEditConfig) :
        ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ListingEditViewModel(listingEditConfig, ListingRepository()) as T
}
