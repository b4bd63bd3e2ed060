/*
 * Persists one saved search either remotely, by queuing a SetSavedSearches request, or locally
 * through the database singleton. Both paths choose between creating and updating: the remote path
 * by the server id and the local path by the local id. The two choices are independent, so a
 * search can be new remotely yet already stored locally. Remote results reach the caller only as
 * the no-argument success or error lambdas.
 */
package com.alsavia.repository

import android.content.Context

import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.data.SavedSearch
import com.alsavia.database.DatabaseHelper
import com.alsavia.network.SetSavedSearches

/**
 *          Search result fragment persistence data repository.
 *
 *          WARNING, USING CONTEXT IN ANY EXTENDED REPOSITORY IS FORBIDDEN, INSTEAD, USE EXTENDED INTERACTOR AND USE CASES
 */
class SearchResultFragmentRepository(private val context: Context) {
    private val mLocalDatabase: DatabaseHelper = DatabaseHelper.getInstance()

    //region ======================REMOTE===============================
    fun setSaveSearchOnRemoteDataBase(
            savedSearch: SavedSearch,
            success: () -> Unit,
            error: () -> Unit
    ) {
        // The request is built with its callbacks attached before it is queued, and each call
        // queues exactly one request.
        val saveSearchRequest = buildRequest(savedSearch, success, error)
        NetworkRequestHelper.getInstance().addToRequestQueue(saveSearchRequest)
    }

    private fun buildRequest(
            savedSearch: SavedSearch,
            success: () -> Unit,
            error: () -> Unit
    ): SetSavedSearches {
        // A null or empty id, such as "", means the search has no server id yet, so it is sent in
        // the first (added) list. Any other id sends it in the second (updated) list.
        return if (savedSearch.id.isNullOrEmpty()) {
            SetSavedSearches(listOf(savedSearch), null, null, object : SetSavedSearches.Response() {
                override fun onResponse(
                        pRequest: GetRequest?,
                        pAdded: List<SavedSearch>?,
                        pUpdated: List<SavedSearch>?,
                        pDeletedIds: List<String>?) {
                    // The returned added, updated and deleted lists are ignored, and only
                    // completion is reported.
                    success.invoke()
                }

                override fun onResponseWithError(
                        pRequest: GetRequest?,
                        code: Int,
                        title: String?,
                        message: String?
                ): Boolean {

                    error.invoke()
                    // Both branches return true here, whereas the error handlers in the other
                    // repositories return false.
                    return true
                }
            })
        } else {
            SetSavedSearches(null, listOf(savedSearch), null, object : SetSavedSearches.Response() {
                override fun onResponse(
                        pRequest: GetRequest?,
                        pAdded: List<SavedSearch>?,
                        pUpdated: List<SavedSearch>?,
                        pDeletedIds: List<String>?) {
                    success.invoke()
                }

                override fun onResponseWithError(
                        pRequest: GetRequest?,
                        code: Int,
                        title: String?,
                        message: String?
                ): Boolean {
                    error.invoke()
                    return true
                }
            })
        }
    }
    //endregion

    //region ======================LOCAL===============================
    fun setSaveSearchOnLocalDataBase(savedSearch: SavedSearch) = if (savedSearch.localId == null) mLocalDatabase.createSavedSearch(savedSearch) else mLocalDatabase.updateSavedSearch(savedSearch)
    //endregion

}
