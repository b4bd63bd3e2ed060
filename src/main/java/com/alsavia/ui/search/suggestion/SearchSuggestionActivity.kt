package com.alsavia.ui.search.suggestion

import android.os.Bundle
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.suggestion.Emplacement
import com.alsavia.R
import com.alsavia.ui.common.BaseAppCompatActivity
import com.alsavia.ui.utils.UIUtil

class SearchSuggestionActivity : BaseAppCompatActivity() {

    override fun getActivityLayout(): Int = R.layout.search_suggestion_activity

    override fun onCreate(pSavedInstanceState: Bundle?) {
        super.onCreate(pSavedInstanceState)
        initAutoCompleteActionbarFragment()
    }

    /**
     * Add the top fragment (fragment with search bar, shown as an action bar to the user)
     */
    private fun initAutoCompleteActionbarFragment() {
        showKeyboardWhenActivityIsOpened()
        // Skipped when the fragment manager already holds the tagged fragment, e.g. after
        // recreation, so a restored fragment and its state are not replaced by a fresh one.
        if (getSearchSuggestionFragment() == null) {
            supportFragmentManager.beginTransaction().apply {
                val newSearchSuggestionFragment = SearchSuggestionFragment.newInstance(getInitialSelections(), getInitialBounds())
                replace(R.id.toolbarContainer, newSearchSuggestionFragment, AUTOCOMPLETE_FRAGMENT_TAG)
                // State loss is tolerated so the commit does not throw if the activity state has
                // already been saved.
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * @return the fragment with search bar, stored in this activity
     */
    private fun getSearchSuggestionFragment(): SearchSuggestionFragment? {
        return supportFragmentManager.findFragmentByTag(AUTOCOMPLETE_FRAGMENT_TAG) as SearchSuggestionFragment?
    }

    /**
     * Display the keyboard when the activity is opened
     */
    private fun showKeyboardWhenActivityIsOpened() {
        window.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * Extract extras (pre-selected values) from the bundle
     * @return list of [Emplacement] preselected by the user
     */
    private fun getInitialSelections(): List<Emplacement> {
        // Extras are read back as an array because getBundle stores the list as an array; absent
        // extras or key give an empty list.
        val cities = intent.extras?.getSerializable(INITIAL_SELECTIONS_INTENT_KEY) as Array<Emplacement>?
        return cities?.toList() ?: emptyList()
    }

    /**
     * Extract extras (pre-selected bounding box) from the bundle
     * @return bounding box preselected by the user
     */
    private fun getInitialBounds(): LatLngBounds = intent.extras?.getSerializable(INITIAL_BOUNDS_INTENT_KEY) as LatLngBounds

    override fun finish() {
        // Hidden before super.finish() while the focused view is still available; currentFocus may
        // be null.
        UIUtil.hideSoftKeyboard(currentFocus) // hide keyboard, we don't need it anymore
        super.finish()
        // Zero for both animations ends the activity without an exit transition.
        overridePendingTransition(0, 0)
    }

    companion object {
        private const val INITIAL_SELECTIONS_INTENT_KEY = "initial_selections"
        private const val INITIAL_BOUNDS_INTENT_KEY = "initial_bounds"
        private const val AUTOCOMPLETE_FRAGMENT_TAG = "autocomplete_fragment_tag"

        /**
         * Create the bundle for this activity
         * @param selections the pre selected emplacements
         * @param bounds the initial bounding box
         * @return the bundle needed to start this activity
         */
        @JvmStatic
        fun getBundle(selections: List<Emplacement>, bounds: LatLngBounds): Bundle {
            return Bundle().apply {
                // Stored as an array because a Kotlin List is not guaranteed to be Serializable,
                // while an array of Emplacement can be written with putSerializable.
                putSerializable(INITIAL_SELECTIONS_INTENT_KEY, selections.toTypedArray())
                putSerializable(INITIAL_BOUNDS_INTENT_KEY, bounds)
            }
        }
    }
}
