/*
 * Builds UserInfoViewModel for ViewModelProvider and pulls its interactor from Koin each time
 * create runs.
 */
package com.alsavia.ui.userinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quanelor.interactor.user.current.SetCurrentUserInfoInteractor
import org.koin.java.KoinJavaComponent

class UserInfoViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted: a UserInfoViewModel is always returned and cast to T.
        @Suppress("UNCHECKED_CAST") return UserInfoViewModel(
            KoinJavaComponent.inject<SetCurrentUserInfoInteractor>(SetCurrentUserInfoInteractor::class.java).value
        ) as T
    }
}
