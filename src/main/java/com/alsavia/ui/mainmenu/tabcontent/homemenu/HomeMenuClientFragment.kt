package com.alsavia.ui.mainmenu.tabcontent.homemenu

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.quanelor.data.search.SearchMode
import com.quanelor.interactor.applicationconfig.IsPortalContentClientInteractor
import com.quanelor.interactor.board.GetCurrentBoardInteractor
import com.alsavia.R
import com.alsavia.databinding.HomeMenuClientFragBinding
import com.alsavia.ui.agent.listing.LinkedListingActivity
import com.alsavia.ui.calculator.CalculatorActivity
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.mainmenu.MainMenuClientViewModel
import com.alsavia.ui.mainmenu.MainMenuTabKey
import com.alsavia.ui.mainmenu.MainMenuUtil
import com.alsavia.ui.search.results.SearchResultsActivity
import com.alsavia.ui.tips.TipsActivity
import com.alsavia.ui.utils.FileUtil
import com.alsavia.ui.utils.UIUtil

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent

/**
 * Fragment for the client home menu.
 * Displays the board header image, the InstaView button, a footer and menu items in a 3-column grid.
 */
open class HomeMenuClientFragment : BaseHomeMenuFragment() {

	private lateinit var binding: HomeMenuClientFragBinding

	private val mainMenuClientViewModel: MainMenuClientViewModel by sharedViewModel()

	protected val brandingColorProvider: BrandingColorProvider by inject()

	/**
	 * Returns the local header image file name when a banner URL is configured, null otherwise.
	 */
	open fun getHeaderImageLocalPath(): String? {
		// Only whether the banner URL is blank matters here; the URL itself is not used. A
		// non-blank URL means the header is read from the fixed local file name, so the image has
		// to be stored under NEW_MENU_LOGO_FILENAME beforehand.
		return if (brandingColorProvider.getCurrentBrandingConfig().banner.url.isNotBlank()) NEW_MENU_LOGO_FILENAME else null
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = HomeMenuClientFragBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupBoardImageView()
		setupInstaViewButton()
		setupFooterTextView()
		// Badge observers are attached only for full-branded apps, which matches
		// getMainMenuItemList adding MESSAGE_LIST only when isFullBranded() holds. The list uses
		// the overridable isFullBranded(), but this check calls MainMenuUtil directly, so a
		// subclass override changes the tiles without changing which badges are observed.
		if (MainMenuUtil.isFullBranded()) {
			observeUnreadMessageCount()
			observeUnreadAgentSuggestionCount()
		}

		// Set up data binding
		binding.viewModel = homeMenuViewModel
		// With the fragment as lifecycle owner, LiveData bound in the layout updates while the
		// fragment is active.
		binding.lifecycleOwner = this
	}

	/**
	 * Get the MainMenuClientViewModel for this fragment.
	 */
	override val mainMenuViewModel: MainMenuClientViewModel
		get() = mainMenuClientViewModel

	/**
	 * Get the InstaView progress bar from the binding.
	 */
	override val instaViewProgressBar: ProgressBar
		get() = binding.clientInstaViewProgressBar

	/**
	 * Get the menu recycler view from the binding.
	 */
	override val menuRecyclerView: RecyclerView
		get() = binding.menuRecyclerViewContainer.menuRecyclerView

	/**
	 * Set up the board image view by loading the image from the local path.
	 */
	private fun setupBoardImageView() {
		val imagePath = getHeaderImageLocalPath()
		if (imagePath != null) {
			// If the file is missing or cannot be decoded, the image view keeps whatever the
			// layout gave it.
			val bitmap = FileUtil.loadImageFromFile(imagePath)
			if (bitmap != null) {
				binding.boardImageView.setImageBitmap(bitmap)
			}
		}
	}

	/**
	 * Set up the InstaView button with HTML styled text and background color.
	 */
	private fun setupInstaViewButton() {
		val button = binding.instaViewButton

		// Set HTML formatted text
		button.text = HtmlCompat.fromHtml(getString(R.string.menu_instaview_html), HtmlCompat.FROM_HTML_MODE_LEGACY)

		// Set background color from branding
		button.setBackgroundColor(getBrandingColorAccent())

		// Set click listener to start InstaView
		button.setOnClickListener {
			startInstaView()
		}
	}

	/**
	 * Set up the footer text view with appropriate message based on app connection state.
	 */
	private fun setupFooterTextView() {
		// This footer check always reads MainMenuUtil, unlike the menu list, which goes through
		// the overridable isLinkedToAgentApp().
		if (MainMenuUtil.isLinkedToAgent()) {
			setupPoweredByFooter()
		} else {
			setupInstaViewTipsFooter()
		}
	}

