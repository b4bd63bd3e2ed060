/*
 * Adds back-key handling for fragments that host their own navigation graph. After the shared
 * toolbar setup, the toolbar is bound to this fragment's NavController, a listener records the
 * current destination, and a key listener on the root view pops the back stack on back presses
 * away from the root destination.
 */
package com.alsavia.ui.common

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

abstract class BaseNavigationContainerFragment : BaseNavigationFragment() {

    // region FIELDS
    private lateinit var navDestination: NavDestination

    // endregion

    // region CONSTANTS
    protected abstract val rootDestinationId: Int

    // endregion

    // region IMPLEMENTATION
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is assigned in the superclass's onViewCreated, so the super call must come
        // first.
        toolbar.setupWithNavController(findNavController())
        observeNavDestination()
        setupOnBackPressedGoToHome()
    }

    // endregion

    // region HELPER METHODS
    private fun observeNavDestination() {
        findNavController().addOnDestinationChangedListener { _, destination, _ ->
            navDestination = destination
        }
    }

    private fun setupOnBackPressedGoToHome() {
        view?.apply {
            // The view must be focusable and focused to receive key events.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // At the root destination the key is left unconsumed, so the activity
                        // handles back itself.
                        if (navDestination.id != rootDestinationId) {
                            findNavController().popBackStack()

                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
        }
    }

    // endregion
}
