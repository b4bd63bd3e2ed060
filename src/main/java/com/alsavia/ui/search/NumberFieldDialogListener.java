/*
 * Callbacks that report a number value chosen for a search criterion, identified by code and type,
 * given as one string, one string with its criterion, or a list of strings.
 */
package com.alsavia.ui.search;

import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionType;

import java.util.List;

public interface NumberFieldDialogListener {
	public void onNumberValueSet(String criteriaCode, SearchCriterionType searchCriterionType, String value, SearchCriterion searchCriterion);

	public void onNumberValueSet(String criteriaCode, SearchCriterionType searchCriterionType, String value);

	public void onNumberValueSet(String criteriaCode, SearchCriterionType searchCriterionType, List<String> value);

}
