/*
 * Supplies a ViewModelOwner that uses the fragment as both its ViewModelStore owner and its
 * saved-state registry owner.
 */
package com.alsavia.ui.contact

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ContactInfoFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
