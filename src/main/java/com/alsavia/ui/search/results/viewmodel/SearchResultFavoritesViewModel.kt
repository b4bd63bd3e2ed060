/*
 * Keeps the set of favorite listing ids and the favorite status of one listing for the search
 * results screen, and exposes both as LiveData. loadFavorites reads the ids from the local
 * database or from a remote request and posts them as a FavoriteListingIds. It can then bump a
 * counter that tells observers to reload listings. isFavorite checks the last applied ids.
 * updateFavorite hands the change to FavoritesUtil and, on success, patches the cached lists in
 * place instead of reloading them. Every write uses postValue, so reading .value right after a
 * post can still return the previous value.
 */
package com.alsavia.ui.search.results.viewmodel

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quanelor.data.listing.FavoriteListingIds
import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.listing.ListingSummary
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.quanelor.remotedatasource.getrequests.listings.GetFavorites
import com.alsavia.database.DatabaseHelper
import com.alsavia.repository.FavoriteRepository
import com.alsavia.ui.common.BaseViewModelZ
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.utils.FavoritesUtil

class SearchResultFavoritesViewModel(
    private val favoriteRepository: FavoriteRepository,
    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor
) : BaseViewModelZ() {
    private val _favoritesIds = MutableLiveData<FavoriteListingIds?>()
    private val _favoriteStatusType = MutableLiveData<FavoriteStatusType?>()
    /**
     * Starts at 0 so the null-safe increment in performTriggerGetListing always produces a number;
     * only its changes matter, never its size.
     */
    private val _triggerGetListing = MutableLiveData(0)

    val favoritesIds: LiveData<FavoriteListingIds?> get() = _favoritesIds
    val favoriteStatusType: LiveData<FavoriteStatusType?> get() = _favoriteStatusType
    val triggerGetListing: LiveData<Int> get() = _triggerGetListing

    fun loadFavorites(triggerGetListing: Boolean = false) {
        if (FavoritesUtil.isLocalFavorites()) {
            loadLocalFavorites(triggerGetListing)
        } else {
            loadRemoteFavorites(triggerGetListing)
        }
    }

    private fun loadLocalFavorites(triggerGetListing: Boolean) {
        // The local source has no notion of unread favorites, so the unread list is always empty
        // here.
        val favoritesIds = DatabaseHelper.getInstance().getFavorites(FavoriteStatusType.FAVORITE)
        val favoriteListingIds = FavoriteListingIds(favoritesIds, listOf())

        _favoritesIds.postValue(favoriteListingIds)

        if (triggerGetListing) {
            performTriggerGetListing()
        }
    }

    private fun loadRemoteFavorites(triggerGetListing: Boolean) {
        val params: MutableMap<String, Any> = HashMap()
        // The contact id is sent only when the app config is free and the public login info is
        // complete; otherwise the request goes out with no parameters.
        if (getCurrentApplicationConfigInteractor.execute().isFree && SettingsHelper.hasCompletePublicLoginInfos()) {
            params[GetFavorites.RequestKey.CONTACT_ID.key] = SettingsHelper.getPublicClientContactId()
        }

        val request = GetFavorites(params, object : GetFavorites.Response() {
            override fun onResponse(
                request: GetRequest,
                allFavorites: Map<FavoriteStatusType, ArrayList<String>>,
                unreadFavoritesResponse: Map<FavoriteStatusType, ArrayList<String>>,
                favoriteCounts: Map<FavoriteStatusType, Int>,
                resultsNumber: Int
            ) {
                // Only the FAVORITE bucket is kept from both maps; favoriteCounts and
                // resultsNumber are ignored.
                val favoritesIds = GetFavorites.getFavorites(allFavorites, FavoriteStatusType.FAVORITE)
                val unreadFavoritesIds = GetFavorites.getFavorites(unreadFavoritesResponse, FavoriteStatusType.FAVORITE)

                val favoriteListingIds = FavoriteListingIds(favoritesIds, unreadFavoritesIds)
                _favoritesIds.postValue(favoriteListingIds)

                // Fired from the callback, so the reload is requested only after the fetched ids
                // have been posted.
                if (triggerGetListing) {
                    performTriggerGetListing()
                }
            }
        })

        NetworkRequestHelper.getInstance().addToRequestQueue(request)
    }

    private fun performTriggerGetListing() {
        // A null current value would post null; the initial 0 prevents that, so the sequence runs
        // 0, 1, 2 and so on.
        _triggerGetListing.postValue(_triggerGetListing.value?.let { it + 1 })
    }

    fun isFavorite(listing: ListingSummary): Boolean {
        // A listing counts as a favorite if its id is in either list. Before the first load,
        // .value is null and the result is false.
        return isInFavorite(listing, _favoritesIds.value?.favoritesIds) ||
                isInFavorite(listing, _favoritesIds.value?.unreadFavoritesIds)
    }

    private fun isInFavorite(listing: ListingSummary, favoritesIds: List<String>?): Boolean {
        return favoritesIds?.any { listingId -> listingId == listing.id } ?: false
    }

    fun loadFavoriteStatusType(listing: ListingSummary) {
        // In the free config the status comes from a repository query for this listing; otherwise
        // it is derived only from the cached ids.
        if (getCurrentApplicationConfigInteractor.execute().isFree) {
            loadFavoriteStatusTypeClientApp(listing)
        } else {
            loadFavoriteStatusTypeAgentApp(listing)
        }
    }

    private fun loadFavoriteStatusTypeAgentApp(listing: ListingSummary) {
        // Null stands for "not a favorite", so this path can only ever post FAVORITE or null.
        _favoriteStatusType.postValue(
            if (isFavorite(listing)) FavoriteStatusType.FAVORITE else null
        )
    }

    private fun loadFavoriteStatusTypeClientApp(listing: ListingSummary) {
        var contactId: String? = null

        if (getCurrentApplicationConfigInteractor.execute().isFree && SettingsHelper.hasCompletePublicLoginInfos()) {
            contactId = SettingsHelper.getPublicClientContactId()
        }

        favoriteRepository.getFavoritesStatus(
            listingId = listing.id,
            contactId = contactId,
            success = { _favoriteStatusType.postValue(it) },
            error = { _exception.postValue(it.exception) }
        )
    }

    fun updateFavorite(activity: Activity, listings: List<ListingSummary>, newFavoriteStatusType: FavoriteStatusType?, triggerGetListing: Boolean) {
        FavoritesUtil.updateFavorite(
            activity,
            listings,
            if (getCurrentApplicationConfigInteractor.execute().isFree) SettingsHelper.getPublicClientContactId() else null,
            _favoriteStatusType.value,
            newFavoriteStatusType,
            object : FavoritesUtil.OnFavoriteActionCallback {
                override fun onSuccess(changedListingIds: List<String>) {
                    // The status is posted before the lists are patched, so status observers see
                    // the new value even though the id cache update is still pending.
                    _favoriteStatusType.postValue(newFavoriteStatusType)
                    updateFavoriteStatus(changedListingIds, newFavoriteStatusType, triggerGetListing)
                }

                override fun onError() {
                }
            }
        )
    }

    private fun updateFavoriteStatus(changedListingIds: List<String>, newFavoriteStatusType: FavoriteStatusType?, triggerGetListing: Boolean) {
        // Builds fresh lists from the current value, or from empty lists if nothing is loaded yet,
        // and never mutates the posted instance.
        val favoritesIds = _favoritesIds.value
        val newFavoritesIds = ArrayList<String>()
        val newUnreadFavoritesIds = ArrayList<String>()

        favoritesIds?.let {
            newFavoritesIds.addAll(it.favoritesIds)
            newUnreadFavoritesIds.addAll(it.unreadFavoritesIds)
        }


        // A null status removes the changed ids from both lists. Otherwise they are appended to
        // the favorites list only, with no duplicate check. Example: favorites [a,b], unread [c],
        // changed [b,c], status null gives [a] and []; with status FAVORITE and changed [d] it
        // gives [a,b,d] and [c].
        if (newFavoriteStatusType == null) {
            newFavoritesIds.removeAll(changedListingIds)
            newUnreadFavoritesIds.removeAll(changedListingIds)
        } else {
            newFavoritesIds.addAll(changedListingIds)
        }

        _favoritesIds.postValue(FavoriteListingIds(newFavoritesIds, newUnreadFavoritesIds))

        if (triggerGetListing) {
            performTriggerGetListing()
        }
    }
}
