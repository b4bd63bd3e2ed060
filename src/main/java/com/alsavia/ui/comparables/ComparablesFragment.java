/*
 * Lets the user edit comparable-listing criteria and, when a listing is given, search for
 * comparables of it. Arguments supply an optional ComparableConfig, a listing id and a title. The
 * config falls back to a country-based default when absent. A RecyclerView shows four setting
 * items, one each for status group, price range, radius and matching bedroom count. Their
 * listeners mutate the single shared mComparableConfig, send it to the server and report it
 * through ComparablesCallback. The "next" menu action posts the config's values as a comparables
 * request. Non-empty results open SearchResultsActivity with the subject listing id first.
 */
package com.alsavia.ui.comparables;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelor.data.BinaryValue;
import com.quanelor.data.listing.listingstatus.ListingStatusGroup;
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType;
import com.quanelor.data.search.SearchMode;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsFromTypesInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.quanelor.remotedatasource.listing.listingstatus.ListingStatusGroupTypeRemoteEntityMapper;
import com.alsavia.R;
import com.alsavia.data.ComparableConfig;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.network.GetComparables;
import com.alsavia.network.SetComparablesConfig;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseNavigationFragment;
import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.common.component.DividerItemDecoration;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.common.SettingItemsAdapter;
import com.alsavia.ui.search.results.SearchResultsActivity;
import com.alsavia.ui.utils.UIUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

public class ComparablesFragment extends BaseNavigationFragment {

    /**
     * Optional listener. It is null when built through the three-argument newInstance, and then
     * changes are only sent to the server.
     */
    private ComparablesCallback mComparablesCallback;
    private RecyclerView mItemsRecyclerView;
    /**
     * Parallel to mListingStatusGroupLabelList: position i in both lists is radio index i, so the
     * two must stay in the same order.
     */
    private List<ListingStatusGroupType> listingStatusGroupTypes;
    private List<String> mListingStatusGroupLabelList;
    private SettingItemsAdapter.SettingSeekbarItem mPridingRangeSettingItem;
    private SettingItemsAdapter.SettingSeekbarItem mRadiusSettingItem;
    private SettingItemsAdapter.SettingSwitchItem mHasMatchingBedroomsCountSettingItem;

    private SettingItemsAdapter.SettingRadioGroupItem mListingStatusGroupSettingItem;

    private Dialog mProgressDialog;
    private GetComparables mGetComparables;
    /**
     * One object shared by all four listeners and the reset response. Each edit mutates it in
     * place before it is sent or reported.
     */
    private ComparableConfig mComparableConfig;
    private String mListingId, mComparablesTitle;

    public static ComparablesFragment newInstance(ComparableConfig comparableConfig, String listingId, String title) {
        // Creates the fragment without a change listener.
        return newInstance(comparableConfig, listingId, title, null);
    }

    public static ComparablesFragment newInstance(ComparableConfig comparableConfig, String listingId, String title, ComparablesCallback callback) {
        ComparablesFragment f = new ComparablesFragment();
        Bundle args = new Bundle();
        args.putSerializable(IntentKey.COMPARABLES_CONFIG.getKey(), comparableConfig);
        args.putString(IntentKey.LISTING_ID.getKey(), listingId);
        args.putString(IntentKey.COMPARABLES_TITLE.getKey(), title);
        f.setArguments(args);

        // The callback is held in a field, not in the arguments bundle, unlike the other inputs.
        f.setCallback(callback);
        return f;
    }

    public void setCallback(ComparablesCallback callback) {
        mComparablesCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Leaves mComparableConfig null when absent. initAdapter then substitutes a default.
            if (bundle.containsKey(IntentKey.COMPARABLES_CONFIG.getKey())) {
                mComparableConfig = (ComparableConfig) bundle.getSerializable(IntentKey.COMPARABLES_CONFIG.getKey());
            }
            mListingId = bundle.getString(IntentKey.LISTING_ID.getKey());
            mComparablesTitle = bundle.getString(IntentKey.COMPARABLES_TITLE.getKey());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.settings_comparables_frag, container, false);
        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        mItemsRecyclerView = rootView.findViewById(R.id.itemsRecyclerView);
        initRecyclerView();

