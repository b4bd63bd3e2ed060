/*
 * Gives dialog fragments a helper that stacks the given views in a vertical layout, padded from
 * dimension resources. Subclasses must call it while the fragment is attached, since it reads
 * resources and calls requireContext().
 */
package com.alsavia.ui.utils.dialog

import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment

import com.alsavia.R

/**
 * Simple helper for dialog fragment.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Create vertical layout default for a view container.
     */
    protected fun generateContentView(views: List<View>): ViewGroup {
        val paddingStart = resources.getDimension(R.dimen.common_dialog_content_padding_start).toInt()
        val paddingEnd = resources.getDimension(R.dimen.common_dialog_content_padding_end).toInt()
        val paddingTopDefault = resources.getDimension(R.dimen.common_dialog_content_default_padding_top).toInt()

        // Bottom padding is zero and views are added in list order, so an empty list gives a
        // padded, empty container.
        return LinearLayoutCompat(requireContext()).apply {
                    orientation = LinearLayoutCompat.VERTICAL
                    setPadding(paddingStart, paddingTopDefault, paddingEnd, 0)
                    views.forEach { addView(it) }
        }
    }
}
