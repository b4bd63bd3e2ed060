/*
 * Carries a profile id and two auth tokens from a social login.
 */
package com.quanelor.data.sociallogin

import java.io.Serializable

data class SocialLoginInfo (
    val profileId: String = "",
    val socialAuthToken: String = "",
    val prospectsAuthToken: String = "",
): Serializable
{
    // profileId does not count here.
    val isEmpty: Boolean get() = socialAuthToken.isBlank() && prospectsAuthToken.isBlank()
}
