package com.alsavia.ui.hotSheet.picker.propertytype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.listing.listingcategory.ListingCategoryKey
import com.quanelor.data.search.SearchMode
import com.quanelor.data.search.criterion.SearchCriterion
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.ui.hotSheet.picker.BaseHotsheetSettingsFragment
import com.alsavia.ui.search.OnSearchBaseFragmentEventListener
import com.alsavia.ui.search.SearchLookupListFragment
import com.alsavia.ui.utils.UIUtil

/**
 * A hosting Fragment that wraps the generic [SearchLookupListFragment] for selecting Listing Category criteria used within the Hotsheet.
 *
 * Its primary responsibilities are:
 * - Initializing and hosting the [SearchLookupListFragment] with [SearchMode.HOT_SHEET].
 * - Configuring the picker for Listing Category selection via [DefaultApp.getListingCategorySearchCriterion].
 * - Handling the confirmed selection result from the inner fragment and returning the selected listing categories
 *   back to the previous Fragment on the back stack using `savedStateHandle`.
 */
class ListingCategoryPickerContainerFragment : BaseHotsheetSettingsFragment(), OnSearchBaseFragmentEventListener {
    companion object {
        const val SELECTED_LISTING_CATEGORIES_RESULT_KEY = "selected_listing_categories"
        private const val FRAGMENT_TAG = "picker_container_tag"
    }

    private val args: ListingCategoryPickerContainerFragmentArgs by navArgs()

    private var pickerFragment: SearchLookupListFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        // The container id must match the one used by createPickerFragment's replace() call, or
        // the child fragment has no view to attach to.
        return FrameLayout(requireContext()).apply {
            id = R.id.fragmentContainer
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses the child already restored by the fragment manager after recreation, so a second
        // picker is not stacked on top of it in the same container.
        pickerFragment = if (childFragmentManager.findFragmentByTag(FRAGMENT_TAG) != null) {
            childFragmentManager.findFragmentByTag(FRAGMENT_TAG) as SearchLookupListFragment
        } else {
            createPickerFragment()
        }

        UIUtil.setActionBarTitle(activity, getString(R.string.hot_sheet_property_type_label))
    }

    /**
     * Creates and configures the child [SearchLookupListFragment] responsible for the actual picker UI.
     *
     * @return The initialized [SearchLookupListFragment].
     */
    private fun createPickerFragment(): SearchLookupListFragment {
        val listingCategorySearchCriterion = DefaultApp.getListingCategorySearchCriterion(resources)
        return SearchLookupListFragment.newInstance(
            listingCategorySearchCriterion.baseSearchCriterionData.code,
            listingCategorySearchCriterion.lookupParams.type,
            SearchMode.HOT_SHEET,
            0,
            ""
        ).also {
            // Commits right away with state loss allowed, so the picker is attached even if this
            // runs after the host state was saved; that transaction can be lost if state is
            // restored later.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, it, FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }

    private fun getInitialSelectionsFromBundle(): List<ListingCategoryKey> {
        // Expects a JSON array of ListingCategoryKey objects; the result is typed as non-null, so
        // the argument must hold a JSON array.
        val json = args.listingCategorySelections
        val type = object : TypeToken<List<ListingCategoryKey>>() {}.type
        return Gson().fromJson(json, type)
    }

    /**
     * Retrieves the initial list of selected Listing Categories (as string values) to display in the picker.
     *
     * @param key This parameter is ignored since this fragment only manages Listing Categories.
     * @return An [ArrayList] of [String] representing the pre-selected category values.
     */
    override fun getSearchCriteriaListValue(key: String?): ArrayList<String> {
        return ArrayList(getInitialSelectionsFromBundle().map { it.value })
    }

    /**
     * This implementation returns an empty list as no extra criteria are managed by this specialized container.
     *
     * @param code The criterion code.
     * @return An empty list.
     */
    override fun getExtraSearchCriteriaListValue(code: String?): ArrayList<String> {
        return arrayListOf()
    }

    /**
     * Called by the child picker fragment when selections are confirmed.
     *
     * Converts the list of string values back into [ListingCategoryKey] objects and sends the result
     * back to the previous Fragment on the back stack using `savedStateHandle`.
     *
     * @param criterion The [SearchCriterion] being modified.
     * @param currentSelection The list of selected Listing Category values (String).
     */
    override fun onSelectionConfirmed(criterion: SearchCriterion, currentSelection: List<String>) {
        // Rebuilds keys from the plain string values; an ArrayList is stored because the
        // savedStateHandle value has to be saveable in a Bundle.
        val categories : ArrayList<ListingCategoryKey> = ArrayList(currentSelection.map { ListingCategoryKey(it) })
        // The result is written before popping so the previous entry can read it once it resumes;
        // with no previous entry nothing is stored.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(SELECTED_LISTING_CATEGORIES_RESULT_KEY, categories)

        // Pop the stack to return the user
        findNavController().popBackStack()
    }

    /**
     * Returns false so the picker applies no default listing statuses and does not limit
     * autocomplete to listings.
     */
    override fun isSearchCriteriaDefaultListingStatuses(): Boolean = false

    override fun isAutoCompleteSearchForListingsOnly(): Boolean = false

    /**
     * Left empty because the host sets its own action bar title in onViewCreated.
     */
    override fun updateUI(title: String?, showButtonBar: Boolean, showHomeAsClose: Boolean) {


    }

    override fun onMaximumSelectionReached() {

    }

    override fun onSelectionChanged(criterion: SearchCriterion?, selectionCount: Int) {

    }
}
