/*
 * Holds SocialLoginConfig; get is non-null, so it must still return a value after clear.
 */
package com.quanelor.datasource.local.sociallogin

import com.quanelor.data.sociallogin.SocialLoginConfig

interface SocialLoginConfigLocalDataSource {

    fun get(): SocialLoginConfig
    fun update(socialLoginConfig: SocialLoginConfig)
    fun clear()
}
