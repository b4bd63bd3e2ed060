/*
 * Builds a ViewModelOwner in which the given fragment serves as both the view model store owner
 * and the state registry owner.
 */
package com.alsavia.ui.agent

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class AgentInfoFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
