/*
 * Declares the contract for storing a UserInfo as current; execute suspends, so callers need a
 * coroutine.
 */
package com.quanelor.interactor.user.current

import com.quanelor.data.UserInfo

interface SetCurrentUserInfoInteractor {
    suspend fun execute(userInfo: UserInfo)
}
