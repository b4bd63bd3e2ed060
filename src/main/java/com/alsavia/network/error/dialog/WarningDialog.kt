/*
 * Shows a service warning using the title held by BaseServiceErrorDialog and the message of the
 * attached WarningException; OK only dismisses the dialog.
 */
package com.alsavia.network.error.dialog

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanelor.exception.service.WarningException
import com.alsavia.R

class WarningDialog : BaseServiceErrorDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(exception.message)
            .setPositiveButton(R.string.common_ok) { _, _ -> dialog?.dismiss() }.create()

    companion object {
        // The exception is attached here, before the dialog is shown, because onCreateDialog reads
        // its message.
        fun newInstance(exception: WarningException) = WarningDialog().withException(exception)
    }
}
