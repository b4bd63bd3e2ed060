/*
 * Shows a two-wheel dialog for choosing how listings are sorted: one NumberPicker lists the sort
 * filter labels, and a second lists the direction labels for whichever type is current. Labels
 * come from two Koin-resolved interactors, and wheel positions are plain indices into those lists.
 * onCreateDialog configures the type wheel and then applies the preselected filter passed through
 * newInstance. Each change on the type wheel rebuilds the direction wheel at its default
 * direction. OK turns the two indices back into a ListingSortFilter and hands it to the callback
 * set through setOnSelectionConfirmed.
 */
package com.alsavia.ui.search.results

import android.content.DialogInterface
import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanelor.data.sortfilter.ListingSortFilter
import com.quanelor.data.sortfilter.ListingSortFilterDirection
import com.quanelor.data.sortfilter.ListingSortFilterDirectionLabel
import com.quanelor.data.sortfilter.ListingSortFilterLabel
import com.quanelor.data.sortfilter.ListingSortFilterType
import com.quanelor.interactor.sortfilter.GetAllListingSortFilterDirectionLabelsInteractor
import com.quanelor.interactor.sortfilter.GetAllListingSortFilterLabelsInteractor
import com.alsavia.R
import com.alsavia.databinding.SearchResultsSortFilterPickerDialogBinding
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.utils.UIUtil
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * A DialogFragment to select a listingSortFilter
 */
