/*
 * A retry dialog whose message is the timeout error string, or empty text while the fragment has
 * no context; newInstance attaches the retry listener.
 */
package com.alsavia.network.error.dialog

import com.alsavia.R
import com.alsavia.network.error.OnRetryListener

class RequestTimeoutDialog : BaseErrorWithRetryDialog() {

    override val message: String get() = context?.getString(R.string.volley_error_timeout) ?: ""

    companion object {
        fun newInstance(onRetryListener: OnRetryListener?) = RequestTimeoutDialog().withRetryListener(onRetryListener)
    }
}
