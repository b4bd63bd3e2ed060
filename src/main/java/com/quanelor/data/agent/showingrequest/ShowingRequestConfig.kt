/*
 * Each request channel is a subclass that carries its label and, where needed, a URL or the label
 * keys of an email.
 */
package com.quanelor.data.agent.showingrequest

import java.io.Serializable

/**
 * How an agent takes showing requests: in the app (Native), in a web page (WebView), by an outside
 * app (Intent) or by email (Email, whose texts are label keys).
 */
sealed class ShowingRequestConfig : Serializable {
    abstract val label: String

    /**
     * Empty extends Email, so an Email check also matches it; isEmpty tells the two apart.
     */
    val isEmpty: Boolean get() = this is Empty

    data class Native(override val label: String) : ShowingRequestConfig()

    data class WebView(override val label: String, val url: String) : ShowingRequestConfig()

    data class Intent(override val label: String, val url: String) : ShowingRequestConfig()

    open class Email(
        override val label: String,
        val subjectLabelKey: String,
        val contentLabelKey: String
    ) : ShowingRequestConfig()

    /**
     * No configuration: the agent's email, when there is one, is the way to ask.
     */
    class Empty : Email("", "", "")
}
