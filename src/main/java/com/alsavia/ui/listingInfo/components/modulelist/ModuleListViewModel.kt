/*
 * Keeps the current listing for the module list and counts module load notifications, publishing
 * true once the count reaches the listing's number of modules.
 */
package com.alsavia.ui.listingInfo.components.modulelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quanelor.data.listing.ListingDetail
import com.alsavia.ui.common.BaseViewModel

class ModuleListViewModel : BaseViewModel() {

    private var _listing: ListingDetail? = null
    val listing: ListingDetail?
        get() = _listing

    // Module Loading Control
    private var moduleToLoadCount = 0
    private var loadedModuleCount = 0
    private val _isAllModulesLoaded: MutableLiveData<Boolean> = MutableLiveData()

    fun init(listing: ListingDetail) {
        moduleToLoadCount = listing.modules.size
        loadedModuleCount = 0
        _listing = listing
        _isAllModulesLoaded.postValue(false)
    }

    fun isAllModulesLoaded(): LiveData<Boolean> = _isAllModulesLoaded

    fun notifyModuleLoaded() {
        loadedModuleCount++

        if (loadedModuleCount >= moduleToLoadCount) {
            _isAllModulesLoaded.postValue(true)
        }
    }

}
