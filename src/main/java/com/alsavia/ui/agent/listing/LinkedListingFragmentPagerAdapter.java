package com.alsavia.ui.agent.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.data.search.SearchMode;
import com.alsavia.R;
import com.alsavia.ui.common.SmartFragmentStatePagerAdapter;
import com.alsavia.ui.search.results.ListingListFragment;

import java.util.List;

/**
 * One page per favorite status; getItem builds the same favorites list fragment for every
 * position.
 */
public class LinkedListingFragmentPagerAdapter extends SmartFragmentStatePagerAdapter<ListingListFragment> {
	private List<FavoriteStatusType> mStatusTabList;
	private Context mContext = null;

	public LinkedListingFragmentPagerAdapter(List<FavoriteStatusType> tabList, FragmentManager fragmentManager, Context context) {
		super(fragmentManager);
		this.mStatusTabList = tabList;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mStatusTabList.size();
	}

	@Override
	public Fragment getItem(int position) {
		// The position is not passed on, so every page is created with identical arguments.
		return ListingListFragment.newInstance(SearchMode.FAVORITES, true);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		FavoriteStatusType type = mStatusTabList.get(position);
		// Any status other than REJECTED or POSSIBILITY falls back to the favorites title.
		int stringId = R.string.common_favorite_status_favorites;
		if (FavoriteStatusType.REJECTED.equals(type)) {
			stringId = R.string.common_favorite_status_rejected;
		} else if (FavoriteStatusType.POSSIBILITY.equals(type)) {
			stringId = R.string.common_favorite_status_possibilities;
		}
		return mContext.getString(stringId);
	}

	/**
	 * Return the view to use inside the tab indicator. This is used to show the tab in the tab header.
	 * 
	 * @param position
	 *            the position of the view to get
	 * @return the tab indicator view to assign to the tab
	 */
	public View getTabView(int position) {
		// Inflated with a null parent, so the tab layout decides the indicator's final layout
		// params.
		View tabView = LayoutInflater.from(mContext).inflate(R.layout.linked_listing_single_tab_indicator, null);
		String tabLabel = String.valueOf(getPageTitle(position));

		TextView labelTextView = tabView.findViewById(R.id.titleTextView);
		labelTextView.setText(tabLabel);

		return tabView;
	}
}
