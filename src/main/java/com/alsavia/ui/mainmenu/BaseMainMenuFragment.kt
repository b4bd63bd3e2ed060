/*
 * Hosts a bottom navigation bar and swaps a single tagged content fragment into a frame, with the
 * selected tab driven by the view model's selectedTab LiveData. Subclasses supply the tab items
 * and the fragment for each key. onViewCreated builds the menu and starts the observers, then
 * either hands the startup tab to the view model or restores the saved tab directly. A tap goes
 * from the bar's listener to goToTab and comes back through the observer, which marks the item and
 * replaces the content. Back presses, activity results and badges are routed through the tagged
 * fragment and the tab order in tabKeyList.
 */
package com.alsavia.ui.mainmenu

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alsavia.R
import com.alsavia.databinding.BottomNavNotificationBadgeBinding
import com.alsavia.databinding.MainMenuFragBinding
import com.alsavia.ui.common.OnBackPressListener
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.common.component.AppRoundBadgeView
import com.alsavia.ui.mainmenu.startupaction.BaseMainMenuStartupAction
import com.alsavia.ui.message.WebMessageController
import com.alsavia.ui.utils.UIUtil
import org.koin.android.ext.android.inject

/**
 * Base fragment for the Main Menu of the App.
 * Hosts the bottom navigation view and the tab content.
 */
