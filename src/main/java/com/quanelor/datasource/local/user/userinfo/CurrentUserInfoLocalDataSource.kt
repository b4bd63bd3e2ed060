package com.quanelor.datasource.local.user.userinfo

import com.quanelor.data.UserInfo

/**
 * Holds the current user's info; get returns null when no user info is stored.
 */
interface CurrentUserInfoLocalDataSource {

    fun update(userInfo: UserInfo)
    fun clean()
    fun get(): UserInfo?
}
