/*
 * Looks up and updates a listing's favorite state through callbacks. A status lookup either reads
 * the local database or sends a GetFavorites request to NetworkRequestHelper's queue. Only the
 * newest network lookup is kept; a new call cancels the previous one. Marking favorites as read
 * builds a nested map, passes it through UpdateFavorites.prepareExtensionMap and queues an
 * UpdateFavorites request.
 */
package com.alsavia.repository.impl

import com.quanelor.data.FetchDataError
import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.quanelor.remotedatasource.getrequests.listings.GetFavorites
import com.alsavia.database.DatabaseHelper
import com.alsavia.network.UpdateFavorites
import com.alsavia.repository.FavoriteRepository
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.utils.FavoritesUtil
import org.koin.java.KoinJavaComponent

class FavoriteRepositoryImpl : FavoriteRepository {

    /**
     * Holds the most recent status request so the next call to performGetFavoriteStatus can cancel
     * it.
     */
    private var getFavoriteRequest: GetFavorites? = null

    override fun getFavoritesStatus(listingId: String, contactId: String?, success: ((favoriteStatus: FavoriteStatusType?) -> (Unit)), error: ((error: FetchDataError) -> (Unit))) {
        // The local branch calls success right away and never calls error.
        if (FavoritesUtil.isLocalFavorites()) {
            success(DatabaseHelper.getInstance().getFavoriteStatusForListing(listingId))
        } else {
            performGetFavoriteStatus(listingId, contactId, success, error)
        }
    }

    private fun performGetFavoriteStatus(listingId: String, contactId: String?, success: ((favoriteStatus: FavoriteStatusType?) -> (Unit)), error: ((error: FetchDataError) -> (Unit))) {
        val params = hashMapOf<String, Any?>().apply {
            // The contact id is added only when it is non-null, so a null contactId sends an empty
            // parameter map.
            contactId?.let { put(GetFavorites.RequestKey.CONTACT_ID.key, contactId) }
        }

        // A cancelled request's successful response is dropped by the isCanceled check in
        // onResponse.
        getFavoriteRequest?.cancel()

        getFavoriteRequest = GetFavorites(params, object : GetFavorites.Response() {
            override fun onResponse(pRequest: GetRequest, pAllFavorites: Map<FavoriteStatusType, ArrayList<String>>, pUnreadFavorites: Map<FavoriteStatusType, ArrayList<String>>, pFavoriteCountsType: Map<FavoriteStatusType, Int>, pResultsNumber: Int) {
                if (!pRequest.isCanceled) {
                    // The status comes from the all-favorites map only; the unread map, counts and
                    // result number are ignored.
                    success(GetFavorites.getFavoriteStatus(pAllFavorites, listingId))
                }
            }

            override fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?): Boolean {
                error(FetchDataError(code, title, message))
                return true
            }
        })
        NetworkRequestHelper.getInstance().addToRequestQueue(getFavoriteRequest)
    }

    override fun markFavoriteAsRead(listingIds: List<String>, contactId: String, pFavoriteStatusType: FavoriteStatusType, success: (() -> (Unit)), error: ((error: FetchDataError) -> (Unit))) {
        // For example, listingIds ["a","b"], contactId "c1" and status S give {"c1": {S:
        // ["a","b"]}}.
        val dictionary = hashMapOf<FavoriteStatusType, List<String>>().apply {
            put(pFavoriteStatusType, listingIds)
        }
        val params = hashMapOf<String, Map<FavoriteStatusType, List<String>>>().apply {
            put(contactId, dictionary)
        }
        val extensionParams = UpdateFavorites.prepareExtensionMap(UpdateFavorites.OperationKey.FLAG_AS_READ, params, true)?.apply {
            // The public contact id is added only when the current application config is free and
            // the public login info is complete.
            if (KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor::class.java).value.execute().isFree && SettingsHelper.hasCompletePublicLoginInfos()) {
                put(UpdateFavorites.RequestKey.ELEMENT_CONTACT_ID.key, SettingsHelper.getPublicClientContactId())
            }
        }
        // If prepareExtensionMap returns null, no request is queued and neither callback is
        // called.
        extensionParams?.let {
            val request = UpdateFavorites(it, object : UpdateFavorites.Response() {
                override fun onResponse(pRequest: GetRequest, pInvalidListingIds: MutableList<String>) {
                    // Invalid listing ids returned by the server are not passed on to the caller.
                    success()
                }

                override fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?): Boolean {
                    error(FetchDataError(code, title, message))
                    return true
                }
            })
            // Unlike the status lookup, this request is not stored, so a later call does not
            // cancel it.
            NetworkRequestHelper.getInstance().addToRequestQueue(request)
        }
    }
}
