/*
 * Pairs a privacy policy's display label with its URL.
 */
package com.quanelor.data.policy

data class PrivacyPolicy(
    val label: String = "",
    val url: String = "",
)
