/*
 * Replaces the navigation host's default view with a CoordinatorLayout that has fitsSystemWindows
 * set. Hosted destinations are then laid out with the system-window insets applied.
 */
package com.alsavia.ui.common.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.NavHostFragment

class FitSystemWindowNavHostFragment : NavHostFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        createFitSystemWindowsContainer(inflater)


    private fun createFitSystemWindowsContainer(inflater: LayoutInflater): CoordinatorLayout {
        val layout = CoordinatorLayout(inflater.context)
        layout.fitsSystemWindows = true
        // Destination fragments are placed into the view that carries the host fragment's id, so
        // the container must take that id.
        layout.id = id
        return layout
    }
}
