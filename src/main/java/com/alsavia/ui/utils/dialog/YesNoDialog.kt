/*
 * Builds and shows a two-button confirmation dialog whose buttons run optional callbacks.
 */
package com.alsavia.ui.utils.dialog

import android.content.Context

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alsavia.R

class YesNoDialog {
    fun create(
        context: Context,
        title: String? = null,
        message: String? = null,
        onYesCallback: (() -> Unit)? = null,
        onNoCallback: (() -> Unit)? = null
    ) {
        // Shows the dialog at once and returns nothing; a null callback makes that button only
        // close the dialog.
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(context.resources.getString(R.string.common_ok)) { _, _ ->
                onYesCallback?.invoke()
            }
            .setNegativeButton(R.string.common_cancel) { _, _ ->
                onNoCallback?.invoke()
            }
            .show()
    }
}
