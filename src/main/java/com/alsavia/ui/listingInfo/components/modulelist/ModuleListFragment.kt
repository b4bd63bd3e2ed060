/*
 * Shows a listing's modules as child fragments, with a shimmer template covering them while they
 * load. When a new listing summary arrives, the old module fragments are removed and the template
 * is shown. When the detail arrives, one child fragment is added for each supported module config,
 * tagged "mod_<index>", and the shared ModuleListViewModel is reset to count loads. The template
 * is hidden once that view model reports all modules loaded, or at once when modules are restored
 * after recreation. Module tags are kept in the saved state so recreated child fragments can be
 * found again, and activity results are passed on to each module.
 */
package com.alsavia.ui.listingInfo.components.modulelist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.quanelor.core.DataUtil
import com.quanelor.data.listing.ListingDetail
import com.quanelor.data.listing.module.ListingModuleConfig
import com.alsavia.R
import com.alsavia.databinding.ListingInfoModuleListBinding
import com.alsavia.ui.common.extensionfunctions.findParentOfType
import com.alsavia.ui.common.extensionfunctions.screenHeight
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.listingInfo.ListingInfoFragment
import com.alsavia.ui.listingInfo.ListingInfoFragmentArgs
import com.alsavia.ui.listingInfo.ListingInfoViewModel
import com.alsavia.ui.listingInfo.ListingInfoViewModelFactory
import com.alsavia.ui.listingInfo.components.ListingInfoBaseFragment
import com.alsavia.ui.listingInfo.components.modulelist.modules.ModuleAgentsListFragment
import com.alsavia.ui.listingInfo.components.modulelist.modules.ModuleCalculatorFragment
import com.alsavia.ui.listingInfo.components.modulelist.modules.ModuleDocumentsListFragment
import com.alsavia.ui.listingInfo.components.modulelist.modules.ModuleHistoryFragment
import com.alsavia.ui.listingInfo.components.modulelist.modules.ModuleMapFragment
import com.alsavia.ui.listingInfo.components.modulelist.modules.ModuleOffMarketListingFragment
import com.alsavia.ui.listingInfo.components.modulelist.modules.ModuleOpenHouseFragment
import com.alsavia.ui.listingInfo.components.modulelist.modules.ModulePrivatesNotesFragment
import com.alsavia.ui.listingInfo.components.modulelist.modules.ModuleSourceFragment
import com.alsavia.ui.listingInfo.components.modulelist.modules.ModuleTableFragment
import com.alsavia.ui.listingInfo.components.modulelist.modules.ModuleTableMultiFragment
import com.alsavia.ui.listingInfo.components.modulelist.modules.ModuleTextFragment
import com.alsavia.ui.listingInfo.components.modulelist.modules.ModuleWebFragment
import com.alsavia.ui.utils.UIUtil
import kotlin.math.ceil

class ModuleListFragment : ListingInfoBaseFragment() {
    companion object {
        fun newInstance() = ModuleListFragment()

        /**
         * Bundle key for the list of child fragment tags written in onSaveInstanceState and read
         * in restoreModuleListFromSavedState.
         */
        private const val SAVED_STATE_KEY_MODULES_LIST = "modules_tags"
    }

    private lateinit var binding: ListingInfoModuleListBinding
    val args: ListingInfoFragmentArgs by prospectNavArgs()

    /**
     * Scoped to the parent ListingInfoFragment, so this fragment uses the parent's listing view
     * model; the !! throws if no such parent is found.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            findParentOfType<ListingInfoFragment>()!!,
            ListingInfoViewModelFactory(args.listingInfoConfig)
        )[ListingInfoViewModel::class.java]
    }

    /**
     * Also scoped to the parent, so the same instance outlives this fragment's recreation for as
     * long as the parent's ViewModelStore lives.
     */
    private val moduleListViewModel by lazy {
        ViewModelProvider(findParentOfType<ListingInfoFragment>()!!)[ModuleListViewModel::class.java]
    }

    // MODULES
    private var moduleDataList: List<ListingModuleConfig> = emptyList()
    /**
     * Module fragments added by this fragment, in listing order; used to remove them, to save
     * their tags and to forward activity results.
     */
    private var moduleFragmentList: ArrayList<ModuleContainerFragment> = arrayListOf()

    private fun observeListing() {
        // A new summary means another listing is shown, so the previous modules go away and the
        // shimmer stays up until the new modules report loaded.
        viewModel.listingSummary.observe(viewLifecycleOwner) {
            removeModuleFromLastListing()
            showLoadingTemplate()
        }
        viewModel.listingDetail.observe(viewLifecycleOwner) { listing ->
            bindModulesList(listing)
            // The load counter is reset to the number of configs, not of fragments added, so
            // configs that map to no fragment still count toward the total.
            moduleListViewModel.init(listing)
        }
    }

