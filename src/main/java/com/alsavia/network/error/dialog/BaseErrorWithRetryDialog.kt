package com.alsavia.network.error.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alsavia.R
import com.alsavia.network.error.OnRetryListener

/**
 * Retry dialog base: the positive button and cancelling (back or tapping outside) both call the
 * listener, so dismissing still retries.
 */
abstract class BaseErrorWithRetryDialog : DialogFragment() {

    /**
     * Set only through the subclasses' newInstance; a dialog the system recreates has none, so its
     * buttons retry nothing.
     */
    private var onRetryListener: OnRetryListener? = null

    /**
     * Read when the dialog is built, so subclasses may rely on context being available.
     */
    abstract val message: String?
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext()).setMessage(message)
            .setPositiveButton(
                R.string.common_retry
            ) { dialog, which ->
                onRetryListener?.onRetry()
            }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onRetryListener?.onRetry()
    }

    companion object {
        /**
         * Sets the listener, for the subclasses' newInstance.
         */
        fun <T : BaseErrorWithRetryDialog> T.withRetryListener(onRetryListener: OnRetryListener?): T =
            apply { this.onRetryListener = onRetryListener }
    }
}
