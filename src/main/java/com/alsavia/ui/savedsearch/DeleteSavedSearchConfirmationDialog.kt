/*
 * Asks the user to confirm deleting some number of saved searches and runs the given callback when
 * Delete is pressed. newInstance stores the count in the arguments and the callback in a field.
 * onCreateDialog then reads the count back to pick the singular or plural message.
 */
package com.alsavia.ui.savedsearch

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alsavia.R
import com.alsavia.ui.utils.UIUtil

class DeleteSavedSearchConfirmationDialog : DialogFragment() {

    private lateinit var deleteSelectedSavedSearch: () -> Unit
    private val count: Int get() = requireArguments().getInt(COUNT)

    /**
     * The count is held in the fragment arguments, so a dialog the system recreates keeps it; the
     * callback is held in a field only, so a recreated dialog has none.
     */
    private fun init(count: Int, deleteSelectedSavedSearch: () -> Unit) {
        this.deleteSelectedSavedSearch = deleteSelectedSavedSearch
        arguments = Bundle().apply { putInt(COUNT, count) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // The count chooses between the single and multiple message resources. The positive button
        // calls the callback only if one was set, so a recreated dialog without one just closes.
        // Cancel has an empty listener, so it only dismisses.
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(
                UIUtil.getSingularOrPluralString(
                    resources,
                    R.string.save_search_delete_single,
                    R.string.save_search_delete_multiple,
                    count
                )
            )
            .setPositiveButton(R.string.common_action_delete) { _, _ ->
                if (::deleteSelectedSavedSearch.isInitialized) deleteSelectedSavedSearch()
            }
            .setNegativeButton(R.string.common_cancel) { _, _ -> }
            .create()
    }

    companion object {
        private const val COUNT = "count"

        fun newInstance(count: Int, deleteSavedSearch: () -> Unit): DialogFragment {
            val fragment = DeleteSavedSearchConfirmationDialog()
            fragment.init(count, deleteSavedSearch)
            return fragment
        }
    }
}
