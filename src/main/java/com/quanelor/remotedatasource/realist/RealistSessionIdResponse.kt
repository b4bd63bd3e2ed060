/*
 * Maps the SOAP response envelope of the session-id call; its required Body element holds the
 * authentication result.
 */
package com.quanelor.remotedatasource.realist

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Envelope")
data class RealistSessionIdResponse(
    @field:Element(name = "Body", required = true)
    @param:Element(name = "Body")
    val body: RealistSessionIdResponseBody? = null
)
