package com.alsavia.ui.hotSheet.picker.city

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.LabelKey
import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.city.CityKey
import com.quanelor.data.search.SearchMode
import com.quanelor.data.search.criterion.LookupSearchType
import com.quanelor.data.search.criterion.SearchCriterion
import com.quanelor.interactor.refvalues.applabel.GetAppLabelInteractor
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon
import com.quanelor.remotedatasource.refvalues.city.CityAreaRemoteEntityMapper
import com.alsavia.R
import com.alsavia.ui.search.SearchLookupSearchableListFragment
import com.alsavia.ui.utils.UIUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Container fragment that manages city selection for hot sheet city/area filters.
 *
 * This fragment hosts the city picker interface and handles its events as a
 * [CityPickerEventListener]. It manages the selection state and handles opening the area
 * picker when a city is clicked.
 */
internal class CityPickerContainerFragment : BaseCityAreaContainerFragment(), CityPickerEventListener {

    /**
     * Read from the view model, which receives args.maximumSelection in setupViewModel. The value
     * is only meaningful after onViewCreated has run.
     */
    override fun getMaximumSelection(): Int = viewModel.maximumSelection

    companion object {
        /** Tag used to identify the picker fragment in the container */
        private const val FRAGMENT_TAG = "picker_container_tag"
        /** Key used to pass the selected cities and areas back through the back stack's saved state */
        const val SELECTED_CITIES_AND_AREAS_RESULT_KEY = "selected_cities_and_areas"
        /** Key for saving selections in fragment arguments */
        private const val SELECTIONS_STATE_KEY = "city_selections"
    }

    /** Navigation arguments passed to this fragment */
    private val args: CityPickerContainerFragmentArgs by navArgs()

    /** The city picker fragment instance */
    private var cityPickerFragment: SearchLookupSearchableListFragment? = null

    /**
     * The fragment is passed as a parameter so the view model can call back into it as the
     * listener.
     */
    private val viewModel: CityPickerContainerViewModel by viewModel { parametersOf(this) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        // Registers before the picker child is created, so an area-picker result already waiting
        // in this entry's saved state is forwarded on the first frame.
        observeAreaPickerSelectionResults()

        // Reuse existing fragment if it exists, otherwise create a new one
        cityPickerFragment = if (childFragmentManager.findFragmentByTag(FRAGMENT_TAG) != null) {
            childFragmentManager.findFragmentByTag(FRAGMENT_TAG) as SearchLookupSearchableListFragment
        } else {
            createPickerFragment().also { fragment ->
                childFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, fragment, FRAGMENT_TAG)
                    .commitAllowingStateLoss()
            }
        }

