/*
 * Shows the hot sheet instructions screen and serves as the navigation target for its view model.
 * onCreateView inflates the binding, gives it the Koin-provided InstructionsViewModel and sets up
 * the toolbar. The view model is created with this fragment as its InstructionsEventListener, so
 * its callbacks return here as navigations. Cities picked in the city picker come back through the
 * current back stack entry's saved state. They are then forwarded to the view model, which stores
 * them and opens the hot sheet.
 */
package com.alsavia.ui.hotSheet.instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.quanelor.data.city.CityAreasKey
import com.quanelor.data.hotsheet.HotsheetConfig
import com.alsavia.R
import com.alsavia.databinding.HotSheetInstructionsFragBinding
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.common.BaseFragment
import com.alsavia.ui.utils.UIUtil
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class InstructionsFragment : BaseFragment(), InstructionsEventListener {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HotSheetInstructionsFragBinding.inflate(inflater, container, false)
        binding.viewModel = setupViewModel()
        binding.lifecycleOwner = this

        initializeToolbar()

        return binding.root
    }

    private fun setupViewModel(): InstructionsViewModel {
        // initialize fetches only when no config is cached, so coming back from the picker does
        // not sync again.
        viewModel.initialize()

        // Selection returned by the city picker
        findNavController()
            .currentBackStackEntry?.savedStateHandle?.getLiveData<List<CityAreasKey>>("selected_cities_and_areas")
            ?.observe(viewLifecycleOwner, { cities_and_areas ->
                binding.root.visibility = if (cities_and_areas.isEmpty()) View.VISIBLE else View.GONE
                viewModel.updateLocationSelection(cities_and_areas)
            })

        return viewModel
    }

    private fun initializeToolbar() {
        val activity = requireActivity() as BaseAppCompatActivity
        activity.initToolbar(true)
        activity.setToolbarTitle(R.string.hot_sheet_actionbar_title)
        activity.setToolbarSubtitle(null)
    }

    override fun onResume() {
        super.onResume()
        UIUtil.getBaseAppCompatActivity(requireActivity())
            .setCurrentScreenName(ScreenNameUtil.TrackedScreen.HOTSHEET_INTRO.screenName)
    }

    override fun openCityPicker(maximumSelection: Int) {
        findNavController().navigate(
            InstructionsFragmentDirections.actionInstructionsFragmentToCityPickerContainerFragment(
                Gson().toJson(emptyList<CityAreasKey>()),
                maximumSelection
            )
        )
    }

    override fun openHotsheet(config: HotsheetConfig) {
        findNavController().navigate(
            InstructionsFragmentDirections.actionInstructionsFragmentToHotsheetFragment(Gson().toJson(config))
        )
    }

    /**
     * Resolved once per fragment instance, so a recreated view reuses the same view model and its
     * cached config.
     */
    private val viewModel: InstructionsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get { parametersOf(this) }
    }

    private lateinit var binding: HotSheetInstructionsFragBinding
}
