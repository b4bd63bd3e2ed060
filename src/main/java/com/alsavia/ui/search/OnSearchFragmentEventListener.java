package com.alsavia.ui.search;

import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionType;

import java.util.List;

/**
 * Handler for user interaction events within the {@link BaseSearchFragment}
 */
public interface OnSearchFragmentEventListener extends OnSearchBaseFragmentEventListener {

	/**
	 * Get the label for a search criterion value stored in the search.
	 *
	 * @param searhCriterion search criterion
	 * @return value as string
	 */
	String getFormattedSearchCriteriaLabelValue(SearchCriterion searhCriterion);

	/**
	 * Get the values for a search criterion value stored in the search. If this isn't a list with a keep the value as is.
	 *
	 * @param searhCriterion search criterion
	 * @return formatted value
	 */
	String getFormattedSearchCriteriaListValue(SearchCriterion searhCriterion);

	/**
	 * Get the values for a search criterion of type list stored in the search.
	 *
	 * @param searhCriterion search criterion
	 * @return formatted value
	 */
	String getFormattedExtraSearchCriteriaListValue(SearchCriterion searhCriterion);

	/**
	 * A value for a search criteria has been update
	 * @param criteriaCode the search criteria code
	 * @param value the new value(s)
	 */
	void onSearchCriteriaValueChanged(String criteriaCode, Object value);

	/**
	 * Returns the value for a search criteria of type everything but list
	 *
	 * @param criteriaCode
	 * @return the value
	 */
	String getSearchCriteriaSingleValue(String criteriaCode);

	/**
	 * Returns the value for an extra search criteria of type everything but list
	 *
	 * @param criteriaCode
	 * @return the value
	 */
	String getExtraSearchCriteriaSingleValue(String criteriaCode);

	/**
	 * Opens the lookup list for a criterion.
	 */
	void showLookupList(SearchCriterion searchCriterion);

	/**
	 * Used to display a dialog that will handle input of min and max values.
	 */
	void showNumberRangePickerDialog(final String title,
			final String maxTitle,
			final int max, final String[] minLabels,
			final String minTitle,
			final int min, final String[] maxLabels,
			final NumberRangeLookupPickerDialogFragment.OnValueSetListener listener);

	/**
	 * Used to display a dialog to manually enter a numerical minimum or maximum.
	 */
	void showNumberPickerDialog(final String title, final int value, final String[] labels, final NumberPickerDialogFragment.OnValueSetListener listener);

	/**
	 * A value for a search criteria has been update
	 * @param criteriaCode the search criteria code
	 */
	void onExtraSearchCriteriaValueChanged(String criteriaCode, SearchCriterionType type,  List<String> listValues);

	/**
	 * Returns if the criterion values is the default values or not
	 * @param criteraPreference
	 * @return
	 */
	boolean isExtraSearchCriteriaDefaultValueSelected(SearchCriterion criteraPreference);
}
