/*
 * Declares the contract for reading the stored current user's info, which may be null.
 */
package com.quanelor.interactor.user.current

import com.quanelor.data.UserInfo

interface GetCurrentUserInfoInteractor {
    fun execute(): UserInfo?
}
