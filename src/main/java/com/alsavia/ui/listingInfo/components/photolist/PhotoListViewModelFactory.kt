/*
 * Returns a new PhotoListViewModel with no arguments on every call; the unchecked cast holds only
 * for that class or a supertype.
 */
package com.alsavia.ui.listingInfo.components.photolist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the photo selection view model shared by the photo pager and the thumbnails.
 */
class PhotoListViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PhotoListViewModel() as T
}
