/*
 * Resolves the sort filter for a search mode. A value stored in the sort-filter data source wins,
 * and only when that lookup returns null is a default derived from the mode and the application
 * config. For the listing-list modes, a free config picks a date-based sort from the available
 * labels: it tries status change date first, then listing date, then the first label. Labels are
 * read once and cached for the lifetime of the instance.
 */
package com.quanelor.interactor.sortfilter.impl

import com.quanelor.data.search.SearchMode
import com.quanelor.data.sortfilter.ListingSortFilter
import com.quanelor.data.sortfilter.ListingSortFilterDirection
import com.quanelor.data.sortfilter.ListingSortFilterLabel
import com.quanelor.data.sortfilter.ListingSortFilterType
import com.quanelor.datasource.local.sortfilter.ListingSortFilterLabelLocalDataSource
import com.quanelor.datasource.local.sortfilter.ListingSortFilterLocalDataSource
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.sortfilter.GetDefaultListingSortFilterInteractor

/**
 * Default implementation of [GetDefaultListingSortFilterInteractor].
 */
internal class GetDefaultListingSortFilterInteractorImpl(
    private val listingSortFilterLocalDataSource: ListingSortFilterLocalDataSource,
    private val listingSortFilterLabelLocalDataSource: ListingSortFilterLabelLocalDataSource,
    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor
) : GetDefaultListingSortFilterInteractor {

    /**
     * Loaded on first access and then kept for this instance, so any change to the labels in the
     * data source after that point is not seen here.
     */
    private val listingSortFilters: List<ListingSortFilterLabel> by lazy {
        listingSortFilterLabelLocalDataSource.getAll()
    }

    /**
     * Example: with nothing stored for MAP, control reaches the else branch of the default rule
     * and gives Price ascending.
     */
    override fun execute(searchMode: SearchMode): ListingSortFilter {
        return listingSortFilterLocalDataSource.get(searchMode)
            ?: getDefaultSortFilterWhenNotSet(searchMode)
    }

    private fun getDefaultSortFilterWhenNotSet(
        searchMode: SearchMode,
    ) = when (searchMode) {
        // These six modes share one rule. A non-free config always gives status change date
        // descending, without consulting the labels at all.
        SearchMode.MY_LISTINGS, SearchMode.FAVORITES, SearchMode.AGENT_LISTINGS,
        SearchMode.HOT_SHEET, SearchMode.SAVED_SEARCH, SearchMode.MATRIX_SEARCH -> {
            if (getCurrentApplicationConfigInteractor.execute().isFree) {
                getConsumerSortFilterByDate()
            } else {
                ListingSortFilter(
                    ListingSortFilterType.StatusChangeDate(),
                    ListingSortFilterDirection.Descending()
                )
            }
        }
        SearchMode.INSTAVIEW -> {
            ListingSortFilter(
                ListingSortFilterType.Distance(),
                ListingSortFilterDirection.Ascending()
            )
        }
        else -> {
            ListingSortFilter(
                ListingSortFilterType.Price(),
                ListingSortFilterDirection.Ascending()
            )
        }
    }

    /**
     * Searches first for Status Date in filter and if it does not exists returns Listed Date.
     * If Listed Date does not exists returns first element from all filters.
     */
    private fun getConsumerSortFilterByDate(): ListingSortFilter {
        val statusFilter = getConsumerSortFilterByStatusChangeDate()
        return if (statusFilter != null) {
            ListingSortFilter(statusFilter, ListingSortFilterDirection.Descending())
        } else {
            val dateFilter = getConsumerSortFilterByListingDate()
            if (dateFilter != null) {
                ListingSortFilter(dateFilter, ListingSortFilterDirection.Descending())
            } else {
                // Reached only when neither date type is among the labels. An empty label list
                // makes index 0 throw IndexOutOfBoundsException. The direction here is ascending,
                // unlike the two date cases.
                ListingSortFilter(
                    listingSortFilters[0].pListingSortFilterType,
                    ListingSortFilterDirection.Ascending()
                )
            }
        }
    }

    private fun getConsumerSortFilterByStatusChangeDate(): ListingSortFilterType? {
        // The match depends on ListingSortFilterType equality with a freshly built instance. The
        // element found in the labels is returned, not the new instance.
        return listingSortFilters.map { it.pListingSortFilterType }
            .firstOrNull { it == ListingSortFilterType.StatusChangeDate() }
    }

    private fun getConsumerSortFilterByListingDate(): ListingSortFilterType? {
        return listingSortFilters.map { it.pListingSortFilterType }
            .firstOrNull { it == ListingSortFilterType.ListingDate() }
    }
}
