/*
 * Caches the current user's UserInfo as one JSON string in a private preferences file. update
 * converts the domain object to UserInfoSerializable through UserInfoMapper and serializes it with
 * Gson. get reverses both steps, and clean deletes the string so that later calls to get return
 * null.
 */
package com.quanelor.localdatasource.user.current

import android.content.Context
import androidx.core.content.edit

import com.google.gson.Gson
import com.quanelor.data.UserInfo
import com.quanelor.datasource.local.user.userinfo.CurrentUserInfoLocalDataSource

class CurrentUserInfoLocalDataSourceImpl(
    private val context: Context
) : CurrentUserInfoLocalDataSource {

    override fun get(): UserInfo? {
        val sharedPref = context.getSharedPreferences("currentUserInfo", Context.MODE_PRIVATE)
        val savedUserInfo: String? = sharedPref.getString(CURRENT_USER_INFO, "")
        // A missing key comes back as the empty default, so get returns null here before Gson is
        // asked to parse anything.
        if (savedUserInfo.isNullOrEmpty())return null

        // Gson builds UserInfoSerializable by reflection from the JSON written by update. If the
        // stored text is malformed, fromJson throws, and this method does not catch the exception.
        val userInfoSerialized = Gson().fromJson(savedUserInfo, UserInfoSerializable::class.java)
        return UserInfoMapper().toUserInfo(userInfoSerialized)
    }

    override fun update(userInfo: UserInfo) {
        val userInfoSerialized = UserInfoMapper().toSerializable(userInfo)
        val json = Gson().toJson(userInfoSerialized)

        val sharedPref = context.getSharedPreferences("currentUserInfo", Context.MODE_PRIVATE)
        sharedPref.edit {
            putString(CURRENT_USER_INFO, json)
        }
    }

    override fun clean() {
        val sharedPref = context.getSharedPreferences("currentUserInfo", Context.MODE_PRIVATE)
        sharedPref.edit {
            remove(CURRENT_USER_INFO)
        }
    }
    companion object{
        private const val CURRENT_USER_INFO = "CURRENT_USER_INFO"
    }
}
