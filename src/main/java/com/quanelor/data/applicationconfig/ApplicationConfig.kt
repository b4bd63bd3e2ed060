/*
 * Each constant bundles one config's service settings, flags and store link. The two here share
 * the service path and protocol "5". They differ mainly in that one is the free client config with
 * a token key and the other is the agent config without one. prodBaseHost and preProdBaseHost look
 * up their property on every read, so a property set later is seen at once. getRateURL puts the
 * language into the template's %s, so "fr" gives the store page with hl=fr.
 */
package com.quanelor.data.applicationconfig

import com.quanelor.data.AppColorTheme

/**
 * The configurations an application build can support: where its service is, how it signs its
 * requests and which flows it offers. A free config is the client app (access codes, no agent
 * login); the others are agent apps.
 *
 * The hosts are settings, not values: they are read on each call from the Java system properties
 * named here (empty when unset), so that a run points the app at its own server.
 */
enum class ApplicationConfig(
    private val prodBaseHostProperty: String,
    private val preProdBaseHostProperty: String,
    val baseUrl: String,
    val prodServiceProtocol: String,
    val preProdServiceProtocol: String,
    val appId: String,
    val tokenKey: String?,
    val isFree: Boolean,
    val askAgentCode: Boolean,
    val isAgentCodeMandatory: Boolean,
    val isBoardListNull: Boolean,
    val isCanada: Boolean,
    val defaultSupportedLanguages: List<String>,
    val mobilePortalUrl: String,
    val facebookURL: String?,
    val facebookWebPageURL: String?,
    val supportEmailBcc: String,
    val hotSheetButtonColorTheme: AppColorTheme,
    val isSoftKeyboardShownInCitySelection: Boolean,
    private val userCanSeePriceDrop: Boolean,
    private val rateUrlTemplate: String,
    val comScoreCustomerC2: String?,
    val comScorePublisherSecret: String?
) {
    /**
     * The client config: free, asks for an agent code without requiring it, and has a token key.
     */
    GARVANOR(
        prodBaseHostProperty = "garvanor.prodBaseHost",
        preProdBaseHostProperty = "garvanor.preProdBaseHost",
        baseUrl = "/prospects/ws",
        prodServiceProtocol = "5",
        preProdServiceProtocol = "5",
        appId = "GARVANOR_CLIENT",
        tokenKey = "Z2FydmFub3ItY2xpZW50LXRva2VuLWtleQ==",
        isFree = true,
        askAgentCode = true,
        isAgentCodeMandatory = false,
        isBoardListNull = false,
        isCanada = false,
        defaultSupportedLanguages = listOf("en"),
        mobilePortalUrl = "",
        facebookURL = "fb://facewebmodal/f?href=https://www.facebook.com/garvanor",
        facebookWebPageURL = "https://www.facebook.com/garvanor",
        supportEmailBcc = "",
        hotSheetButtonColorTheme = AppColorTheme.ACCENT,
        isSoftKeyboardShownInCitySelection = true,
        userCanSeePriceDrop = true,
        rateUrlTemplate = "market://details?id=com.alsavia&hl=%s",
        comScoreCustomerC2 = null,
        comScorePublisherSecret = null
    ),
    /**
     * The agent config: not free, asks for no agent code and has no token key.
     */
    MLS_TOUCH(
        prodBaseHostProperty = "mlsTouch.prodBaseHost",
        preProdBaseHostProperty = "mlsTouch.preProdBaseHost",
        baseUrl = "/prospects/ws",
        prodServiceProtocol = "5",
        preProdServiceProtocol = "5",
        appId = "MLS_TOUCH_AGENT",
        tokenKey = null,
        isFree = false,
        askAgentCode = false,
        isAgentCodeMandatory = false,
        isBoardListNull = false,
        isCanada = false,
        defaultSupportedLanguages = listOf("en"),
        mobilePortalUrl = "",
        facebookURL = "fb://facewebmodal/f?href=https://www.facebook.com/garvanor.mlstouch",
        facebookWebPageURL = "https://www.facebook.com/garvanor.mlstouch",
        supportEmailBcc = "",
        hotSheetButtonColorTheme = AppColorTheme.ACCENT,
        isSoftKeyboardShownInCitySelection = true,
        userCanSeePriceDrop = true,
        rateUrlTemplate = "market://details?id=com.alsavia&hl=%s",
        comScoreCustomerC2 = null,
        comScorePublisherSecret = null
    );

    /**
     * For the agent config this reads "mlsTouch.prodBaseHost"; an unset property gives an empty
     * host.
     */
    val prodBaseHost: String get() = System.getProperty(prodBaseHostProperty, "")

    /**
     * The same lookup, for the pre-production host property.
     */
    val preProdBaseHost: String get() = System.getProperty(preProdBaseHostProperty, "")

    /**
     * Exposes the private flag; both constants here set it to true.
     */
    fun isUserCanSeePriceDrop(): Boolean = userCanSeePriceDrop

    /**
     * The store page of the app, in the given language.
     */
    fun getRateURL(language: String): String = String.format(rateUrlTemplate, language)
}
