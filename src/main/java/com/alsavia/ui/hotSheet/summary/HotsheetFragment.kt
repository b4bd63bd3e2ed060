/*
 * Shows the hotsheet summary screen: it inflates a data-bound layout, gives the same
 * HotsheetViewModel to the layout and to the list adapter, and seeds the view model with a config
 * read as JSON from the navigation arguments. As the HotsheetEventListener, it turns screen events
 * into navigation to the city picker, the listing category picker or the instructions screen, or
 * into a launch of SearchResultsActivity. Picker results come back through this destination's back
 * stack SavedStateHandle under fixed keys. Each result is removed once read and then passed to the
 * view model.
 */
package com.alsavia.ui.hotSheet.summary

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.hotsheet.HotsheetConfig
import com.quanelor.data.hotsheet.HotsheetType
import com.quanelor.data.listing.listingcategory.ListingCategoryKey
import com.quanelor.data.search.SearchMode
import com.alsavia.R
import com.alsavia.databinding.HotsheetFragmentBinding
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.common.BaseNavigationFragment
import com.alsavia.ui.search.results.SearchResultsActivity
import com.alsavia.ui.utils.UIUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HotsheetFragment : BaseNavigationFragment(),
    HotsheetEventListener {
    private lateinit var binding: HotsheetFragmentBinding
    /**
     * Koin creates the view model lazily on first access and receives this fragment as its
     * constructor parameter.
     */
    private val viewModel: HotsheetViewModel by viewModel { parametersOf(this) }
    private val args: HotsheetFragmentArgs by navArgs()
    private var hotsheetItemAdapter: HotsheetItemAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HotsheetFragmentBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // The adapter field outlives the view, so if the view is created again for the same
        // fragment instance, the existing adapter and the rows it holds are reused.
        if (hotsheetItemAdapter == null) {
            hotsheetItemAdapter = HotsheetItemAdapter(viewModel)
        }
        binding.hotsheetInfoRecyclerView.adapter = hotsheetItemAdapter

        // This runs on every view creation, so the view model is initialized again each time with
        // the config from the arguments.
        viewModel.initialize(getInitialConfigFromBundle())
        initializeToolbar()
        observeCityPickerSelectionChanged()
        observeListingCategoryPickerSelectionChanged()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The screen name is recorded on every resume, including a return from a picker or from
        // the results activity.
        UIUtil.getBaseAppCompatActivity(requireActivity()).setCurrentScreenName(
            ScreenNameUtil.TrackedScreen.HOTSHEET_DASHBOARD.screenName
        )
    }

    private fun initializeToolbar() {
        val activity = requireActivity() as BaseAppCompatActivity
        activity.initToolbar(true)
        activity.setToolbarTitle(R.string.hot_sheet_actionbar_title)
        // Passing null clears any subtitle left on the shared activity toolbar.
        activity.setToolbarSubtitle(null)
    }

    private fun getInitialConfigFromBundle(): HotsheetConfig {
        // The navigation argument carries the config as a JSON string, and a new Gson instance
        // parses it on each call.
        return Gson().fromJson(args.hotsheetConfig, HotsheetConfig::class.java)
    }

    override fun openCityPicker(
        selections: List<CityAreasKey>,
        maximumSelection: Int,
    ) {
        // The current selections travel to the picker as a JSON string, together with the
        // selection limit.
        val action = HotsheetFragmentDirections.actionHotsheetFragmentToCityPickerContainerFragment(
            Gson().toJson(
                selections
            ), maximumSelection
        )

        findNavController().navigate(action)
    }

    override fun openListingCategoryPicker(selections: List<ListingCategoryKey>) {
        val action =
            HotsheetFragmentDirections.actionHotsheetFragmentToListingCategoryPickerContainerFragment(
                Gson().toJson(selections)
            )

        findNavController().navigate(action)
    }

    override fun openHotsheetResults(
        type: HotsheetType,
        criteria: Map<String, Any?>,
    ) {
        // The criteria are copied into a HashMap because Intent.putExtra needs a Serializable, and
        // the Map interface is not one.
        val intent = Intent(activity, SearchResultsActivity::class.java)
        intent.putExtra(
            SearchResultsActivity.IntentKey.INITIAL_SEARCH_CRITERIA.key,
            HashMap(criteria)
        )
        intent.putExtra(SearchResultsActivity.IntentKey.VIEWMODE.key, SearchMode.HOT_SHEET)
        intent.putExtra(SearchResultsActivity.IntentKey.HOTSHEET_TYPE.key, type)
        startActivity(intent)
    }

    override fun openInstructions() {
        val action = HotsheetFragmentDirections.actionHotsheetFragmentToInstructionsFragment()
        findNavController().navigate(action)
    }

    private fun observeCityPickerSelectionChanged() {
        // The handle belongs to this fragment's own back stack entry, so values stored there under
        // the keys below are delivered here when this destination is showing.
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle

        // The key is removed right after it is read, so that an observer registered on a later
        // view recreation does not apply the same selection a second time.
        savedStateHandle?.getLiveData<List<CityAreasKey>>("selected_cities_and_areas")
            ?.observe(viewLifecycleOwner) { selections ->
                savedStateHandle.remove<List<CityAreasKey>>("selected_cities_and_areas")

                // The screen content stays visible, even for an empty selection.
                binding.root.isVisible = true
                viewModel.updateLocationSelection(selections)
            }
    }

    private fun observeListingCategoryPickerSelectionChanged() {
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle

        savedStateHandle?.getLiveData<List<ListingCategoryKey>>("selected_listing_categories")
            ?.observe(viewLifecycleOwner) { pickerResult ->
                savedStateHandle.remove<List<ListingCategoryKey>>("selected_listing_categories")
                // The category result is handled the same way as the city result, without changing
                // the root view's visibility.
                viewModel.updateListingCategorySelection(pickerResult)
            }
    }
}
