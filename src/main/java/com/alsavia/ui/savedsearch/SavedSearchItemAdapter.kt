/*
 * Binds each SavedSearch to a list row: a title and date line, then, for non-matrix searches only,
 * a location criteria line, a filter count line and an optional old-search notice.
 * createViewHolderItem looks up the seven row views once and stores them in a holder. populateRow
 * casts that holder back and runs the setup steps in order, returning early for matrix searches.
 * Rows are recycled, so every view that can be hidden is set visible or gone on each path that
 * reaches it. The old-search notice also depends on a user feature permission read through an
 * injected interactor.
 */
package com.alsavia.ui.savedsearch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanelor.core.DataUtil
import com.quanelor.data.search.SearchMode
import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import com.alsavia.R
import com.alsavia.data.SavedSearch
import com.alsavia.ui.common.ArrayItemAdapter
import com.alsavia.ui.common.SearchCriteriaFormat
import com.alsavia.ui.utils.SavedSearchUtil
import com.alsavia.ui.utils.SearchCriteriaUtil
import com.alsavia.ui.utils.UIUtil
import com.alsavia.ui.utils.matrix.MatrixUtil

import org.koin.java.KoinJavaComponent

class SavedSearchItemAdapter(context: Context, resourceId: Int, data: List<SavedSearch>) :
    ArrayItemAdapter<SavedSearch>(context, resourceId, data) {

    /**
     * Resolved lazily from Koin on first access. Because isOldSavedSearch is checked first, it is
     * only queried for rows whose criteria count as old.
     */
    private val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor by KoinJavaComponent.inject(
        IsUserFeatureAllowedInteractor::class.java
    )

    /**
     * Caches a row's views so binding does not search the view hierarchy again;
     * middleLineLayoutTextView is a ViewGroup shown or hidden as one unit for the criteria line.
     */
    private class SavedSearchViewHolderItem(
        val criteriaDescriptionTextView: TextView,
        val lastModifiedTextView: TextView,
        val middleLineLayoutTextView: ViewGroup,
        val criteriaTextView: TextView,
        val otherCriteriaTextView: TextView,
        val numberOfFiltersTextView: TextView,
        val oldSearchTextView: TextView
    ) : ArrayItemAdapter.ViewHolderItem()

    /**
     * The layout given as resourceId must contain all seven ids with these view types, otherwise
     * the casts below throw when the row is created.
     */
    override fun createViewHolderItem(position: Int, convertView: View): ViewHolderItem {
        val criteriaDescriptionTextView: TextView =
            convertView.findViewById<View>(R.id.criteriaDescriptionTextView) as TextView
        val lastModifiedTextView: TextView =
            convertView.findViewById<View>(R.id.lastModifiedTextView) as TextView
        val middleLineLayoutTextView: ViewGroup =
            convertView.findViewById<View>(R.id.middleLineLayoutTextView) as ViewGroup
        val criteriaTextView: TextView = convertView.findViewById<View>(R.id.criteriaTextView) as TextView
        val otherCriteriaTextView: TextView =
            convertView.findViewById<View>(R.id.otherCriteriaTextView) as TextView
        val numberOfFiltersTextView: TextView =
            convertView.findViewById<View>(R.id.numberOfFiltersTextView) as TextView
        val oldSearchTextView: TextView = convertView.findViewById<View>(R.id.oldSearchTextView) as TextView
        val viewHolderItem = SavedSearchViewHolderItem(
            criteriaDescriptionTextView,
            lastModifiedTextView,
            middleLineLayoutTextView,
            criteriaTextView,
            otherCriteriaTextView,
            numberOfFiltersTextView,
            oldSearchTextView
        )
        viewHolderItem.position = position
        return viewHolderItem
    }

    /**
     * The cast assumes the holder was built by createViewHolderItem in this adapter.
     */
    override fun populateRow(position: Int, convertView: View, viewHolderItem: ViewHolderItem, savedSearch: SavedSearch) {
        val viewHolder: SavedSearchViewHolderItem = viewHolderItem as SavedSearchViewHolderItem

        setupFirstLine(viewHolder, savedSearch)
        // Matrix rows stop after the first line, so their criteria, filter and old-search views
        // are cleared in case an earlier row set them on a recycled view.
        if (MatrixUtil.isMatrixSavedSearch(savedSearch)) {
            viewHolder.middleLineLayoutTextView.visibility = View.GONE
            viewHolder.numberOfFiltersTextView.text = ""
            viewHolder.oldSearchTextView.visibility = View.GONE
            return
        }
        // The criteria step runs before the others and sets the middle line visible again, undoing
        // a GONE left by a matrix row on the same recycled view.
        setupCriteriaLine(viewHolder, savedSearch)
        setupFilterLine(viewHolder, savedSearch)
        setupOldSearchLine(viewHolder, savedSearch)
    }

    private fun setupFirstLine(viewHolder: SavedSearchViewHolderItem, savedSearch: SavedSearch) {
        viewHolder.criteriaDescriptionTextView.text = getSearchTitle(savedSearch)
        viewHolder.lastModifiedTextView.text = UIUtil.formatDate(savedSearch.lastModified, context)
    }

    /**
     * A non-empty description wins; otherwise the title falls back by type, for example a matrix
     * search with an empty description shows the matrix search title, and any other search shows
     * the app name.
     */
    private fun getSearchTitle(savedSearch: SavedSearch): String {
        savedSearch.description?.let {
            if (!DataUtil.isEmpty(it)) {
                return it
            }
        }

        return when {
            MatrixUtil.isMatrixSavedSearch(savedSearch) -> context.getString(R.string.save_matrix_search_title)
            else -> context.getString(R.string.app_name)
        }
    }

    /**
     * Visibility is set here because a matrix row bound earlier to this view may have hidden the
     * middle line.
     */
    private fun setupCriteriaLine(viewHolder: SavedSearchViewHolderItem, savedSearch: SavedSearch) {
        viewHolder.middleLineLayoutTextView.visibility = View.VISIBLE
        val formattedCriteria: List<String> = buildCriteriaStringList(savedSearch)
        val criteriaText = getCriteriaText(formattedCriteria)
        val criteriaPlusText = getCriteriaPlusText(formattedCriteria)
        viewHolder.criteriaTextView.text = criteriaText
        viewHolder.otherCriteriaTextView.text = criteriaPlusText
    }

    /**
     * Returns an empty list when criteria is null or has no location criteria, which makes
     * getCriteriaText show the map-bounds text instead.
     */
    private fun buildCriteriaStringList(savedSearch: SavedSearch): List<String> {
        var formattedCriteria: List<String> = ArrayList()
        val criteria = savedSearch.criteria

        if (criteria != null && SearchCriteriaUtil.containsLocationCriteria(criteria)) {
            formattedCriteria = SearchCriteriaFormat.getLocationFormattedCriteria(criteria, context.resources)
        }

        return formattedCriteria
    }

    private fun getCriteriaText(formattedCriteria: List<String>): String {
        return when {
            // The first formatted location is shown on its own, for example "A" from ["A", "B",
            // "C"], while the rest are only counted by getCriteriaPlusText.
            formattedCriteria.isEmpty() -> context.getString(R.string.save_search_map_bounds)
            else -> formattedCriteria[0]
        }
    }

    /**
     * Counts the entries after the first, with singular and plural wording: ["A", "B"] gives " + 1
     * " plus the singular string, ["A", "B", "C"] gives " + 2 " plus the plural string, and zero
     * or one entry gives an empty string.
     */
    private fun getCriteriaPlusText(formattedCriteria: List<String>): String {
        val criteriaPlusText: String
        when (formattedCriteria.size) {
            0, 1 -> criteriaPlusText = ""
            2 -> criteriaPlusText = " + " + (formattedCriteria.size - 1) + " " + context.resources.getString(R.string.save_search_other)
            else -> criteriaPlusText = " + " + (formattedCriteria.size - 1) + " " + context.resources.getString(R.string.save_search_others)
        }
        return criteriaPlusText
    }

    private fun setupFilterLine(viewHolder: SavedSearchViewHolderItem, savedSearch: SavedSearch) {
        val filterText = getFilterText(savedSearch)
        viewHolder.numberOfFiltersTextView.text = filterText
    }

    /**
     * The filter count comes from SearchCriteriaUtil in saved-search mode with no second argument
     * and may receive null criteria.
     */
    private fun getFilterText(savedSearch: SavedSearch): String {
        val numberOfFilters = SearchCriteriaUtil.getCriteriaFilterCount(
            SearchMode.SAVED_SEARCH,
            null,
            savedSearch.criteria,
            false,
            true
        )
        val filterText: String

        when (numberOfFilters) {
            // Zero and one have their own strings; any other count is formatted into the n-filter
            // string, for example 4 gives that string with 4 filled in.
            0 -> filterText = context.getString(R.string.save_search_no_filter)

            1 -> filterText = context.getString(R.string.save_search_1_filter)

            else -> filterText = context.getString(R.string.save_search_n_filter, numberOfFilters)
        }

        return filterText
    }

    /**
     * A null text from getOldSearchText means the notice is hidden; both branches set visibility
     * because the view may keep state from a previously bound row.
     */
    private fun setupOldSearchLine(viewHolder: SavedSearchViewHolderItem, savedSearch: SavedSearch) {
        val oldSearchText: String? = getOldSearchText(savedSearch)
        val isOldSearch = oldSearchText != null

        when {
            isOldSearch -> {
                viewHolder.oldSearchTextView.text = oldSearchText
                viewHolder.oldSearchTextView.visibility = View.VISIBLE
            }

            !isOldSearch -> viewHolder.oldSearchTextView.visibility = View.GONE
        }
    }

    /**
     * Non-null only when the criteria are old per SavedSearchUtil and the auto-complete feature is
     * allowed for the user; criteria may be null here.
     */
    private fun getOldSearchText(savedSearch: SavedSearch): String? {
        val criteria = savedSearch.criteria
        var oldSearchText: String? = null
        if (SavedSearchUtil.isOldSavedSearch(criteria) && isAutoCompleteFeatureEnabled()) {
            oldSearchText = context.getString(R.string.save_search_old_search)
        }
        return oldSearchText
    }

    /**
     * Asks the interactor on every call, with no caching between rows.
     */
    private fun isAutoCompleteFeatureEnabled() =
        isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_AUTO_COMPLETE_AVAILABLE)
}
