/*
 * Shows one of three screens in a single content frame, chosen from a serialized ViewMode extra in
 * the launching intent and defaulting to settings. The choice is made only on first creation; on
 * recreation the fragment manager restores the fragment already shown.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alsavia.R
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.syncConfig.SyncConfigFragment

class SettingsActivity : BaseAppCompatActivity() {

    enum class IntentKey {
        VIEWMODE;
        /**
         * The key is the constant's name, so callers put the extra under VIEWMODE.
         */
        val key = this.name
    }

    enum class ViewMode {
        SETTINGS,
        SUPPORT,
        SYNC_CONFIG
    }

    private var mViewMode = ViewMode.SETTINGS

    override fun getActivityLayout() = R.layout.toolbar_fragment_activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Replacing again after recreation would discard the restored fragment's state.
        if (savedInstanceState == null) {
            val intent = intent
            if (intent != null && intent.hasExtra(IntentKey.VIEWMODE.key)) {
                // The extra must be a ViewMode, or this cast throws.
                mViewMode = intent.getSerializableExtra(IntentKey.VIEWMODE.key) as ViewMode
            }

            when (mViewMode) {
                ViewMode.SETTINGS -> {
                    showFragment(SettingsContainerFragment(), false)
                }
                ViewMode.SUPPORT -> {
                    showFragment(SupportFragment.newInstance(), false)
                }
                ViewMode.SYNC_CONFIG -> {
                    showFragment(SyncConfigFragment.newInstance(), false)
                }
            }
        }
    }

    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Replacing swaps out whatever fragment currently occupies the frame.
        fragmentTransaction.replace(CONTENT_FRAME_LAYOUT_RES_ID, fragment, CURRENT_FRAGMENT_TAG)
        if (addToBackStack) {
            // Every call here passes false, so Back leaves the activity.
            fragmentTransaction.addToBackStack(null)
        }
        fragmentTransaction.commit()
    }

    companion object {
        private const val CURRENT_FRAGMENT_TAG = "CURRENT_FRAG"

        private val CONTENT_FRAME_LAYOUT_RES_ID = R.id.contentFrameLayout
    }
}
