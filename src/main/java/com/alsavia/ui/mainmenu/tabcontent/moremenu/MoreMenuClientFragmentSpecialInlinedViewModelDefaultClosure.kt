/*
 * Supplies a ViewModelOwner in which the given Fragment acts as both the store owner and the
 * saved-state owner.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class MoreMenuClientFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) :
    Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
