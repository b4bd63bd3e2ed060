/*
 * Supplies the saved-search pager's tabs: a saved-search page always, plus a matrix page when
 * matrix saved search is enabled. Position 0 maps to the saved-search type and any other position
 * to the matrix type, for both the fragment and the title.
 */
package com.alsavia.ui.savedsearch

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.alsavia.R
import com.alsavia.ui.common.SmartFragmentStatePagerAdapter
import com.alsavia.ui.utils.matrix.MatrixUtil

class SavedSearchPageAdapter(private val context: Context, fragmentManager: FragmentManager) :
    SmartFragmentStatePagerAdapter<SavedSearchFragment>(fragmentManager) {

    override fun getItem(position: Int): SavedSearchFragment {
        val savedSearchFragment = when (position) {
            0 -> SavedSearchFragment.newInstance(SavedSearchType.SAVE_SEARCH)
            else -> SavedSearchFragment.newInstance(SavedSearchType.MATRIX_SEARCH)
        }
        return savedSearchFragment
    }

    private fun matrixAccess() = MatrixUtil.isMatrixSavedSearchEnabled()

    /**
     * Enablement is re-read from MatrixUtil on every call, so the count follows the current
     * setting rather than a value fixed at construction.
     */
    override fun getCount(): Int {
        val numberOfTabs = when {
            this.matrixAccess() -> {
                // saved search, matrix
                2
            }

            else -> {
                // saved search
                1
            }
        }
        return numberOfTabs
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == 0) {
            context.getString(R.string.saved_search_tab_title)
        } else {
            context.getString(R.string.save_matrix_search_title)
        }
    }
}