abstract class BaseMainMenuFragment : Fragment(),
    OnBackPressListener {

    companion object {
        /** Key to get and set the current tab state of the screen and restore it if needed */
        const val SAVED_STATE_KEY_CURRENT_TAB = "current_tab"

        /** Key to identify the tab content fragment in child fragment manager */
        private const val TAB_CONTENT_FRAG_TAG = "content_frag"

        /** Key of the startup action extra in the activity intent */
        const val ARGUMENT_KEY_STARTUP_ACTION = "main_menu_startup_action"
    }

    /**
     * Supplied by the subclass; its LiveData is observed with viewLifecycleOwner, so it must be
     * usable by the time onViewCreated runs.
     */
    abstract val mainMenuViewModel: BaseMainMenuViewModel

    private lateinit var binding: MainMenuFragBinding

    /** The payload to open the Main Menu at a certain tab or with a certain feature opened */
    protected val startupAction: BaseMainMenuStartupAction? by lazy {
        // Null when there is no activity, when the extra is absent, or when the extra is not a
        // BaseMainMenuStartupAction.
        activity?.intent?.getSerializableExtra(ARGUMENT_KEY_STARTUP_ACTION) as? BaseMainMenuStartupAction
    }

    /** Current tab visible on the Main Menu */
    private var currentTabKey: MainMenuTabKey = MainMenuTabKey.MAIN_MENU

    /**
     * Same order as menuTabItemList, so a key's position here is taken as the index of its item
     * view in the bar, for badges and selection.
     */
    private var tabKeyList: List<MainMenuTabKey> = listOf()

    protected val brandingColorProvider: BrandingColorProvider by inject()

    /** The color of the selected tab icon */
    open val brandingColorAccent: Int
        get() = brandingColorProvider.getAccentColor()

    /**
     * Lazy, so the injected provider and the context are only read on first use in setupTabLayout,
     * after the fragment is attached; a subclass override of brandingColorAccent is picked up
     * here.
     */
    private val selectedTabIconColor: Int by lazy {
        brandingColorAccent
    }

    private val unselectedTabIconColor: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.common_icon_color)
    }

    // Badge views of the bottom navigation, by tab index
    private val badgesViews: MutableMap<Int, BottomNavNotificationBadgeBinding> = mutableMapOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Everything that reads binding must run after this assignment, because it is lateinit.
        binding = MainMenuFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomNavigationLayout()
        // On a fresh start the intent's startup action picks the first tab, defaulting to
        // MAIN_MENU. On recreation the saved key is applied straight to the bar, and the view
        // model is not asked for a tab.
        if (savedInstanceState == null) {
            val startupAction = requireActivity().intent.getSerializableExtra(ARGUMENT_KEY_STARTUP_ACTION) as? BaseMainMenuStartupAction
            mainMenuViewModel.startupAction = startupAction
            mainMenuViewModel.goToTab(startupAction?.startupTabKey ?: MainMenuTabKey.MAIN_MENU)
        } else {
            // The cast is non-null, so a saved bundle without this key would throw here.
            selectedTabWithoutChangeListener(savedInstanceState.getSerializable(SAVED_STATE_KEY_CURRENT_TAB) as MainMenuTabKey)
        }
    }

    /**
     * tabKeyList must be filled before the observers start, because selection and badges look keys
     * up in it.
     */
    fun initBottomNavigationLayout() {
        val menuItemList = menuTabItemList
        tabKeyList = getMenuItemKeyList(menuItemList)
        setupTabLayout(menuItemList)
        observeSelectedMenuItem()
        observeWebMessageToShow()
    }

    abstract val menuTabItemList: List<MainMenuTabItem>

    abstract fun getTabContent(tabKey: MainMenuTabKey): Fragment?

    open fun setupToolbarBackArrow() {
        UIUtil.getBaseAppCompatActivity(requireActivity()).apply {
            initToolbar(false)
        }
    }

    /**
     * Select a tab without calling the [onTabSelectedChangeListener].
     * @param tabKey The tab to be selected.
     */
    private fun selectedTabWithoutChangeListener(tabKey: MainMenuTabKey) {
        currentTabKey = tabKey
        // The listener is detached so that setting selectedItemId does not call goToTab again,
        // which would post the same key and re-enter the observer.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(null)
        // Item ids are set from tab.id but selected by key ordinal, and the listener maps ids back
        // with values()[itemId], so each item's id has to equal its key's ordinal.
        binding.bottomNavigationView.selectedItemId = tabKey.ordinal
        selectTabItem(currentTabKey)
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(onTabSelectedChangeListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated when the fragment is recreated.
        outState.putSerializable(SAVED_STATE_KEY_CURRENT_TAB, currentTabKey)
    }

    /**
     * Returning true lets the bar show the item as checked; the content only changes once the
     * posted value reaches the selectedTab observer.
     */
    private val onTabSelectedChangeListener = BottomNavigationView.OnNavigationItemSelectedListener { menuItem ->
        val newTabKey = MainMenuTabKey.values()[menuItem.itemId]
        mainMenuViewModel.goToTab(newTabKey)
        true
    }

    private fun observeSelectedMenuItem() {
        // True only when the fragment manager has restored a content fragment after recreation.
        // For example, after a rotation on tab X, the first emission of X keeps that fragment; the
        // flag is then cleared, so every later emission replaces the content, even for the same
        // tab.
        var keepRestoredContent = childFragmentManager.findFragmentByTag(TAB_CONTENT_FRAG_TAG) != null
        mainMenuViewModel.selectedTab.observe(viewLifecycleOwner) {
            it?.let { tab ->
                val sameTab = tab == currentTabKey
                setupToolbarBackArrow()
                selectedTabWithoutChangeListener(tab)
                if (!(keepRestoredContent && sameTab)) {
                    showContent(currentTabKey)
                }
                keepRestoredContent = false
            }
        }
    }

    private fun observeWebMessageToShow() {
        mainMenuViewModel.webMessageList.observe(viewLifecycleOwner) { webMessages ->
            webMessages?.let {
                // Each non-null emission opens the popup with a fresh ArrayList copy of the
                // messages.
                WebMessageController.showWebMessagesPopup(requireContext(), ArrayList(it))
            }
        }
    }

    private fun getMenuItemKeyList(menuItemList: List<MainMenuTabItem>): List<MainMenuTabKey> {
        return mutableListOf<MainMenuTabKey>().apply {
            for (menuItem in menuItemList) {
                add(menuItem.key)
            }
        }
    }

    private fun setupTabLayout(tabs: List<MainMenuTabItem>) {
        val bottomNavigationView = binding.bottomNavigationView
        changeMenuItemCheckedStateColor(
            bottomNavigationView = bottomNavigationView,
            checkedColorHex = selectedTabIconColor,
            uncheckedColorHex = unselectedTabIconColor
        )
        // Clears any existing items, so the bar holds exactly the menuTabItemList entries in list
        // order.
        binding.bottomNavigationView.menu.clear()
        for (tab in tabs) {
            val itemInMenu = binding.bottomNavigationView.menu.add(Menu.NONE, tab.id, Menu.NONE, tab.label)
            itemInMenu.setIcon(tab.iconResId)
        }
    }

    /**
     * We override the checked state colors of the icons in the menu with custom colors instead of using the Theme primary and accent colors
     */
    open fun changeMenuItemCheckedStateColor(
        bottomNavigationView: BottomNavigationView,
        @ColorInt checkedColorHex: Int,
        @ColorInt uncheckedColorHex: Int
    ) {
        // ColorStateList uses the first state set that matches: the negated state_checked entry
        // covers unchecked items and the second covers checked ones.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            uncheckedColorHex,
            checkedColorHex
        )
        val colorStateList = ColorStateList(states, colors)
        bottomNavigationView.itemIconTintList = colorStateList
        bottomNavigationView.itemTextColor = colorStateList
    }

    /**
     * The bar's first child is its menu view, whose children are the item views in menu order. For
     * example, a count of 3 inflates a badge showing 3; a later 0 hides it and drops it from the
     * map; a later 5 inflates a new badge.
     */
    protected fun setBadgeCount(key: MainMenuTabKey, count: Int) {
        val tabIndex = tabKeyList.indexOf(key)
        val menuView = binding.bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        val itemView = menuView.getChildAt(tabIndex) as BottomNavigationItemView
        createBadgeView(tabIndex, itemView, count)
        updateBadgeView(count, tabIndex)
    }

    private fun createBadgeView(tabIndex: Int, itemView: BottomNavigationItemView, badgeValue: Int) {
        if (!badgesViews.containsKey(tabIndex)) {
            // attachToParent is true, so the badge becomes a child of the tab's item view.
            val badgeBinding = BottomNavNotificationBadgeBinding.inflate(layoutInflater, itemView, true)
            badgeBinding.notificationsBadge.text = badgeValue.toString()
            // Only the first call for a tab index inflates a badge; later calls reuse it through
            // updateBadgeView.
            badgesViews[tabIndex] = badgeBinding
        }
    }

    private fun updateBadgeView(badgeValue: Int, tabIndex: Int) {
        val binding = badgesViews[tabIndex]
        if (badgeValue == 0) {
            binding?.root?.visibility = View.GONE
            badgesViews.remove(tabIndex)
        } else {
            binding?.root?.visibility = View.VISIBLE
            binding?.notificationsBadge?.text = badgeValue.toString()
        }
    }


    /**
     * The item view at the key's index must contain a view with id badgeTextView, or the !!
     * throws.
     */
    private fun getTabBadgeView(tabKey: MainMenuTabKey): AppRoundBadgeView {
        val tabIndex = tabKeyList.indexOf(tabKey)
        val tab = binding.bottomNavigationView.getChildAt(0) as ViewGroup
        return tab.getChildAt(tabIndex).findViewById<AppRoundBadgeView>(R.id.badgeTextView)!!
    }

    private fun selectTabItem(tabKey: MainMenuTabKey) {
        if (tabKeyList.contains(tabKey)) {
            val tabIndex = tabKeyList.indexOf(tabKey)
            binding.bottomNavigationView.menu.getItem(tabIndex)
        } else {
            // Keys that have no item in the bar bypass the bar and show their content directly.
            showContent(tabKey)
        }
    }

    private fun showContent(tabKey: MainMenuTabKey) {
        val tabContentFrag = getTabContent(tabKey)
        if (tabContentFrag != null) {
            // The tag lets back handling, result forwarding and the restore check find the current
            // content; a null from getTabContent leaves the frame unchanged.
            childFragmentManager.beginTransaction()
                .replace(R.id.contentFrameLayout, tabContentFrag, TAB_CONTENT_FRAG_TAG)
                .commit()
        }
    }

    private fun isInHomeTab(): Boolean = currentTabKey == MainMenuTabKey.MAIN_MENU

    private fun isBackHandledByChildFragment(): Boolean {
        val tabContentFragment = childFragmentManager.findFragmentByTag(TAB_CONTENT_FRAG_TAG)
        return if (tabContentFragment is OnBackPressListener) {
            tabContentFragment.onBackPressed()
        } else {
            false
        }
    }

    /**
     * Returning true consumes the back press. Off the home tab, the content fragment gets the
     * first chance; otherwise the bar is set to item id 0. That goes through the attached listener
     * and goToTab. On the home tab, false leaves back handling to the host.
     */
    override fun onBackPressed(): Boolean =
        if (!isInHomeTab()) {
            if (!isBackHandledByChildFragment()) {
                binding.bottomNavigationView.selectedItemId = 0
                selectTabItem(MainMenuTabKey.MAIN_MENU)
            }
            true
        } else {
            false
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so that the tab content fragment receives them too.
        childFragmentManager.findFragmentByTag(TAB_CONTENT_FRAG_TAG)?.onActivityResult(requestCode, resultCode, data)
    }
}
