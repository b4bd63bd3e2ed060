/*
 * The request body serializes as authorize → redirectUrl; redirectUrl defaults to an empty string.
 */
package com.quanelor.remotedatasource.oauth.service

import com.google.gson.annotations.SerializedName

data class AuthorizeRequest(
    @SerializedName("authorize")
    val request: Body
) {
    data class Body(
        @SerializedName("redirectUrl")
        val redirectUrl: String = ""
    )
}
