/*
 * Holds an agent's identity, contact, certificate and showing-request settings, and derives
 * display strings and availability flags from them.
 */
package com.quanelor.data.agent

import com.quanelor.data.agent.showingrequest.ShowingRequestConfig
import com.quanelor.data.phone.PhoneNumbers
import java.io.Serializable

data class Agent(
    val id: String = "",
    val boardAgentId: String = "",
    val boardId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val phones: PhoneNumbers = PhoneNumbers(emptyList()),
    val email: String = "",
    val website: String = "",
    val certificateType: String = "",
    val certificateNumber: String = "",
    val corporationName: String = "",
    val officeName: String = "",
    val pictureUrl: String = "",

    val showingRequestConfig: ShowingRequestConfig = ShowingRequestConfig.Empty(),
) : Serializable {

    /**
     * Each part is trimmed, and then the whole, so a blank last name gives just the first name
     * with no trailing space.
     */
    val name: String get() = "${firstName.trim()} ${lastName.trim()}".trim()

    val certificate: String get() = "${certificateType.trim()} ${certificateNumber.trim()}".trim()

    /**
     * Native is enough by itself; WebView and Intent count only with a non-blank url. Failing
     * those, any non-blank email still makes it available.
     */
    val isShowingRequestAvailable: Boolean
        get() = showingRequestConfig is ShowingRequestConfig.Native ||
                (showingRequestConfig is ShowingRequestConfig.WebView && showingRequestConfig.url.isNotBlank()) ||
                (showingRequestConfig is ShowingRequestConfig.Intent && showingRequestConfig.url.isNotBlank()) ||
                email.isNotBlank()

    /**
     * Checks only the two ids, and uses isEmpty, so an id made of whitespace alone counts as
     * present.
     */
    val isEmpty: Boolean
        get() = id.isEmpty() && boardAgentId.isEmpty()
}
