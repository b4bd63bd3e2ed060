package com.alsavia.network.error.dialog

import com.quanelor.exception.general.HttpErrorException
import com.alsavia.R
import com.alsavia.network.error.OnRetryListener

class HttpErrorDialog(
    private val exception: HttpErrorException,
    onRetryListener: OnRetryListener?,
) : BaseErrorWithRetryDialog(onRetryListener) {
    /**
     * Falls back to an empty message when the dialog is no longer attached to a context, so the
     * call never throws on a detached fragment.
     */
    override val message: String get() = context?.getString(R.string.volley_error_server, exception.message).orEmpty()
}
