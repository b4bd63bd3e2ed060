/*
 * Hosts an area picker child fragment for one city and mirrors its selection into a view model,
 * whose live values set the action bar title and subtitle. Selections start as JSON in the
 * navigation args. They are written back into this fragment's arguments on pause, and on the next
 * view creation those saved selections take priority over the args. Opening an area selection
 * navigates to a fresh instance of this same destination. Confirming stores the city-area list on
 * the previous back stack entry and pops, and a nested instance's result is relayed up one level
 * the same way.
 */
package com.alsavia.ui.hotSheet.picker.area

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quanelor.data.LabelKey
import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.city.CityKey
import com.quanelor.data.city.area.AreaKey
import com.quanelor.data.search.SearchMode
import com.quanelor.data.search.criterion.LookupSearchType
import com.quanelor.data.search.criterion.SearchCriterion
import com.quanelor.interactor.refvalues.applabel.GetAppLabelInteractor
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon
import com.alsavia.R
import com.alsavia.ui.hotSheet.picker.city.BaseCityAreaContainerFragment
import com.alsavia.ui.utils.UIUtil

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AreaPickerContainerFragment : BaseCityAreaContainerFragment(), AreaPickerEventListener {

    companion object {
        private const val FRAGMENT_TAG = "area_picker_container_tag"
        private const val SELECTIONS_STATE_KEY = "area_selections"
    }

    private val args by navArgs<AreaPickerContainerFragmentArgs>()
    /**
     * This fragment itself is handed to the Koin view model definition as its parameter.
     */
    private val viewModel: AreaPickerContainerViewModel by viewModel { parametersOf(this) }

    /**
     * Stays null until onViewCreated runs, so selection changes before then are ignored.
     */
    private var areaPickerFragment: AreaPickerFragment? = null

    override fun getMaximumSelection(): Int = viewModel.maximumSelection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the picker is created, because createPickerFragment reads
        // remainingSelectionCount from the initialized view model.
        setupViewModel()
        observeAreaPickerSelectionResults()

        // A child already restored under the tag is reused, so that a second picker is not stacked
        // on top of it after recreation.
        val tempAreaPickerFragment =
            if (childFragmentManager.findFragmentByTag(FRAGMENT_TAG) != null) {
                childFragmentManager.findFragmentByTag(FRAGMENT_TAG) as AreaPickerFragment
            } else {
                createPickerFragment().also { newFragment ->
                    childFragmentManager.beginTransaction()
                        .replace(R.id.fragmentContainer, newFragment, FRAGMENT_TAG)
                        .commitAllowingStateLoss()
                }
            }

        areaPickerFragment = tempAreaPickerFragment
    }

    private fun setupViewModel() {
        viewModel.initialize(
            cityKey = getCityFromBundle(),
            initialSelections = getCurrentSelections(),
            cityMaximumSelection = args.maximumSelection,
        )

        viewModel.currentCity.observe(viewLifecycleOwner) { city ->
            UIUtil.setActionBarSubtitle(activity, city.label)
        }

        viewModel.remainingSelectionCount.observe(viewLifecycleOwner) { remainingSelectionCount ->
            updateSelectionCount(remainingSelectionCount)
        }
    }

    private fun createPickerFragment(): AreaPickerFragment {
        // For example, 2 remaining gives the picker a limit of 3. A count that has not been set
        // yet gives 0 + 1 = 1.
        val selectionCount = (viewModel.remainingSelectionCount.value ?: 0) + 1

        return AreaPickerFragment.newInstance(
            GetListingsCommon.RequestKey.AREA.key,
            LookupSearchType.AREA,
            SearchMode.HOT_SHEET,
            selectionCount,
            getCityFromBundle().value,
        )
    }

    /**
     * The arguments bundle stays with the fragment while it sits on the back stack, so
     * getCurrentSelections finds this JSON when the view is rebuilt.
     */
    override fun onPause() {
        super.onPause()
        // Store the current selections in the arguments
        arguments?.putString(SELECTIONS_STATE_KEY, Gson().toJson(viewModel.currentSelections))
    }

    private fun updateSelectionCount(remainingSelectionCount: Int) {
        // A count of 1 or 0 uses the singular label and anything above 1 uses the plural, for
        // example 3 gives AREAS.
        val areaLabel = getAreaLabel(remainingSelectionCount)
        val title = getString(
            R.string.hot_sheet_city_area_picker_select_up_to_count,
            remainingSelectionCount,
            areaLabel,
        )

        UIUtil.setActionBarTitle(activity, title)
    }

    private fun getAreaLabel(count: Int): String {
        // The lazy Koin delegate is local, so the interactor is looked up again on each call.
        val getAppLabelInteractor by inject<GetAppLabelInteractor>()
        val areaLabelKey = if (count > 1) LabelKey.AREAS else LabelKey.AREA

        return getAppLabelInteractor.execute(areaLabelKey).label
    }

    private fun getCityFromBundle(): CityKey = Gson().fromJson(args.city, CityKey::class.java)

    private fun getInitialSelectionsFromBundle(): List<CityAreasKey> =
        Gson().fromJson(args.cityAreaSelections, object : TypeToken<List<CityAreasKey>>() {}.type)

    /**
     * Selections saved in onPause win over the initial nav-arg selections.
     */
    private fun getCurrentSelections(): List<CityAreasKey> =
        if (arguments?.containsKey(SELECTIONS_STATE_KEY) == true) {
            getCurrentSelectionsFromArguments()
        } else {
            getInitialSelectionsFromBundle()
        }

    private fun getCurrentSelectionsFromArguments(): List<CityAreasKey> {
        return arguments
            ?.getString(SELECTIONS_STATE_KEY)
            ?.let {
                Gson().fromJson(it, object : TypeToken<List<CityAreasKey>>() {}.type)
            } ?: emptyList()
    }

    override fun getSearchCriteriaListValue(key: String?): ArrayList<String> =
        UIUtil.getSelectedAreaValues(getCityFromBundle().value, ArrayList(viewModel.currentAreaSelections.map { it.value }), false)

    override fun onSelectionConfirmed(
        searchCriterion: SearchCriterion?,
        currentSelection: List<String>,
    ) {
        viewModel.confirmSelection()
    }

    override fun onSelectionChanged(
        searchCriterion: SearchCriterion?,
        currentSelectionCount: Int,
    ) {
        // Nothing happens when the child picker is absent or has no lookup selection.
        val areaSelections = areaPickerFragment?.currentLookupSelection ?: return

        val selectedAreas = areaSelections
            // only values in the form "prefix||area" carry an area key
            .filter { it.contains("||") }
            .map { it.split("||")[1] }
            .map { AreaKey(it) }

        viewModel.updateAreaSelections(selectedAreas)
    }

    override fun openAreaSelection(city: CityKey, cityAreaSelections: List<CityAreasKey>) {
        // Navigates to this same destination with the chosen city and passes the maximum selection
        // through unchanged.
        val directions =
            AreaPickerContainerFragmentDirections.actionAreaPickerContainerFragmentSelf(
                Gson().toJson(city),
                Gson().toJson(cityAreaSelections),
                args.maximumSelection,
            )

        findNavController().navigate(directions)
    }

    override fun onAreaSelectionsConfirmed(cityAreaSelections: List<CityAreasKey>) {
        // Set the selections into the previous back stack entry
        val previousEntry = findNavController().previousBackStackEntry
        // This key must match the one observed in observeAreaPickerSelectionResults, or results
        // will not chain back through nested instances.
        previousEntry?.savedStateHandle?.set("selected_cities_and_areas", cityAreaSelections)

        // Pop the back stack
        findNavController().popBackStack()
    }

    private fun observeAreaPickerSelectionResults() {
        // Receives results that a nested instance placed on this entry. It forwards them to the
        // previous entry and pops, so each level passes the list one step back toward the original
        // caller.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<List<CityAreasKey>>("selected_cities_and_areas")
            ?.observe(viewLifecycleOwner) { cityAreaSelections ->
                val previousEntry = findNavController().previousBackStackEntry
                previousEntry?.savedStateHandle?.set("selected_cities_and_areas", cityAreaSelections)

                // Pop the back stack
                findNavController().popBackStack()
            }
    }
}
