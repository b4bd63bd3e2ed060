/*
 * Holds the open houses of one listing. Loading starts in init: it fetches the listing detail,
 * keeps its version and posts its open houses. Deleting sends the chosen ids with that version and
 * then reloads. Progress and failures go through _loading and _error from BaseViewModel.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quanelor.data.listing.openhouse.OpenHouse
import com.alsavia.repository.ListingRepository
import com.alsavia.repository.OpenHouseRepository
import com.alsavia.ui.common.BaseViewModel

class OpenHouseListViewModel(
    val listingId: String,
    private val listingRepository: ListingRepository,
    private val openHouseRepository: OpenHouseRepository
    ): BaseViewModel() {

    /**
     * Stays empty until the first load succeeds, and deleteOpenHouses sends whatever value it
     * holds at that moment.
     */
    private var _listingVersion: String = ""
    private val _openHouseList = MutableLiveData<List<OpenHouse>>()
    private val _isEmpty = MutableLiveData<Boolean>()

    /**
     * Set to true after a successful delete; nothing in this class sets it back.
     */
    var isDirty = false

    val listingVersion: String
        get() = _listingVersion
    val openHouseList: LiveData<List<OpenHouse>>
        get() = _openHouseList
    val isEmpty: LiveData<Boolean>
        get() = _isEmpty

    init {
        performLoadOpenHouseSummaries()
    }
    private fun performLoadOpenHouseSummaries() {
        _loading.postValue(true)
        listingRepository.loadListingDetail(listingId,
        {
            _listingVersion = it.version
            _openHouseList.postValue(it.getOpenHouses())
            _loading.postValue(false)
        }, {
            _loading.postValue(false)
            _error.postValue(it)
        })
    }

    fun loadOpenHousesSummary() {
        performLoadOpenHouseSummaries()
    }

    fun deleteOpenHouses(openHouseIds: List<String>) {
        // An empty id list returns at once, without posting loading or calling the repository.
        if(openHouseIds.isNotEmpty()) {
            _loading.postValue(true)
            openHouseRepository.deleteOpenHouse(
                listingId, listingVersion, openHouseIds,{ _, _, _ ->
                    isDirty = true
                    // Loading is left true here because the reload clears it when it finishes.
                    performLoadOpenHouseSummaries()
                },{
                    _loading.postValue(false)
                    _error.postValue(it)
                })
        }
    }

}
