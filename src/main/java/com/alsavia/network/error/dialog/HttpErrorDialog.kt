/*
 * Shows an HTTP failure in a dialog with a retry option, keeping the exception in the fragment
 * arguments and formatting its message into a server-error string.
 */
package com.alsavia.network.error.dialog

import android.os.Bundle
import com.quanelor.exception.general.HttpErrorException
import com.alsavia.R
import com.alsavia.network.error.OnRetryListener

class HttpErrorDialog : BaseErrorWithRetryDialog() {

    /**
     * Kept in the arguments, so a dialog the system recreates keeps it.
     */
    private val exception: HttpErrorException
        get() = requireArguments().getSerializable(EXCEPTION) as HttpErrorException

    /**
     * When the fragment is detached, context is null and orEmpty turns the missing string into an
     * empty message instead of throwing.
     */
    override val message: String get() = context?.getString(R.string.volley_error_server, exception.message).orEmpty()

    companion object {
        private const val EXCEPTION = "exception"

        fun newInstance(exception: HttpErrorException, onRetryListener: OnRetryListener?) =
            HttpErrorDialog().withRetryListener(onRetryListener)
                .apply { arguments = Bundle().apply { putSerializable(EXCEPTION, exception) } }
    }
}
