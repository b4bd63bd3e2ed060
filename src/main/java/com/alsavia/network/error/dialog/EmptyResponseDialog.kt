/*
 * Retry dialog shown for an empty response, with the network-error string as its message, or empty
 * text when detached.
 */
package com.alsavia.network.error.dialog

import com.alsavia.R
import com.alsavia.network.error.OnRetryListener

class EmptyResponseDialog : BaseErrorWithRetryDialog() {

    override val message: String
        get() = context?.getString(R.string.volley_error_network) ?: ""

    companion object {
        fun newInstance(onRetryListener: OnRetryListener?) = EmptyResponseDialog().withRetryListener(onRetryListener)
    }
}
