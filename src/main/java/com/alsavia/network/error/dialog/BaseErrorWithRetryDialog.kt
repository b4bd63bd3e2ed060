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
abstract class BaseErrorWithRetryDialog(private val onRetryListener: OnRetryListener?) :
    DialogFragment() {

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
}