    private fun observeWhenAllModulesAreLoaded() =
        moduleListViewModel.isAllModulesLoaded().observe(viewLifecycleOwner) {
            // Only true hides the template; the false posted by init leaves it as it is.
            it?.let { isLoaded ->
                if (isLoaded) {
                    hideLoadingTemplate()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListingInfoModuleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupModuleListLoadingContainer(view)
        observeListing()
        observeWhenAllModulesAreLoaded()

        // Runs after the observers are registered; restored modules hide the template at once
        // instead of waiting for load notifications.
        savedInstanceState?.let { restoreModuleListFromSavedState(it) }
    }

    private fun setupModuleListLoadingContainer(view: View) {
        // Initially add the required module map shimmer
        binding.moduleListLoadingContainer.addView(loadModuleShimmer(R.layout.listing_info_module_map_shimmer))

        // Calculate the quantity of module shimmers required to fill the remaining screen size
        val moduleQtyToFillScreen = calculateModuleQtyToFillScreen(view)
        // Zero or negative when the map shimmer alone reaches the bottom of the screen, in which
        // case only the map shimmer and the divider are shown.
        if (moduleQtyToFillScreen > 0) {
            for (i in 0 until moduleQtyToFillScreen) {
                binding.moduleListLoadingContainer.addView(
                    layoutInflater.inflate(
                        R.layout.listing_info_module_shimmer,
                        null
                    )
                )
            }
        }

        // Close the loading template with a divider
        binding.moduleListLoadingContainer.addView(UIUtil.getDividerView(view.context))
    }

    /**
     * Inflates the specified module layout, returns its height after measuring.
     */
    private fun calculateModuleHeight(@LayoutRes layoutResId: Int): Int {
        // get the view to use its height
        val view = layoutInflater.inflate(layoutResId, null)
        // Exact width and unbounded height give the layout's natural height at the container's
        // current width.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            binding.moduleListLoadingContainer.width,
            View.MeasureSpec.EXACTLY
        )
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpec, heightMeasureSpec)
        return view.measuredHeight
    }

    /**
     * Returns the remaining height between the view's top position in the window and the screen height.
     */
    private fun calculateModuleListHeightToFill(view: View): Int {
        // getLocationInWindow fills [x, y]; only the top offset is used.
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val yLocation = location[1]
        // For example, a screen height of 2000 with the view's top at 400 leaves 1600 to fill.
        return screenHeight - yLocation
    }

    /**
     * Returns the quantity of modules required to fill the screen height after rendering the module map height.
     */
    private fun calculateModuleQtyToFillScreen(view: View): Int {
        val moduleHeight = calculateModuleHeight(R.layout.listing_info_module_shimmer)
        val heightToFill = calculateModuleListHeightToFill(view)
        val mapHeight = calculateModuleHeight(R.layout.listing_info_module_map_shimmer)
        // Ceil rounds up so the last, partly visible row is also covered: with 1600 to fill, a 500
        // map and 300 per module, 1100 / 300 = 3.67, which gives 4 shimmers.
        return ceil((heightToFill - mapHeight).toDouble() / moduleHeight.toDouble()).toInt()
    }

    private fun loadModuleShimmer(@LayoutRes layoutId: Int): View {
        val moduleShimmerView = layoutInflater.inflate(layoutId, null)
        val shimmerFrameLayout =
            moduleShimmerView.findViewById<ShimmerFrameLayout>(R.id.shimmerFrameLayout)!!
        shimmerFrameLayout.startShimmer()
        return moduleShimmerView
    }

    private fun restoreModuleListFromSavedState(savedInstanceState: Bundle) {
        // Prepare the list of Modules saved into this bundle and restore the references
        val modulesTagsList = savedInstanceState.getStringArrayList(SAVED_STATE_KEY_MODULES_LIST)
        // With no saved tags, the shimmer stays visible and the listing observers fill the modules
        // as usual.
        if (modulesTagsList.isNullOrEmpty()) return

        // Starts a new list so that only fragments the FragmentManager actually recreated are
        // tracked.
        moduleFragmentList = arrayListOf<ModuleContainerFragment>()

        val fragmentManager = childFragmentManager
        // Find the fragments on the child FragmentManager
        fragmentManager.apply {

            // Get all the module fragments from the saved data
            modulesTagsList.forEach { moduleTag ->
                (findFragmentByTag(moduleTag) as ModuleContainerFragment?)?.let {
                    // Tags with no matching fragment are skipped; a found fragment that is not a
                    // ModuleContainerFragment makes the cast throw.
                    moduleFragmentList.add(it)
                }
            }
        }
        hideLoadingTemplate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save Tags from fragments to restore the modules on savedstateInstance
        val moduleTagsList = arrayListOf<String>()
        // Untagged fragments are skipped; fragments added by bindModulesList always have a tag.
        moduleFragmentList.forEach {
            it.tag?.let { fragmentTag ->
                moduleTagsList.add(fragmentTag)
            }
        }
        outState.putStringArrayList(SAVED_STATE_KEY_MODULES_LIST, moduleTagsList)
    }

