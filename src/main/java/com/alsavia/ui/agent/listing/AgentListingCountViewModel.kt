/*
 * Tracks how many listings match a chosen agent listing config, along with the config itself and
 * the inherited loading flag. All three are exposed as read-only LiveData and updated through
 * postValue, and the count starts at 0.
 */
package com.alsavia.ui.agent.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quanelor.data.agent.AgentListingConfig
import com.alsavia.repository.ListingRepository
import com.alsavia.ui.common.BaseViewModelZ

class AgentListingCountViewModel(private val listingRepository: ListingRepository) :
    BaseViewModelZ() {

    private val _listingCount = MutableLiveData(0)
    val listingCount: LiveData<Int>
        get() = _listingCount

    private val _config = MutableLiveData<AgentListingConfig>()
    val config: LiveData<AgentListingConfig>
        get() = _config

    fun updateListingCountForConfig(agentBoardId: String, agentListingConfig: AgentListingConfig) {
        _config.postValue(agentListingConfig)
        _loading.postValue(true)
        // The count arrives in a callback, and postValue lets that callback update the LiveData
        // from any thread. The loading flag stays true until the callback runs.
        listingRepository.getAgentListingCount(agentBoardId, agentListingConfig.groups) { count ->
            _listingCount.postValue(count)
            _loading.postValue(false)
        }
    }

}