class ListingSortFilterPickerDialog : DialogFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the preselected filter and onCreateDialog
         * reads it back.
         */
        private const val SELECTED_SORT_FILTER: String = "selected_sort_filter"

        /**
         * @return a new [ListingSortFilterPickerDialog] instance
         */
        @JvmStatic
        fun newInstance(pSelectedSortFilter: ListingSortFilter?): ListingSortFilterPickerDialog {
            return ListingSortFilterPickerDialog().apply {
                arguments = Bundle().apply {
                    // A null filter is stored as null, which sends initSelection to its fallback
                    // branch.
                    putSerializable(SELECTED_SORT_FILTER, pSelectedSortFilter as Serializable?)
                }
            }
        }
    }

    private lateinit var binding: SearchResultsSortFilterPickerDialogBinding
    private lateinit var onConfirmSelection: (ListingSortFilter) -> Unit

    /**
     * Resolved once, when the fragment object is constructed and before onCreateDialog runs;
     * position i on the type wheel maps to sortFilters[i].
     */
    private val sortFilters: List<ListingSortFilterLabel> = get<GetAllListingSortFilterLabelsInteractor>().execute()

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        binding = SearchResultsSortFilterPickerDialogBinding.inflate(layoutInflater)

        // The type wheel must have its range before initSelection reads or sets its value.
        initSortFilterPicker()

        val selectedSortFiler: ListingSortFilter? = arguments?.getSerializable(SELECTED_SORT_FILTER) as ListingSortFilter?
        initSelection(selectedSortFiler)

        // Cancel only dismisses; the callback runs only from the OK button.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.listings_sort_dialog_title)
            .setView(binding.root)
            .setPositiveButton(R.string.common_ok) { dialogInterface: DialogInterface, _: Int ->
                val selection = getSelection()
                // A dialog recreated by the system has no callback until setOnSelectionConfirmed is
                // called again.
                if (::onConfirmSelection.isInitialized) onConfirmSelection(selection)
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.common_cancel) { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
            .create()
    }

    /**
     * Sets the SortFilter selection callback on confirm
     */
    fun setOnSelectionConfirmed(callback: (ListingSortFilter) -> Unit) {
        onConfirmSelection = callback
    }

    private fun initSortFilterPicker() {
        if (sortFilters.isNotEmpty()) {
            val entries: Array<String> = sortFilters.map { it.label }.toTypedArray()
            binding.sortFilterPicker.minValue = 0
            binding.sortFilterPicker.maxValue = entries.size - 1
            binding.sortFilterPicker.displayedValues = entries
            binding.sortFilterPicker.wrapSelectorWheel = false
            binding.sortFilterPicker.isSaveFromParentEnabled = false
            binding.sortFilterPicker.isSaveEnabled = true
            // Keeps the wheel's inner text field from taking focus, so values are picked by
            // scrolling rather than typed.
            binding.sortFilterPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            binding.sortFilterPicker.setOnValueChangedListener(sortFilterPickerOnValueChangedListener)

            // Local lazy delegate: the provider is looked up from Koin only when getAccentColor is
            // first reached on the next line.
            val brandingColorProvider by inject<BrandingColorProvider>()
            UIUtil.setDividerColor(binding.sortFilterPicker, brandingColorProvider.getAccentColor())
        }
    }

    private fun initSelection(pListingSortFilter: ListingSortFilter?) {
        if (pListingSortFilter != null) {
            val selectedSortFilterType = pListingSortFilter.sortFilterType

            // Order matters: the direction wheel is first rebuilt for the type and set to its
            // default direction, and only then moved to the requested one. Setting it any earlier
            // would apply to the old range and then be overwritten.
            initSortFilterSelection(pListingSortFilter.sortFilterType)

            initSortFilterDirectionPicker(selectedSortFilterType)

            initSortFilterDirectionSelection(pListingSortFilter)
        } else {
            // With no preselection the type wheel still sits at its initial value, so the
            // direction wheel is built for that entry's type.
            initSortFilterDirectionPicker(sortFilters[binding.sortFilterPicker.value].pListingSortFilterType)
        }
    }

    private fun initSortFilterSelection(pListingSortFilterType: ListingSortFilterType) {
        // If the type is not among the labels, the wheel keeps its current value.
        sortFilters.firstOrNull { it.pListingSortFilterType == pListingSortFilterType }?.let {
            binding.sortFilterPicker.value = sortFilters.indexOf(it)
        }
    }

    private fun initSortFilterDirectionSelection(pListingSortFilter: ListingSortFilter) {
        val selectedSortFilterDirections = getSortFilterDirections(pListingSortFilter.sortFilterType)

        // If the type does not offer the requested direction, the wheel stays where it was.
        selectedSortFilterDirections.firstOrNull { it.listingSortFilterDirection == pListingSortFilter.direction }
            ?.let {
                binding.sortFilterDirectionPicker.value = selectedSortFilterDirections.indexOf(it)
            }
    }

    private fun initSortFilterDirectionPicker(pListingSortFilterType: ListingSortFilterType) {
        val selectedSortFilterDirections = getSortFilterDirections(pListingSortFilterType)

        // Runs again on every type change, so the range, labels and selection are all replaced
        // with the new type's directions.
        val entries: Array<String> = selectedSortFilterDirections.map { it.label }.toTypedArray()
        binding.sortFilterDirectionPicker.minValue = 0
        binding.sortFilterDirectionPicker.maxValue = entries.size - 1
        binding.sortFilterDirectionPicker.displayedValues = entries
        binding.sortFilterDirectionPicker.wrapSelectorWheel = false
        binding.sortFilterDirectionPicker.isSaveFromParentEnabled = false
        binding.sortFilterDirectionPicker.isSaveEnabled = true
        binding.sortFilterDirectionPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

        val brandingColorProvider by inject<BrandingColorProvider>()
        UIUtil.setDividerColor(binding.sortFilterDirectionPicker, brandingColorProvider.getAccentColor())

        // Picks the direction to preselect, then reuses the lookup in
        // initSortFilterDirectionSelection to move the wheel to it.
        val defaultSortFilterType = getDefaultSortFilterDirection(pListingSortFilterType, selectedSortFilterDirections)

        initSortFilterDirectionSelection(
            ListingSortFilter(
                sortFilterType = pListingSortFilterType,
                direction = defaultSortFilterType.listingSortFilterDirection
            )
        )
    }

    private val sortFilterPickerOnValueChangedListener =
        NumberPicker.OnValueChangeListener { picker: NumberPicker, oldVal: Int, newVal: Int ->
            val selectedSortFilter = sortFilters[newVal]
            // Switching type therefore drops the previously chosen direction; the wheel jumps to
            // the new type's default.
            initSortFilterDirectionPicker(selectedSortFilter.pListingSortFilterType)
        }

    /**
     * Gets the `GetAllListingSortFilterDirectionLabelsInteractor` and executes its `execute` function
     * to get all the sort filter direction labels of the given sort filter type
     */
    private fun getSortFilterDirections(listingSortFilterType: ListingSortFilterType): List<ListingSortFilterDirectionLabel> {
        // Not cached: each call runs the interactor again, so the wheel contents and getSelection
        // rely on it returning the same order each time.
        return get<GetAllListingSortFilterDirectionLabelsInteractor>().execute(
            listingSortFilterType
        )
    }

    private fun getDefaultSortFilterDirection(
        listingSortFilterType: ListingSortFilterType,
        sortFilterDirections: List<ListingSortFilterDirectionLabel>
    ): ListingSortFilterDirectionLabel {
        // Date-based types prefer Descending. For example, with directions [Ascending,
        // Descending], ListingDate yields index 1, while any other type yields index 0.
        return if (listingSortFilterType is ListingSortFilterType.StatusChangeDate || listingSortFilterType is ListingSortFilterType.ListingDate) {
            // Falls back to the first entry if no Descending label exists.
            sortFilterDirections.firstOrNull { it.listingSortFilterDirection is ListingSortFilterDirection.Descending }
                ?: sortFilterDirections[0]
        } else {
            sortFilterDirections[0]
        }
    }

    private fun getSelection(): ListingSortFilter {
        // Maps wheel positions back to values by index. For example, type wheel at 2 and direction
        // wheel at 1 give sortFilters[2]'s type with the second direction listed for it.
        val sortFilterType = sortFilters[binding.sortFilterPicker.value].pListingSortFilterType
        val sortFilterDirections = getSortFilterDirections(sortFilterType)
        val sortFilterDirection = sortFilterDirections[binding.sortFilterDirectionPicker.value].listingSortFilterDirection

        return ListingSortFilter(
            sortFilterType = sortFilterType,
            direction = sortFilterDirection
        )
    }

}
