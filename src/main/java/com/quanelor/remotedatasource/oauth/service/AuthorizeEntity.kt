/*
 * Mirrors the JSON shape authorizeResponse → authorization → userCode and authorizationNonce as
 * nested data classes for Gson. Every level has a default, so AuthorizeEntity() holds empty
 * strings.
 */
package com.quanelor.remotedatasource.oauth.service

import com.google.gson.annotations.SerializedName

data class AuthorizeEntity(
    @SerializedName("authorizeResponse")
    val body: Body = Body()
) {
    data class Body(
        @SerializedName("authorization")
        val authorizationRemoteEntity: AuthorizationRemoteEntity = AuthorizationRemoteEntity()
    ) {
        data class AuthorizationRemoteEntity(
            @SerializedName("userCode")
            val userCode: String = "",
            @SerializedName("authorizationNonce")
            val authorizationNonce: String = ""
        )
    }
}
