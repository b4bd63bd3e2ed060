/*
 * Holds one board's settings as an immutable value: server addresses, login and password-reset
 * text, splash screen, region, support contacts, versions and OAuth endpoints.
 */
package com.quanelor.data.board

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists; Serializable lets the whole
 * instance go through Java serialization.
 */
data class Board(
    val id: String = "",
    val boardName: String = "",
    val encryptionAlgo: String = "",
    val boardServerHttp: String = "",
    val boardServerHttps: String = "",
    val loginInstruction: String = "",
    val forgotPasswordUrl: String = "",
    val forgotPasswordButtonLabel: String = "",
    val splashScreenVersion: Float = 0.0f,
    val splashScreenUrl: String = "",
    val province: String = "",
    val country: String = "",
    val viewPort: String = "",
    val supportEmail: String = "",
    val supportPhone: String = "",
    val serviceVersion: String = "",
    val termsAndConditionsVersion: String = "",
    val lowerCasePassword: Boolean = false,
    val oauthUrl: String = "",
    val oauthRefreshUrl: String = ""
    ): Serializable
