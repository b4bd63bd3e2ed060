package com.alsavia.ui.mainmenu.tabcontent.settingsmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.alsavia.R

/**
 * The settings of SettingsActivity: a navigation host on the settings graph (settings, then push
 * notifications, comparables, preferences and support).
 */
class SettingsContainerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentContainerView(requireContext()).apply {
            id = R.id.fragmentContainer
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the navigation host is back with its own state
        if (childFragmentManager.findFragmentByTag(NAV_HOST_TAG) == null) {
            val navHostFragment = NavHostFragment.create(R.navigation.setting_nav_graph)
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, navHostFragment, NAV_HOST_TAG)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()
        }
    }

    companion object {
        private const val NAV_HOST_TAG = "settings_nav_host"
    }
}