        // Must run before initAdapter, which reads both lists to build the radio item and its
        // selected index.
        initDatasArrays();
        initAdapter();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        UIUtil.setActionBarTitle(getActivity(), getString(R.string.comparables_title));

        BaseAppCompatActivity activity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (activity != null) {
            activity.setCurrentScreenName(ScreenNameUtil.TrackedScreen.COMPARABLES_SETTINGS.getScreenName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here pairs with the isCanceled check in the response handler, so a result
        // arriving after the screen is paused does not start the results screen.
        cancelGetRequest(mGetComparables);
        hideProgressDialog();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.settings_comparables, menu);
        // Searching needs a listing id, so the next action is hidden when the screen was opened
        // without one.
        menu.findItem(R.id.menu_next).setVisible(!isFromSettings());

        super.onCreateOptionsMenu(menu, inflater);
    }

    private boolean isFromSettings() {
        // A null listing id is what marks the settings entry point.
        return mListingId == null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_next) {
            sendGetComparablesRequest();
            return true;

        } else if (id == R.id.menu_reset) {
            resetConfigToDefault();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void resetConfigToDefault() {
        // The server computes the defaults; the local config and items are updated only when its
        // response arrives.
        sendSetComparablesConfigRequest(true);
    }

    private void initDatasArrays() {
        listingStatusGroupTypes = new ArrayList<>();
        // Insertion order fixes the radio indices: SOLD is index 0 and ACTIVE is index 1.
        listingStatusGroupTypes.add(ListingStatusGroupType.SOLD);
        listingStatusGroupTypes.add(ListingStatusGroupType.ACTIVE);

        mListingStatusGroupLabelList = new ArrayList<>();
        for (ListingStatusGroupType listingStatusGroupType : listingStatusGroupTypes) {
            mListingStatusGroupLabelList.add(getListingStatusGroupLabel(listingStatusGroupType));
        }
    }

    public String getListingStatusGroupLabel(ListingStatusGroupType listingStatusType) {
        switch (listingStatusType) {
            case ACTIVE:
                return getString(R.string.comparables_generic_status_active);
            case SOLD:
                return getString(R.string.comparables_generic_status_sold);
            default:
                // Types without a fixed string resource get their label from the injected status
                // group lookup.
                return getListingStatusGroupTypeLabel(listingStatusType);
        }
    }

    private String getListingStatusGroupTypeLabel(ListingStatusGroupType listingStatusType) {
        // Looks up groups for a one-element type list and uses the first group's label, or an
        // empty string if none is returned.
        List<ListingStatusGroup> listingStatusGroupList = KoinJavaComponent.inject(GetListingStatusGroupsFromTypesInteractor.class).getValue().execute(SingletonListHelper.toList(listingStatusType));
        if (!listingStatusGroupList.isEmpty()) {
            return listingStatusGroupList.get(0).getLabel();
        }
        return "";
    }

    private void initRecyclerView() {
        mItemsRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mItemsRecyclerView.setLayoutManager(mLayoutManager);
        // Adding a line under each cell.
        mItemsRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
    }

    private void initAdapter() {
        if (mComparableConfig == null) {
            // Only reached when no config came in the arguments; the default depends on whether
            // the current application config reports Canada.
            mComparableConfig = ComparableConfig.getDefault(KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class).getValue().execute().isCanada());
        }

        mListingStatusGroupSettingItem = new SettingItemsAdapter.SettingRadioGroupItem(ComparablesKey.GENERIC_STATUS.getKey(),
                getString(R.string.comparables_generic_status),
                translateListingStatusGroupValue(mComparableConfig.getListingStatusGroupType()),
                mListingStatusGroupLabelList,
                (cellType, selectedIndex) -> {
                    // selectedIndex is a position in listingStatusGroupTypes, matching the label
                    // order given to the radio item.
                    mComparableConfig.setListingStatusGroupType(listingStatusGroupTypes.get(selectedIndex));
                    sendSetComparablesConfigRequest(false);
                });

        mPridingRangeSettingItem = new SettingItemsAdapter.SettingSeekbarItem(ComparablesKey.PRICING_RANGE.getKey(), getString(R.string.comparables_pricing),
                translatePricingRangeValue(mComparableConfig.getPriceRangeInPercent()),
                ComparableConfig.PRICE_RANGE_IN_PERCENT_LIST.size() - 1,
                new SettingItemsAdapter.OnSeekbarChangeListener() {
                    @Override
                    public String getSeekbarLabel(int cellType, int progress) {
                        // Converts a position to its percent value, e.g. a stored 10 is shown as
                        // "±10%".
                        return "±" + String.valueOf(ComparableConfig.PRICE_RANGE_IN_PERCENT_LIST.get(progress)) + "%";
                    }

                    @Override
                    public void onSeekbarChanged(int cellType, int progress) {
                        mComparableConfig.setPriceRangeInPercent(ComparableConfig.PRICE_RANGE_IN_PERCENT_LIST.get(progress));
                        sendSetComparablesConfigRequest(false);
                    }
                });

        mRadiusSettingItem = new SettingItemsAdapter.SettingSeekbarItem(ComparablesKey.RADIUS.getKey(), getString(R.string.comparables_search_rad),
                translateRadiusValue(mComparableConfig.getDistance()),
                ComparableConfig.RADIUS_LIST.size() - 1,
                new SettingItemsAdapter.OnSeekbarChangeListener() {
                    @Override
                    public String getSeekbarLabel(int cellType, int progress) {
                        float radius = ComparableConfig.RADIUS_LIST.get(progress);
                        // Any unit other than "km" is treated as miles. The singular form is used
                        // for radii up to 1, e.g. 1.0 gives "mile" and 1.5 gives "miles".
                        String distanceUnit = "km".equals(mComparableConfig.getDistanceUnit()) ? getString(R.string.comparables_km) : getString((radius <= 1) ? R.string.comparables_mile : R.string.comparables_miles);
                        // "#.##" drops trailing zeros and keeps at most two decimals, e.g. 2.0
                        // becomes "2" and 0.25 stays "0.25".
                        return new DecimalFormat("#.##").format(radius) + " " + distanceUnit;
                    }

                    @Override
                    public void onSeekbarChanged(int cellType, int progress) {
                        mComparableConfig.setDistance(ComparableConfig.RADIUS_LIST.get(progress));
                        sendSetComparablesConfigRequest(false);
                    }
                });

        mHasMatchingBedroomsCountSettingItem = new SettingItemsAdapter.SettingSwitchItem(ComparablesKey.HAS_MATCHING_BEDROOMS_COUNT.getKey(), getString(R.string.comparables_has_matching_bedrooms_count),
                mComparableConfig.hasMatchingBedroomsCount(),
                new SettingItemsAdapter.OnSwitchChangeListener() {
                    @Override
                    public void onSwitchChanged(int cellType, boolean isChecked) {
                        mComparableConfig.setHasMatchingBedroomsCount(isChecked);
                        sendSetComparablesConfigRequest(false);
                    }

                    @Override
                    public String getSwitchLabel(int cellType, boolean isChecked) {
                        return isChecked ? getString(R.string.comparables_has_matching_bedrooms_count_on) : getString(R.string.comparables_has_matching_bedrooms_count_off);
                    }
                });

        // The order of this list is the on-screen row order.
        List<SettingItemsAdapter.SettingItem> settingItemList = new ArrayList<>();
        settingItemList.add(mListingStatusGroupSettingItem);
        settingItemList.add(mPridingRangeSettingItem);
        settingItemList.add(mRadiusSettingItem);
        settingItemList.add(mHasMatchingBedroomsCountSettingItem);

        SettingItemsAdapter mItemsAdapter = new SettingItemsAdapter(getContext(), settingItemList);
        mItemsRecyclerView.setAdapter(mItemsAdapter);
    }

