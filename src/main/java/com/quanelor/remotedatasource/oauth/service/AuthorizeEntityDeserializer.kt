/*
 * Parses the authorize response by hand. The deserializer unwraps the top-level authorizeResponse
 * object, and the extension functions read the optional authorization object and its two string
 * fields.
 */
package com.quanelor.remotedatasource.oauth.service

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quanelor.remotedatasource.common.parseString
import java.lang.reflect.Type

class AuthorizeEntityDeserializer : JsonDeserializer<AuthorizeEntity> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AuthorizeEntity {
        val response = json.asJsonObject
        // If authorizeResponse is absent or is not an object, this line throws instead of
        // returning an entity.
        val authorizeResponse = response["authorizeResponse"].asJsonObject
        return authorizeResponse.toAuthorizeEntity()
    }
}

fun JsonObject.toAuthorizeEntity(): AuthorizeEntity {
    // An absent authorization key yields the all-default entity, with empty userCode and nonce,
    // rather than an error.
    if (!has("authorization")) return AuthorizeEntity()

    val authorization = get("authorization").asJsonObject
    val authorizationRemoteEntity = authorization.toAuthorizationRemoteEntity()

    return AuthorizeEntity(AuthorizeEntity.Body(authorizationRemoteEntity))
}

/**
 * Each field is read through parseString with an empty-string default argument.
 */
private fun JsonObject.toAuthorizationRemoteEntity(): AuthorizeEntity.Body.AuthorizationRemoteEntity {
    return AuthorizeEntity.Body.AuthorizationRemoteEntity(
        userCode = parseString("userCode", ""),
        authorizationNonce = parseString("authorizationNonce", "")
    )
}
