/*
 * Assembles a ListingInfoViewModel from the fixed config plus dependencies looked up on each
 * create call. Koin's global container must already define ListingRepository, FavoriteRepository,
 * GetMatrixEditLinkInteractor and GetListingPhotosInteractor. The tracker comes from the
 * application's static accessor.
 */
package com.alsavia.ui.listingInfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.quanelor.interactor.listing.listingedit.GetMatrixEditLinkInteractor
import com.quanelor.interactor.search.results.GetListingPhotosInteractor
import com.alsavia.DefaultApp
import com.alsavia.repository.FavoriteRepository
import com.alsavia.repository.ListingRepository
import org.koin.java.KoinJavaComponent

/**
 * Builds the listing screen's view model for the given config; the repositories and interactors
 * come from Koin, the event tracker from the application.
 */
class ListingInfoViewModelFactory(private val listingInfoConfig: ListingInfoConfig) :
        ViewModelProvider.Factory {

    /**
     * Arguments are positional, which puts the tracker between the two interactors; the unchecked
     * cast holds only for ListingInfoViewModel or a supertype.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ListingInfoViewModel(
                    listingInfoConfig,
                    KoinJavaComponent.get(ListingRepository::class.java),
                    KoinJavaComponent.get(FavoriteRepository::class.java),
                    KoinJavaComponent.get(GetMatrixEditLinkInteractor::class.java),
                    DefaultApp.getTrackerController(),
                    KoinJavaComponent.get(GetListingPhotosInteractor::class.java)
            ) as T
}
