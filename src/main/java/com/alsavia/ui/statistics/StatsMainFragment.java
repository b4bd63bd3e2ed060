/*
 * Shows price and days-on-market statistics for the current listing search, one result set per
 * stats tab, for a host that supplies the search criteria. A child StatsFiltersFragment chooses
 * the tab and the "since N days" window and reports each change through onFilterChanged, which
 * records the window and calls bindStats. bindStats shows what is cached for the current tab; when
 * stats or listing-type breakdowns are missing it calls sendGetStatsRequest. That request's
 * response fills both per-tab caches and calls bindStats(false), which never sends another
 * request. notifyLoading runs when a new search starts: it cancels the pending request, drops
 * every cache and picks the current tab again from the new criteria.
 */
package com.alsavia.ui.statistics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.quanelor.core.CloneUtil;
import com.quanelor.core.DataUtil;
import com.quanelor.data.common.TimeFrequency;
import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.data.listing.listingstatus.ListingStatusGroup;
import com.quanelor.data.listing.listingstatus.ListingStatusGroupKt;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.results.ListingSearchResults;
import com.quanelor.data.search.stats.StatsTabConfig;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsFromStatusKeysInteractor;
import com.quanelor.interactor.search.stats.GetDefaultStatsTabConfigInteractor;
import com.quanelor.interactor.search.stats.GetStatsTabConfigsInteractor;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon;
import com.alsavia.R;
import com.alsavia.data.Stat;
import com.alsavia.data.StatListingType;
import com.alsavia.databinding.StatsMainFragBinding;
import com.alsavia.network.GetStats;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.search.results.ListingListFragment;
import com.alsavia.ui.search.results.SearchResultsBaseFragment;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import static org.koin.java.KoinJavaComponent.inject;

/**
 * Relies on the base class for searchResults, getFilterCount, cancelGetRequest and the
 * onFilterCountChanged hook used below.
 */
public class StatsMainFragment extends SearchResultsBaseFragment {
	/**
	 * Tag under which the filters child is added, so setupStatsFiltersFragment can find an
	 * instance the fragment manager has already restored instead of adding a second one.
	 */
	private static final String STATS_FILTERS_FRAGMENT_KEY = "stats_filters_fragment";

	/**
	 * True when binding must wait for onCreateView because visibility changed before a view
	 * existed; it starts true so a fragment shown without any visibility call still binds on its
	 * first view.
	 */
	private boolean mMustBindOnCreate = true;

	/**
	 * Request in flight, kept so it can be cancelled when a new search loads or a newer stats
	 * request replaces it.
	 */
	private GetStats mGetStats;
	private SearchMode mSearchMode;

	private final Lazy<BrandingColorProvider> colorProvider = inject(BrandingColorProvider.class);

	/**
	 * Host of this fragment: the parent fragment if it implements the interface, otherwise the
	 * activity; null after onDetach.
	 */
	private OnStatsEventListener mCallback;

	public interface OnStatsEventListener extends OnFragmentEventListener {
		/**
		 * When this returns null, the default tab comes from GetDefaultStatsTabConfigInteractor
		 * rather than from the criteria's statuses.
		 */
		@Nullable
		Map<String, Object> getCurrentSearchCriteria();
		/**
		 * Receives the listing id, as a decimal string, behind a clickable minimum, maximum,
		 * newest or oldest stat.
		 */
		void openListingViewForStats(String mls);
	}

	// Contains the number of days from which the Stats were fetched, for each StatsTabConfig
	private Map<StatsTabConfig, Integer> mFromNbDaysByStatus = new HashMap<>();
	// Contains the Stats values for each StatsTabConfig
	private HashMap<StatsTabConfig, ArrayList<Stat>> mStatsByTab = new HashMap<>();
	/**
	 * Listing-type breakdowns for the pie chart, cached per tab next to mStatsByTab; bindStats
	 * skips the request only when a tab has an entry in both maps.
	 */
	private HashMap<StatsTabConfig, ArrayList<StatListingType>> mStatsListingTypesByTab = new HashMap<>();
	/**
	 * Tab whose stats are shown; null until the first bind or notifyLoading chooses a default.
	 */
	private StatsTabConfig mCurrentStatsTabConfig;

