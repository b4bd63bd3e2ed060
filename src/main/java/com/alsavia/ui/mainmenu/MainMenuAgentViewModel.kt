package com.alsavia.ui.mainmenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.interactor.search.suggestion.IsAutoCompleteSuggestionEnabledInteractor
import com.quanelor.interactor.user.current.GetCurrentUserInfoInteractor
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import com.alsavia.repository.UserInfoRepository
import com.alsavia.ui.common.controller.badge.BadgeController
import com.alsavia.ui.common.controller.badge.BaseBadgeController
import com.alsavia.ui.message.WebMessageController

/**
 * Main menu of the agent app. When it opens, the user's info (and with it the feature
 * permissions) is fetched again; userPermissionRefreshed tells the tabs to update what the
 * permissions show. It also gives the badge counts of the contacts tab (new leads, when the user
 * has leads) and of the messages tab (unread notes).
 */
class MainMenuAgentViewModel(
    webMessageController: WebMessageController,
    isAutoCompleteSuggestionEnabledInteractor: IsAutoCompleteSuggestionEnabledInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor,
    private val userInfoRepository: UserInfoRepository
) : BaseMainMenuViewModel(webMessageController, isAutoCompleteSuggestionEnabledInteractor) {

    /** True each time the user's permissions have been fetched again. */
    val userPermissionRefreshed: LiveData<Boolean>
        get() = userInfoRepository.userInfoRefreshed

    private val _newLeadCount = MutableLiveData<Int>()
    val newLeadCount: LiveData<Int>
        get() = _newLeadCount

    private val _unreadMessageCount = MutableLiveData<Int>()
    val unreadMessageCount: LiveData<Int>
        get() = _unreadMessageCount

    private val newLeadCallback = BaseBadgeController.OnRefreshCountCallback { count ->
        _newLeadCount.postValue(if (isLeadsAllowed()) count else 0)
    }

    private val unreadMessageCallback = BaseBadgeController.OnRefreshCountCallback { count ->
        _unreadMessageCount.postValue(count)
    }

    init {
        if (getCurrentUserInfoInteractor.execute() != null) {
            userInfoRepository.refreshUserInfo { error -> _error.postValue(error) }
        }
        BadgeController.getInstance().newLeadBadgeController.apply {
            addOnRefreshCountCallback(newLeadCallback)
            _newLeadCount.postValue(if (isLeadsAllowed()) count else 0)
        }
        BadgeController.getInstance().unreadNoteBadgeController.apply {
            addOnRefreshCountCallback(unreadMessageCallback)
            _unreadMessageCount.postValue(count)
        }
    }

    private fun isLeadsAllowed() = isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.LEADS)

    override fun onCleared() {
        super.onCleared()
        BadgeController.getInstance().newLeadBadgeController.removeOnRefreshCountCallback(newLeadCallback)
        BadgeController.getInstance().unreadNoteBadgeController.removeOnRefreshCountCallback(unreadMessageCallback)
    }
}
