package com.alsavia.ui.search.results.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alsavia.repository.ShareListingRepository
import com.alsavia.repository.impl.FavoriteRepositoryImpl

/**
 * Builds the [ListingListFragmentViewModel] of a results list with its share and favorite
 * repositories; the requested class is ignored.
 */
class ListingListFragmentViewModelFactory(private val appContext: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ListingListFragmentViewModel(ShareListingRepository(appContext), FavoriteRepositoryImpl()) as T
}
