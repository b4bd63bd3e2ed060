/*
 * Holds the Body of the session response; the text of the AuthenticationResponse element becomes
 * the token string.
 */
package com.quanelor.remotedatasource.realist

import org.simpleframework.xml.Element

data class RealistSessionIdResponseBody(
    @field:Element(name = "AuthenticationResponse", required = true)
    @param:Element(name = "AuthenticationResponse")
    val token: String? = null
)