    private int translateListingStatusGroupValue(ListingStatusGroupType listingStatusGroupType) {
        // Counts positions until the matching type is found, e.g. ACTIVE yields 1.
        int index = 0;
        for (ListingStatusGroupType type : listingStatusGroupTypes) {
            if (type.equals(listingStatusGroupType)) {
                break;
            }

            index++;
        }

        return index;
    }

    private int translatePricingRangeValue(int value) {
        int index = ComparableConfig.PRICE_RANGE_IN_PERCENT_LIST.indexOf(value);
        // An unlisted percentage selects the last position. For example, with five entries, a
        // value not in the list gives index 4.
        return (index < 0) ? ComparableConfig.PRICE_RANGE_IN_PERCENT_LIST.size() - 1 : index;
    }

    private int translateRadiusValue(float value) {
        // indexOf boxes the float and compares with equals, so only an exactly equal stored radius
        // matches. A miss returns -1, which is raised to 0, the first position.
        return Math.max(ComparableConfig.RADIUS_LIST.indexOf(value), 0);
    }

    private void sendSetComparablesConfigRequest(boolean resetToDefaultValues) {
        SetComparablesConfig setComparablesConfig;
        if (resetToDefaultValues) {
            // A reset sends no config; the response carries the server's defaults.
            setComparablesConfig = new SetComparablesConfig(getContext(), resetToDefaultValues, new SetComparablesConfig.Response() {
                @Override
                public void onResponse(GetRequest request, ComparableConfig newComparableConfig, int code) {
                    // Copies the four fields into the existing object rather than replacing it,
                    // because the setting listeners and the callback hold this same instance.
                    mComparableConfig.setListingStatusGroupType(newComparableConfig.getListingStatusGroupType());
                    mComparableConfig.setPriceRangeInPercent(newComparableConfig.getPriceRangeInPercent());
                    mComparableConfig.setDistance(newComparableConfig.getDistance());
                    mComparableConfig.setHasMatchingBedroomsCount(newComparableConfig.hasMatchingBedroomsCount());

                    // The items keep their own selection state, so each must be set from the
                    // updated config before the adapter is told to redraw.
                    mListingStatusGroupSettingItem.setSelectedIndex(translateListingStatusGroupValue(mComparableConfig.getListingStatusGroupType()));
                    mPridingRangeSettingItem.setProgressValue(translatePricingRangeValue(mComparableConfig.getPriceRangeInPercent()));
                    mRadiusSettingItem.setProgressValue(translateRadiusValue(mComparableConfig.getDistance()));
                    mHasMatchingBedroomsCountSettingItem.setIsChecked(mComparableConfig.hasMatchingBedroomsCount());

                    RecyclerView.Adapter adapter = mItemsRecyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            // A normal edit sends the current config, and the reply is not used.
            setComparablesConfig = new SetComparablesConfig(mComparableConfig, new SetComparablesConfig.Response() {
                @Override
                public void onResponse(GetRequest request, ComparableConfig newComparableConfig, int code) {
                    //Nothing to do
                }
            });
        }

        NetworkRequestHelper.getInstance().addToRequestQueue(setComparablesConfig);
        // Reports right after queueing, without waiting for the server reply. On a reset, this is
        // before the new values have been copied in.
        if (mComparablesCallback != null) {
            mComparablesCallback.comparableChanged(mComparableConfig);
        }
    }

    private void sendGetComparablesRequest() {
        // The dialog is not cancelable, so it stays up until a response, an error or onPause hides
        // it.
        showProgressDialog();

        // Cancels any earlier request still pending before replacing the reference, so two
        // searches are not left running.
        cancelGetRequest(mGetComparables);
        Map<String, Object> mParams = new HashMap<>();
        mParams.put(GetComparables.RequestKey.LISTING_ID.getKey(), mListingId);
        // The price range is sent through the config's service-specific getter, not the raw
        // percentage used by the seekbar.
        mParams.put(GetComparables.RequestKey.PRICE_RANGE_IN_PERCENT.getKey(), mComparableConfig.getPriceRangeInPercentForService());
        mParams.put(GetComparables.RequestKey.DISTANCE.getKey(), mComparableConfig.getDistance());
        // The boolean is sent as a BinaryValue key, and the status group as the key from the
        // remote entity mapper.
        mParams.put(GetComparables.RequestKey.HAS_MATCHING_BEDROOMS_COUNT.getKey(), BinaryValue.fromBoolean(mComparableConfig.hasMatchingBedroomsCount()).getKey());
        mParams.put(GetComparables.RequestKey.GENERIC_STATUS.getKey(), new ListingStatusGroupTypeRemoteEntityMapper().toKey(mComparableConfig.getListingStatusGroupType()));

        mGetComparables = new GetComparables(mParams, new GetComparables.Response() {
            @Override
            public boolean onResponseWithError(GetRequest request, int networkStatusCode, String type, String err_msg) {
                hideProgressDialog();
                return false;
            }

            @Override
            public void onResponse(GetRequest request, List<String> responseData, int code) {
                if (request.isCanceled()) {
                    return;
                }

                // The list passed on is the subject listing followed by its comparables, e.g. a
                // response of two ids yields three entries.
                List<String> listingIds = new ArrayList<>();
                hideProgressDialog();
                // An empty result shows a toast and stays on this screen.
                if (responseData.size() == 0) {
                    AppToast.makeText(getContext(), R.string.listing_error_no_comparables, Toast.LENGTH_LONG).show();
                    return;
                }

                listingIds.add(mListingId);
                listingIds.addAll(responseData);

                Intent intent = new Intent(getContext(), SearchResultsActivity.class);
                intent.putExtra(SearchResultsActivity.IntentKey.VIEWMODE.getKey(), SearchMode.COMPARABLES);
                intent.putExtra(SearchResultsActivity.IntentKey.ACTIONBAR_TITLE.getKey(), mComparablesTitle);
                // Cast to Serializable so the list is stored as a serializable extra.
                intent.putExtra(SearchResultsActivity.IntentKey.COMPARABLE_LISTINGS_IDS.getKey(), (Serializable) listingIds);
                intent.putExtra(SearchResultsActivity.IntentKey.LISTING_ID.getKey(), mListingId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        NetworkRequestHelper.getInstance().addToRequestQueue(mGetComparables);
    }


    /**
     * Display progress dialog while doing search.
     */
    public void showProgressDialog() {
        // Creates a new dialog only when none is showing, so repeated calls do not stack dialogs.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new Dialog(getContext());
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setContentView(new AppProgressBar(getContext(), null, android.R.attr.progressBarStyleLarge));
            // A transparent window background leaves only the spinner visible.
            mProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Clearing the reference lets the next show call build a fresh dialog.
            mProgressDialog = null;
        }
    }

    /**
     * Key strings equal the constant names, which match the activity's own intent keys.
     */
    public enum IntentKey {
        VIEWMODE,
        COMPARABLES_CONFIG,
        LISTING_ID,
        COMPARABLES_TITLE;

        private final String key = name();

        public String getKey() {
            return key;
        }
    }

    /**
     * Each name identifies a setting row in the adapter.
     */
    private enum ComparablesKey {
        PRICING_RANGE,
        RADIUS,
        HAS_MATCHING_BEDROOMS_COUNT,
        GENERIC_STATUS,
        UNDEFINED;

        String getKey() {
            return this.name();
        }
    }

    /**
     * Receives the shared config object after each edit or reset request.
     */
    public interface ComparablesCallback {
        void comparableChanged(ComparableConfig newComparableConfig);
    }
}
