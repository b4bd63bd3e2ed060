/*
 * Shows saved searches in a ViewPager with a tab bar, whose pages are SavedSearchFragment
 * instances fetched from SavedSearchPageAdapter. Selecting a tab closes any open contextual action
 * bar, clears that page's selection, reloads it and rebuilds the options menu. The delete menu
 * item asks the current fragment to start delete mode; the fragment then calls enableDeleteMode
 * and nbItemSelectedChanged, which open the action bar and keep its title in step with the
 * selection count. Confirming in the bar deletes through the fragment, or shows a toast when
 * nothing is selected.
 */
package com.alsavia.ui.savedsearch

import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.tabs.TabLayout
import com.alsavia.R
import com.alsavia.databinding.SaveSearchMainBinding
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.common.component.AppToast
import com.alsavia.ui.utils.UIUtil
import com.alsavia.ui.utils.matrix.MatrixUtil

import org.koin.java.KoinJavaComponent

class SavedSearchActivity : BaseAppCompatActivity(), SavedSearchFragmentListener {
    private lateinit var binding: SaveSearchMainBinding
    /**
     * The open contextual action bar, or null when none is open; the tab listener, the title
     * updates and onDestroyActionMode all check it.
     */
    private var currentActionMode: ActionMode? = null
    private var nbSelectedItem = 0
    override fun getActivityLayout() = R.layout.save_search_main

    override fun onCreate(pSavedInstanceState: Bundle?) {
        super.onCreate(pSavedInstanceState)
        binding = rootBinding as SaveSearchMainBinding
        setToolbarTitle(R.string.save_search_title)
        initTabLayout()
        initMatrixTab()
        applyApplicationSpecificConfig()
    }

    private fun initTabLayout() {
        // Keeps 2 neighbouring pages alive when matrix saved search is enabled, otherwise 1.
        binding.viewPager.offscreenPageLimit = if (MatrixUtil.isMatrixSavedSearchEnabled()) 2 else 1
        binding.viewPager.adapter = SavedSearchPageAdapter(this, supportFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        val brandingColorProvider: BrandingColorProvider by KoinJavaComponent.inject(BrandingColorProvider::class.java)
        binding.tabLayout.setBackgroundColor(brandingColorProvider.getPrimaryColor())
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    resetActionMode()
                    processOnTabChanged(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun applyApplicationSpecificConfig() {
        if (resources.getBoolean(R.bool.is_first_saved_search_tab_lower_case)) {
            setFirstTabTitleLowerCase()
        }
    }

    private fun setFirstTabTitleLowerCase() {
        // fetch the first tab (saved search tab) in the tab bar
        val mTitleStripViewGroup = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        val lCount = mTitleStripViewGroup.childCount
        for (lI in 0 until lCount) {
            //for each child (the title), set it in lower case
            val lChild = mTitleStripViewGroup.getChildAt(lI)
            if (lChild is TextView) {
                lChild.isAllCaps = false
            }
        }
    }

    private fun resetActionMode() {
        currentActionMode?.finish()
        currentActionMode = null
    }

    private fun processOnTabChanged(pSelectedTab: TabLayout.Tab) {
        // The adapter returns null for a page it has not registered yet, in which case the tab
        // change does nothing.
        val mTopFragment = getFragmentAt(pSelectedTab.position) ?: return
        mTopFragment.resetSelection()
        mTopFragment.performLoading()
        invalidateOptionsMenu()
    }

    private fun getFragmentAt(pPosition: Int): SavedSearchFragment? {
        val adapter = binding.viewPager.adapter as SavedSearchPageAdapter
        return adapter.getRegisteredFragment(pPosition)
    }

    /**
     * If the matrix saved search menu is disabled , remove the tab bar with the matrix saved search on it
     */
    private fun initMatrixTab() {
        // Only the tab bar is hidden; the ViewPager stays in place.
        if (!MatrixUtil.isMatrixSavedSearchEnabled()) binding.tabLayout.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // On a matrix page no menu is inflated, so the delete item is not offered there; this
        // needs a fragment registered at the current position.
        if (getFragmentAt(binding.viewPager.currentItem)!!.isMatrix) {
            return true
        }
        menuInflater.inflate(R.menu.saved_search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.menu_delete -> {
                getFragmentAt(binding.viewPager.currentItem)!!.startDeleteMode()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun enableDeleteMode() {
        // Storing the mode lets tab changes close it and lets selection changes update its title.
        currentActionMode = startActionMode(contentSelectionActionModeCallback)
    }

    override fun nbItemSelectedChanged(nbItems: Int) {
        nbSelectedItem = nbItems
        if (currentActionMode != null) {
            // The count is kept even with no bar open, but the title changes only while one is;
            // for example, 3 selected items give UIUtil's text for 3.
            currentActionMode?.title = UIUtil.getSelectedString(resources, nbSelectedItem)
        }
    }

    private val contentSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(actionMode: ActionMode, pMenu: Menu): Boolean {
            // The starting title assumes one item is selected; nbItemSelectedChanged replaces it
            // later.
            actionMode.title = UIUtil.getSelectedString(resources, 1)
            // Inflate a menu resource providing context menu items
            val inflater = menuInflater
            inflater.inflate(R.menu.saved_search, pMenu)
            return true
        }

        // Returning false reports that the menu was not changed.
        override fun onPrepareActionMode(pActionMode: ActionMode, pMenu: Menu) = false

        override fun onActionItemClicked(pActionMode: ActionMode, pMenuItem: MenuItem): Boolean {
            // With zero items selected, the bar closes after a toast and nothing is deleted.
            if (nbSelectedItem == 0) {
                AppToast.makeText(baseContext, R.string.common_no_selection, Toast.LENGTH_LONG).show()
                pActionMode.finish() // Action picked, so close the CAB
                currentActionMode = null
                return true
            }
            getFragmentAt(binding.viewPager.currentItem)!!.delete()
            pActionMode.finish() // Action picked, so close the CAB
            currentActionMode = null
            return true
        }

        override fun onDestroyActionMode(pActionMode: ActionMode) {
            // Cleanup runs only while the field still holds a mode: it finishes the mode, clears
            // the selection of the page shown in the tab bar and drops the reference.
            if (currentActionMode != null) {
                currentActionMode?.finish()
                // selectedTabPosition matches the ViewPager's current item because the tab bar was
                // linked to it with setupWithViewPager.
                getFragmentAt(binding.tabLayout.selectedTabPosition)!!.resetSelection()
                currentActionMode = null
            }
        }
    }
}
