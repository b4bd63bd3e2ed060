/*
 * Keeps the school overlay for the search map: it tracks whether schools are shown, fetches the
 * schools inside given map bounds through the interactor and publishes them as a list. Any failure
 * goes to the inherited exception stream. Visibility is stored in a companion field, so it
 * outlives a single view model instance within the process. Every show request is checked against
 * the remote-config permission.
 */
package com.alsavia.ui.search.results.map.scools

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quanelor.data.Response
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.School
import com.quanelor.data.search.SearchMode
import com.quanelor.interactor.remoteconfig.IsSearchSuggestionPlaceAllowedInteractor
import com.quanelor.interactor.search.map.school.GetSchoolInteractor
import com.alsavia.ui.common.BaseViewModelZ
import kotlinx.coroutines.launch

class SchoolsViewModel(
    private val schoolIteractor: GetSchoolInteractor,
    private val isSchoolsAllowed: IsSearchSuggestionPlaceAllowedInteractor
) : BaseViewModelZ() {

    /**
     * Starts from the value the last instance stored, which is false before any show call.
     */
    private var _isSchoolVisible = MutableLiveData<Boolean>(persistedAreVisible)
    val isSchoolVisible: LiveData<Boolean>
        get() = _isSchoolVisible

    private val _schoolList = MutableLiveData<List<School>>(emptyList())
    val schoolList: LiveData<List<School>>
        get() = _schoolList

    fun init(searchMode: SearchMode) {
        // Any mode other than MAP hides schools and also stores false for later instances.
        if (SearchMode.MAP != searchMode) {
            hideSchools()
        }
    }

    fun loadSchools(bounds: LatLngBounds) {
        // A null visibility counts as visible, so only an explicit false skips the request.
        if (areSchoolsAllowed() && (isSchoolVisible.value != false)) {
            viewModelScope.launch {
                val response = schoolIteractor.getSchool(bounds)
                when (response) {
                    is Response.Success -> {
                        _schoolList.postValue(response.value)
                    }

                    is Response.Failure -> {
                        _exception.postValue(response.throwable)
                    }
                }
            }
        }
    }

    fun areSchoolsAllowed(): Boolean {
        return isSchoolsAllowed.execute()
    }

    fun showSchools() {
        // Showing yields false when the permission check fails, so the flag cannot turn on while
        // schools are disallowed.
        persistedAreVisible = areSchoolsAllowed()
        _isSchoolVisible.postValue(areSchoolsAllowed())
    }

    fun hideSchools() {
        persistedAreVisible = false
        _isSchoolVisible.postValue(false)
        // Clearing the list removes schools that were already loaded.
        _schoolList.postValue(emptyList())
    }

    companion object {
        private var persistedAreVisible: Boolean = false
    }
}
