/*
 * Builds the agent version of the home menu. It inflates its layout and wires an InstaView button
 * and a HotSheet button. It also gives the base fragment the view model, progress bar, recycler
 * view, a six-item menu and a two-column grid. The HotSheet button's visibility follows the
 * HOTSHEET feature permission. That permission is checked once when the view is created and again
 * whenever the shared view model reports a true permission refresh. Map search, my listings and
 * favorites selections are handled here, and every other key is passed to the base class.
 */
package com.alsavia.ui.mainmenu.tabcontent.homemenu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import com.quanelor.data.search.SearchMode
import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import com.alsavia.R
import com.alsavia.databinding.HomeMenuAgentFragBinding
import com.alsavia.ui.hotSheet.HotsheetActivity
import com.alsavia.ui.mainmenu.MainMenuAgentViewModel
import com.alsavia.ui.mainmenu.MainMenuTabKey
import com.alsavia.ui.search.results.SearchResultsActivity

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HomeMenuAgentFragment : BaseHomeMenuFragment() {

    /**
     * Assigned in onCreateView. The overridden getters below read it, so accessing them before
     * inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeMenuAgentFragBinding

    /**
     * sharedViewModel scopes this to the host activity, so other fragments in that activity see
     * the same permission-refresh events.
     */
    private val mainMenuAgentViewModel: MainMenuAgentViewModel by sharedViewModel()

    companion object {
        fun newInstance() = HomeMenuAgentFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeMenuAgentFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These run in onViewCreated because the permission observer needs viewLifecycleOwner,
        // which exists only after onCreateView has returned a view.
        setupInstaViewButton()
        setupHotSheetButton()
        observeUserPermissionRefreshed()

        binding.apply {
            viewModel = homeMenuViewModel
            // Lets the data-bound layout observe LiveData from the view model while this fragment
            // is active.
            lifecycleOwner = this@HomeMenuAgentFragment
        }
    }

    override val mainMenuViewModel get() = mainMenuAgentViewModel

    override val instaViewProgressBar get() = binding.instaViewProgressBar

    override val menuRecyclerView get() = binding.menuRecyclerViewContainer.menuRecyclerView

    private fun setupInstaViewButton() {
        binding.instaViewButton.apply {
            // FROM_HTML_MODE_LEGACY turns the HTML markup in the string resource into styled
            // button text.
            text = HtmlCompat.fromHtml(getString(R.string.menu_instaview_html), HtmlCompat.FROM_HTML_MODE_LEGACY)
            setOnClickListener { startInstaView() }
        }
    }

    private fun setupHotSheetButton() {
        binding.hotSheetButton.apply {
            setOnClickListener { startHotSheetActivity() }
        }

        refreshHotSheetButtonVisibility()
    }

    private fun refreshHotSheetButtonVisibility() {
        if (hasHotSheetPermission()) {
            binding.hotSheetButton.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            binding.hotSheetButton.visibility = View.GONE
        }
    }

    private fun hasHotSheetPermission(): Boolean {
        // The delegate is local, so the interactor is resolved from Koin on each call, when
        // execute first reads it.
        val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor by inject()
        return isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.HOTSHEET)
    }

    private fun observeUserPermissionRefreshed() {
        mainMenuAgentViewModel.userPermissionRefreshed.observe(viewLifecycleOwner) {
            // A false emission is ignored and leaves the last computed visibility in place.
            if (it) refreshHotSheetButtonVisibility()
        }
    }

    /**
     * The getter builds a new list on every read and resolves labels with getString, so it needs
     * the fragment attached to a context.
     */
    override val mainMenuItemList get() = mutableListOf<HomeMenuItem>().apply {
        add(HomeMenuItem(HomeMenuItemKey.MAP_SEARCH, getString(R.string.menu_map_search), R.drawable.mainmenu_public_map))
        add(HomeMenuItem(HomeMenuItemKey.ADVANCED_SEARCH, getString(R.string.menu_advanced_search), R.drawable.mainmenu_public_search))
        add(HomeMenuItem(HomeMenuItemKey.MLS_SEARCH, getString(R.string.mls_search_title), R.drawable.mainmenu_public_search_number))
        add(HomeMenuItem(HomeMenuItemKey.SAVED_SEARCHES, getString(R.string.menu_saved_searches), R.drawable.mainmenu_public_saved_search))
        add(HomeMenuItem(HomeMenuItemKey.MY_LISTINGS, getString(R.string.common_my_listings), R.drawable.mainmenu_my_listings))
        add(HomeMenuItem(HomeMenuItemKey.MY_FAVORITES, getString(R.string.menu_favorites), R.drawable.mainmenu_public_favorite))
    }

    override fun onMenuItemSelected(key: HomeMenuItemKey) {
        when (key) {
            HomeMenuItemKey.MAP_SEARCH -> startMapSearchAction()
            HomeMenuItemKey.MY_LISTINGS -> startMyListingsActivity()
            // SAVED_SEARCHES, ADVANCED_SEARCH and MLS_SEARCH reach the base class through this
            // branch.
            HomeMenuItemKey.MY_FAVORITES -> startMyFavoritesActivity()
            else -> super.onMenuItemSelected(key)
        }
    }

    private fun startMapSearchAction() {
        goToTab(MainMenuTabKey.MAP_SEARCH)
    }

    private fun startMyListingsActivity() {
        val intent = Intent(activity, SearchResultsActivity::class.java)
        // The VIEWMODE extra picks which result set SearchResultsActivity shows: MY_LISTINGS here,
        // FAVORITES in startMyFavoritesActivity.
        intent.putExtra(
            SearchResultsActivity.IntentKey.VIEWMODE.key,
            SearchMode.MY_LISTINGS
        )
        startActivity(intent)
    }

    private fun startHotSheetActivity() {
        val intent = Intent(activity, HotsheetActivity::class.java)
        startActivity(intent)
    }

    private fun startMyFavoritesActivity() {
        val intent = Intent(requireContext(), SearchResultsActivity::class.java)
        intent.putExtra(
            SearchResultsActivity.IntentKey.VIEWMODE.key,
            SearchMode.FAVORITES
        )
        startActivity(intent)
    }

    override val gridColumnCount get() = 2
}
