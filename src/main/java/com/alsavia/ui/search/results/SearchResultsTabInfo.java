/*
 * Lists the search-result tabs, each with a pager position and a title string resource;
 * getFromIndex maps a position back to its tab.
 */
package com.alsavia.ui.search.results;

import android.content.res.Resources;

import com.alsavia.R;

public enum SearchResultsTabInfo {
    MAP(0, R.string.search_results_tab_map),
    LIST(1, R.string.search_results_tab_list),
    STATS(2, R.string.search_results_tab_stats);

    private int                tabIndex;
    private int                tabTitleResId;

    SearchResultsTabInfo(int tabIndex, int tabTitleResId) {
        this.tabIndex = tabIndex;
        this.tabTitleResId = tabTitleResId;
    }


    public int getTabIndex() {
        return tabIndex;
    }

    public String getTabTitle(Resources resources) {
        return resources.getString(tabTitleResId);
    }

    /**
     * Linear search by index; any index that no tab has, such as -1 or 3, returns LIST.
     */
    public static SearchResultsTabInfo getFromIndex(int tabIndex) {
        for (SearchResultsTabInfo info : SearchResultsTabInfo.values()) {
            if (info.getTabIndex() == tabIndex) {
                return info;
            }
        }

        // Default
        return LIST;
    }
}
