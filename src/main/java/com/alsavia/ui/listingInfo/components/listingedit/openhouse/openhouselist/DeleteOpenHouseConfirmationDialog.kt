/*
 * Shows a confirmation dialog whose message is a singular or plural string chosen by a count, and
 * runs a stored callback when the user presses OK. newInstance builds the fragment and calls init,
 * which puts the count in the arguments and the callback in a field. The message reads the count
 * back from the arguments each time the dialog is built. Cancel only dismisses.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alsavia.R
import com.alsavia.ui.utils.UIUtil

internal class DeleteOpenHouseConfirmationDialog : DialogFragment() {

    private lateinit var deleteSelectedOpenHouse: (() -> Unit)
    /**
     * requireArguments throws if the fragment was made without init, so newInstance is the only
     * way to build it.
     */
    private val count: Int get() = requireArguments().getInt(COUNT)

    /**
     * If the system recreated the dialog, OK finds no callback and just dismisses, so nothing is
     * deleted.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog =
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(
                UIUtil.getSingularOrPluralString(
                    resources,
                    R.string.listing_edit_delete_openhouse_confirmation_message,
                    R.string.listing_edit_delete_multiple_openhouses_confirmation_message,
                    count
                )
            ).setPositiveButton(R.string.common_ok) { _,_ ->
                if (::deleteSelectedOpenHouse.isInitialized) deleteSelectedOpenHouse.invoke()
            }
            .setNegativeButton(R.string.common_cancel) { _,_ -> }
            .create()

    /**
     * The count is held in the arguments, so a dialog the system recreates keeps it; the callback
     * is held only in a field, so a recreated dialog has none.
     */
    private fun init(count: Int, deleteSelectedOpenHouse: () -> Unit) {
        this.deleteSelectedOpenHouse = deleteSelectedOpenHouse
        arguments = Bundle().apply { putInt(COUNT, count) }
    }

    companion object {
        private const val COUNT = "count"

        /**
         * The callback runs on OK. The caller still has to show the returned fragment.
         */
        fun newInstance(count: Int, deleteOpenHouse: () -> Unit): DialogFragment =
            DeleteOpenHouseConfirmationDialog().apply { init(count, deleteOpenHouse) }
    }
}
