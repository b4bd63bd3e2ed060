/*
 * Base for saved-search screens: subclasses load and delete saved searches and publish the list
 * and loading state through protected mutable LiveData that the UI observes read-only.
 */
package com.alsavia.ui.savedsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.alsavia.data.SavedSearch

abstract class SavedSearchViewModel : ViewModel() {

    protected val _savedSearch = MutableLiveData<List<SavedSearch>>()
    val saveSearch: LiveData<List<SavedSearch>> get() = _savedSearch

    protected val _loading = MutableLiveData<SavedSearchLoadingType>()
    val loading: LiveData<SavedSearchLoadingType> get() = _loading

    abstract fun load()

    abstract fun deleteSavedSearch(selectedSavedSearch: List<SavedSearch>)

    init {
        // postValue delivers NONE later on the main thread, not synchronously during construction.
        _loading.postValue(SavedSearchLoadingType.NONE)
    }
}
