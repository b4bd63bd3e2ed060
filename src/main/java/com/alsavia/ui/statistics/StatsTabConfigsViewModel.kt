/*
 * Loads the stats tab configurations for a search mode through the interactor and exposes them as
 * read-only LiveData once initStatTabConfigs is called.
 */
package com.alsavia.ui.statistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quanelor.data.search.SearchMode
import com.quanelor.data.search.stats.StatsTabConfig
import com.quanelor.interactor.search.stats.GetStatsTabConfigsInteractor
import com.alsavia.ui.common.BaseViewModelZ

class StatsTabConfigsViewModel(private val getStatsTabConfigsInteractor: GetStatsTabConfigsInteractor) :
    BaseViewModelZ() {

    private val _statsTabConfigs = MutableLiveData<List<StatsTabConfig>>()
    val statsTabConfigs: LiveData<List<StatsTabConfig>> = _statsTabConfigs

    fun initStatTabConfigs(searchMode: SearchMode) {
        val configs = getStatsTabConfigsInteractor.execute(searchMode)
        // postValue may be called from any thread; if several posts happen before the main thread
        // runs, only the last is delivered.
        _statsTabConfigs.postValue(configs)
    }
}
