/*
 * Holds SocialLoginInfo; get is non-null, so it must answer even after clear.
 */
package com.quanelor.datasource.local.sociallogin

import com.quanelor.data.sociallogin.SocialLoginInfo

interface SocialLoginInfoLocalDataSource {

    fun get(): SocialLoginInfo
    fun update(socialLoginInfo: SocialLoginInfo)
    fun clear()
}
