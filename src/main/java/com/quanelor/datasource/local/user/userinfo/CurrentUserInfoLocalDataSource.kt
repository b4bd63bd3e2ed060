package com.quanelor.datasource.local.user.userinfo

import com.quanelor.data.UserInfo

/**
 * Holds the current user's info; get returns a non-null value.
 */
interface CurrentUserInfoLocalDataSource {

    fun update(userInfo: UserInfo)
    fun clean()
    fun get(): UserInfo
}