	/**
	 * Keys for the arguments written by getBundle.
	 */
	public enum ArgumentKey {
		VIEWMODE("vm");

		private final String key;
		ArgumentKey(String key) {
			this.key = key;
		}

		public String getKey() {
			return key;
		}

	}

	public StatsMainFragment() {
	}

	public static StatsMainFragment newInstance(SearchMode viewMode) {
		StatsMainFragment statsMainFragment = new StatsMainFragment();
		Bundle args = getBundle(viewMode);
		statsMainFragment.setArguments(args);
		return statsMainFragment;
	}

	/**
	 * A bundle sized for its single entry, the search mode stored as a Serializable.
	 */
	public static Bundle getBundle(SearchMode iListingSearchViewMode) {
		Bundle args = new Bundle(1);
		args.putSerializable(ArgumentKey.VIEWMODE.getKey(), iListingSearchViewMode);

		return args;
	}

	private Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			mSearchMode = (SearchMode) args.getSerializable(ListingListFragment.ArgumentKey.VIEWMODE.getKey());
		}
		// Kept for the colour and background lookups done while binding stats.
		mContext = getContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = StatsMainFragBinding.inflate(inflater, container, false);
		// Notify the system to allow an options menu for this fragment
		setHasOptionsMenu(true);
		setupStatsFiltersFragment();

		// Both panels stay hidden until binding shows the details, the progress bar or the
		// no-results text.
		mBinding.statsDetailsLayout.setVisibility(View.GONE);
		mBinding.emptyBottomLayout.setVisibility(View.GONE);

		mStatsListingTypesPieChartFragment = (StatsListingTypesPieChartFragment) getChildFragmentManager().findFragmentById(R.id.statsListingTypesPieChartFragment);

		// Fragment already active (anti-pattern solution for ViewPagers)
		if (mMustBindOnCreate && isVisibleToUser()) {
			// The fragment became visible before its view existed, so the bind deferred by
			// setUserVisibleHint happens here.
			bindIfNotAlreadyInitialised();
		}

		return mBinding.getRoot();
	}

	// region StatsFilters
	private StatsFiltersFragment mStatsFiltersFragment;

	private void setupStatsFiltersFragment() {
		// After recreation the child is already in the manager under its tag; only when it is
		// absent is a new one added.
		mStatsFiltersFragment = (StatsFiltersFragment) getChildFragmentManager().findFragmentByTag(STATS_FILTERS_FRAGMENT_KEY);

		if (mStatsFiltersFragment == null) {
			mStatsFiltersFragment = StatsFiltersFragment.newInstance(mSearchMode);
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			transaction.replace(R.id.statsFiltersContainer, mStatsFiltersFragment, STATS_FILTERS_FRAGMENT_KEY);
			transaction.commit();
		}

		// Set on both paths so that a restored child also reports to this instance and reads this
		// instance's caches.
		mStatsFiltersFragment.setCallback(new StatsFiltersFragment.OnStatsFiltersEventListener() {
			@Override
			public int getFromNbDaysDefault(StatsTabConfig tab) {
				// Used when the tab has no recorded window, is not the criteria's default tab and
				// shows no since seekbar.
				int fromNbDaysDefault = TimeFrequency.SIX_MONTHS.getDays();

				if (mFromNbDaysByStatus.containsKey(tab)) {
					// A window already chosen for this tab takes priority over every other source.
					fromNbDaysDefault = mFromNbDaysByStatus.get(tab);
				} else if (getDefaultStatsTabConfigFromSearchCriteria().equals(tab)) { // If no StatsTabConfig cached for this status and the status is in the search criteria
					// The tab derived from the search criteria starts with the criteria's own
					// STATUS_CHANGE_FROM_NB_DAYS value.
					fromNbDaysDefault = RemoteServiceUtil.getKeyValueAsInt(GetListingsCommon.RequestKey.STATUS_CHANGE_FROM_NB_DAYS.getKey(), mCallback.getCurrentSearchCriteria());
				} else if (mStatsFiltersFragment.isSinceSeekbarVisible(tab)) {
					// -1 means no since limit; sendGetStatsRequest then removes
					// STATUS_CHANGE_FROM_NB_DAYS from the request.
					fromNbDaysDefault = -1;
				}

				return fromNbDaysDefault;
			}

			@Override
			public void onFilterChanged(StatsTabConfig tab, int fromNbDays) {
				// Cached results are only valid for the window they were fetched with: a tab
				// cached at 180 days and now set to 30 loses both entries, so bindStats finds
				// nothing and requests again.
				if (mFromNbDaysByStatus.containsKey(tab) && mFromNbDaysByStatus.get(tab) != fromNbDays) {
					mStatsByTab.remove(tab);
					mStatsListingTypesByTab.remove(tab);
				}

				mCurrentStatsTabConfig = tab;
				// Stored before bindStats because sendGetStatsRequest reads the window for the
				// current tab from this map.
				mFromNbDaysByStatus.put(tab, fromNbDays);
				bindStats(true);
			}
		});
	}
	// endregion

	// region OnFragmentEventListener (pour notifier l'activité des événements)
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);

		// A parent fragment implementing the interface is preferred over the activity.
		if (getParentFragment() instanceof OnStatsEventListener) {
			mCallback = (OnStatsEventListener) getParentFragment();
		} else if (context instanceof OnStatsEventListener) {
			mCallback = (OnStatsEventListener) context;
		} else {
			// Attaching to a host that implements neither fails immediately instead of failing
			// later at the first callback.
			throw new ClassCastException(context.toString() + " must implement " + OnStatsEventListener.class.getName());
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mCallback = null;
	}
	// endregion

	// region Options Menu
	private MenuItem mRefineMenuItem;

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The refine title shows the current filter count, and its visibility is computed once the
		// item exists.
		inflater.inflate(R.menu.search_results_stats, menu);

		mRefineMenuItem = menu.findItem(R.id.menu_refine);
		mRefineMenuItem.setTitle(UIUtil.getFilterLabel(getContext(), getFilterCount()));

		refreshMenuItemsVisibility();

		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if(item.getItemId() == R.id.menu_refine) {
			// Refining the search is handled by the host.
			mCallback.onRefineClicked();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	// endregion

	// region UI handling and show/hide views
	private void refreshMenuItemsVisibility() {
		if (getActivity() != null && mRefineMenuItem != null) {
			boolean showRefineMenuItem;

			// Matrix searches never show the refine item.
			if(SearchMode.MATRIX_SEARCH.equals(mSearchMode)) {
				showRefineMenuItem = false;
			} else {
				if (searchResults != null) {
					FavoriteStatusType mFavoriteStatusType = mCallback.getFavoriteStatusType();
					GetCurrentApplicationConfigInteractor mGetCurrentApplicationConfigInteractor = inject(GetCurrentApplicationConfigInteractor.class).getValue();
					// Hidden only when the application config is free, the mode is favorites and
					// the favorite status is SUGGESTED or REJECTED; any other combination shows
					// it.
					showRefineMenuItem = !mGetCurrentApplicationConfigInteractor.execute().isFree() || !SearchMode.FAVORITES.equals(mSearchMode) ||
							(!FavoriteStatusType.SUGGESTED.equals(mFavoriteStatusType) && !FavoriteStatusType.REJECTED.equals(mFavoriteStatusType));
				} else {
					// Before results arrive, the host decides.
					showRefineMenuItem = mCallback.isRefinedSearchResultMenuEnable();
				}
			}
			mRefineMenuItem.setVisible(showRefineMenuItem);
		}
	}

	private StatsListingTypesPieChartFragment mStatsListingTypesPieChartFragment;

	private StatsMainFragBinding mBinding;

	/**
	 * The progress bar and the no-results text share emptyBottomLayout, so each helper shows one
	 * and hides the other.
	 */
	private void showProgressBar() {
		mBinding.emptyBottomLayout.setVisibility(View.VISIBLE);
		mBinding.appProgressBar.setVisibility(View.VISIBLE);
		mBinding.noResultsTextView.setVisibility(View.GONE);
	}

	private void hideEmptyBottomLayout() {
		mBinding.emptyBottomLayout.setVisibility(View.GONE);
	}

	private void showNoResults() {
		mBinding.emptyBottomLayout.setVisibility(View.VISIBLE);
		mBinding.appProgressBar.setVisibility(View.GONE);
		mBinding.noResultsTextView.setVisibility(View.VISIBLE);
	}
	// endregion

	// region Ui List/Map pins threaded
	@Override
	public void notifyListingsSearchResultsChanged(ListingSearchResults listingSearchResults) {
		// Only the menu depends on listing results; the stats come from their own request.
		refreshMenuItemsVisibility();
	}

	@Override
	public void notifyLoading(boolean mustClearListingsInUi) {
		refreshMenuItemsVisibility();
		// A new search makes every cached stat stale, so the pending request is cancelled and all
		// caches are dropped before choosing a tab from the new criteria.
		cancelGetRequest(mGetStats);
		clearCachedData();
		mCurrentStatsTabConfig = getDefaultStatsTabConfigFromSearchCriteria();
		if (isVisibleToUser() && mStatsFiltersFragment != null) {
			// Binding the tab in the filters child leads back to onFilterChanged, which loads the
			// stats.
			mStatsFiltersFragment.bindListingStatusGroup(mCurrentStatsTabConfig);
		}
	}

	@Override
	protected void onFilterCountChanged(int filterCount) {
		if (mRefineMenuItem != null) {
			mRefineMenuItem.setTitle(UIUtil.getFilterLabel(getContext(), filterCount));
		}
	}

	/**
	 * Replaces all three maps; afterwards every tab has neither a window nor results.
	 */
	private void clearCachedData() {
		mFromNbDaysByStatus = new HashMap<>();
		mStatsByTab = new HashMap<>();
		mStatsListingTypesByTab = new HashMap<>();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// Without a view yet, binding is deferred to onCreateView
		if (getView() != null) {
			// Binding now, so onCreateView does not bind a second time.
			mMustBindOnCreate = false;
			bindIfNotAlreadyInitialised();
		} else {
			mMustBindOnCreate = true;
		}
	}

	private void bindIfNotAlreadyInitialised() {
		// An existing tab is kept so returning to this page reopens the tab last shown.
		if (mCurrentStatsTabConfig == null) {
			mCurrentStatsTabConfig = getDefaultStatsTabConfigFromSearchCriteria();
		}
		mStatsFiltersFragment.bindListingStatusGroup(mCurrentStatsTabConfig);
	}

	@NonNull
	private StatsTabConfig getDefaultStatsTabConfigFromSearchCriteria() {
		// Uses the first tab that matches the criteria's statuses; without a host, criteria or
		// statuses it falls back to the configured default tab.
		if (mCallback != null && mCallback.getCurrentSearchCriteria() != null) {
			List<String> statuses = RemoteServiceUtil.getKeyValueAsStringsList(GetListingsCommon.RequestKey.STATUSES.getKey(), mCallback.getCurrentSearchCriteria());
			if (statuses.size() > 0) {
				return getDefaultStatsTabConfigFromStatusKeys(statuses);
			}
		}
		return getFirstStatsTabConfigAsDefault();
	}

	/**
	 * Bind stats using the currentTab and currentFromNbDays to determine which stats to show
	 * @param mustRequestStatsIfNotCached whether the request must be sent if the stats are not cached
	 */
	private void bindStats(boolean mustRequestStatsIfNotCached) {
		// Stays true when the stats or the listing types for the tab are missing, so either gap
		// triggers a request.
		boolean mustSendRequestStats = true;

		// A tab cached with an empty list shows no results without requesting again.
		if (isEmptyStatsForTabs(mCurrentStatsTabConfig)) {
			showNoResults();
			return;
		}

		if (mStatsByTab.containsKey(mCurrentStatsTabConfig)) {
			mustSendRequestStats = false;
			// Resets every slot first, so a stat type missing from the new list does not keep the
			// previous tab's value.
			clearOldStatsInUi();
			ArrayList<Stat> stats = mStatsByTab.get(mCurrentStatsTabConfig);
			int accentColor = colorProvider.getValue().getAccentColor();
			// Average stats use black text and no click target; min, max, newest and oldest use
			// the accent colour and open their listing.
			int textColor = ContextCompat.getColor(mContext, android.R.color.black);
			for (Stat stat : stats) {
				if (Stat.Type.AVERAGE_PRICE.equals(stat.getType())) {
					bindSingleStat(stat, mBinding.averagePriceValueTextView, mBinding.averagePriceTextView, null, textColor);
				} else if (Stat.Type.MINIMUM_PRICE.equals(stat.getType())) {
					bindSingleStat(stat, mBinding.minimumPriceValueTextView, mBinding.minimumPriceTextView, mBinding.minPriceButtonLayout, accentColor);
				} else if (Stat.Type.MAXIMUM_PRICE.equals(stat.getType())) {
					bindSingleStat(stat, mBinding.maximumPriceValueTextView, mBinding.maximumPriceTextView, mBinding.maxPriceButtonLayout, accentColor);
				} else if (Stat.Type.AVERAGE_DAYS_ON_MARKET.equals(stat.getType())) {
					bindSingleStat(stat, mBinding.averageDaysOnMarketValueTextView, mBinding.averageDaysOnMarketTextView, null, textColor);
				} else if (Stat.Type.NEWEST_LISTING.equals(stat.getType())) {
					bindSingleStat(stat, mBinding.newestValueTextView, mBinding.newestTextView, mBinding.newestButtonLayout, accentColor);
				} else if (Stat.Type.OLDEST_LISTING.equals(stat.getType())) {
					bindSingleStat(stat, mBinding.oldestValueTextView, mBinding.oldestTextView, mBinding.oldestButtonLayout, accentColor);
				}
			}
		}

		if (mStatsListingTypesByTab.containsKey(mCurrentStatsTabConfig)) {
			ArrayList<StatListingType> statListingTypes = mStatsListingTypesByTab.get(mCurrentStatsTabConfig);
			mStatsListingTypesPieChartFragment.bindData(statListingTypes);
		} else {
			// Stats alone are not enough; without the pie chart data the request is sent.
			mustSendRequestStats = true;
		}

		// Called with false from the response handler, so a response that leaves a gap cannot
		// start a request loop.
		if (mustSendRequestStats && mustRequestStatsIfNotCached) {
			sendGetStatsRequest();
		} else {
			refreshMenuItemsVisibility();
		}
	}

	/**
	 * Tells whether the stats of a tab are cached as an empty result.
	 *
	 * @param tabStatsConfig the tab to check
	 * @return whether the stats of the tab are cached and empty
	 */
	private boolean isEmptyStatsForTabs(StatsTabConfig tabStatsConfig) {
		List<Stat> stats = mStatsByTab.get(tabStatsConfig);

		return stats != null && stats.isEmpty();
	}

	private void clearOldStatsInUi() {
		// Binds a Stat built from only its type into every slot, using the same colours and
		// layouts as bindStats.
		int accentColor = colorProvider.getValue().getAccentColor();
		int textColor = ContextCompat.getColor(mContext, android.R.color.black);
		bindSingleStat(new Stat(Stat.Type.AVERAGE_PRICE), mBinding.averagePriceValueTextView, mBinding.averagePriceTextView, null, textColor);
		bindSingleStat(new Stat(Stat.Type.MINIMUM_PRICE), mBinding.minimumPriceValueTextView, mBinding.minimumPriceTextView, mBinding.minPriceButtonLayout, accentColor);
		bindSingleStat(new Stat(Stat.Type.MAXIMUM_PRICE), mBinding.maximumPriceValueTextView, mBinding.maximumPriceTextView, mBinding.maxPriceButtonLayout, accentColor);
		bindSingleStat(new Stat(Stat.Type.AVERAGE_DAYS_ON_MARKET), mBinding.averageDaysOnMarketValueTextView, mBinding.averageDaysOnMarketTextView, null, textColor);
		bindSingleStat(new Stat(Stat.Type.NEWEST_LISTING), mBinding.newestValueTextView, mBinding.newestTextView, mBinding.newestButtonLayout, accentColor);
		bindSingleStat(new Stat(Stat.Type.OLDEST_LISTING), mBinding.oldestValueTextView, mBinding.oldestTextView, mBinding.oldestButtonLayout, accentColor);
	}

	/**
	 * Bind the {@link Stat#getValeur()} value and {@link Stat#getType()} label to the Stat it has.
	 *
	 * @param stat              Stat to bind.
	 * @param valueView         TextView that shows the value of the stat.
	 * @param statTitleView     TextView that shows the label of the stat.
	 * @param layoutsToShowMls  Clickable layouts to set the OnClickListener.
	 * @param statValueTextColor The color of the text.
	 */
	private void bindSingleStat(Stat stat, TextView valueView, TextView statTitleView, ViewGroup layoutsToShowMls, int statValueTextColor) {
		String mls = null;
		Stat.Type type = stat.getType();

		BigDecimal value = stat.getValeur();

		// Only a positive listing id makes the stat clickable; null or non-positive ids leave mls
		// null.
		if (stat.getListingId() != null && stat.getListingId() > 0) {
			mls = String.valueOf(stat.getListingId());
		}

		String formatValue;
		if (value != null) {
			if(type.isCurrency()) {
				formatValue = UIUtil.formatCurrencyNoDecimal(value);
			} else {
				// Day counts are rounded half up to whole days: 2.5 becomes 3 and 1.4 becomes 1.
				int nbDays = Integer.parseInt(value.setScale(0, RoundingMode.HALF_UP).toString());
				// Values of 0 and 1 both use the singular string; 3 uses the plural.
				if (nbDays > 1) {
					formatValue = getString(R.string.common_values_days, nbDays);
				} else {
					formatValue = getString(R.string.common_values_day, nbDays);
				}
			}
		} else {
			// A missing value shows the not-available text instead of a number.
			formatValue = getString(R.string.common_na);
		}

		String formatType = getString(type.getLabel());

		valueView.setTextColor(statValueTextColor);
		valueView.setText(formatValue);
		statTitleView.setText(formatType);
		// Any bound stat, even one without a value, reveals the details panel and hides the empty
		// layout.
		mBinding.statsDetailsLayout.setVisibility(View.VISIBLE);
		hideEmptyBottomLayout();

		final String listingMls = mls;
		if (layoutsToShowMls != null) {
			// Without a listing id the layout also loses its ripple background and listener, so a
			// slot reused from an earlier stat is no longer clickable.
			if (!TextUtils.isEmpty(listingMls)) {
				UIUtil.setSelectableItemBackground(mContext, layoutsToShowMls);
				layoutsToShowMls.setOnClickListener(v -> mCallback.openListingViewForStats(listingMls));
			} else {
				UIUtil.removeSelectableItemBackground(layoutsToShowMls);
				layoutsToShowMls.setOnClickListener(null);
			}
		}
	}
	// endregion

	// region Stats Status management
	private StatsTabConfig getDefaultStatsTabConfigFromStatusKeys(List<String> statuses) {
		// Maps the criteria's status keys to groups, then returns the first tab sharing a group:
		// with criteria statuses in group B and tabs [A], [B, C], the second tab is chosen.
		List<ListingStatusGroup> listingStatusGroups = inject(GetListingStatusGroupsFromStatusKeysInteractor.class).getValue().execute(statuses);
		List<StatsTabConfig> tabs = inject(GetStatsTabConfigsInteractor.class).getValue().execute(mSearchMode);
		if (!tabs.isEmpty()) {
			// We will set as default tab the first tab which contains at least one ListingStatusGroup of the search criteria
			for (StatsTabConfig tab : tabs) {
				for (ListingStatusGroup tabGroup : tab.getGroups()) {
					if (listingStatusGroups.contains(tabGroup)) {
						return tab;
					}
				}
			}
			// If there is no ListingStatusGroup matching with the search criteria we will set as default tab the first tab
			return tabs.get(0);
		} else {
			// With no tabs configured for the mode, the default interactor decides.
			return getFirstStatsTabConfigAsDefault();
		}
	}

	@NonNull
	private StatsTabConfig getFirstStatsTabConfigAsDefault() {
		return inject(GetDefaultStatsTabConfigInteractor.class).getValue().execute(mSearchMode);
	}
	// endregion

	// region Server calls
	/**
	 * Does a NetworkRequest to calculate the stats for current search
	 */
	private void sendGetStatsRequest() {
		// Clone to fulfill a request without modifying the search criteria //
		Map<String, Object> currentCriteria = CloneUtil.deepClone(mCallback.getCurrentSearchCriteria());

		// A favorites criteria whose IDS list is the single id "0" shows no results without a
		// request.
		if (SearchMode.FAVORITES.equals(mSearchMode)) {
			List<?> ids = RemoteServiceUtil.getKeyValueAsList(GetListingsCommon.RequestKey.IDS.getKey(), mCallback.getCurrentSearchCriteria());

			// Les favoris sans résultat doit faire le même comportement que si une liste de MLS était utilisée
			// Nous montrons donc un message d'absence de résultat au lieu d'effectuer la requête
			if (ids.size() == 1 && "0".equals(ids.get(0).toString())) {
				showNoResults();
				return;
			}
		}

		mBinding.statsDetailsLayout.setVisibility(View.GONE);
		// The details are hidden while loading, and the progress bar remains until a response
		// replaces it.
		showProgressBar();

		// In map mode, no request is sent while the viewport is unknown
		String viewportKey = DataUtil.getValueOrEmpty(currentCriteria.get(GetListingsCommon.RequestKey.VIEWPORT.getKey()));

		// Returning here leaves the progress bar showing until a later search supplies a viewport.
		if (SearchMode.MAP.equals(mSearchMode) && TextUtils.isEmpty(viewportKey)) {
			return;
		}

		// The current window is recorded by onFilterChanged before it calls bindStats.
		Integer statusChangeFromNbDays = mFromNbDaysByStatus.get(mCurrentStatsTabConfig);
		if(statusChangeFromNbDays > -1) {
			currentCriteria.put(GetListingsCommon.RequestKey.STATUS_CHANGE_FROM_NB_DAYS.getKey(), statusChangeFromNbDays);
		} else {
			currentCriteria.remove(GetListingsCommon.RequestKey.STATUS_CHANGE_FROM_NB_DAYS.getKey());
		}

		// A tab with groups requests its own status keys; an empty tab keeps the statuses from the
		// search criteria.
		if(!mCurrentStatsTabConfig.isEmpty()) {
			currentCriteria.put(GetListingsCommon.RequestKey.STATUSES.getKey(), ListingStatusGroupKt.toStatusKeys(mCurrentStatsTabConfig.getGroups()));
		} else {
			// Otherwise keep the statuses of the current search criteria
			currentCriteria.put(GetListingsCommon.RequestKey.STATUSES.getKey(),
					mCallback.getCurrentSearchCriteria().get(GetListingsCommon.RequestKey.STATUSES.getKey()));
		}

		// Cancelled so that only the latest request's response is applied.
		cancelGetRequest(mGetStats);
		// Captured because the user may switch tabs before the response arrives.
		final StatsTabConfig requestedTab = mCurrentStatsTabConfig;
		mGetStats = new GetStats(currentCriteria, new GetStats.Response() {
			@Override
			public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle,
											   String errorMessage) {
				// A cancelled request neither hides the loading layout nor shows a dialog.
				if (!request.isCanceled()) {
					hideEmptyBottomLayout();
					ErrorDialogs.showErrorDialog(errorCode, errorTitle, errorMessage);
				}
				return true;
			}

			@Override
			public void onResponse(GetRequest request, ArrayList<Stat> stats, ArrayList<StatListingType> statListingTypes, int lastChange) {
				if (!request.isCanceled()) {
					// Results are stored under the tab current when the request was sent, and
					// are shown only if that tab is still the current one.
					mStatsByTab.put(requestedTab, stats);
					mStatsListingTypesByTab.put(requestedTab, statListingTypes);
					if (!requestedTab.equals(mCurrentStatsTabConfig)) {
						return;
					}

					// A null or empty list shows the no-results text.
					if (stats == null || stats.size() == 0) {
						showNoResults();
					} else {
						// Both caches now hold entries for this tab, so bindStats only binds.
						bindStats(false);
						mBinding.statsDetailsLayout.setVisibility(View.VISIBLE);
						hideEmptyBottomLayout();
					}
				}
			}
		});
		// The response is delivered later through the callbacks above.
		NetworkRequestHelper.getInstance().addToRequestQueue(mGetStats);
	}
	// endregion

}
