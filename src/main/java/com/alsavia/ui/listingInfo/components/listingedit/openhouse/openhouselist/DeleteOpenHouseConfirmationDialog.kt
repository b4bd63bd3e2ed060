package com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.alsavia.R
import com.alsavia.ui.utils.UIUtil

internal class DeleteOpenHouseConfirmationDialog : DialogFragment() {

    /**
     * Set only through newInstance; the positive button invokes it, so it must be assigned before
     * the dialog is shown.
     */
    private lateinit var deleteSelectedOpenHouse: (() -> Unit)
    /**
     * Defaults to one, so the singular message is used unless a count is passed in.
     */
    private var count: Int = 1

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
     * Values are held in fields rather than arguments, so they are not restored if the fragment is
     * recreated by the system.
     */
    private fun init(count: Int, deleteSelectedOpenHouse: () -> Unit) {
        this.deleteSelectedOpenHouse = deleteSelectedOpenHouse
        this.count = count
    }

    companion object {
        fun newInstance(count: Int, deleteOpenHouse: () -> Unit): DialogFragment =
            DeleteOpenHouseConfirmationDialog().apply { init(count, deleteOpenHouse) }
    }
}
