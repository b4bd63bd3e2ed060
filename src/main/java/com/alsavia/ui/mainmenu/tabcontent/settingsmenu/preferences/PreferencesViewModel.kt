package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.preferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quanelor.data.listing.listingstatus.ListingStatus
import com.quanelor.data.search.RememberLastSearchType
import com.quanelor.data.sortfilter.DefaultListingSortFilter
import com.quanelor.interactor.agent.IsTeamListingsEnabledInteractor
import com.quanelor.interactor.agent.SetTeamListingsEnabledInteractor
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.calculator.GetDefaultDownPaymentInteractor
import com.quanelor.interactor.calculator.SetDefaultDownPaymentInteractor
import com.quanelor.interactor.search.lastsearch.config.GetRememberLastAdvancedSearchInteractor
import com.quanelor.interactor.search.lastsearch.config.GetRememberLastMapSearchTypeInteractor
import com.quanelor.interactor.search.lastsearch.config.SetRememberLastAdvancedSearchInteractor
import com.quanelor.interactor.search.lastsearch.config.SetRememberLastMapSearchTypeInteractor
import com.quanelor.interactor.search.listingstatus.GetMyListingDefaultStatusesInteractor
import com.quanelor.interactor.search.listingstatus.UpdateMyListingDefaultStatusesInteractor
import com.quanelor.interactor.sortfilter.GetDefaultListingSortFiltersInteractor
import com.quanelor.interactor.sortfilter.UpdateDefaultListingSortFilterInteractor
import com.alsavia.ui.common.BaseViewModel

/**
 * The general preferences: the calculator's default down payment, whether the map and advanced
 * searches start from the last search, the default sort of each result list and, in the agent
 * app, the default statuses of "my listings" and the team listings. Each change is saved at once.
 */
class PreferencesViewModel internal constructor(
    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor,
    private val getDefaultDownPaymentInteractor: GetDefaultDownPaymentInteractor,
    private val setDefaultDownPaymentInteractor: SetDefaultDownPaymentInteractor,
    private val getRememberLastMapSearchTypeInteractor: GetRememberLastMapSearchTypeInteractor,
    private val setRememberLastMapSearchTypeInteractor: SetRememberLastMapSearchTypeInteractor,
    private val getRememberLastAdvancedSearchInteractor: GetRememberLastAdvancedSearchInteractor,
    private val setRememberLastAdvancedSearchInteractor: SetRememberLastAdvancedSearchInteractor,
    private val getDefaultListingSortFiltersInteractor: GetDefaultListingSortFiltersInteractor,
    private val updateDefaultListingSortFilterInteractor: UpdateDefaultListingSortFilterInteractor,
    private val getMyListingDefaultStatusesInteractor: GetMyListingDefaultStatusesInteractor,
    private val updateMyListingDefaultStatusesInteractor: UpdateMyListingDefaultStatusesInteractor,
    private val isTeamListingsEnabledInteractor: IsTeamListingsEnabledInteractor,
    private val setTeamListingsEnabledInteractor: SetTeamListingsEnabledInteractor,
) : BaseViewModel() {

    /** The preferences of listings of one's own (statuses, team listings) are the agent app's. */
    val isAgentApp: Boolean
        get() = !getCurrentApplicationConfigInteractor.execute().isFree

    private val _defaultDownPayment = MutableLiveData(getDefaultDownPaymentInteractor.execute())
    val defaultDownPayment: LiveData<Double> get() = _defaultDownPayment

    private val _rememberLastMapSearchType = MutableLiveData(getRememberLastMapSearchTypeInteractor.execute())
    val rememberLastMapSearchType: LiveData<RememberLastSearchType> get() = _rememberLastMapSearchType

    private val _rememberLastAdvancedSearch = MutableLiveData(getRememberLastAdvancedSearchInteractor.execute())
    val rememberLastAdvancedSearch: LiveData<Boolean> get() = _rememberLastAdvancedSearch

    private val _defaultListingSortFilters = MutableLiveData(getDefaultListingSortFiltersInteractor.execute())
    val defaultListingSortFilters: LiveData<List<DefaultListingSortFilter>> get() = _defaultListingSortFilters

    private val _myListingDefaultStatuses = MutableLiveData(getMyListingDefaultStatusesInteractor.execute())
    val myListingDefaultStatuses: LiveData<List<ListingStatus>> get() = _myListingDefaultStatuses

    private val _teamListingsEnabled = MutableLiveData(isTeamListingsEnabledInteractor.execute())
    val teamListingsEnabled: LiveData<Boolean> get() = _teamListingsEnabled

    fun setDefaultDownPayment(fraction: Double) {
        setDefaultDownPaymentInteractor.execute(fraction)
        _defaultDownPayment.value = getDefaultDownPaymentInteractor.execute()
    }

    fun setRememberLastMapSearchType(type: RememberLastSearchType) {
        setRememberLastMapSearchTypeInteractor.execute(type)
        _rememberLastMapSearchType.value = getRememberLastMapSearchTypeInteractor.execute()
    }

    fun setRememberLastAdvancedSearch(remember: Boolean) {
        setRememberLastAdvancedSearchInteractor.execute(remember)
        _rememberLastAdvancedSearch.value = getRememberLastAdvancedSearchInteractor.execute()
    }

    fun updateDefaultListingSortFilter(defaultListingSortFilter: DefaultListingSortFilter) {
        updateDefaultListingSortFilterInteractor.execute(defaultListingSortFilter)
        _defaultListingSortFilters.value = getDefaultListingSortFiltersInteractor.execute()
    }

    fun updateMyListingDefaultStatuses(statuses: List<ListingStatus>) {
        updateMyListingDefaultStatusesInteractor.execute(statuses)
        _myListingDefaultStatuses.value = getMyListingDefaultStatusesInteractor.execute()
    }

    fun setTeamListingsEnabled(enabled: Boolean) {
        setTeamListingsEnabledInteractor.execute(enabled)
        _teamListingsEnabled.value = isTeamListingsEnabledInteractor.execute()
    }
}
