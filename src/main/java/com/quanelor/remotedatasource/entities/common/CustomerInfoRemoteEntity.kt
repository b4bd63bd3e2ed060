/*
 * Defines the customer payloads sent with remote requests. Every variant carries boardId as
 * "boardId" and currentLanguage as "loc" from the sealed base. Because the base constructor is
 * private, only the nested classes can extend it. Each variant adds its own Gson-named fields for
 * one kind of user.
 */
package com.quanelor.remotedatasource.entities.common

import com.google.gson.annotations.SerializedName

/**
 * Customer info sent with remote requests; the subclass depends on the kind of user.
 */
sealed class CustomerInfoRemoteEntity private constructor(
    @SerializedName("boardId")
    val boardId: String = "",

    @SerializedName("loc")
    val currentLanguage: String = "",
) {

    class GuestCustomerInfo(
        boardId: String,
        currentLanguage: String,
        @SerializedName("authToken")
        val ssoAuthToken: String? = null,
    ) : CustomerInfoRemoteEntity(boardId, currentLanguage)

    /**
     * Sends a usercode and password, and algo defaults to "pt".
     */
    class AgentCustomerInfo(
        boardId: String,
        currentLanguage: String,
        @SerializedName("algo")
        val encryptionAlgo: String = "pt",
        @SerializedName("usercode")
        val usercode: String = "",
        @SerializedName("password")
        val password: String = "",
    ) : CustomerInfoRemoteEntity(boardId, currentLanguage)

    /**
     * algo defaults to "oauth", and authToken is a var, so it can be set after construction. It
     * shares the JSON name "authToken" with GuestCustomerInfo.
     */
    class AgentOauthCustomerInfo(
        boardId: String,
        currentLanguage: String,
        @SerializedName("algo")
        val encryptionAlgo: String = "oauth",
        @SerializedName("usercode")
        val usercode: String = "",
        @SerializedName("authToken")
        var authToken: String = "",
    ) : CustomerInfoRemoteEntity(boardId, currentLanguage)

    /**
     * agentId comes before currentLanguage here, so positional arguments must follow that order.
     */
    class HalfBrandedCustomerInfo(
        boardId: String,
        @SerializedName("agentId")
        val agentId: String = "",
        currentLanguage: String
    ) : CustomerInfoRemoteEntity(boardId, currentLanguage)

    class LeadCustomerInfo(
        boardId: String,
        @SerializedName("agentId")
        val agentId: String = "",
        @SerializedName("leadId")
        val leadId: String = "",
        currentLanguage: String
    ) : CustomerInfoRemoteEntity(boardId, currentLanguage)

    /**
     * Unlike the other variants, this one defaults currentLanguage to an empty string.
     */
    class ContactCustomerInfo(
        boardId: String,
        @SerializedName("agentId")
        val agentId: String = "",
        @SerializedName("contactId")
        val contactId: String = "",
        currentLanguage: String = ""
    ) : CustomerInfoRemoteEntity(boardId, currentLanguage)
}
