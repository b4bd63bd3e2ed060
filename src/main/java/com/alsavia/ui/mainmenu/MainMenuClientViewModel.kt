package com.alsavia.ui.mainmenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quanelor.interactor.search.suggestion.IsAutoCompleteSuggestionEnabledInteractor
import com.alsavia.ui.common.controller.badge.BadgeController
import com.alsavia.ui.common.controller.badge.BaseBadgeController
import com.alsavia.ui.message.WebMessageController

/**
 * Main menu of the client app. Besides the selected tab, it gives the badge counts of the client:
 * unread messages from the agent and listings the agent suggested, kept up to date from the badge
 * controllers.
 */
class MainMenuClientViewModel(
    webMessageController: WebMessageController,
    isAutoCompleteSuggestionEnabledInteractor: IsAutoCompleteSuggestionEnabledInteractor
) : BaseMainMenuViewModel(webMessageController, isAutoCompleteSuggestionEnabledInteractor) {

    private val _unreadMessageCount = MutableLiveData<Int>()
    val unreadMessageCount: LiveData<Int>
        get() = _unreadMessageCount

    private val _unreadAgentSuggestionCount = MutableLiveData<Int>()
    val unreadAgentSuggestionCount: LiveData<Int>
        get() = _unreadAgentSuggestionCount

    private val unreadMessageCallback = BaseBadgeController.OnRefreshCountCallback { count ->
        _unreadMessageCount.postValue(count)
    }

    private val unreadAgentSuggestionCallback = BaseBadgeController.OnRefreshCountCallback { count ->
        _unreadAgentSuggestionCount.postValue(count)
    }

    init {
        BadgeController.getInstance().unreadNoteBadgeController.apply {
            addOnRefreshCountCallback(unreadMessageCallback)
            _unreadMessageCount.postValue(count)
        }
        BadgeController.getInstance().myAgentSuggestedBadgeController.apply {
            addOnRefreshCountCallback(unreadAgentSuggestionCallback)
            _unreadAgentSuggestionCount.postValue(count)
        }
        // Only a client linked to a contact has messages and suggestions to count.
        if (MainMenuUtil.isFullBranded()) {
            BadgeController.getInstance().unreadNoteBadgeController.refreshCount()
            BadgeController.getInstance().myAgentSuggestedBadgeController.refreshCount()
        }
    }

    override fun onCleared() {
        super.onCleared()
        BadgeController.getInstance().unreadNoteBadgeController.removeOnRefreshCountCallback(unreadMessageCallback)
        BadgeController.getInstance().myAgentSuggestedBadgeController.removeOnRefreshCountCallback(unreadAgentSuggestionCallback)
    }
}
