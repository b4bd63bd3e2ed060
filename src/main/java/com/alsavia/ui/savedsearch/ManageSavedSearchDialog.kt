/*
 * Shows a text-input dialog that names a saved search. An empty search id means creating one, and
 * a non-empty id means renaming one. newInstance stores the id and the current description in the
 * arguments and the listener in a field. onCreateDialog builds the message, the input and the
 * action label from those arguments. Pressing the action button passes the typed text to the
 * listener only if it is non-empty; otherwise a toast is shown.
 */
package com.alsavia.ui.savedsearch

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alsavia.R
import com.alsavia.databinding.LayoutDialogTextInputBinding
import com.alsavia.ui.utils.dialog.BaseDialogFragment

class ManageSavedSearchDialog : BaseDialogFragment() {

    private lateinit var binding: LayoutDialogTextInputBinding
    private lateinit var callback: OnDialogEventListener
    private val searchId: String get() = requireArguments().getString(SEARCH_ID, "")
    private val description: String get() = requireArguments().getString(DESCRIPTION, "")

    /**
     * The searchId and description are held in the arguments, so a recreated dialog keeps its mode;
     * the callback is held only in a field, so a recreated dialog has none.
     */
    private fun init(searchId: String, description: String, callback: OnDialogEventListener) {
        arguments = Bundle().apply {
            putString(SEARCH_ID, searchId)
            putString(DESCRIPTION, description)
        }
        this.callback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        getDialogTextInput()
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(getDialogMessage())
            .setView(getDialogTextInput())
            .setPositiveButton(getDialogActionButton()) { _, _ ->
                saveData()
            }
            .setNegativeButton(R.string.common_cancel) { _, _ -> }
            .create()
    }

    /**
     * Each call inflates a new binding and stores it in the binding field, which saveData later
     * reads, so the field refers to the view from the latest call. The input starts with the
     * current description and requests focus.
     */
    private fun getDialogTextInput(): View {
        binding = LayoutDialogTextInputBinding.inflate(layoutInflater)
        binding.dialogTextInputLayout.hint = getText(R.string.save_search_rename_hint)
        with(binding.dialogTextInputEditText) {
            setText(description)
            requestFocus()
            setText(description)
        }
        return binding.root
    }

    /**
     * An empty search id, which is also the default when the argument is missing, selects the
     * create wording; any other id selects the rename wording.
     */
    private fun getDialogMessage(): String {
        return if (searchId.isEmpty()) {
            requireContext().getString(R.string.save_search_save_search_dialog_title)
        } else {
            requireContext().getString(R.string.save_search_rename)
        }
    }

    private fun getDialogActionButton(): String {
        return if (searchId.isEmpty()) {
            requireContext().getString(R.string.common_create)
        } else {
            requireContext().getString(R.string.common_rename)
        }
    }

    /**
     * Empty input shows a toast and skips the listener. A recreated dialog with no listener
     * accepts the text but passes it nowhere.
     */
    private fun saveData() {
        val newDescription = binding.dialogTextInputEditText.text.toString()
        if (TextUtils.isEmpty(newDescription)) {
            Toast.makeText(requireContext(), R.string.save_search_invalid_name, Toast.LENGTH_SHORT)
                .show()
        } else if (::callback.isInitialized) {
            callback.onSaved(newDescription)
        }
    }

    interface OnDialogEventListener {
        fun onSaved(description: String)
    }

    companion object {
        private const val SEARCH_ID = "search_id"
        private const val DESCRIPTION = "description"

        @JvmStatic
        fun newInstance(
            searchId: String,
            description: String,
            callback: OnDialogEventListener
        ): ManageSavedSearchDialog {
            val fragment = ManageSavedSearchDialog()
            fragment.init(searchId, description, callback)
            return fragment
        }
    }
}
