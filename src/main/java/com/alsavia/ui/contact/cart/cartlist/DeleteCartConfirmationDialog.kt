/*
 * Shows a confirmation dialog with a singular or plural message picked by a stored count, and runs
 * a caller-given lambda when the user presses Delete. newInstance creates the fragment and calls
 * init, which stores the count and the lambda before onCreateDialog reads them.
 */
package com.alsavia.ui.contact.cart.cartlist

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alsavia.R
import com.alsavia.ui.utils.UIUtil

class DeleteCartConfirmationDialog : DialogFragment() {
    /**
     * Held only in this field and not in the arguments, so a dialog the system recreates has no
     * action.
     */
    private lateinit var deleteSelectedCart: () -> Unit

    /**
     * Kept in the arguments, so a dialog the system recreates keeps it.
     */
    private val count: Int get() = requireArguments().getInt(COUNT)

    private fun init(count: Int, deleteSelectedCart: () -> Unit) {
        this.deleteSelectedCart = deleteSelectedCart
        arguments = Bundle().apply { putInt(COUNT, count) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(
                UIUtil.getSingularOrPluralString(
                    resources,
                    R.string.cart_content_delete_single_cart,
                    R.string.cart_content_delete_multiple_carts,
                    count
                )
            )
            .setPositiveButton(R.string.common_action_delete) { _, _ ->
                if (::deleteSelectedCart.isInitialized) deleteSelectedCart()
            }
            .setNegativeButton(R.string.common_cancel) { _, _ -> }
            .create()
    }

    companion object {
        private const val COUNT = "count"

        fun newInstance(count: Int, deleteCart: () -> Unit): DialogFragment {
            val dialog = DeleteCartConfirmationDialog()
            dialog.init(count, deleteCart)
            return dialog
        }
    }
}
