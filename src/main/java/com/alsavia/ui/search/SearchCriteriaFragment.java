package com.alsavia.ui.search;

/**
 * Implemented by fragments whose UI depends on search criteria values.
 */
public interface SearchCriteriaFragment {

	/**
	 * Informs the fragment that it needs to refresh any UI elements that are based on search criteria value(s)
	 */
	void notifyRefreshNeeded();
}
