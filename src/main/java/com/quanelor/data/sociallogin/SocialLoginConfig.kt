/*
 * Holds the social login settings and decides whether social login can be offered at all, or for
 * one method.
 */
package com.quanelor.data.sociallogin

import java.io.Serializable

data class SocialLoginConfig(
    val authSOTT: String = "",
    private val authService: String = "",
    private val supportedMethods: List<String> = emptyList(),
): Serializable
{
    val isEmpty: Boolean get() = authSOTT.isBlank() && authService.isBlank() && supportedMethods.isEmpty()
    // The service must equal radius in any letter case, and the token must not be blank.
    val isAvailable: Boolean get() = authService.equals("radius", ignoreCase = true) && authSOTT.isNotBlank()

    fun isAvailableForMethod(method: String): Boolean {
        return isAvailable && supportedMethods.contains(method)
    }
}
