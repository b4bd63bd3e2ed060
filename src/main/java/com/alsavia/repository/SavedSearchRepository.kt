/*
 * Reads and deletes saved searches in the local database singleton, and fetches or deletes them
 * remotely by queuing requests on the shared network helper. The remote methods return at once,
 * and results arrive later through the success or error lambdas the caller passes in. Those
 * lambdas receive only the parsed list or the deleted ids, never the error code or message.
 */
package com.alsavia.repository

import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.data.SavedSearch
import com.alsavia.database.DatabaseHelper
import com.alsavia.network.GetSavedSearches
import com.alsavia.network.SetSavedSearches

class SavedSearchRepository {
    /**
     * Obtained once per repository instance from the singleton accessor, and both local methods go
     * through it.
     */
    private val mLocalDatabase: DatabaseHelper = DatabaseHelper.getInstance()

    /**
     * A null result from the database becomes an empty list, so callers never see null.
     */
    fun getLocalSaveSearch(): List<SavedSearch> {
        return mLocalDatabase.allSavedSearches ?: emptyList()
    }

    /**
     * Deletes one row per entry by its local id, so an empty list makes no database call.
     */
    fun deleteLocalSearch(selectedSavedSearch: List<SavedSearch>) {
        selectedSavedSearch.forEach { savedSearch ->
            mLocalDatabase.deleteSavedSearch(savedSearch.localId)
        }
    }

    fun getAgentSaveSearch(pSuccessCallback: (savedSearches: List<SavedSearch>) -> Unit, pErrorCallBack: () -> Unit) {
        val request = GetSavedSearches(null, object : GetSavedSearches.Response() {
            override fun onResponse(request: GetRequest, savedSearches: List<SavedSearch>) {
                pSuccessCallback.invoke(savedSearches)
            }

            override fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?): Boolean {
                pErrorCallBack.invoke()
                return false
            }
        })
        NetworkRequestHelper.getInstance().addToRequestQueue(request)
    }

    fun deleteAgentSavedSearch(
        saveSearchToDelete: List<SavedSearch>,
        pSuccessCallback: (deletedIds: List<String>) -> Unit,
        pFailedCallBack:  () -> Unit
    ) {
        // The searches to delete go in the third list argument, and the added and updated slots
        // are null.
        val request = SetSavedSearches(null, null, saveSearchToDelete, true, object : SetSavedSearches.Response() {
            override fun onResponse(request: GetRequest, added: List<SavedSearch>, updated: List<SavedSearch>, deletedIds: List<String>) {
                pSuccessCallback.invoke(deletedIds)
            }

            override fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?): Boolean {
                pFailedCallBack.invoke()
                return false
            }
        })
        NetworkRequestHelper.getInstance().addToRequestQueue(request)
    }

    /**
     * Differs from getAgentSaveSearch only by the trailing true passed to GetSavedSearches, and
     * both callbacks are wired the same way.
     */
    fun getMatrixSaveSearch(pSuccessCallback: (savedSearches: List<SavedSearch>) -> Unit, pErrorCallBack: () -> Unit) {
        val request = GetSavedSearches(null, object : GetSavedSearches.Response() {
            override fun onResponse(request: GetRequest, savedSearches: List<SavedSearch>) {
                pSuccessCallback.invoke(savedSearches)
            }

            override fun onResponseWithError(request: GetRequest, code: Int, title: String?, message: String?): Boolean {
                pErrorCallBack.invoke()
                return false
            }
        }, true)
        NetworkRequestHelper.getInstance().addToRequestQueue(request)
    }
}
