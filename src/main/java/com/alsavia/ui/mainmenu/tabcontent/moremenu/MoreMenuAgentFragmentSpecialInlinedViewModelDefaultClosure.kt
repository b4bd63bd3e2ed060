package com.alsavia.ui.mainmenu.tabcontent.moremenu

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Uses the fragment as both view model store owner and saved state registry owner.
class MoreMenuAgentFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    /**
     * Each call builds a new owner wrapping the same fragment in both roles.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
