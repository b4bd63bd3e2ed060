package com.alsavia.ui.utils;

import com.quanelor.data.search.criterion.SearchCriterion;

import java.util.List;

/**
 * Class containing methods to activate test search criteria (for testing / demo purposes).
 */
public class SearchCriteriaTestUtil {

    /**
     * Not read by any of the methods below, which do nothing; the lists passed in are left
     * unchanged.
     */
    private static final boolean IS_TEST_CRITERIA = false;

    /**
     * Intended to add additional search criteria to the main bar
     */
    public static void addMainSearchCriteria(List<SearchCriterion> pSearchCriteria) {
    }

    /**
     * Intended for additional search criteria to the MORE SEARCH OPTIONS screen
     */
    public static void addAdvancedSearchCriteria(List<SearchCriterion> pSearchCriteria) {
    }

    /**
     * Intended for additional search criteria to the MORE SEARCH OPTION layout that appears after
     * all of the short sale, fannie mae, etc items
     */
    public static void addMainBottomSearchCriteria(List<SearchCriterion> pSearchCriteria) {
    }

}
