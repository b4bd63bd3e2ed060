/*
 * Returns a ViewModelOwner built from the fragment, acting as both store owner and saved-state
 * registry owner.
 */
package com.alsavia.ui.contact

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Holds only the fragment, because the owner is built from it alone.
 */
class ContactInfoFragmentSpecialInlinedViewModelDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
