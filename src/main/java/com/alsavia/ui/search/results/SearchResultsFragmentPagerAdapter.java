/*
 * Supplies the search-results pager with its map, list and, when allowed, stats tabs. Whether
 * stats is shown is decided once in the constructor: the application config must not be free, the
 * mode must not be HOT_SHEET, INSTAVIEW or COMPARABLES, and then AGENT_LISTINGS needs a non-empty
 * stats tab config list while other modes need the STATS feature permission. Without stats the
 * count drops by one, so STATS, which has the highest index, is never reached. Both getItem and
 * getPageTitle map a position to a tab through SearchResultsTabInfo.getFromIndex.
 */
package com.alsavia.ui.search.results;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quanelor.data.search.SearchMode;
import com.quanelor.data.user.UserFeaturePermissionType;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.search.stats.GetListingAgentStatsTabConfigsInteractor;
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor;
import com.alsavia.ui.common.SmartFragmentStatePagerAdapter;
import com.alsavia.ui.search.results.map.MapFragment;
import com.alsavia.ui.statistics.StatsMainFragment;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SearchResultsFragmentPagerAdapter extends SmartFragmentStatePagerAdapter<SearchResultsBaseFragment> {

    private Context             mContext;
    private SearchMode          mSearchMode;
    /**
     * Computed once, so later config or permission changes do not alter the tab count of this
     * adapter.
     */
    private boolean             mIsStatsTabAvailable;

    public SearchResultsFragmentPagerAdapter(SearchMode searchMode, FragmentManager fm, Context context) {
        super(fm);
        mSearchMode = searchMode;
        mContext = context;
        mIsStatsTabAvailable = isStatsTabAvailable();
    }

    @Override
    public int getCount() {
        if (!mIsStatsTabAvailable) {
            // With three tab constants this gives 2, so only positions 0 (MAP) and 1 (LIST) exist.
            return SearchResultsTabInfo.values().length - 1;
        } else {
            return SearchResultsTabInfo.values().length;
        }
    }

    private boolean isStatsTabAvailable() {
        // The interactors are resolved only when both checks pass.
        if (isAgentApplication() && isSearchModeValidForStatsTab()) {
            Lazy<IsUserFeatureAllowedInteractor> isUserFeatureAllowedInteractor = KoinJavaComponent.inject(IsUserFeatureAllowedInteractor.class);
            Lazy<GetListingAgentStatsTabConfigsInteractor> statsTabConfigsInteractor = KoinJavaComponent.inject(GetListingAgentStatsTabConfigsInteractor.class);
            if (SearchMode.AGENT_LISTINGS.equals(mSearchMode)) {
                return !statsTabConfigsInteractor.getValue().execute().isEmpty();
            } else {
                return isUserFeatureAllowedInteractor.getValue().execute(UserFeaturePermissionType.STATS);
            }
        }

        return false;
    }

    private boolean isAgentApplication() {
        Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class);
        return !getCurrentApplicationConfigInteractor.getValue().execute()
               .isFree();
    }

    private boolean isSearchModeValidForStatsTab() {
        return !SearchMode.HOT_SHEET.equals(mSearchMode) && !SearchMode.INSTAVIEW.equals(mSearchMode) && !SearchMode.COMPARABLES.equals(mSearchMode);
    }

    @Override
    public Fragment getItem(int position) {

        // A position that matches no tab falls back to LIST, as does index 1.
        SearchResultsTabInfo tabInfo = SearchResultsTabInfo.getFromIndex(position);

        Fragment fragment;
        if (SearchResultsTabInfo.STATS.equals(tabInfo)) {
            fragment = StatsMainFragment.newInstance(mSearchMode);
        } else if (SearchResultsTabInfo.MAP.equals(tabInfo)) {
            fragment = MapFragment.newInstance(mSearchMode);
        } else {
            fragment = ListingListFragment.newInstance(mSearchMode);
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return SearchResultsTabInfo.getFromIndex(position).getTabTitle(mContext.getResources());
    }
}
