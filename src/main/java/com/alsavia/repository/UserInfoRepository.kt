/*
 * Triggers a user info refresh over the network and reports the outcome in two ways. Success is
 * published as a true value on an observable event, while failure goes straight to the error
 * lambda passed to each call.
 */
package com.alsavia.repository

import androidx.lifecycle.LiveData

import com.quanelor.data.FetchDataError
import com.quanelor.remotedatasource.getrequests.GetRequest
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.quanelor.remotedatasource.getrequests.getuserinfo.GetUserInfo
import com.alsavia.ui.common.SingleLiveEvent

/**
 *          UserInfo data repository to fetch UserInfo from backend
 *
 *          WARNING, USING CONTEXT IN ANY EXTENDED REPOSITORY IS FORBIDDEN, INSTEAD, USE EXTENDED INTERACTOR AND USE CASES
 */
class UserInfoRepository {
    /**
     * Backing mutable event that only this class posts to, while observers get the read-only
     * LiveData view below.
     */
    private val _userInfoRefreshed = SingleLiveEvent<Boolean>()
    val userInfoRefreshed: LiveData<Boolean>
        get() = _userInfoRefreshed

    fun refreshUserInfo(
        error: (error: FetchDataError) -> Unit
    ) {
        NetworkRequestHelper.getInstance().addToRequestQueue(
            GetUserInfo(false, object : GetUserInfo.Response() {
                override fun onResponse(pRequest: GetRequest, pResultsNumber: Int) {
                    // postValue lets the callback publish from any thread. The result count is
                    // ignored, and only true is ever posted.
                    _userInfoRefreshed.postValue(true)
                }

                override fun onResponseWithError(
                    request: GetRequest,
                    code: Int,
                    title: String?,
                    message: String?
                ): Boolean {
                    // Failures are not posted on the event, so observers of userInfoRefreshed see
                    // successes only.
                    error.invoke(FetchDataError(code, title, message))
                    return false
                }

            })
        )
    }
}
