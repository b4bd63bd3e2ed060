/*
 * Describes the JSON shape of a boards response so Gson can map it onto Kotlin objects. The
 * top-level object reads the getBoardsResponse key into a Body, which holds the list of boards and
 * a separate other block. Each board may carry nested splash, support and forgot-password objects,
 * and these stay null when the key is absent. Several property names differ from their JSON keys,
 * so the SerializedName values must match the payload.
 */
package com.quanelor.remotedatasource.board.service

import com.google.gson.annotations.SerializedName

/**
 * Because body has no default, this class gets no no-argument constructor, and Gson can leave body
 * null when the key is missing.
 */
data class BoardsEntity(
    @SerializedName("getBoardsResponse")
    val body: Body
) {
    /**
     * Every parameter here has a default, so Kotlin generates a no-argument constructor and Gson
     * keeps these defaults for absent keys. An explicit JSON null still overwrites them.
     */
    data class Body(
        @SerializedName("boards")
        val boards: List<BoardEntity> = listOf(),
        @SerializedName("other")
        val otherEntity: OtherEntity = OtherEntity()
    )

    data class OtherEntity(
        @SerializedName("desc")
        val otherLabel: String = "",
        @SerializedName("txt")
        val otherMessage: String = ""
    )

    /**
     * JSON passwordType feeds algoType and desc feeds description. The viewport default is used
     * when the key is absent.
     */
    data class BoardEntity(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("desc")
        val description: String = "",
        @SerializedName("passwordType")
        val algoType: String = "",
        @SerializedName("url")
        val url: String = "",
        @SerializedName("urlSSL")
        val urlSSL: String = "",
        @SerializedName("loginInst")
        val loginInstructionHtml: String = "",
        @SerializedName("label")
        val label: String = "",
        @SerializedName("splash")
        val splashEntity: SplashEntity? = null,
        @SerializedName("state")
        val state: String = "",
        @SerializedName("country")
        val country: String = "",
        @SerializedName("viewport")
        val viewport: String = "64.2823274x-135,52.9399159x-73.5491361",
        @SerializedName("support")
        val supportEntity: SupportEntity? = null,
        @SerializedName("version")
        val version: Long = 0L,
        @SerializedName("termsVersion")
        val termsVersion: String = "",
        @SerializedName("lowercase")
        val lowercase: Int = 0,
        @SerializedName("oAuthUrl")
        val oAuthUrl: String = "",
        @SerializedName("oAuthRefreshUrl")
        val oAuthRefreshUrl: String = "",
        @SerializedName("forgotPwd")
        val forgotPasswordEntity: ForgotPasswordEntity? = null
    )

    data class SplashEntity(
        @SerializedName("version")
        val version: String = "",
        @SerializedName("url")
        val url: String = ""
    )

    data class SupportEntity(
        @SerializedName("email")
        val email: String = "",
        @SerializedName("phone")
        val phone: String = ""
    )

    data class ForgotPasswordEntity(
        @SerializedName("url")
        val url: String = "",
        @SerializedName("label")
        val label: String = ""
    )
}
