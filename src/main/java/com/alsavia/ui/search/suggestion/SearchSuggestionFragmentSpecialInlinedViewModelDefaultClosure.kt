package com.alsavia.ui.search.suggestion

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Supplies the fragment as both view model store owner and saved state registry owner.
 */
class SearchSuggestionFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * The same fragment is passed twice, so the view model is scoped to the fragment and its saved
     * state comes from the fragment's registry.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