    private fun bindModulesList(listing: ListingDetail) {
        // The index of each config, not each added fragment, goes into the tag, so skipped configs
        // leave gaps such as mod_0 followed by mod_2.
        moduleDataList = listing.modules

        val transaction = childFragmentManager.beginTransaction()
        moduleDataList.forEachIndexed { index, moduleConfig ->
            val moduleFragment = getModuleFragment(listing, moduleConfig)
            moduleFragment?.let {
                moduleFragmentList.add(it)
                transaction.add(binding.moduleListContainer.id, it, "mod_$index")
            }
        }
        // Commits even after state has been saved instead of throwing; an add made then may be
        // missing from the saved state.
        transaction.commitAllowingStateLoss()
    }

    private fun showLoadingTemplate() {
        binding.moduleListLoadingContainer.visibility = View.VISIBLE
        binding.moduleListContainer.visibility = View.GONE
    }

    private fun hideLoadingTemplate() {
        binding.moduleListLoadingContainer.visibility = View.GONE
        binding.moduleListContainer.visibility = View.VISIBLE
    }

    private fun getModuleFragment(
        listing: ListingDetail,
        moduleConfig: ListingModuleConfig,
    ): ModuleContainerFragment? {
        // Each config type gets its own module fragment; the two agent configs are both
        // AgentsConfig and share one fragment, and any other type returns null, so no fragment is
        // added for it.
        return when (moduleConfig) {
            is ListingModuleConfig.TextConfig -> ModuleTextFragment.newInstance(moduleConfig)
            is ListingModuleConfig.DocumentsConfig -> ModuleDocumentsListFragment.newInstance(
                moduleConfig
            )
            is ListingModuleConfig.DynamicTableConfig -> ModuleTableFragment.newInstance(moduleConfig)
            is ListingModuleConfig.MultipleTableConfig -> ModuleTableMultiFragment.newInstance(
                moduleConfig
            )

            is ListingModuleConfig.OffMarketConfig -> ModuleOffMarketListingFragment.newInstance(
                moduleConfig
            )

            is ListingModuleConfig.CalculatorConfig -> ModuleCalculatorFragment.newInstance(
                moduleConfig
            )

            is ListingModuleConfig.MapConfig -> {
                // A map module is only built when the listing summary has a location.
                if (!listing.summary.location.isEmpty())
                    ModuleMapFragment.newInstance(moduleConfig) else null
            }

            is ListingModuleConfig.AgentSellerConfig,
            is ListingModuleConfig.AgentListerConfig -> ModuleAgentsListFragment.newInstance(
                moduleConfig as ListingModuleConfig.AgentsConfig
            )

            is ListingModuleConfig.PrivatesNotesConfig -> ModulePrivatesNotesFragment.newInstance(
                moduleConfig
            )

            is ListingModuleConfig.HistoryConfig -> ModuleHistoryFragment.newInstance(moduleConfig)

            is ListingModuleConfig.SourcesConfig -> ModuleSourceFragment.newInstance(moduleConfig)
            is ListingModuleConfig.OpenHouseConfig -> ModuleOpenHouseFragment.newInstance(
                moduleConfig
            )
            is ListingModuleConfig.WebConfig -> ModuleWebFragment.newInstance(moduleConfig)

            else -> null
        }
    }

    private fun removeModuleFromLastListing() {
        if (!DataUtil.isEmpty(moduleFragmentList)) {
            // All old modules are removed in one transaction before the list is cleared.
            childFragmentManager.beginTransaction().apply {
                moduleFragmentList.forEach {
                    remove(it)
                }
                commitAllowingStateLoss()
            }
            moduleFragmentList.clear()
        } else {
            // Nothing to remove; a new empty list is assigned instead of clearing.
            moduleFragmentList = arrayListOf()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every module gets each result before super, so each module must check the request code
        // itself.
        moduleFragmentList.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
