/*
 * Shows a service error as a one-button dialog whose title comes from the base dialog and whose
 * message is the exception's own message, and pressing OK only dismisses it with no further
 * action.
 */
package com.alsavia.network.error.dialog

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanelor.exception.service.AppErrorGenericException
import com.alsavia.R

class GenericErrorDialog : BaseServiceErrorDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(exception.message)
            .setPositiveButton(R.string.common_ok) { _, _ ->
                dialog?.dismiss()
            }.create()

    companion object {
        fun newInstance(exception: AppErrorGenericException) = GenericErrorDialog().withException(exception)
    }
}