        // Remove subtitle - we use title field to display the remaining count instead
        UIUtil.setActionBarSubtitle(activity, null)
    }

    /**
     * Sets up the ViewModel with initial selections and observes remaining count changes.
     */
    private fun setupViewModel() {
        // Selections saved in onPause take priority over the navigation argument, so returning
        // from the area picker restores edits instead of the values this screen was opened with.
        val initialSelections = getCurrentSelections()
        viewModel.initialize(initialSelections, args.maximumSelection)

        // Observe remaining count changes and update action bar title
        viewModel.remainingSelectionCount.observe(viewLifecycleOwner) { remainingCount ->
            updateSelectionCount(remainingCount)
        }
    }

    /**
     * Creates the city picker fragment with the current configuration.
     */
    private fun createPickerFragment() =
        SearchLookupSearchableListFragment.newInstance(
            GetListingsCommon.RequestKey.CITY_AREA.key,
            LookupSearchType.CITY,
            SearchMode.HOT_SHEET,
            args.maximumSelection
        )

    /**
     * Selections are written into the fragment's own arguments, which survive both the view being
     * destroyed during navigation and process recreation.
     */
    override fun onPause() {
        // Save current selections to arguments for persistance
        super.onPause()
        arguments?.putString(
            SELECTIONS_STATE_KEY,
            Gson().toJson(viewModel.currentSelections)
        )
    }

    /**
     * Updates the action bar title with current selection information.
     *
     * @param remainingSelectionCount The number of selections remaining
     */
    private fun updateSelectionCount(remainingSelectionCount: Int) {
        val municipalityLabel = getMunicipalityLabel(remainingSelectionCount)

        // Use title with remaining count format
        UIUtil.setActionBarTitle(
            activity, getString(
                R.string.hot_sheet_city_area_picker_select_up_to_count,
                remainingSelectionCount,
                municipalityLabel
            )
        )
    }

    /**
     * Gets the appropriate municipality label (singular or plural) based on the count.
     *
     * @param count The number to determine singular/plural form
     * @return The localized municipality label
     */
    private fun getMunicipalityLabel(count: Int): String {
        val getAppLabelInteractor: GetAppLabelInteractor by inject()
        // Zero and one both use the singular label; only counts above one use the plural.
        return if (count > 1) {
            getAppLabelInteractor.execute(LabelKey.MUNICIPALITIES).label
        } else {
            getAppLabelInteractor.execute(LabelKey.MUNICIPALITY).label
        }
    }

    /**
     * Gets the current list of city selections.
     *
     * Priority order:
     * 1. Selections saved in the fragment arguments (if present)
     * 2. Initial selections from navigation arguments
     *
     * @return List of current city area selections
     */
    private fun getCurrentSelections(): List<CityAreasKey> {
        // Checking for the key rather than a non-null string treats a saved key as authoritative,
        // so the navigation argument is ignored once onPause has run.
        return if (arguments != null && arguments!!.containsKey(SELECTIONS_STATE_KEY)) {
            // Try to get selections from arguments first (preserves state during screen changes)
            getCurrentSelectionsFromArguments()
        } else {
            // Fall back to initial selections from navigation
            getInitialSelectionsFromBundle()
        }
    }

    /**
     * Parses the initial city area selections from navigation arguments.
     */
    private fun getInitialSelectionsFromBundle(): List<CityAreasKey> {
        // Gson returns null for a null or empty JSON string, and this would then fail at the
        // non-null return type.
        val initialSelections: List<CityAreasKey> = Gson().fromJson(
            args.cityAreaSelections,
            object : TypeToken<List<CityAreasKey>>() {}.type
        )
        return initialSelections
    }

    /**
     * Parses the current city area selections from fragment arguments.
     *
     * @return List of selections from arguments, or empty list if none were saved
     */
    private fun getCurrentSelectionsFromArguments(): List<CityAreasKey> {
        val args: Bundle? = arguments
        val selections = args?.getString(SELECTIONS_STATE_KEY)
        return if (selections != null) Gson().fromJson<List<CityAreasKey>>(
            selections,
            object : TypeToken<List<CityAreasKey>>() {}.type
        ) else emptyList()
    }

    /**
     * The key argument is ignored; the answer always comes from the view model's current
     * selections, reduced to city key values. Areas are not part of this list.
     */
    override fun getSearchCriteriaListValue(key: String?): ArrayList<String> {
        return viewModel.currentSelections
            .mapTo(ArrayList()) { it.cityKey.value }
    }

    override fun onSelectionConfirmed(
        criterion: SearchCriterion?,
        currentSelection: List<String?>
    ) {
        viewModel.confirmSelection()
    }

    override fun onSelectionChanged(
        criterion: SearchCriterion?,
        selectionCount: Int
    ) {
        // When the picker child is not yet attached, or has no selection, the view model keeps its
        // previous selection.
        cityPickerFragment?.getCurrentLookupSelection()?.let {
            val cityAreasKeys = CityAreaRemoteEntityMapper().toCityAreasKeys(it)
            viewModel.updateSelection(cityAreasKeys)
        }
    }

    override fun openAreaSelection(
        city: CityKey,
        cityAreaSelections: List<CityAreasKey>
    ) {
        // The city and the full current selection are passed as JSON strings, together with the
        // same maximum, so the area picker can enforce the shared limit.
        val action =
            CityPickerContainerFragmentDirections.actionCityPickerContainerFragmentToAreaPickerContainerFragment(
                Gson().toJson(city),
                Gson().toJson(cityAreaSelections),
                args.maximumSelection,
            )
        findNavController().navigate(action)
    }

    /**
     * The result is stored under the same key the area picker uses, so the previous screen reads
     * one result shape from either path.
     */
    override fun onCitySelectionsConfirmed(cityAreaSelections: List<CityAreasKey>) {
        // Pass the final city selection back to the previous screen
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            SELECTED_CITIES_AND_AREAS_RESULT_KEY,
            cityAreaSelections
        )
        findNavController().popBackStack()
    }

    private fun observeAreaPickerSelectionResults() {
        // The area picker writes its result into this entry's saved state. Forwarding it unchanged
        // to the previous entry and popping means a confirmed area choice closes the city picker
        // as well.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<List<CityAreasKey>>(
            SELECTED_CITIES_AND_AREAS_RESULT_KEY
        )?.observe(viewLifecycleOwner) { selection ->
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                SELECTED_CITIES_AND_AREAS_RESULT_KEY,
                selection
            )
            findNavController().popBackStack()
        }
    }
}