	/**
	 * Set up the footer to show "Powered by [BoardName]" message when linked to an agent.
	 */
	private fun setupPoweredByFooter() {
		val getCurrentBoardInteractor: GetCurrentBoardInteractor by inject()
		val board = getCurrentBoardInteractor.execute()
		// A missing board leaves an empty name in the "powered by" string rather than failing.
		val boardName = board?.boardName ?: ""

		val footerText = getString(R.string.menu_powered_by, boardName)
		// The formatted string is parsed as HTML, so markup in the resource or in the board name
		// is rendered rather than shown literally.
		binding.footerTextView.text = HtmlCompat.fromHtml(footerText, HtmlCompat.FROM_HTML_MODE_LEGACY)
		// The linked-agent footer uses 16sp, while the tips footer uses 12sp. Each branch sets its
		// own size, so neither depends on the layout default.
		binding.footerTextView.textSize = 16f
	}

	/**
	 * Set up the footer to show instaView tips when not linked to an agent.
	 */
	private fun setupInstaViewTipsFooter() {
		binding.footerTextView.text = getString(R.string.menu_instaview_tips)
		binding.footerTextView.textSize = 12f
	}

	/**
	 * Observe unread message count and update the badge on the "Notes" menu item.
	 */
	private fun observeUnreadMessageCount() {
		// Observing with viewLifecycleOwner ties the subscription to the view, so a recreated view
		// gets a fresh observer and none touches a destroyed binding. Null counts are ignored,
		// leaving the badge at its last value.
		mainMenuClientViewModel.unreadMessageCount.observe(viewLifecycleOwner) { count ->
			count?.let { updateBadgeCount(HomeMenuItemKey.MESSAGE_LIST, it) }
		}
	}

	/**
	 * Observe unread agent suggestion count and update the badge on the "My Agent" menu item.
	 */
	private fun observeUnreadAgentSuggestionCount() {
		mainMenuClientViewModel.unreadAgentSuggestionCount.observe(viewLifecycleOwner) { count ->
			count?.let { updateBadgeCount(HomeMenuItemKey.MY_AGENT, it) }
		}
	}

	/**
	 * Returns the list of menu items for the client portal.
	 */
	override val mainMenuItemList: List<HomeMenuItem>
		get() {
		// Tiles fill a 3-column grid, so the nine entries added here form three full rows. Each
		// if/else adds exactly one item, which keeps the count at nine.
		val list = mutableListOf<HomeMenuItem>()
		list.add(HomeMenuItem(HomeMenuItemKey.MAP_SEARCH, getString(R.string.menu_map_search), R.drawable.mainmenu_public_map))
		list.add(HomeMenuItem(HomeMenuItemKey.ADVANCED_SEARCH, getString(R.string.menu_advanced_search), R.drawable.mainmenu_public_search))
		list.add(HomeMenuItem(HomeMenuItemKey.SAVED_SEARCHES, getString(R.string.menu_saved_searches), R.drawable.mainmenu_public_saved_search))
		// Portal-content clients get MY_LINKED_LISTINGS instead of MY_FAVORITES under the same
		// "favorites" label and icon, so the tile looks the same but opens LinkedListingActivity
		// rather than SearchResultsActivity in FAVORITES mode. The interactor is resolved through
		// Koin on every call to this method.
		if (KoinJavaComponent.inject<IsPortalContentClientInteractor>(IsPortalContentClientInteractor::class.java).value.execute()) {
			list.add(HomeMenuItem(HomeMenuItemKey.MY_LINKED_LISTINGS, getString(R.string.menu_favorites), R.drawable.mainmenu_public_favorite))
		} else {
			list.add(HomeMenuItem(HomeMenuItemKey.MY_FAVORITES, getString(R.string.menu_favorites), R.drawable.mainmenu_public_favorite))
		}
		list.add(HomeMenuItem(HomeMenuItemKey.MLS_SEARCH, getString(R.string.mls_search_title), R.drawable.mainmenu_public_search_number))
		if (isLinkedToAgentApp()) {
			list.add(HomeMenuItem(HomeMenuItemKey.MY_AGENT, getMyAgentLabel(), R.drawable.mainmenu_public_my_agent))
		} else {
			list.add(HomeMenuItem(HomeMenuItemKey.FIND_YOUR_AGENT, getFindYourAgentLabel(), R.drawable.mainmenu_public_agent))
		}
		list.add(HomeMenuItem(HomeMenuItemKey.TIPS_AND_FACTS, getString(R.string.tips_title), R.drawable.mainmenu_public_tips))
		list.add(HomeMenuItem(HomeMenuItemKey.CALCULATOR, getString(R.string.calculator_title), R.drawable.mainmenu_public_calculette))
		if (isFullBranded()) {
			list.add(HomeMenuItem(HomeMenuItemKey.MESSAGE_LIST, getString(R.string.notes_title), R.drawable.mainmenu_public_message))
		} else {
			list.add(HomeMenuItem(HomeMenuItemKey.MORE, getString(R.string.more_menu_title), R.drawable.mainmenu_public_support))
		}

		return list
	}

