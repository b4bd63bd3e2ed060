/*
 * Shows one text-input dialog that either creates a cart or renames one. A null cartId means
 * create and a non-null one means rename, and that choice sets the message and the positive
 * button's label. newInstance stores the mode and the starting text in the arguments and the
 * callback in a field. onCreateDialog then inflates the input, prefilled with the description, and
 * the positive button runs saveData, which hands the entered text to the callback.
 */
package com.alsavia.ui.contact.cart.cartlist

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alsavia.R
import com.alsavia.databinding.LayoutDialogTextInputBinding
import com.alsavia.ui.utils.dialog.BaseDialogFragment

class ManageCartDialog : BaseDialogFragment() {
    /**
     * Null in create mode, because the one-argument newInstance passes null, and each read goes
     * back to the arguments bundle.
     */
    private val cartId: String? get() = requireArguments().getString(CART_ID)
    private val description: String? get() = requireArguments().getString(DESCRIPTION)

    private lateinit var binding: LayoutDialogTextInputBinding
    private lateinit var callback: (String) -> Unit

    /**
     * The cartId and description are held in the arguments, so a recreated dialog keeps its mode;
     * the callback is held only in a field, so a recreated dialog has none.
     */
    private fun init(cartId: String?, description: String?, callback: (String) -> Unit) {
        arguments = Bundle().apply {
            putString(CART_ID, cartId)
            putString(DESCRIPTION, description)
        }
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(getDialogMessage())
            .setView(getDialogTextInput())
            .setPositiveButton(getDialogActionButton()) { _, _ -> saveData() }
            .setNegativeButton(R.string.common_cancel) { _, _ -> }
            .create()
    }

    private fun getDialogTextInput(): View {
        // Inflated during onCreateDialog and kept in the field, because saveData reads the text
        // from it later and needs this step to have run first.
        binding = LayoutDialogTextInputBinding.inflate(layoutInflater)

        binding.dialogTextInputLayout.hint = getText(R.string.cart_list_dialog_description_hint)
        binding.dialogTextInputEditText.requestFocus()
        // A null description, as in create mode, leaves the field empty.
        binding.dialogTextInputEditText.setText(description)

        return binding.root
    }

    private fun getDialogMessage(): String {
        return if (cartId == null) {
            requireContext().getString(R.string.cart_list_create)
        } else {
            requireContext().getString(R.string.cart_list_rename)
        }
    }

    private fun getDialogActionButton(): String {
        return if (cartId == null) {
            requireContext().getString(R.string.common_create)
        } else {
            requireContext().getString(R.string.common_rename)
        }
    }

    private fun saveData() {
        val data = binding.dialogTextInputEditText.text.toString()

        // TextUtils.isEmpty rejects only a zero-length string, so input of only spaces, such as "
        // ", passes and reaches the callback.
        if (TextUtils.isEmpty(data)) {
            Toast.makeText(requireContext(), R.string.cart_list_dialog_description_empty_error, Toast.LENGTH_SHORT).show()
        } else if (::callback.isInitialized) {
            callback.invoke(data)
        }
    }

    companion object {
        private const val CART_ID = "cart_id"
        private const val DESCRIPTION = "description"

        fun newInstance(callback: (String) -> Unit): ManageCartDialog {
            val dialog = ManageCartDialog()
            dialog.init(null, null, callback)
            return dialog
        }

        /**
         * In rename mode both values are non-null, so the dialog opens with the rename message and
         * the existing description already in the input.
         */
        fun newInstance(cartId: String, description: String, callback: (String) -> Unit): ManageCartDialog {
            val dialog = ManageCartDialog()
            dialog.init(cartId, description, callback)
            return dialog
        }
    }
}
