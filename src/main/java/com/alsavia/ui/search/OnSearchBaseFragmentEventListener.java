package com.alsavia.ui.search;

import com.quanelor.data.search.criterion.SearchCriterion;

import java.util.ArrayList;
import java.util.List;

/**
 * Events of the BaseSearchFragments
 */
public interface OnSearchBaseFragmentEventListener {
	
	/**
	 * Updates the list item values after they are retrieved asynchronously
	 */
	void updateUI(String errorMessage, boolean isLoadingSearchCriteriaItems, boolean loadDataError);

	/**
	 * Returns whether the autocomplete search is only for listings.
	 *
	 * @return
	 */
	boolean isAutoCompleteSearchForListingsOnly();

	/**
	 * Returns whether the search criteria default listing statuses is selected
	 *
	 * @return
	 */
	boolean isSearchCriteriaDefaultListingStatuses();

	/**
	 * The selection has changed
	 * @param searchCriterion
	 * @param selectionCount
	 */
	void onSelectionChanged(final SearchCriterion searchCriterion, int selectionCount);

	/**
	 * The search criteria list selection value were confirmed.
	 *
	 * @param searchCriterion searchCriterion the search criteria
	 * @param selectedValue the confirmed values
	 */
	void onSelectionConfirmed(final SearchCriterion searchCriterion, final List<String> selectedValue);

	/**
	 * Returns the list values for a search criteria
	 * 
	 * @param criteriaCode
	 * @return a list of values
	 */
	ArrayList<String> getSearchCriteriaListValue(String criteriaCode);

	/**
	 * Returns the list values for an extra search criteria
	 *
	 * @param criteriaCode
	 * @return a list of values
	 */
	ArrayList<String> getExtraSearchCriteriaListValue(String criteriaCode);

	/**
	 * The maximum number of item that can be selected has been reached
	 */
	void onMaximumSelectionReached();
}
