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
 * The settings of SettingsActivity: a navigation host on the settings graph of the agent's more
 * menu (settings, then push notifications, comparables, preferences and support).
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
            val navHostFragment = NavHostFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, navHostFragment, NAV_HOST_TAG)
                .setPrimaryNavigationFragment(navHostFragment)
                .commitNow()
            val navController = navHostFragment.navController
            val graph = navController.navInflater.inflate(R.navigation.more_menu_agent_nav_graph)
            graph.setStartDestination(R.id.settingNavGraph)
            navController.graph = graph
        }
    }

    companion object {
        private const val NAV_HOST_TAG = "settings_nav_host"
    }
}