	/**
	 * Constructs the "My Agent" label based on the agent type.
	 */
	private fun getMyAgentLabel(): String {
		return getString(R.string.my_agent_title, UIUtil.getAgentString(resources))
	}

	/**
	 * Constructs the "Find your Agent" label based on the agent type.
	 */
	private fun getFindYourAgentLabel(): String {
		return getString(R.string.agent_list_public_title, UIUtil.getAgentString(resources))
	}

	/**
	 * Checks if the app is linked to an agent.
	 */
	protected open fun isLinkedToAgentApp(): Boolean {
		return MainMenuUtil.isLinkedToAgent()
	}

	/**
	 * Checks if the app is fully branded.
	 */
	protected open fun isFullBranded(): Boolean {
		return MainMenuUtil.isFullBranded()
	}

	/**
	 * Handle menu item selection.
	 */
	override fun onMenuItemSelected(key: HomeMenuItemKey) {
		// Keys not handled here, such as the search tiles, are passed to the base class.
		when (key) {
			HomeMenuItemKey.MY_LINKED_LISTINGS -> startLinkedListingActivity()
			HomeMenuItemKey.MY_AGENT -> goToTab(MainMenuTabKey.MY_AGENT)
			HomeMenuItemKey.FIND_YOUR_AGENT -> goToTab(MainMenuTabKey.AGENT_LIST)
			HomeMenuItemKey.TIPS_AND_FACTS -> startTipsAndFactsActivity()
			HomeMenuItemKey.CALCULATOR -> startCalculatorAction()
			HomeMenuItemKey.MESSAGE_LIST -> goToTab(MainMenuTabKey.MESSAGE_LIST)
			HomeMenuItemKey.MY_FAVORITES -> startFavoriteActivity()
			HomeMenuItemKey.MORE -> goToTab(MainMenuTabKey.MORE)
			else -> super.onMenuItemSelected(key)
		}
	}

	/**
	 * Start the favorites activity.
	 */
	private fun startFavoriteActivity() {
		val intent = Intent(requireContext(), SearchResultsActivity::class.java)
		intent.putExtra(SearchResultsActivity.IntentKey.VIEWMODE.key, SearchMode.FAVORITES)
		startActivity(intent)
	}

	/**
	 * Decide between launching the calculator tab vs. activity depending on whether the calculator tab is visible.
	 */
	private fun startCalculatorAction() {
		// When the calculator tab is shown, the tab is opened instead of a separate activity.
		if (MainMenuUtil.isCalculatorTabVisible()) {
			goToTab(MainMenuTabKey.CALCULATOR)
		} else {
			startCalculatorActivity()
		}
	}

	/**
	 * Start the linked listing activity.
	 */
	private fun startLinkedListingActivity() {
		val intent = Intent(requireContext(), LinkedListingActivity::class.java)
		intent.putExtras(LinkedListingActivity.getBundle(getString(R.string.menu_favorites)))
		startActivity(intent)
	}

	/**
	 * Start the tips and facts activity.
	 */
	private fun startTipsAndFactsActivity() {
		val intent = Intent(requireContext(), TipsActivity::class.java)
		startActivity(intent)
	}

	/**
	 * Start the calculator activity.
	 */
	private fun startCalculatorActivity() {
		val intent = Intent(requireContext(), CalculatorActivity::class.java)
		startActivity(intent)
	}

	/**
	 * This column count must stay in step with the size of the item list so the grid fills evenly.
	 */
	override val gridColumnCount: Int
		get() = 3

	companion object {
		const val NEW_MENU_LOGO_FILENAME = "new_menu_logo_filename.png"

		fun newInstance(): HomeMenuClientFragment {
			return HomeMenuClientFragment()
		}
	}
}
