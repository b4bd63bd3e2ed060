/*
 * Runs the authorization step of the prospect login. authorize hands a redirect URL to the
 * authorize interactor inside a coroutine, then publishes either the resulting authorization info
 * or the failure's throwable. clearCurrentAuthorizationInfo passes straight through to the clear
 * interactor.
 */
package com.alsavia.ui.login

import androidx.lifecycle.viewModelScope
import com.quanelor.data.AuthorizationInfo
import com.quanelor.data.Response
import com.quanelor.interactor.oauth.AuthorizeInteractor
import com.quanelor.interactor.oauth.ClearCurrentAuthorizationInfoInteractor
import com.alsavia.ui.common.BaseViewModelZ
import com.alsavia.ui.common.SingleLiveEvent
import kotlinx.coroutines.launch

class ProspectLoginAuthorizeViewModel(
    private val authorizeInteractor: AuthorizeInteractor,
    private val clearCurrentAuthorizationInfoInteractor: ClearCurrentAuthorizationInfoInteractor
) : BaseViewModelZ(){
    private val _authorizationInfo = SingleLiveEvent<AuthorizationInfo>()
    val authorizationInfo: SingleLiveEvent<AuthorizationInfo>
        get() = _authorizationInfo

    fun authorize(redirectUrl: String) {
        viewModelScope.launch {
            // Each call launches its own coroutine in viewModelScope, so a pending authorization
            // is cancelled when the view model is cleared.
            when (val resp = authorizeInteractor.execute(redirectUrl)) {
                is Response.Success -> {
                    _authorizationInfo.postValue(resp.value)
                }
                is Response.Failure -> {
                    // Failures go to the inherited _exception holder rather than
                    // authorizationInfo, so observers need to watch both.
                    _exception.postValue(resp.throwable)
                }
            }
        }
    }

    fun clearCurrentAuthorizationInfo() {
        // Runs directly on the caller's thread with no coroutine, unlike authorize.
        clearCurrentAuthorizationInfoInteractor.execute()
    }
}
