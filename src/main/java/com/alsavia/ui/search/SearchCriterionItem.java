/*
 * Pairs a search criterion with an editable string value and a flag telling whether that value is
 * still the default, so it can serve as a row of BaseLookupAdapter.
 */
package com.alsavia.ui.search;

import com.quanelor.data.search.criterion.SearchCriterion;

public class SearchCriterionItem implements BaseLookupAdapter.Row {

	final SearchCriterion mSearchCriterion;
	String mValue = null;
	/**
	 * Starts true, and only setIsDefaultValue changes it; setValue leaves the flag as it is.
	 */
	boolean mIsDefaultValue = true;

	public SearchCriterionItem(SearchCriterion searchCriterion) {
		mSearchCriterion = searchCriterion;
	}

	public SearchCriterion getSearchCriterion() {
		return mSearchCriterion;
	}

	public String getValue() {
		return mValue;
	}

	public void setValue(String value) {
		mValue = value;
	}

	public boolean getIsDefaultValue() {
		return mIsDefaultValue;
	}

	public void setIsDefaultValue(boolean value) {
		mIsDefaultValue = value;
	}
}
