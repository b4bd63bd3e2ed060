/*
 * Each create call builds an OpenHouseListViewModel for the given listing id with new
 * ListingRepository and OpenHouseRepository instances; the unchecked cast holds only for that
 * class or a supertype.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alsavia.repository.ListingRepository
import com.alsavia.repository.OpenHouseRepository

/**
 * Builds the view model of the open houses of one listing.
 */
class OpenHouseListViewModelFactory(private val listingId: String) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OpenHouseListViewModel(listingId, ListingRepository(), OpenHouseRepository()) as T
}
