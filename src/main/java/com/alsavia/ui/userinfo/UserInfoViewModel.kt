/*
 * Saves user info through the interactor in a coroutine launched on viewModelScope.
 */
package com.alsavia.ui.userinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanelor.data.UserInfo
import com.quanelor.interactor.user.current.SetCurrentUserInfoInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserInfoViewModel(
    private val setCurrentUserInfoInteractor: SetCurrentUserInfoInteractor
) : ViewModel() {

    /**
     * The returned Job lets callers join or cancel the save; clearing the ViewModel also cancels
     * it.
     */
    fun updateUserInfo(userInfo: UserInfo): Job = viewModelScope.launch { setCurrentUserInfoInteractor.execute(userInfo) }
}
