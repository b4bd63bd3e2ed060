/*
 * Builds the advanced-search criteria form and keeps it in step with search state held by the host
 * activity, which must implement OnSearchMainFragmentEventListener. onCreateView calls one init
 * method per row; each finds its views, attaches listeners and fills the row from the host. Every
 * user edit is written back through onSearchCriteriaValueChanged or
 * onExtraSearchCriteriaValueChanged, and picker dialogs are opened through the host or shown
 * directly. Range rows map picker positions to constants of the nested enums, whose string values
 * are what gets stored. notifyRefreshNeeded re-reads all rows and the main criteria tabs without
 * writing user choices back.
 */
package com.alsavia.ui.search;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.quanelor.core.DataUtil;
import com.quanelor.data.BinaryValue;
import com.quanelor.data.LabelKey;
import com.quanelor.data.common.TimeFrequency;
import com.quanelor.data.hotsheet.HotsheetTimeFrequencies;
import com.quanelor.data.listing.listingcategory.ListingCategory;
import com.quanelor.data.listing.listingcategory.ListingCategoryKey;
import com.quanelor.data.search.SearchAndStatsTimeFrequencies;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.criterion.SaleTypeSearchCriterion.Foreclosure;
import com.quanelor.data.search.criterion.SaleTypeSearchCriterion.ShortSale;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionDataType;
import com.quanelor.data.search.criterion.SearchCriterionType;
import com.quanelor.data.user.UserFeaturePermissionType;
import com.quanelor.interactor.refvalues.applabel.GetAppLabelInteractor;
import com.quanelor.interactor.refvalues.listingcategory.GetListingCategoryInteractor;
import com.quanelor.interactor.refvalues.search.GetForeclosureSearchCriterionInteractor;
import com.quanelor.interactor.refvalues.search.GetShortSaleSearchCriterionInteractor;
import com.quanelor.interactor.remoteconfig.IsSearchCriteriaAddressAllowedInteractor;
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RentalSaleValue;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon.RequestKey;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.databinding.SearchMainCriteriaFragBinding;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.AppRoundBadgeView;
import com.alsavia.ui.common.extensionfunctions.TimeFrequencyExtensionFunctionsKt;
import com.alsavia.ui.utils.ListingTypeSelectedValues;
import com.alsavia.ui.utils.SearchCriteriaUtil;
import com.alsavia.ui.utils.UIUtil;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Implementing SearchCriteriaFragment lets a parent call notifyRefreshNeeded so every row re-reads
 * the host's current criteria, the same way this class refreshes its own tab children.
 */
public class SearchMainCriteriaFragment extends BaseFragment implements SearchCriteriaFragment {

    /**
     * Resolved lazily from Koin on first getValue(); only initMoreFeatures reads it, to colour the
     * "more features" button text.
     */
    @NonNull
    private final Lazy<BrandingColorProvider> colorProvider =
            KoinJavaComponent.inject(BrandingColorProvider.class);
    /**
     * Captured at the start of onCreateView; the enum label builders and range texts read it, so
     * no init or set method may run before onCreateView assigns it.
     */
    private Resources mResources;
    private boolean mIsRefine;
    /**
     * Null when the fragment was created without arguments; the mode checks below are written as
     * SearchMode.X.equals(mSearchMode), so a null mode simply matches nothing.
     */
    private SearchMode mSearchMode;
    private View mRootView;
    /**
     * Assigned in onAttach from the host context; it is both the source of every displayed value
     * and the sink for every change this form makes.
     */
    private OnSearchMainFragmentEventListener mListenerActivity;
    private FragmentActivity mActivity;
    /**
     * Reassigned by each initPriceFields call to the sale or the rental price title; the price
     * row's click listener reads the field at click time, so the dialog title follows the current
     * sale/rental mode.
     */
    private String mPriceTitle;
    /**
     * Holds the tab fragments of the main criteria host; set in initMainCriteria, which must run
     * before notifyRefreshNeededChildFragment can find any child.
     */
    private FragmentManager mChildFragmentManager;
    private TextView mListingTypeTextView;
    private TextView mSaleRentalTextView;
    private TextView mPriceTextView;
    /**
     * The index of the checked child button inside each group is the stored minimum count, so the
     * layout order of the buttons is part of the stored data.
     */
    private MaterialButtonToggleGroup mBedroomsFieldsGroup;
    private MaterialButtonToggleGroup mBathroomsFieldsGroup;
    private TextView mLotAreaTextView;
    private TextView mLivingAreaTextView;
    /**
     * Stays null when the user lacks the open-house permission; setOpenHouseField checks for null
     * before touching it.
     */
    private CheckBox mOpenHouseCheckbox;
    private TextView mStatusTextView;
    private TextView mSinceTextView;
    /**
     * Both stay null when the matching criterion interactor returns null, and their set methods
     * then do nothing.
     */
    private CheckBox mForeclosureCheckbox;
    private CheckBox mShortSaleCheckbox;
    /**
     * Emptied and filled again on every setMainBottomField call, so it never holds views from an
     * earlier pass.
     */
    private LinearLayout mImportantSearchCriteriaLayout;
    private AppRoundBadgeView moreFeaturesBadgeView;
    private TextInputEditText mAddressTextInputEditText;

    /**
     * The host-facing factory; the search mode and refine flag go into the arguments Bundle under
     * ArgumentKey names, so they are restored with the fragment rather than held only in fields.
     */
    public static SearchMainCriteriaFragment newInstance(@NonNull SearchMode searchMode, boolean isRefine) {
        SearchMainCriteriaFragment fragment = new SearchMainCriteriaFragment();
        final Bundle args = new Bundle(1);
        args.putSerializable(ArgumentKey.SEARCH_MODE.getKey(), searchMode);
        args.putBoolean(ArgumentKey.IS_REFINE.getKey(), isRefine);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host must implement the listener; any other context fails fast here with a
            // message naming the missing interface, instead of failing later on the first
            // callback.
            mListenerActivity = (OnSearchMainFragmentEventListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + OnSearchMainFragmentEventListener.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // If the IS_REFINE key is absent but a Bundle exists, the flag defaults to true.
            mIsRefine = args.getBoolean(ArgumentKey.IS_REFINE.getKey(), true);
            // Stored as Serializable by newInstance, so this cast gets back the SearchMode enum
            // constant.
            mSearchMode = (SearchMode) args.getSerializable(ArgumentKey.SEARCH_MODE.getKey());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mActivity and mResources must be set before the init calls below, which use both.
        mActivity = getActivity();
        mResources = getResources();
        mListenerActivity.updateUI(getString(R.string.menu_advanced_search), true, false);

        final SearchMainCriteriaFragBinding binding = SearchMainCriteriaFragBinding.inflate(inflater, container, false);
        mRootView = binding.getRoot();

        // A null subtitle removes any subtitle left in the action bar by an earlier screen.
        UIUtil.setActionBarSubtitle(getActivity(), null);

        // Order matters: initMainCriteria sets mChildFragmentManager, and the row inits below read
        // mRootView and mResources assigned above.
        initMainCriteria();
        initAddressField();
        initListingTypeField();
        initSaleRentalField();
        // When the sale/rental row is allowed, initSaleRentalField already builds the price row
        // through setSaleRentalTextValue; this call also covers the case where that row is hidden
        // and returned early.
        initPriceFields();
        initBedroomsFields();
        initBathroomsFields();
        initLivingAreaFields();
        initLotAreaFields();
        // These four receive mRootView explicitly, while the other inits read the field; both
        // refer to the same inflated root.
        initOpenHouseField(mRootView);
        initStatusField(mRootView);
        initSinceField(mRootView);
        initForeclosureShortSaleField(mRootView);
        initMainBottomSearchCriteriaLayout(mRootView);
        initMoreFeatures();
        return mRootView;
    }

    /**
     * The municipality tab has no arguments and its tag is the CITY_AREA request key, which is
     * also the key getMainCriteriaSelectedTabTag and resetMainCriteriaAfterTabChanged use for it.
     */
    private void addMunicipalityTab(FragmentTabHost tabHost) {
        // The tab caption comes from the app-label interactor at runtime rather than from a string
        // resource.
        final GetAppLabelInteractor getAppLabelInteractor = KoinJavaComponent.inject(GetAppLabelInteractor.class).getValue();
        final String label = getAppLabelInteractor.execute(LabelKey.MUNICIPALITY).getLabel();
        // FragmentTabHost uses the tab tag as the tag of the fragment it adds, which is how
        // notifyRefreshNeededChildFragment later finds each tab's fragment.
        TabSpec tabSpec = tabHost.newTabSpec(RequestKey.CITY_AREA.getKey());
        tabSpec.setIndicator(label);
        tabHost.addTab(tabSpec, SearchFieldMunicipalityFragment.class, null);
    }

    /**
     * Picks the tab fragment class from the criterion type and passes the criterion code so the
     * child can read and write its own value; a type not matched below, or a LOOKUP without lookup
     * params, adds no tab at all.
     */
    private void addMainCriterionTab(FragmentTabHost tabHost, @NonNull final SearchCriterion criterion) {
        final TabSpec tabSpec = tabHost.newTabSpec(criterion.getBaseSearchCriterionData().getCode());
        tabSpec.setIndicator(criterion.getBaseSearchCriterionData().getLabel());
        // A lookup tab needs both the code and the lookup type name, so criteria with no lookup
        // params are skipped rather than given an incomplete tab.
        if (criterion.getType() == SearchCriterionType.LOOKUP && criterion.getLookupParams() != null) {
            final Bundle args = new Bundle(2);
            args.putString(SearchFieldLookupFragment.ArgumentKey.CODE.getKey(), criterion.getBaseSearchCriterionData().getCode());
            args.putString(SearchFieldLookupFragment.ArgumentKey.LOOKUP_TYPE.getKey(), criterion.getLookupParams().getType().name());
            tabHost.addTab(tabSpec, SearchFieldLookupFragment.class, args);
        } else if (criterion.getType() == SearchCriterionType.FREE_TEXT) {
            final Bundle args = new Bundle(1);
            args.putString(SearchFieldTextFragment.ArgumentKey.CODE.getKey(), criterion.getBaseSearchCriterionData().getCode());
            tabHost.addTab(tabSpec, SearchFieldTextFragment.class, args);
        } else if (criterion.getType() == SearchCriterionType.NUMBER) {
            final Bundle args = new Bundle(1);
            args.putString(SearchFieldNumberFragment.ArgumentKey.CODE.getKey(), criterion.getBaseSearchCriterionData().getCode());
            tabHost.addTab(tabSpec, SearchFieldNumberFragment.class, args);
        } else if (criterion.getType() == SearchCriterionType.CHECKBOX) {
            final Bundle args = new Bundle(1);
            args.putString(SearchFieldCheckboxFragment.ArgumentKey.CODE.getKey(), criterion.getBaseSearchCriterionData().getCode());
            tabHost.addTab(tabSpec, SearchFieldCheckboxFragment.class, args);
        } else if (criterion.getType() == SearchCriterionType.DATE) {
            final Bundle args = new Bundle(2);
            args.putString(SearchFieldDateFragment.ArgumentKey.CODE.getKey(), criterion.getBaseSearchCriterionData().getCode());
            // The date fragment receives the criterion type as its ordinal, so the enum's
            // declaration order must match how the receiving fragment decodes it.
            args.putInt(SearchFieldDateFragment.ArgumentKey.TYPE.getKey(), criterion.getType().ordinal());
            // Min and max bounds are parsed here into Date objects and passed as Serializable
            // extras; unlike openCriterionDialog, this path does not check them for emptiness
            // before parsing.
            args.putSerializable(SearchFieldDateFragment.ArgumentKey.MIN_VALUE.getKey(), RemoteServiceUtil.parseDate(criterion.getBaseSearchCriterionData().getMin()));
            args.putSerializable(SearchFieldDateFragment.ArgumentKey.MAX_VALUE.getKey(), RemoteServiceUtil.parseDate(criterion.getBaseSearchCriterionData().getMax()));
            tabHost.addTab(tabSpec, SearchFieldDateFragment.class, args);
        } else if (criterion.getType() == SearchCriterionType.NUMBER_RANGE &&
                criterion.getSearchCriterionData(SearchCriterionDataType.MIN) != null &&
                criterion.getSearchCriterionData(SearchCriterionDataType.MAX) != null) {
            //TODO Create a SearchFieldNumberRangeFragment and use it instead
            final Bundle args = new Bundle(1);
            // Number ranges reuse the single number field fragment keyed only by the base code,
            // and only when both MIN and MAX data exist.
            args.putString(SearchFieldNumberFragment.ArgumentKey.CODE.getKey(), criterion.getBaseSearchCriterionData().getCode());
            tabHost.addTab(tabSpec, SearchFieldNumberFragment.class, args);
        }
    }

    /**
     * Sets up the tab host and selects the tab matching the saved criteria; when top criteria are
     * hidden the host still gets the municipality tab, so a current tab exists, but the whole
     * widget is gone from layout.
     */
    private void initMainCriteria() {
        final FragmentTabHost tabHost = mRootView.findViewById(R.id.mainCriteriaContainer);
        mChildFragmentManager = getChildFragmentManager();

        if (mListenerActivity.mustShowTopCriteria()) {
            tabHost.setup(mActivity, mChildFragmentManager, android.R.id.tabcontent);
            // Disabling the strip removes the line drawn under the tab row.
            tabHost.getTabWidget().setStripEnabled(false);
            addMunicipalityTab(tabHost);
            for (SearchCriterion mainSearchCriterion : DefaultApp.getMainSearchCriteria()) {
                addMainCriterionTab(tabHost, mainSearchCriterion);
            }

            // Applied after every tab exists so the colouring reaches each tab indicator.
            UIUtil.changeTabColor(getResources(), tabHost);
        } else {
            // Setup is required even in the hidden branch because setCurrentTabByTag and the child
            // lookups below rely on an initialised host.
            tabHost.setup(mActivity, mChildFragmentManager, android.R.id.tabcontent);
            addMunicipalityTab(tabHost);
            tabHost.setVisibility(View.GONE);
        }

        // Select current Tab based on value in searchCriteriaList
        final String currentSelectedTabTag = getMainCriteriaSelectedTabTag();
        // Selecting the tab creates its child fragment; the host is told the same tag so its own
        // state matches the visible tab.
        tabHost.setCurrentTabByTag(currentSelectedTabTag);
        mListenerActivity.selectMainCriteriaTab(currentSelectedTabTag);

        if (mListenerActivity.mustShowTopCriteria()) {
            // This listener is set after setCurrentTabByTag, so selecting the tab from saved
            // criteria does not clear the other main criteria.
            tabHost.setOnTabChangedListener(tabId -> {
                resetMainCriteriaAfterTabChanged(tabId);
                if (mListenerActivity != null) {
                    mListenerActivity.selectMainCriteriaTab(tabId);
                }
            });
        }
    }

    /**
     * Get the Tag for the first major search criterion used or municipality.
     *
     * @return Tag corresponding to currently selected TabHost
     */
    private String getMainCriteriaSelectedTabTag() {
        // Find the first major search criterion that is present in searchCriteriaList
        // Municipality has higher priority
        if (!DataUtil.isEmpty(mListenerActivity.getExtraSearchCriteriaListValue(
                RequestKey.CITY_AREA.getKey()))) {
            // CITY_AREA wins whenever it has any value, so a search with both a municipality and a
            // main criterion opens on the municipality tab.
            return RequestKey.CITY_AREA.getKey();
        } else {
            // Criteria are scanned in the order DefaultApp returns them; the first one holding a
            // value decides the tab, so that order sets the priority.
            for (SearchCriterion mainSearchCriterion : DefaultApp.getMainSearchCriteria()) {
                // Lookups store a list of selected values and every other type stores one value,
                // so each type is checked with the matching getter.
                if (SearchCriterionType.LOOKUP == mainSearchCriterion.getType()) {
                    if (!DataUtil.isEmpty(mListenerActivity.getExtraSearchCriteriaListValue(
                            mainSearchCriterion.getBaseSearchCriterionData().getCode()))) {
                        return mainSearchCriterion.getBaseSearchCriterionData().getCode();
                    }
                } else {
                    if (!DataUtil.isEmpty(mListenerActivity.getExtraSearchCriteriaSingleValue(
                            mainSearchCriterion.getBaseSearchCriterionData().getCode()))) {
                        return mainSearchCriterion.getBaseSearchCriterionData().getCode();
                    }
                }
            }
        }

        // Default tabHost is Municipality
        return RequestKey.CITY_AREA.getKey();
    }

    /**
     * Resets municipality, street and all the main criteria other than the selectedTab.
     *
     * @param selectedTab tag of the newly selected tab
     */
    private void resetMainCriteriaAfterTabChanged(final String selectedTab) {
        // Switching tabs keeps only the newly selected criterion: municipality and street are
        // written null, every other main criterion is written null, and each affected child is
        // told to refresh so its view no longer shows the old value.
        mListenerActivity.onSearchCriteriaValueChanged(RequestKey.CITY_AREA.getKey(), null);
        notifyRefreshNeededChildFragment(RequestKey.CITY_AREA.getKey());
        mListenerActivity.onSearchCriteriaValueChanged(RequestKey.STREET.getKey(), null);
        notifyRefreshNeededChildFragment(RequestKey.STREET.getKey());
        for (SearchCriterion criterion : DefaultApp.getMainSearchCriteria()) {
            // The selected tab is skipped by code, so moving to the municipality tab (tag
            // CITY_AREA) writes null for all main criteria, and CITY_AREA itself was already
            // written null just above.
            if (!criterion.getBaseSearchCriterionData().getCode().equals(selectedTab)) {
                mListenerActivity.onExtraSearchCriteriaValueChanged(criterion.getBaseSearchCriterionData().getCode(), criterion.getType(), null);
                notifyRefreshNeededChildFragment(criterion.getBaseSearchCriterionData().getCode());
            }
        }
    }

    /**
     * Only refreshes children; it writes no values and is used by notifyRefreshNeeded.
     */
    private void setMainCriteria() {
        notifyRefreshNeededChildFragment(RequestKey.CITY_AREA.getKey());
        for (SearchCriterion criterion : DefaultApp.getMainSearchCriteria()) {
            notifyRefreshNeededChildFragment(criterion.getBaseSearchCriterionData().getCode());
        }
    }

    /**
     * A tab's fragment exists only after that tab has been shown, so lookups for tabs the user
     * never opened return null and are skipped.
     */
    private void notifyRefreshNeededChildFragment(String fragmentTag) {
        // Every tab fragment class registered in this file must implement SearchCriteriaFragment,
        // or this cast throws.
        final SearchCriteriaFragment childFragment = (SearchCriteriaFragment) mChildFragmentManager
                .findFragmentByTag(fragmentTag);
        if (childFragment != null) {
            childFragment.notifyRefreshNeeded();
        }
    }

    private void initAddressField() {
        final RelativeLayout addressRelativeLayout = mRootView.findViewById(R.id.addressRelativeLayout);
        final Lazy<IsSearchCriteriaAddressAllowedInteractor> interactor = KoinJavaComponent.inject(IsSearchCriteriaAddressAllowedInteractor.class);
        // The address row is hidden both in map mode and when remote config disallows address
        // search; the text field below is still wired up either way.
        addressRelativeLayout.setVisibility(SearchMode.MAP.equals(mSearchMode) || !interactor.getValue().execute() ? View.GONE : View.VISIBLE);

        mAddressTextInputEditText = mRootView.findViewById(R.id.addressTextInputEditText);
        // The watcher is attached before setAddressFieldValue, so the initial fill also passes
        // through afterTextChanged and writes STREET back to the host.
        mAddressTextInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted by this edit, so the style depends on
                // that edit rather than on the full text length.
                mAddressTextInputEditText.setTextAppearance(getContext(), count == 0
                        ? com.google.android.material.R.style.TextAppearance_MaterialComponents_Body2
                        : com.google.android.material.R.style.TextAppearance_MaterialComponents_Subtitle2);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is written as null rather than an empty string.
                mListenerActivity.onSearchCriteriaValueChanged(RequestKey.STREET.getKey(), s.length() > 0 ? s.toString() : null);
            }
        });

        setAddressFieldValue();
    }

    private void setAddressFieldValue() {
        if (mAddressTextInputEditText != null) {
            // Setting text fires the watcher added in initAddressField, so a refresh also writes
            // the same STREET value back through afterTextChanged.
            mAddressTextInputEditText.setText(mListenerActivity.getSearchCriteriaSingleValue(RequestKey.STREET.getKey()));
        }
    }

    /**
     * The listing-type row opens the host's lookup list for the listing-type criterion built from
     * resources.
     */
    private void initListingTypeField() {
        final RelativeLayout searchRowType = mRootView.findViewById(R.id.search_row_type);
        mListingTypeTextView = searchRowType.findViewById(R.id.searchTypeValueTextView);
        final SearchCriterion searchCriterion = DefaultApp.getListingTypeSearchCriterion(mResources);
        searchRowType.setOnClickListener(v -> mListenerActivity.showLookupList(searchCriterion));

        setListingTypeFieldValue(searchCriterion);
    }

    /**
     * A null criterion is rebuilt from resources, which lets notifyRefreshNeeded call this without
     * keeping the criterion from initListingTypeField.
     */
    private void setListingTypeFieldValue(@Nullable SearchCriterion searchCriterion) {
        if (mListingTypeTextView != null) {
            if (searchCriterion == null) {
                searchCriterion = DefaultApp.getListingTypeSearchCriterion(mResources);
            }
            final List<String> selectedValues = mListenerActivity.getSearchCriteriaListValue(searchCriterion.getBaseSearchCriterionData().getCode());
            // The selected listing-type codes are grouped by category to decide between a category
            // name and a plain list.
            final ListingTypeSelectedValues listingTypeSelectedValues = new ListingTypeSelectedValues(selectedValues);
            final List<ListingCategoryKey> categorySelected = listingTypeSelectedValues.getCategoryCodeForSelectedValues();
            // When every listing type of exactly one category is selected, the row shows that
            // category's label; selecting types from two categories, or only some types of one,
            // falls back to the host's formatted list.
            if (categorySelected.size() == 1 && listingTypeSelectedValues.isAllListingTypeSelectedForCategory(categorySelected.get(0))) {
                GetListingCategoryInteractor getListingCategoryInteractor = KoinJavaComponent.inject(GetListingCategoryInteractor.class).getValue();
                ListingCategory listingCategory = getListingCategoryInteractor.execute(categorySelected.get(0));
                mListingTypeTextView.setText(listingCategory.getLabel());
            } else {
                mListingTypeTextView.setText(mListenerActivity.getFormattedSearchCriteriaListValue(searchCriterion));
            }
            // An empty selection counts as the default state and is shown with the secondary
            // style.
            setTextViewStyle(mListingTypeTextView, selectedValues.isEmpty());
        }
    }

    /**
     * Turns two picker positions into the row text and, when updateValue is true, into stored min
     * and max prices; position 0 (PRICE_0) means no bound and is stored as null.
     */
    private void setPriceTextValue(int minIndex, int maxIndex, boolean updateValue) {
        if (mPriceTextView != null) {
            String value = mResources.getString(R.string.search_all);

            boolean next0 = false;
            boolean next = false;

            String label0 = null;
            String label = null;
            String key0 = null;
            String key = null;

            // The rental flag is read from the host on each call, so the table used here matches
            // the one initPriceFields used for the picker labels.
            if (!isRentalSearch()) {
                final PriceValues price0 = PriceValues.get(minIndex);
                final PriceValues price = PriceValues.get(maxIndex);

                // next0 and next are true when a bound is set. Example: minIndex 5 and maxIndex 0
                // in sale mode give PRICE_50000 and PRICE_0, so min is stored as "50000", max as
                // null, and the text uses search_higher with the 50000 label.
                next0 = !PriceValues.PRICE_0.equals(price0);
                next = !PriceValues.PRICE_0.equals(price);

                label0 = price0.getLabel();
                label = price.getLabel();

                key0 = price0.getPriceAsString();
                key = price.getPriceAsString();
            } else {
                final RentingPriceValues price0 = RentingPriceValues.get(minIndex);
                final RentingPriceValues price = RentingPriceValues.get(maxIndex);

                next0 = !RentingPriceValues.PRICE_0.equals(price0);
                next = !RentingPriceValues.PRICE_0.equals(price);

                label0 = price0.getLabel();
                label = price.getLabel();

                key0 = price0.getPriceAsString();
                key = price.getPriceAsString();
            }

            // Writes happen only for dialog results; init and refresh pass false so displaying the
            // row never changes the criteria.
            if (updateValue) {
                mListenerActivity.onSearchCriteriaValueChanged(RequestKey.ASKING_PRICE_MIN.getKey(), next0 ? key0 : null);
                mListenerActivity.onSearchCriteriaValueChanged(RequestKey.ASKING_PRICE_MAX.getKey(), next ? key : null);
            }

            // Both bounds give "min - max", only min gives the search_higher text, only max gives
            // search_up_to, and neither keeps the search_all text with the default style.
            if (next0 && next) {
                value = label0 + " - " + label;
            } else if (next0) {
                value = mResources.getString(R.string.search_higher, label0);
            } else if (next) {
                value = mResources.getString(R.string.search_up_to, label);
            }

            mPriceTextView.setText(value);
            setTextViewStyle(mPriceTextView, !next0 && !next);
        }
    }

    private boolean isRentalSearch() {
        // Only an exact match of the RENTAL_ONLY key counts as rental; ALL and SALE_ONLY both use
        // the sale price table.
        return RentalSaleValue.RENTAL_ONLY.getKey().equals(mListenerActivity.getSearchCriteriaSingleValue(RequestKey.RENTAL_SALE.getKey()));
    }

    /**
     * Rebuilds the price row for the current sale/rental mode: fresh labels, title and click
     * listener; setSaleRentalTextValue calls it again whenever the mode may have changed.
     */
    private void initPriceFields() {
        final String[] priceLabels0;
        final String[] priceLabels;

        if (!isRentalSearch()) {
            // Cached labels are cleared first so the currency text is formatted again instead of
            // reusing strings built on an earlier pass.
            PriceValues.clearLabels();
            // The min list keeps the formatted zero at index 0, while the max list (all = true)
            // replaces index 0 with search_unlimited.
            priceLabels0 = PriceValues.getLabels(mResources, false);
            priceLabels = PriceValues.getLabels(mResources, true);
            mPriceTitle = getString(R.string.search_price);
        } else {
            RentingPriceValues.clearLabels();
            priceLabels0 = RentingPriceValues.getLabels(mResources, false);
            priceLabels = RentingPriceValues.getLabels(mResources, true);
            mPriceTitle = getString(R.string.search_price_rental);
        }

        final RelativeLayout searchRowPrice = mRootView.findViewById(R.id.search_row_price);
        mPriceTextView = searchRowPrice.findViewById(R.id.searchPriceValueTextView);
        final TextView priceTextView = searchRowPrice.findViewById(R.id.searchPriceTextView);
        priceTextView.setText(mPriceTitle);

        final String titleMin = getString(R.string.search_min_price);
        final String titleMax = getString(R.string.search_max_price);

        // Positions from the dialog go back through setPriceTextValue with updateValue true, which
        // is the only path that stores prices.
        final NumberRangeLookupPickerDialogFragment.OnValueSetListener listener = (minValuePosition, maxValuePosition) -> setPriceTextValue(minValuePosition, maxValuePosition, true);

        // Indexes are read at click time, so the dialog opens on whatever the host currently
        // stores.
        searchRowPrice.setOnClickListener(v -> mListenerActivity.showNumberRangePickerDialog(
                mPriceTitle, titleMin, getPriceMinIndex(), priceLabels0, titleMax, getPriceMaxIndex(), priceLabels, listener));

        // The initial fill does not write, because updateValue is false.
        setPriceTextValue(getPriceMinIndex(), getPriceMaxIndex(), false);
    }

    /**
     * Maps the stored min price to a picker position in the table for the current mode, falling
     * back to 0; the code calls length() on the host value, so it relies on receiving a non-null
     * string.
     */
    private int getPriceMinIndex() {
        String valueMinStr = mListenerActivity.getSearchCriteriaSingleValue(RequestKey.ASKING_PRICE_MIN.getKey());
        int minValuePosition = PriceValues.getMinIndex();

        if (isRentalSearch()) {
            minValuePosition = RentingPriceValues.getMinIndex();
        }

        // A value missing from the table leaves position 0. Example: a stored "60000" has no
        // PriceValues entry, so indexOf gives -1 and the picker opens on 0 while the stored value
        // is left unchanged.
        if (valueMinStr.length() > 0) {
            // The sale table is searched first and the result is replaced in rental mode, so only
            // the table for the current mode decides the index.
            int valueMinIndex = PriceValues.indexOf(valueMinStr);

            if (isRentalSearch()) {
                valueMinIndex = RentingPriceValues.indexOf(valueMinStr);
            }
            if (valueMinIndex >= 0) {
                minValuePosition = valueMinIndex;
            }
        } else {
            // An empty stored value is normalised by writing null for the key; this write also
            // happens each time the picker is opened.
            mListenerActivity.onSearchCriteriaValueChanged(RequestKey.ASKING_PRICE_MIN.getKey(), null);
        }
        return minValuePosition;
    }

    /**
     * Mirrors getPriceMinIndex for the max key, with the same fallback to position 0 and the same
     * null write for an empty value.
     */
    private int getPriceMaxIndex() {
        String valueMaxStr = mListenerActivity.getSearchCriteriaSingleValue(RequestKey.ASKING_PRICE_MAX.getKey());
        int maxValuePosition = PriceValues.getMinIndex();

        if (isRentalSearch()) {
            maxValuePosition = RentingPriceValues.getMinIndex();
        }

        if (valueMaxStr.length() > 0) {

            int valueMaxIndex = PriceValues.indexOf(valueMaxStr);

            if (isRentalSearch()) {
                valueMaxIndex = RentingPriceValues.indexOf(valueMaxStr);
            }
            if (valueMaxIndex >= 0) {
                maxValuePosition = valueMaxIndex;
            }
        } else {
            mListenerActivity.onSearchCriteriaValueChanged(RequestKey.ASKING_PRICE_MAX.getKey(), null);
        }
        return maxValuePosition;
    }

    /**
     * Wires the bedroom buttons, whose child index becomes the stored NUMBER_BEDROOMS_MIN value.
     */
    private void initBedroomsFields() {
        final RelativeLayout searchRowBedrooms = mRootView.findViewById(R.id.search_row_bedrooms);
        mBedroomsFieldsGroup = searchRowBedrooms.findViewById(R.id.numberOfBedroomsButtonToggleGroup);

        // The stored value is applied before the listener is added, so restoring the checked
        // button does not write back.
        setBedroomsFields();

        // In this single-selection group, checking one button also reports an uncheck for the
        // previous one; the uncheck is dropped while any button stays checked and writes null
        // otherwise.
        mBedroomsFieldsGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            String value = null;

            if (!isChecked && group.getCheckedButtonId() != View.NO_ID) {
                return;
            }
            // The any button is recognised by id and writes null, so it never stores its own child
            // index.
            if (isChecked && checkedId != R.id.anyBedroomButton) {
                final Button clickedButton = group.findViewById(checkedId);
                // The stored value is the button's position in the group. Example: tapping the
                // fourth child gives index 3 and writes "3".
                final int indexOfClickedChild = group.indexOfChild(clickedButton);
                if (indexOfClickedChild >= 0) {
                    value = Integer.toString(indexOfClickedChild);
                }
            }

            // Runs for a checked non-any button, for the any button, and for the uncheck that
            // leaves nothing checked.
            mListenerActivity.onSearchCriteriaValueChanged(RequestKey.NUMBER_BEDROOMS_MIN.getKey(), value);
        });
    }

    /**
     * Checks the button whose index equals the stored minimum, or the first child when nothing is
     * stored.
     */
    private void setBedroomsFields() {
        if (mBedroomsFieldsGroup != null) {
            final String valueMinStr = mListenerActivity.getSearchCriteriaSingleValue(RequestKey.NUMBER_BEDROOMS_MIN.getKey());

            if (valueMinStr.length() > 0) {
                // The stored value must be a decimal integer string, as written by the listener
                // above; other text makes parseInt throw.
                final int valueMinInt = Integer.parseInt(valueMinStr);

                // getChildAt returns null for an index past the last button, so a stored "9" with
                // fewer buttons writes null for the key instead of checking anything.
                final Button minButton = (Button) mBedroomsFieldsGroup.getChildAt(valueMinInt);
                if (minButton != null) {
                    mBedroomsFieldsGroup.check(minButton.getId());
                } else {
                    mListenerActivity.onSearchCriteriaValueChanged(RequestKey.NUMBER_BEDROOMS_MIN.getKey(), null);
                }
            } else {
                // With no stored value the first child is checked, so the empty state shows that
                // button.
                final Button minButton = (Button) mBedroomsFieldsGroup.getChildAt(0);
                if (minButton != null) {
                    mBedroomsFieldsGroup.check(minButton.getId());
                }
            }
        }
    }

    /**
     * Same structure as the bedroom row, writing NUMBER_BATHROOMS_MIN from the checked button's
     * child index.
     */
    private void initBathroomsFields() {
        final RelativeLayout searchRowBathrooms = mRootView.findViewById(R.id.search_row_bathrooms);
        mBathroomsFieldsGroup = searchRowBathrooms.findViewById(R.id.numberOfBathroomsButtonToggleGroup);

        // Applied before the listener below is attached, so restoring the stored value writes
        // nothing.
        setBathroomsFields();

        // This listener also fires for buttons being unchecked. An uncheck is ignored while
        // another button stays checked, and clears the value otherwise.
        mBathroomsFieldsGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            String value = null;

            if (!isChecked && group.getCheckedButtonId() != View.NO_ID) {
                return;
            }
            if (isChecked && checkedId != R.id.anyBathroomButton) {
                final Button clickedButton = group.findViewById(checkedId);
                final int indexOfClickedChild = group.indexOfChild(clickedButton);
                if (indexOfClickedChild >= 0) {
                    value = Integer.toString(indexOfClickedChild);
                }
            }

            mListenerActivity.onSearchCriteriaValueChanged(RequestKey.NUMBER_BATHROOMS_MIN.getKey(), value);
        });
    }

    /**
     * Same rule as setBedroomsFields: a stored index checks that child, an index with no child
     * writes null, and no value checks child 0.
     */
    private void setBathroomsFields() {
        if (mBathroomsFieldsGroup != null) {
            final String valueMinStr = mListenerActivity.getSearchCriteriaSingleValue(RequestKey.NUMBER_BATHROOMS_MIN.getKey());

            if (valueMinStr.length() > 0) {
                final int valueMinInt = Integer.parseInt(valueMinStr);

                final Button minButton = (Button) mBathroomsFieldsGroup.getChildAt(valueMinInt);
                if (minButton != null) {
                    mBathroomsFieldsGroup.check(minButton.getId());
                } else {
                    mListenerActivity.onSearchCriteriaValueChanged(RequestKey.NUMBER_BATHROOMS_MIN.getKey(), null);
                }
            } else {
                final Button minButton = (Button) mBathroomsFieldsGroup.getChildAt(0);
                if (minButton != null) {
                    mBathroomsFieldsGroup.check(minButton.getId());
                }
            }
        }
    }

    /**
     * Builds the living-area row: picker labels, a range dialog on click, and the initial text
     * from stored values.
     */
    private void initLivingAreaFields() {

        // Clearing the cached labels makes them rebuild from the current Resources.
        LivingAreaRangeValues.clearLabels();

        final RelativeLayout searchRowLivingArea = mRootView.findViewById(R.id.search_row_living_area);
        mLivingAreaTextView = mRootView.findViewById(R.id.searchLivingAreaValueTextView);

        // The "from" list keeps the formatted zero-feet label at index 0; the "to" list shows
        // search_unlimited there instead.
        final String[] livingAreaLabels0 = LivingAreaRangeValues.getLabels(mResources, false);
        final String[] livingAreaLabels = LivingAreaRangeValues.getLabels(mResources, true);

        final String title = getString(R.string.search_livarea);
        final String titleFrom = getString(R.string.search_range_from);
        final String titleTo = getString(R.string.search_range_to);

        final NumberRangeLookupPickerDialogFragment.OnValueSetListener listener = (minValuePosition, maxValuePosition) -> setLivingAreaTextValue(minValuePosition, maxValuePosition, true);

        // Indexes are computed at click time so the dialog starts on the host's current min and
        // max.
        searchRowLivingArea.setOnClickListener(v -> mListenerActivity.showNumberRangePickerDialog(title, titleFrom, getLivingAreaMinIndex(), livingAreaLabels0, titleTo, getLivingAreaMaxIndex(), livingAreaLabels, listener));

        // Display only: updateValue is false, so nothing is written on init.
        setLivingAreaTextValue(getLivingAreaMinIndex(), getLivingAreaMaxIndex(), false);
    }

    /**
     * Maps the stored min area to a position in LivingAreaRangeValues; an empty value writes null
     * for the key and an unknown value falls back to position 0.
     */
    private int getLivingAreaMinIndex() {
        final String valueMinStr = mListenerActivity.getSearchCriteriaSingleValue(RequestKey.LIVING_AREA_MIN.getKey());
        int minValuePosition = LivingAreaRangeValues.getMinIndex();

        // Example: a stored "1500" matches FEET_1500 at index 12; a stored "1550" matches nothing
        // and leaves position 0.
        if (valueMinStr.length() > 0) {
            final int valueMinIndex = LivingAreaRangeValues.indexOf(valueMinStr);
            if (valueMinIndex >= 0) {
                minValuePosition = valueMinIndex;
            }
        } else {
            mListenerActivity.onSearchCriteriaValueChanged(RequestKey.LIVING_AREA_MIN.getKey(), null);
        }
        return minValuePosition;
    }

    /**
     * Same lookup for the max key, with the same fallback to 0 and null write for an empty value.
     */
    private int getLivingAreaMaxIndex() {
        final String valueMaxStr = mListenerActivity.getSearchCriteriaSingleValue(RequestKey.LIVING_AREA_MAX.getKey());
        int maxValuePosition = LivingAreaRangeValues.getMinIndex();

        if (valueMaxStr.length() > 0) {
            final int valueMaxIndex = LivingAreaRangeValues.indexOf(valueMaxStr);
            if (valueMaxIndex >= 0) {
                maxValuePosition = valueMaxIndex;
            }
        } else {
            mListenerActivity.onSearchCriteriaValueChanged(RequestKey.LIVING_AREA_MAX.getKey(), null);
        }
        return maxValuePosition;
    }

    /**
     * Like setPriceTextValue for living area: position 0 (FEET_0) means no bound and is stored as
     * null, otherwise the feet value is stored as a plain integer string.
     */
    private void setLivingAreaTextValue(int minValuePosition, int maxValuePosition, boolean updateValue) {
        if (mLivingAreaTextView != null) {
            String value = mResources.getString(R.string.search_any_f);

            final LivingAreaRangeValues l0 = LivingAreaRangeValues.get(minValuePosition);
            final LivingAreaRangeValues l = LivingAreaRangeValues.get(maxValuePosition);

            // Example: positions 7 and 0 give FEET_1000 and FEET_0, so min is "1000", max is null,
            // and the text uses search_higher with the formatted 1000 label.
            boolean next0 = !LivingAreaRangeValues.FEET_0.equals(l0);
            boolean next = !LivingAreaRangeValues.FEET_0.equals(l);

            // Only dialog results write; init and refresh pass false.
            if (updateValue) {
                mListenerActivity.onSearchCriteriaValueChanged(RequestKey.LIVING_AREA_MIN.getKey(), next0 ? l0.getFeetAsString() : null);
                mListenerActivity.onSearchCriteriaValueChanged(RequestKey.LIVING_AREA_MAX.getKey(), next ? l.getFeetAsString() : null);
            }

            // Both bounds use search_to with the two labels, only min uses search_higher, only max
            // uses search_lower, and neither keeps search_any_f in the default style.
            if (next0 && next) {
                value = mResources.getString(R.string.search_to, l0.getLabel(mResources), l.getLabel(mResources));
            } else if (next0) {
                value = mResources.getString(R.string.search_higher, l0.getLabel(mResources));
            } else if (next) {
                value = mResources.getString(R.string.search_lower, l.getLabel(mResources));
            }

            mLivingAreaTextView.setText(value);
            setTextViewStyle(mLivingAreaTextView, !next0 && !next);
        }
    }

    /**
     * Builds the lot-area row the same way as living area, using LotAreaRangeValues, which mixes
     * square-feet and acre steps.
     */
    private void initLotAreaFields() {
        LotAreaRangeValues.clearLabels();

        final RelativeLayout searchLotArea = mRootView.findViewById(R.id.search_row_lot_area);
        mLotAreaTextView = mRootView.findViewById(R.id.searchLotAreaValueTextView);

        // lotAreaLabels (all = false) keep the zero label at index 0 and feed the "from" list;
        // lotAreaLabels0 (all = true) show search_unlimited at index 0 and feed the "to" list.
        final String[] lotAreaLabels = LotAreaRangeValues.getLabels(mResources, false);
        final String[] lotAreaLabels0 = LotAreaRangeValues.getLabels(mResources, true);

        final String title = getString(R.string.search_lotarea);
        final String titleFrom = getString(R.string.search_range_from);
        final String titleTo = getString(R.string.search_range_to);

        final NumberRangeLookupPickerDialogFragment.OnValueSetListener listener = (valueMinPosition, valueMaxPosition) -> setLotAreaTextValue(valueMinPosition, valueMaxPosition, true);

        // The dialog receives the "from" list as the min labels and the "to" list as the max
        // labels, with indexes read at click time.
        searchLotArea.setOnClickListener(v -> mListenerActivity.showNumberRangePickerDialog(title, titleFrom, getLotAreaMinIndex(), lotAreaLabels, titleTo, getLotAreaMaxIndex(), lotAreaLabels0, listener));

        setLotAreaTextValue(getLotAreaMinIndex(), getLotAreaMaxIndex(), false);
    }

    /**
     * Maps the stored min lot area to a table position; values are stored in feet even for acre
     * entries, so "43560" maps to ACRE_1.
     */
    private int getLotAreaMinIndex() {
        final String valueMinStr = mListenerActivity.getSearchCriteriaSingleValue(RequestKey.LOT_AREA_MIN.getKey());
        int minValuePosition = LotAreaRangeValues.getMinIndex();

        if (valueMinStr.length() > 0) {
            final int valueMinIndex = LotAreaRangeValues.indexOf(valueMinStr);
            if (valueMinIndex >= 0) {
                minValuePosition = valueMinIndex;
            }
        } else {
            mListenerActivity.onSearchCriteriaValueChanged(RequestKey.LOT_AREA_MIN.getKey(), null);
        }
        return minValuePosition;
    }

    /**
     * Same lookup for the max key: an empty value writes null, and an unknown value leaves
     * position 0.
     */
    private int getLotAreaMaxIndex() {
        final String valueMaxStr = mListenerActivity.getSearchCriteriaSingleValue(RequestKey.LOT_AREA_MAX.getKey());
        int maxValuePosition = LotAreaRangeValues.getMinIndex();

        if (valueMaxStr.length() > 0) {
            final int valueMaxIndex = LotAreaRangeValues.indexOf(valueMaxStr);
            if (valueMaxIndex >= 0) {
                maxValuePosition = valueMaxIndex;
            }
        } else {
            mListenerActivity.onSearchCriteriaValueChanged(RequestKey.LOT_AREA_MAX.getKey(), null);
        }
        return maxValuePosition;
    }

    /**
     * Stores feet strings for lot area; picking ACRE_HALF as min stores "21780", and its label is
     * built from the acre string resource.
     */
    private void setLotAreaTextValue(int minValuePosition, int maxValuePosition, boolean updateValue) {
        if (mLotAreaTextView != null) {
            String value = mResources.getString(R.string.search_any_f);

            final LotAreaRangeValues l0 = LotAreaRangeValues.get(minValuePosition);
            final LotAreaRangeValues l = LotAreaRangeValues.get(maxValuePosition);

            // FEET_0 at either end means that bound is absent and is stored as null.
            boolean next0 = !LotAreaRangeValues.FEET_0.equals(l0);
            boolean next = !LotAreaRangeValues.FEET_0.equals(l);

            if (updateValue) {
                mListenerActivity.onSearchCriteriaValueChanged(RequestKey.LOT_AREA_MIN.getKey(), next0 ? l0.getFeetAsString() : null);
                mListenerActivity.onSearchCriteriaValueChanged(RequestKey.LOT_AREA_MAX.getKey(), next ? l.getFeetAsString() : null);
            }

            // The text rules match living area: search_to, search_higher, search_lower, or
            // search_any_f when neither bound is set.
            if (next0 && next) {
                value = mResources.getString(R.string.search_to, l0.getLabel(mResources), l.getLabel(mResources));
            } else if (next0) {
                value = mResources.getString(R.string.search_higher, l0.getLabel(mResources));
            } else if (next) {
                value = mResources.getString(R.string.search_lower, l.getLabel(mResources));
            }

            mLotAreaTextView.setText(value);
            setTextViewStyle(mLotAreaTextView, !next0 && !next);
        }
    }

    /**
     * The row is shown only for users with the open-house permission; otherwise this returns
     * before the checkbox field is assigned.
     */
    private void initOpenHouseField(View rootView) {
        final Lazy<IsUserFeatureAllowedInteractor> interactor = KoinJavaComponent.inject(
                IsUserFeatureAllowedInteractor.class);

        if (!interactor.getValue().execute(UserFeaturePermissionType.SEARCH_OPEN_HOUSES)) {
            return;
        }

        final RelativeLayout searchRowOpenHouse = rootView.findViewById(R.id.search_row_open_house);
        mOpenHouseCheckbox = rootView.findViewById(R.id.searchOpenHouseValueTextView);
        // Making the checkbox focusable keeps it reachable by keyboard and accessibility focus on
        // its own, apart from the row.
        mOpenHouseCheckbox.setFocusable(true);

        // The stored state is applied before the change listener exists, so restoring it writes
        // nothing.
        setOpenHouseField();

        // Checked writes the TRUE key; unchecked writes null rather than a FALSE key.
        mOpenHouseCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> mListenerActivity.onSearchCriteriaValueChanged(RequestKey.OPEN_HOUSE.getKey(), isChecked ? BinaryValue.TRUE.getKey() : null));

        // Tapping anywhere on the row toggles the checkbox, and that toggle goes through the
        // change listener above.
        searchRowOpenHouse.setOnClickListener(v -> mOpenHouseCheckbox.setChecked(!mOpenHouseCheckbox.isChecked()));
        searchRowOpenHouse.setVisibility(View.VISIBLE);
    }

    private void setOpenHouseField() {
        if (mOpenHouseCheckbox != null) {
            final String value = mListenerActivity.getSearchCriteriaSingleValue(RequestKey.OPEN_HOUSE.getKey());
            // Any stored value other than the TRUE key, including empty, shows as unchecked.
            mOpenHouseCheckbox.setChecked(BinaryValue.TRUE.getKey().equals(value));
        }
    }

    /**
     * The status row opens the host's lookup list for the listing-status criterion and is hidden
     * in search modes where SearchCriteriaUtil reports no status filter.
     */
    private void initStatusField(final View rootView) {
        final RelativeLayout searchRowStatus = rootView.findViewById(R.id.search_row_status);
        mStatusTextView = rootView.findViewById(R.id.searchStatusValueTextView);
        final SearchCriterion searchCriterion = DefaultApp.getListingStatusSearchCriterion(mResources);

        searchRowStatus.setOnClickListener(v -> mListenerActivity.showLookupList(searchCriterion));

        setStatusField(searchCriterion);

        // Only visibility changes here; the text and click listener are still set, so refreshes
        // keep updating a hidden row.
        if (!SearchCriteriaUtil.isStatusFilterAvailable(mSearchMode)) {
            searchRowStatus.setVisibility(View.GONE);
        }
    }

    /**
     * A null criterion is rebuilt from resources, letting notifyRefreshNeeded refresh without
     * holding the criterion.
     */
    private void setStatusField(@Nullable SearchCriterion searchCriterion) {
        if (mStatusTextView != null) {
            if (searchCriterion == null) {
                searchCriterion = DefaultApp.getListingStatusSearchCriterion(mResources);
            }
            final String formattedValue = mListenerActivity.getFormattedSearchCriteriaListValue(searchCriterion);
            mStatusTextView.setText(formattedValue);
            // The default style follows the host's check for default listing statuses, not an
            // empty selection.
            setTextViewStyle(mStatusTextView, mListenerActivity.isSearchCriteriaDefaultListingStatuses());
        }
    }

    /**
     * Builds the "since" row from the time frequencies for the current mode, opening a
     * single-value picker.
     */
    private void initSinceField(final View rootView) {
        final RelativeLayout searchSince = rootView.findViewById(R.id.search_row_since);
        mSinceTextView = rootView.findViewById(R.id.searchSinceValueTextView);
        final String[] timeFrequencyLabels = getTimeFrequencyLabels();

        final String title = getString(R.string.search_since);
        // The picker position indexes the same list that produced timeFrequencyLabels, so both
        // must stay in the same order.
        final NumberPickerDialogFragment.OnValueSetListener listener = selectedIndex -> setSinceTextValue(getSupportedTimeFrequencies().get(selectedIndex), true);

        searchSince.setOnClickListener(v -> {
            // indexOf gives -1 when the current frequency is not in the supported list; that value
            // is passed to the picker unchanged.
            final int selectedIndex = getSupportedTimeFrequencies().indexOf(getCurrentTimeFrequency());
            mListenerActivity.showNumberPickerDialog(
                    title,
                    selectedIndex,
                    timeFrequencyLabels,
                    listener);
        });

        // The initial fill writes only when the frequency is ALL, per setSinceTextValue.
        setSinceTextValue(getCurrentTimeFrequency(), false);
    }

    /**
     * Labels follow getSupportedTimeFrequencies order one to one, which is what lets the picker
     * index map back to a frequency.
     */
    private String[] getTimeFrequencyLabels() {
        ArrayList<String> labels = new ArrayList<>();
        for (TimeFrequency frequency : getSupportedTimeFrequencies()) {
            labels.add(TimeFrequencyExtensionFunctionsKt.getLabel(frequency));
        }
        return labels.toArray(new String[0]);
    }

    /**
     * Hot-sheet mode has its own frequency list; every other mode, including a null mode, uses the
     * search and stats list.
     */
    private List<TimeFrequency> getSupportedTimeFrequencies() {
        if (SearchMode.HOT_SHEET.equals(mSearchMode)) {
            return HotsheetTimeFrequencies.getValues();
        } else {
            return SearchAndStatsTimeFrequencies.getValues();
        }
    }

    /**
     * Converts the stored day count into a frequency of the list used by the current mode, so the
     * result matches what the picker shows.
     */
    private TimeFrequency getCurrentTimeFrequency() {
        final int timeFrequencyInDaysFromCriteria = getTimeFrequencyInDaysFromCriteria();
        if (SearchMode.HOT_SHEET.equals(mSearchMode)) {
            return HotsheetTimeFrequencies.fromDays(timeFrequencyInDaysFromCriteria);
        } else {
            return SearchAndStatsTimeFrequencies.fromDays(timeFrequencyInDaysFromCriteria);
        }
    }

    /**
     * Reads the first non-empty of three day-count keys, in this order: status change, price
     * reduction, price increase.
     */
    private int getTimeFrequencyInDaysFromCriteria() {
        String statusChangeFromNbDaysValue = this.mListenerActivity.getSearchCriteriaSingleValue(
                RequestKey.STATUS_CHANGE_FROM_NB_DAYS.getKey());

        // The fallbacks let a value stored under the price-reduction or price-increase key still
        // pick the displayed frequency, though setSinceTextValue writes only the status-change
        // key.
        if (statusChangeFromNbDaysValue.isEmpty()) {
            statusChangeFromNbDaysValue = this.mListenerActivity.getSearchCriteriaSingleValue(
                    RequestKey.PRICE_REDUCTION_FROM_NB_DAYS.getKey());
        }

        if (statusChangeFromNbDaysValue.isEmpty()) {
            statusChangeFromNbDaysValue = this.mListenerActivity.getSearchCriteriaSingleValue(
                    RequestKey.PRICE_INCREASE_FROM_NB_DAYS.getKey());
        }

        // Returns -1 when all three keys are empty or the text is not an integer, because parseInt
        // throws on both.
        try {
            return Integer.parseInt(statusChangeFromNbDaysValue);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Shows the label and style for the frequency; ALL writes an empty string for the
     * status-change key on every call, while other frequencies write their day count only when
     * updateValue is true.
     */
    private void setSinceTextValue(TimeFrequency timeFrequency, boolean updateValue) {
        if (mSinceTextView != null) {
            mSinceTextView.setText(TimeFrequencyExtensionFunctionsKt.getLabel(timeFrequency));
            setTextViewStyle(mSinceTextView, timeFrequency == TimeFrequency.ALL);

            // Because ALL writes even with updateValue false, displaying ALL during init or
            // refresh resets the status-change key to an empty string.
            if (timeFrequency == TimeFrequency.ALL) {
                mListenerActivity.onSearchCriteriaValueChanged(RequestKey.STATUS_CHANGE_FROM_NB_DAYS.getKey(), "");
            } else if (updateValue) {
                mListenerActivity.onSearchCriteriaValueChanged(RequestKey.STATUS_CHANGE_FROM_NB_DAYS.getKey(),
                        String.valueOf(timeFrequency.getDays()));
            }
        }
    }

    /**
     * Without the for-rent permission the row is hidden and this returns before assigning
     * mSaleRentalTextView, so setSaleRentalTextValue later does nothing and never rebuilds the
     * price row.
     */
    private void initSaleRentalField() {
        final Lazy<IsUserFeatureAllowedInteractor> interactor =
                KoinJavaComponent.inject(IsUserFeatureAllowedInteractor.class);
        final RelativeLayout searchSaleRental = mRootView.findViewById(R.id.search_row_sale_rental);
        if (!interactor.getValue().execute(UserFeaturePermissionType.SEARCH_FOR_RENT)) {
            searchSaleRental.setVisibility(View.GONE);
            return;
        } else {
            searchSaleRental.setVisibility(View.VISIBLE);
        }

        mSaleRentalTextView = mRootView.findViewById(R.id.searchSaleRentalValueTextView);

        // One label per RentalSaleValue in enum order, so a picker position is also an index into
        // values().
        final String[] saleRentalLabels = new String[GetListingsCommon.RentalSaleValue.values().length];
        for (int i = 0; i < GetListingsCommon.RentalSaleValue.values().length; i++) {
            saleRentalLabels[i] = getRentalSaleLabel(GetListingsCommon.RentalSaleValue.values()[i]);
        }

        final String title = getString(R.string.search_sale_rental_label);

        // A picked position goes through setSaleRentalTextValue with updateValue true, which also
        // clears prices as needed.
        final NumberPickerDialogFragment.OnValueSetListener listener = positionSelected -> setSaleRentalTextValue(positionSelected, true);

        // The current index is read at click time from the host.
        searchSaleRental.setOnClickListener(v -> mListenerActivity.showNumberPickerDialog(title, getSaleRentalIndex(), saleRentalLabels, listener));

        setSaleRentalTextValue(getSaleRentalIndex(), false);
    }

    /**
     * Maps each RentalSaleValue to its label resource; any other constant gets an empty label.
     */
    private String getRentalSaleLabel(final GetListingsCommon.RentalSaleValue value) {
        switch (value) {
            case ALL:
                return getString(R.string.search_all);
            case SALE_ONLY:
                return getString(R.string.search_sale_rental_sale_only_label);
            case RENTAL_ONLY:
                return getString(R.string.search_sale_rental_rental_only_label);
            default:
                return "";
        }
    }

    /**
     * The position comes from RentalSaleValue.indexOf on the stored value, and
     * setSaleRentalTextValue uses it directly as an array index.
     */
    private int getSaleRentalIndex() {
        final String value = mListenerActivity.getSearchCriteriaSingleValue(RequestKey.RENTAL_SALE.getKey());
        return GetListingsCommon.RentalSaleValue.indexOf(value);
    }

    /**
     * Shows the sale/rental choice, updates stored criteria for it, and then rebuilds the price
     * row so its table matches the mode.
     */
    private void setSaleRentalTextValue(int position, boolean updateValue) {
        if (mSaleRentalTextView != null) {
            // position must be a valid index into values(), since this is a direct array read.
            final GetListingsCommon.RentalSaleValue value = GetListingsCommon.RentalSaleValue.values()[position];

            mSaleRentalTextView.setText(getRentalSaleLabel(value));
            setTextViewStyle(mSaleRentalTextView, GetListingsCommon.RentalSaleValue.ALL.equals(value));

            // ALL is stored as an empty string on every call, even during init and refresh.
            if (GetListingsCommon.RentalSaleValue.ALL.equals(value)) {
                // isRentalSearch runs before RENTAL_SALE is rewritten, so it sees the previous
                // mode; prices are written null only when leaving rental, since rental prices
                // would not fit the sale table.
                if (updateValue && isRentalSearch()) {
                    mListenerActivity.onSearchCriteriaValueChanged(RequestKey.ASKING_PRICE_MIN.getKey(), null);
                    mListenerActivity.onSearchCriteriaValueChanged(RequestKey.ASKING_PRICE_MAX.getKey(), null);
                }
                mListenerActivity.onSearchCriteriaValueChanged(RequestKey.RENTAL_SALE.getKey(), "");
            } else if (updateValue) {
                // Choosing sale only or rental only writes null for both price bounds before
                // storing the new mode, so a bound from the other table is never kept.
                mListenerActivity.onSearchCriteriaValueChanged(RequestKey.ASKING_PRICE_MIN.getKey(), null);
                mListenerActivity.onSearchCriteriaValueChanged(RequestKey.ASKING_PRICE_MAX.getKey(), null);
                mListenerActivity.onSearchCriteriaValueChanged(RequestKey.RENTAL_SALE.getKey(), value.getKey());
            }

            // Rebuilt after the mode is stored, so isRentalSearch inside initPriceFields picks the
            // new table, title and labels.
            initPriceFields();
        }
    }

    /**
     * Both checkboxes share the FORECLOSURE_SHORT_SALE_PAYOFF list key and each one adds or
     * removes only its own key; a criterion the interactor returns as null leaves its row and
     * checkbox untouched.
     */
    private void initForeclosureShortSaleField(final View rootView) {
        final Lazy<GetForeclosureSearchCriterionInteractor> getForeclosure =
                KoinJavaComponent.inject(GetForeclosureSearchCriterionInteractor.class);
        final Foreclosure foreclosure = getForeclosure.getValue().execute();
        final Lazy<GetShortSaleSearchCriterionInteractor> getShortSale =
                KoinJavaComponent.inject(GetShortSaleSearchCriterionInteractor.class);
        final ShortSale shortSale = getShortSale.getValue().execute();

        // With neither criterion available there is nothing to wire, so both rows keep their
        // layout visibility.
        if (foreclosure == null && shortSale == null) {
            return;
        }

        if (foreclosure != null) {
            final RelativeLayout searchRowForeclosure = rootView.findViewById(R.id.search_row_foreclosure);
            final TextView foreclosureLabel = rootView.findViewById(R.id.search_foreclosure_label);
            mForeclosureCheckbox = rootView.findViewById(R.id.search_foreclosure_value);

            foreclosureLabel.setText(foreclosure.getLabel());
            mForeclosureCheckbox.setFocusable(true);

            setForeclosureField();

            // The list is read fresh from the host on each change so a toggle never drops the
            // other checkbox's key.
            mForeclosureCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {

                final String code = RequestKey.FORECLOSURE_SHORT_SALE_PAYOFF.getKey();
                ArrayList<String> values = mListenerActivity.getSearchCriteriaListValue(code);

                if (isChecked) {
                    // The contains check keeps the key from being added twice, and a write happens
                    // only when the list actually changes.
                    if (!values.contains(foreclosure.getKey())) {
                        values.add(foreclosure.getKey());
                        mListenerActivity.onSearchCriteriaValueChanged(code, values);
                    }
                } else {
                    if (values.contains(foreclosure.getKey())) {
                        values.remove(foreclosure.getKey());
                        mListenerActivity.onSearchCriteriaValueChanged(code, values);
                    }
                }
            });

            // Tapping the row toggles the checkbox, which in turn runs the change listener above.
            searchRowForeclosure.setOnClickListener(v -> mForeclosureCheckbox.setChecked(!mForeclosureCheckbox.isChecked()));
            searchRowForeclosure.setVisibility(View.VISIBLE);
        }

        if (shortSale != null) {
            final RelativeLayout searchRowShortSale = rootView.findViewById(R.id.search_row_short_sale);
            final TextView shortSaleLabel = rootView.findViewById(R.id.searchShortSaleTextView);
            mShortSaleCheckbox = rootView.findViewById(R.id.searchShortSaleValueTextView);

            shortSaleLabel.setText(shortSale.getLabel());
            mShortSaleCheckbox.setFocusable(true);

            setShortSaleField();

            // Same add-or-remove rule as foreclosure, applied to the short-sale key within the
            // shared list.
            mShortSaleCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                final String code = RequestKey.FORECLOSURE_SHORT_SALE_PAYOFF.getKey();
                ArrayList<String> values = mListenerActivity.getSearchCriteriaListValue(code);

                if (isChecked) {
                    if (!values.contains(shortSale.getKey())) {
                        values.add(shortSale.getKey());
                        mListenerActivity.onSearchCriteriaValueChanged(code, values);
                    }
                } else {
                    if (values.contains(shortSale.getKey())) {
                        values.remove(shortSale.getKey());
                        mListenerActivity.onSearchCriteriaValueChanged(code, values);
                    }
                }
            });

            searchRowShortSale.setOnClickListener(v -> mShortSaleCheckbox.setChecked(!mShortSaleCheckbox.isChecked()));
            searchRowShortSale.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The criterion is fetched again here rather than kept from init, and the box is checked
     * exactly when the shared list contains the foreclosure key.
     */
    private void setForeclosureField() {
        if (mForeclosureCheckbox != null) {
            final Lazy<GetForeclosureSearchCriterionInteractor> getForeclosure =
                    KoinJavaComponent.inject(GetForeclosureSearchCriterionInteractor.class);
            final Foreclosure foreclosure = getForeclosure.getValue().execute();
            if (foreclosure != null) {
                final String code = RequestKey.FORECLOSURE_SHORT_SALE_PAYOFF.getKey();
                ArrayList<String> values = mListenerActivity.getSearchCriteriaListValue(code);
                mForeclosureCheckbox.setChecked(values.contains(foreclosure.getKey()));
            }
        }
    }

    /**
     * Same as setForeclosureField, for the short-sale key.
     */
    private void setShortSaleField() {
        if (mShortSaleCheckbox != null) {
            final Lazy<GetShortSaleSearchCriterionInteractor> getShortSale =
                    KoinJavaComponent.inject(GetShortSaleSearchCriterionInteractor.class);
            final ShortSale shortSale = getShortSale.getValue().execute();
            if (shortSale != null) {
                final String code = RequestKey.FORECLOSURE_SHORT_SALE_PAYOFF.getKey();
                ArrayList<String> values = mListenerActivity.getSearchCriteriaListValue(code);
                mShortSaleCheckbox.setChecked(values.contains(shortSale.getKey()));
            }
        }
    }

    /**
     * The layout is found once here; setMainBottomField fills it now and on each refresh.
     */
    private void initMainBottomSearchCriteriaLayout(final View rootView) {
        mImportantSearchCriteriaLayout = rootView.findViewById(R.id.importantSearchCriteriaLayout);
        setMainBottomField();
    }

    /**
     * Builds one row per bottom criterion: free text as an inline field, checkbox as an inline
     * checkbox, and every other type as a label and value that opens a dialog on tap.
     */
    private void setMainBottomField() {
        mImportantSearchCriteriaLayout.setVisibility(View.VISIBLE);
        // Clearing first means each call rebuilds the list from current host values instead of
        // adding duplicates.
        mImportantSearchCriteriaLayout.removeAllViews();

        for (final SearchCriterion searchCriterion : DefaultApp.getMainBottomSearchCriteria()) {
            // The generic row is inflated first and replaced for the free-text and checkbox types.
            View criterionView = requireActivity().getLayoutInflater().inflate(R.layout.search_main_criteria_list_item, null);
            boolean criteriaDefaultValueSelected = mListenerActivity.isExtraSearchCriteriaDefaultValueSelected(searchCriterion);

            // A free-text row is edited inline, and every edit writes the whole text as a
            // single-element list.
            if (searchCriterion.getType() == SearchCriterionType.FREE_TEXT) {
                criterionView = requireActivity().getLayoutInflater().inflate(R.layout.search_main_criteria_list_item_freetext, null);
                final TextView label = criterionView.findViewById(R.id.labelTextView);
                label.setText(searchCriterion.getBaseSearchCriterionData().getLabel());
                final TextInputEditText textInputEditText = criterionView.findViewById(R.id.textInputEditText);
                textInputEditText.setText(mListenerActivity.getFormattedSearchCriteriaLabelValue(searchCriterion));
                setTextViewStyle(textInputEditText, criteriaDefaultValueSelected);
                textInputEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mListenerActivity.onExtraSearchCriteriaValueChanged(
                                searchCriterion.getBaseSearchCriterionData().getCode(),
                                searchCriterion.getType(),
                                new ArrayList<>(Arrays.asList(s.toString())));
                    }
                });
            } else if (searchCriterion.getType() == SearchCriterionType.CHECKBOX) {
                final String searchCriterionValue = mListenerActivity.getExtraSearchCriteriaSingleValue(searchCriterion.getBaseSearchCriterionData().getCode());

                criterionView = requireActivity().getLayoutInflater().inflate(R.layout.search_main_criteria_list_item_checkbox, null);
                final TextView labelTextView = criterionView.findViewById(R.id.labelTextView);
                labelTextView.setText(searchCriterion.getBaseSearchCriterionData().getLabel());
                final CheckBox valueCheckBox = criterionView.findViewById(R.id.valueCheckBox);
                // Only the exact TRUE key shows as checked.
                valueCheckBox.setChecked(BinaryValue.TRUE.getKey().equals(searchCriterionValue));
                // The new value is the flip of the stored value rather than isChecked: a stored
                // TRUE becomes FALSE and anything else becomes TRUE.
                valueCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    final String value = mListenerActivity.getExtraSearchCriteriaSingleValue(searchCriterion.getBaseSearchCriterionData().getCode());
                    final List<String> values = new ArrayList<>(1);

                    if (!BinaryValue.TRUE.getKey().equals(value)) {
                        values.add(BinaryValue.TRUE.getKey());
                    } else {
                        values.add(BinaryValue.FALSE.getKey());
                    }
                    mListenerActivity.onExtraSearchCriteriaValueChanged(
                            searchCriterion.getBaseSearchCriterionData().getCode(),
                            searchCriterion.getType(),
                            values);
                });
                // The row click set here is replaced by the setOnClickListener call after this
                // if-chain, so a row tap for a checkbox ends up in openCriterionDialog.
                criterionView.setOnClickListener(v -> valueCheckBox.setChecked(!valueCheckBox.isChecked()));
            } else {
                // Lookup, number, date and range criteria show the host's formatted value, in the
                // default style when the default value is selected.
                final TextView label = criterionView.findViewById(R.id.labelTextView);
                label.setText(searchCriterion.getBaseSearchCriterionData().getLabel());
                final TextView valueTextView = criterionView.findViewById(R.id.valueTextView);
                valueTextView.setText(mListenerActivity.getFormattedSearchCriteriaLabelValue(searchCriterion));
                setTextViewStyle(valueTextView, criteriaDefaultValueSelected);
            }

            // A view keeps only one click listener, so this one replaces any set earlier in this
            // pass.
            criterionView.setOnClickListener(v -> openCriterionDialog(searchCriterion));
            mImportantSearchCriteriaLayout.addView(criterionView);
        }
    }

    /**
     * Opens the editor that fits the criterion type; each dialog receives the criterion code and
     * group along with current values.
     */
    private void openCriterionDialog(final SearchCriterion searchCriterion) {
        if (searchCriterion.getType() == SearchCriterionType.LOOKUP) {
            mListenerActivity.showLookupList(searchCriterion);
        } else if (searchCriterion.getType() == SearchCriterionType.FREE_TEXT) {
            // Free-text criteria are edited inline in their row, so a tap opens nothing.
            return;
        } else if (searchCriterion.getType() == SearchCriterionType.NUMBER) {
            final String value = mListenerActivity.getExtraSearchCriteriaSingleValue(
                    searchCriterion.getBaseSearchCriterionData().getCode());

            // The stored single value is passed as the dialog's initial text.
            NumberFieldDialogFragment.newInstance(searchCriterion.getBaseSearchCriterionData().getCode(), value,
                    searchCriterion.getGroup()).show(requireActivity().getSupportFragmentManager(),
                    NumberFieldDialogFragment.class.getName());
        } else if (searchCriterion.getType() == SearchCriterionType.CHECKBOX) {
            final String value = mListenerActivity.getExtraSearchCriteriaSingleValue(
                    searchCriterion.getBaseSearchCriterionData().getCode());
            final List<String> values = new ArrayList<>(1);

            // Flips the stored value: TRUE becomes FALSE and anything else becomes TRUE.
            if (!BinaryValue.TRUE.getKey().equals(value)) {
                values.add(BinaryValue.TRUE.getKey());
            } else {
                values.add(BinaryValue.FALSE.getKey());
            }
            mListenerActivity.onExtraSearchCriteriaValueChanged(
                    searchCriterion.getBaseSearchCriterionData().getCode(),
                    searchCriterion.getType(),
                    values);

            // The list is rebuilt so the checkbox shows the value just written.
            setMainBottomField();
        } else if (searchCriterion.getType() == SearchCriterionType.DATE) {
            final String value = mListenerActivity.getExtraSearchCriteriaSingleValue(
                    searchCriterion.getBaseSearchCriterionData().getCode());

            final Date valueDate;
            final Date minDate;
            final Date maxDate;

            // Empty strings become null dates, so the picker opens with no preset value or bound.
            valueDate = !TextUtils.isEmpty(value) ? RemoteServiceUtil.parseDate(value) : null;
            minDate = !TextUtils.isEmpty(searchCriterion.getBaseSearchCriterionData().getMin()) ? RemoteServiceUtil.parseDate(searchCriterion.getBaseSearchCriterionData().getMin()) : null;
            maxDate = !TextUtils.isEmpty(searchCriterion.getBaseSearchCriterionData().getMax()) ? RemoteServiceUtil.parseDate(searchCriterion.getBaseSearchCriterionData().getMax()) : null;

            DatePickerDialogFragment fragment = DatePickerDialogFragment.newInstance(
                    new DatePickerDialogFragment(),
                    searchCriterion.getBaseSearchCriterionData().getCode(),
                    searchCriterion.getType(),
                    minDate,
                    maxDate,
                    valueDate,
                    searchCriterion.getGroup());
            fragment.show(requireActivity().getSupportFragmentManager(), DatePickerDialogFragment.class.getName());
        } else if (searchCriterion.getType() == SearchCriterionType.DATE_RANGE &&
                searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN) != null &&
                searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX) != null) {
            // The two ends of a date range are stored under the codes of the MIN and MAX data, not
            // the base code.
            final String minDateValue = mListenerActivity.getExtraSearchCriteriaSingleValue(
                    searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode());
            final String maxDateValue = mListenerActivity.getExtraSearchCriteriaSingleValue(
                    searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode());

            final Date minDateValueDate;
            final Date minDateMinDate;
            final Date minDateMaxDate;
            final Date maxDateValueDate;
            final Date maxDateMinDate;
            final Date maxDateMaxDate;

            // Each end gets its own value and bounds, taken from its own criterion data; empty
            // text becomes null.
            minDateValueDate = !TextUtils.isEmpty(minDateValue) ? RemoteServiceUtil.parseDate(minDateValue) : null;
            minDateMinDate = !TextUtils.isEmpty(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getMin()) ? RemoteServiceUtil.parseDate(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getMin()) : null;
            minDateMaxDate = !TextUtils.isEmpty(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getMax()) ? RemoteServiceUtil.parseDate(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getMax()) : null;
            maxDateValueDate = !TextUtils.isEmpty(maxDateValue) ? RemoteServiceUtil.parseDate(maxDateValue) : null;
            maxDateMinDate = !TextUtils.isEmpty(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getMin()) ? RemoteServiceUtil.parseDate(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getMin()) : null;
            maxDateMaxDate = !TextUtils.isEmpty(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getMax()) ? RemoteServiceUtil.parseDate(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getMax()) : null;

            DateRangePickerDialogFragment fragment = DateRangePickerDialogFragment.newInstance(
                    new DateRangePickerDialogFragment(),
                    searchCriterion.getBaseSearchCriterionData().getCode(),
                    searchCriterion.getType(),
                    minDateMinDate,
                    minDateMaxDate,
                    minDateValueDate,
                    maxDateMinDate,
                    maxDateMaxDate,
                    maxDateValueDate,
                    searchCriterion.getGroup());
            fragment.show(requireActivity().getSupportFragmentManager(), DateRangePickerDialogFragment.class.getName());
        } else if (searchCriterion.getType() == SearchCriterionType.NUMBER_RANGE &&
                searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN) != null &&
                searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX) != null) {
            // Null host values become empty strings before they reach the dialog.
            String minValue = "";
            if (mListenerActivity.getExtraSearchCriteriaSingleValue(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode()) != null) {
                minValue = mListenerActivity.getExtraSearchCriteriaSingleValue(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getCode());
            }

            String maxValue = "";
            if (mListenerActivity.getExtraSearchCriteriaSingleValue(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode()) != null) {
                maxValue = mListenerActivity.getExtraSearchCriteriaSingleValue(searchCriterion.getSearchCriterionData(SearchCriterionDataType.MAX).getCode());
            }

            // When the MIN data has items, a lookup range picker is shown; otherwise free numeric
            // entry is used for both ends.
            if (searchCriterion.getSearchCriterionData(SearchCriterionDataType.MIN).getItems().size() > 0) {
                NumberRangeLookupPickerDialogFragment.newInstance(
                        searchCriterion.getBaseSearchCriterionData().getCode(),
                        minValue,
                        maxValue,
                        searchCriterion.getGroup()).show(requireActivity().getSupportFragmentManager(),
                        NumberRangeLookupPickerDialogFragment.class.getName());
            } else {
                NumberFieldDialogFragment.newInstance(
                        searchCriterion.getBaseSearchCriterionData().getCode(),
                        minValue,
                        maxValue,
                        searchCriterion.getGroup()).show(requireActivity().getSupportFragmentManager(),
                        NumberFieldDialogFragment.class.getName());
            }
        }
    }

    /**
     * The button opens the more-criteria screen with animation, and its badge shows how many
     * advanced criteria hold a value.
     */
    private void initMoreFeatures() {
        Button moreFeatures = mRootView.findViewById(R.id.moreFeaturesButton);
        moreFeaturesBadgeView = mRootView.findViewById(R.id.appRoundBadgeView);
        moreFeatures.setText(R.string.search_more_features);
        setMoreFeatureCounter();
        moreFeatures.setTextColor(colorProvider.getValue().getAccentColor());
        moreFeatures.setOnClickListener(v -> mListenerActivity.showMoreCriteria(true));
    }

    /**
     * The badge view is null before initMoreFeatures, in which case the count is not computed.
     */
    private void setMoreFeatureCounter() {
        if (moreFeaturesBadgeView != null) {
            int count = callFeaturesCounter();
            moreFeaturesBadgeView.setCount(count);
        }
    }

    /**
     * Counts advanced criteria that hold a value: a lookup counts when its list is non-empty,
     * checkbox, date, number and free text count when their single value is non-empty, and other
     * types, such as ranges, are not counted.
     */
    private int callFeaturesCounter() {
        int count = 0;
        for (SearchCriterion searchCriterion : DefaultApp.getAdvancedSearchCriteria()) {
            if (searchCriterion.getType() == SearchCriterionType.LOOKUP) {
                final ArrayList<String> values = mListenerActivity.getExtraSearchCriteriaListValue(searchCriterion.getBaseSearchCriterionData().getCode());
                if (values != null && !values.isEmpty()) {
                    count++;
                }
            } else if ((searchCriterion.getType() == SearchCriterionType.CHECKBOX ||
                    searchCriterion.getType() == SearchCriterionType.DATE ||
                    searchCriterion.getType() == SearchCriterionType.NUMBER ||
                    searchCriterion.getType() == SearchCriterionType.FREE_TEXT) &&
                    !TextUtils.isEmpty(mListenerActivity.getExtraSearchCriteriaSingleValue(searchCriterion.getBaseSearchCriterionData().getCode()))) {
                // Example: two lookups with selections plus one number criterion set gives a badge
                // count of 3.
                count++;
            }
        }
        return count;
    }

    /**
     * The default or empty state uses Body2 with the secondary text colour, and a chosen value
     * uses Subtitle2 with the primary colour. A colour resolved to a resource is loaded by its id.
     */
    private void setTextViewStyle(final TextView textView, final boolean defaultValue) {
        TypedValue typedValue = new TypedValue();
        if (defaultValue) {
            // The appearance is applied before setTextColor below, so the explicit colour wins
            // over any colour the appearance carries.
            textView.setTextAppearance(getContext(), com.google.android.material.R.style.TextAppearance_MaterialComponents_Body2);
            requireContext().getTheme().resolveAttribute(android.R.attr.textColorSecondary, typedValue, true);
        } else {
            textView.setTextAppearance(getContext(), com.google.android.material.R.style.TextAppearance_MaterialComponents_Subtitle2);
            requireContext().getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        }
        // A theme attribute may resolve to a literal colour held in data, in which case resourceId
        // is 0.
        textView.setTextColor(typedValue.resourceId != 0 ? ContextCompat.getColor(requireContext(), typedValue.resourceId) : typedValue.data);
    }

    /**
     * Re-reads every row from the host; the set and get helpers write only where noted on each
     * one, such as null for empty range keys.
     */
    @Override
    public void notifyRefreshNeeded() {
        setMainCriteria();
        setAddressFieldValue();
        setListingTypeFieldValue(null);
        // Runs before the price row because setSaleRentalTextValue rebuilds the price row for the
        // current sale/rental mode.
        setSaleRentalTextValue(getSaleRentalIndex(), false);
        setPriceTextValue(getPriceMinIndex(), getPriceMaxIndex(), false);
        setBedroomsFields();
        setBathroomsFields();
        setLivingAreaTextValue(getLivingAreaMinIndex(), getLivingAreaMaxIndex(), false);
        setLotAreaTextValue(getLotAreaMinIndex(), getLotAreaMaxIndex(), false);
        setOpenHouseField();
        setStatusField(null);
        setSinceTextValue(getCurrentTimeFrequency(), false);
        setForeclosureField();
        setShortSaleField();
        // The bottom list is rebuilt from scratch and the badge recount follows the same host
        // values.
        setMainBottomField();
        setMoreFeatureCounter();
    }

    /**
     * Bundle keys for newInstance and onCreate; each key is its constant's name.
     */
    public enum ArgumentKey {
        IS_REFINE,
        SEARCH_MODE;

        private final String key;

        ArgumentKey() {
            this.key = name();
        }

        public String getKey() {
            return this.key;
        }
    }

    /**
     * Lot-area steps stored in square feet; entries from ACRE_QUARTER up are whole acres or
     * fractions, at 43560 square feet per acre, shown with an acre label.
     */
    public enum LotAreaRangeValues {
        FEET_0(0, R.string.common_values_square_feet_short, null),
        FEET_1000(1000, R.string.common_values_square_feet_short, null),
        FEET_2000(2000, R.string.common_values_square_feet_short, null),
        FEET_3000(3000, R.string.common_values_square_feet_short, null),
        FEET_4000(4000, R.string.common_values_square_feet_short, null),
        FEET_5000(5000, R.string.common_values_square_feet_short, null),
        FEET_7500(7500, R.string.common_values_square_feet_short, null),
        /**
         * 10890 is a quarter of 43560, the square feet in one acre; the altValue "1/4" is what the
         * acre string shows instead of the feet.
         */
        ACRE_QUARTER(10890, R.string.common_values_acre, "1/4"),
        ACRE_HALF(21780, R.string.common_values_acre, "1/2"),
        ACRE_1(43560, R.string.common_values_acre, "1"),
        ACRE_2(87120, R.string.common_values_acres, "2"),
        ACRE_5(217800, R.string.common_values_acres, "5"),
        ACRE_10(435600, R.string.common_values_acres, "10"),
        ACRE_20(871200, R.string.common_values_acres, "20"),
        ACRE_30(1306800, R.string.common_values_acres, "30"),
        ACRE_50(2178000, R.string.common_values_acres, "50"),
        ACRE_75(3267000, R.string.common_values_acres, "75"),
        ACRE_100(4356000, R.string.common_values_acres, "100");


        private final int feet;
        private final int resId;
        private final String altValue;

        /**
         * The label is cached per constant, and enum constants are shared process-wide, so
         * clearLabels must run before labels are built with new Resources.
         */
        private String label;

        LotAreaRangeValues(int feet, final int resId, final String altValue) {
            this.feet = feet;
            this.resId = resId;
            this.altValue = altValue;
        }

        public int getFeet() {
            return feet;
        }

        public String getFeetAsString() {
            return Integer.toString(feet);
        }

        /**
         * Builds and caches the label on first use; a later call with other Resources still
         * returns the cached label until clearLabels runs.
         */
        public String getLabel(final Resources resources) {

            if (label == null) {
                NumberFormat numberFormat = NumberFormat.getIntegerInstance();

                // Acre steps pass their altValue to the format string and feet steps pass the
                // integer-formatted feet. Example: FEET_7500 formats 7500 with the default
                // locale's grouping, while ACRE_HALF passes "1/2".
                label = resources.getString(resId, (altValue != null ? altValue : numberFormat.format(getFeet())));
            }
            return label;
        }

        public static void clearLabels() {
            for (LotAreaRangeValues value : LotAreaRangeValues.values()) {
                value.label = null;
            }
        }

        /**
         * Exact string match on the feet value: "1000" matches FEET_1000 at index 1, while
         * "1000.0" or " 1000" match nothing and give -1.
         */
        public static int indexOf(final String feetAsString) {
            for (int i = 0; i < LotAreaRangeValues.values().length; i++) {
                if (LotAreaRangeValues.values()[i].getFeetAsString().equals(feetAsString)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * With all = true, index 0 becomes search_unlimited; that list is used for max bounds,
         * where zero means no limit.
         */
        public static String[] getLabels(final Resources resources, boolean all) {
            final String[] labels = new String[LotAreaRangeValues.values().length];

            for (int i = 0; i < LotAreaRangeValues.values().length; i++) {
                if (i == 0 && all) {
                    labels[i] = resources.getString(R.string.search_unlimited);
                } else {
                    labels[i] = LotAreaRangeValues.values()[i].getLabel(resources);
                }
            }
            return labels;
        }

        /**
         * A position outside the table throws ArrayIndexOutOfBoundsException.
         */
        public static LotAreaRangeValues get(final int position) {
            return LotAreaRangeValues.values()[position];
        }

        public static int getMinIndex() {
            return 0;
        }
    }

    /**
     * Living-area steps in square feet: 100-foot steps from 400 to 3000, then 5000 and 10000, with
     * FEET_0 as the no-bound value.
     */
    public enum LivingAreaRangeValues {
        FEET_0(0),
        FEET_400(400),
        FEET_500(500),
        FEET_600(600),
        FEET_700(700),
        FEET_800(800),
        FEET_900(900),
        FEET_1000(1000),
        FEET_1100(1100),
        FEET_1200(1200),
        FEET_1300(1300),
        FEET_1400(1400),
        FEET_1500(1500),
        FEET_1600(1600),
        FEET_1700(1700),
        FEET_1800(1800),
        FEET_1900(1900),
        FEET_2000(2000),
        FEET_2100(2100),
        FEET_2200(2200),
        FEET_2300(2300),
        FEET_2400(2400),
        FEET_2500(2500),
        FEET_2600(2600),
        FEET_2700(2700),
        FEET_2800(2800),
        FEET_2900(2900),
        FEET_3000(3000),
        FEET_5000(5000),
        FEET_10000(10000);


        private final int feet;

        /**
         * Cached like the other enums' labels; clearLabels resets it.
         */
        private String label;

        LivingAreaRangeValues(int feet) {
            this.feet = feet;
        }

        public int getFeet() {
            return feet;
        }

        public String getFeetAsString() {
            return Integer.toString(feet);
        }

        public String getLabel(final Resources resources) {

            if (label == null) {
                NumberFormat numberFormat = NumberFormat.getIntegerInstance();
                // Example: FEET_1200 becomes the default-locale integer format of 1200, then a
                // space, then the square-feet abbreviation resource.
                label = numberFormat.format(getFeet()) + " " + resources.getString(R.string.common_unit_sq_ft_abbr);
            }
            return label;
        }

        public static void clearLabels() {
            for (LivingAreaRangeValues value : LivingAreaRangeValues.values()) {
                value.label = null;
            }
        }

        /**
         * Returns the first index whose feet string equals the argument exactly, or -1.
         */
        public static int indexOf(final String feetAsString) {
            for (int i = 0; i < LivingAreaRangeValues.values().length; i++) {
                if (LivingAreaRangeValues.values()[i].getFeetAsString().equals(feetAsString)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Index 0 becomes search_unlimited only when all is true; every other index uses the
         * cached label.
         */
        public static String[] getLabels(final Resources resources, boolean all) {
            final String[] labels = new String[LivingAreaRangeValues.values().length];

            for (int i = 0; i < LivingAreaRangeValues.values().length; i++) {
                if (i == 0 && all) {
                    labels[i] = resources.getString(R.string.search_unlimited);
                } else {
                    labels[i] = LivingAreaRangeValues.values()[i].getLabel(resources);
                }
            }
            return labels;
        }

        public static LivingAreaRangeValues get(final int position) {
            return LivingAreaRangeValues.values()[position];
        }

        public static int getMinIndex() {
            return 0;
        }
    }

    /**
     * Sale price steps kept as exact strings, which are both the stored criterion value and the
     * matching key for indexOf.
     */
    public enum PriceValues {
        PRICE_0("0"),
        PRICE_1000("1000"),
        PRICE_5000("5000"),
        PRICE_10000("10000"),
        PRICE_25000("25000"),
        PRICE_50000("50000"),
        PRICE_100000("100000"),
        PRICE_125000("125000"),
        PRICE_150000("150000"),
        PRICE_175000("175000"),
        PRICE_200000("200000"),
        PRICE_225000("225000"),
        PRICE_250000("250000"),
        PRICE_275000("275000"),
        PRICE_300000("300000"),
        PRICE_325000("325000"),
        PRICE_350000("350000"),
        PRICE_375000("375000"),
        PRICE_400000("400000"),
        PRICE_425000("425000"),
        PRICE_450000("450000"),
        PRICE_475000("475000"),
        PRICE_500000("500000"),
        PRICE_550000("550000"),
        PRICE_600000("600000"),
        PRICE_650000("650000"),
        PRICE_700000("700000"),
        PRICE_750000("750000"),
        PRICE_800000("800000"),
        PRICE_850000("850000"),
        PRICE_900000("900000"),
        PRICE_950000("950000"),
        PRICE_1000000("1000000"),
        PRICE_1100000("1100000"),
        PRICE_1200000("1200000"),
        PRICE_1300000("1300000"),
        PRICE_1400000("1400000"),
        PRICE_1500000("1500000"),
        PRICE_1600000("1600000"),
        PRICE_1700000("1700000"),
        PRICE_1800000("1800000"),
        PRICE_1900000("1900000"),
        PRICE_2000000("2000000"),
        PRICE_2250000("2250000"),
        PRICE_2500000("2500000"),
        PRICE_2750000("2750000"),
        PRICE_3000000("3000000"),
        PRICE_3250000("3250000"),
        PRICE_3500000("3500000"),
        PRICE_3750000("3750000"),
        PRICE_4000000("4000000"),
        PRICE_4250000("4250000"),
        PRICE_4500000("4500000"),
        PRICE_4750000("4750000"),
        PRICE_5000000("5000000"),
        PRICE_7500000("7500000"),
        PRICE_10000000("10000000");

        private final String price;

        /**
         * Parsed once from the string in the constructor; getLabel uses it for currency
         * formatting.
         */
        private final BigDecimal bigDecPrice;

        /**
         * Cached currency text; initPriceFields clears it before building picker labels.
         */
        private String label;

        PriceValues(String price) {
            this.price = price;
            bigDecPrice = new BigDecimal(price);
        }

        public BigDecimal getPrice() {
            return bigDecPrice;
        }

        public String getPriceAsString() {

            return price;
        }

        /**
         * The label is built with UIUtil.formatCurrencyNoDecimal on first call and reused until
         * clearLabels.
         */
        public String getLabel() {
            if (label == null) {
                label = UIUtil.formatCurrencyNoDecimal(getPrice());
            }
            return label;
        }

        public static void clearLabels() {
            for (PriceValues priceValue : PriceValues.values()) {
                priceValue.label = null;
            }
        }

        /**
         * Exact string comparison: "50000" finds PRICE_50000, while "50000.00" returns -1 even
         * though the amounts are equal.
         */
        public static int indexOf(final String priceAsString) {
            for (int i = 0; i < PriceValues.values().length; i++) {
                if (PriceValues.values()[i].getPriceAsString().equals(priceAsString)) {
                    return i;
                }
            }

            return -1;
        }

        /**
         * Index 0 becomes search_unlimited when all is true; that list feeds the max-price picker.
         */
        public static String[] getLabels(final Resources resources, boolean all) {
            final String[] labels = new String[PriceValues.values().length];
            for (int i = 0; i < PriceValues.values().length; ++i) {
                if (i == 0 && all) {
                    labels[i] = resources.getString(R.string.search_unlimited);
                } else {
                    labels[i] = PriceValues.values()[i].getLabel();
                }
            }
            return labels;
        }

        public static PriceValues get(final int position) {
            return PriceValues.values()[position];
        }

        public static int getMinIndex() {
            return 0;
        }
    }

    /**
     * Monthly rental price steps with the same contract as PriceValues: exact strings as stored
     * values and PRICE_0 as no bound.
     */
    public enum RentingPriceValues {
        PRICE_0("0"),
        PRICE_100("100"),
        PRICE_200("200"),
        PRICE_300("300"),
        PRICE_400("400"),
        PRICE_500("500"),
        PRICE_600("600"),
        PRICE_700("700"),
        PRICE_800("800"),
        PRICE_900("900"),
        PRICE_1000("1000"),
        PRICE_1100("1100"),
        PRICE_1200("1200"),
        PRICE_1300("1300"),
        PRICE_1400("1400"),
        PRICE_1500("1500"),
        PRICE_1600("1600"),
        PRICE_1700("1700"),
        PRICE_1800("1800"),
        PRICE_1900("1900"),
        PRICE_2000("2000"),
        PRICE_2500("2500"),
        PRICE_3000("3000"),
        PRICE_3500("3500"),
        PRICE_4000("4000"),
        PRICE_4500("4500"),
        PRICE_5000("5000"),
        PRICE_6000("6000"),
        PRICE_7000("7000"),
        PRICE_8000("8000"),
        PRICE_9000("9000"),
        PRICE_10000("10000");

        private final String price;

        private final BigDecimal bigDecPrice;

        /**
         * Cached separately from PriceValues labels, so each table is cleared by its own
         * clearLabels.
         */
        private String label;

        RentingPriceValues(String price) {
            this.price = price;
            bigDecPrice = new BigDecimal(price);
        }

        public BigDecimal getPrice() {
            return bigDecPrice;
        }

        public String getPriceAsString() {

            return price;
        }

        public String getLabel() {
            if (label == null) {
                label = UIUtil.formatCurrencyNoDecimal(getPrice());
            }
            return label;
        }

        public static void clearLabels() {
            for (RentingPriceValues value : RentingPriceValues.values()) {
                value.label = null;
            }
        }

        /**
         * Example: "2500" gives index 21; a sale price such as "250000" is not in this table and
         * gives -1.
         */
        public static int indexOf(final String priceAsString) {
            for (int i = 0; i < RentingPriceValues.values().length; i++) {
                if (RentingPriceValues.values()[i].getPriceAsString().equals(priceAsString)) {
                    return i;
                }
            }

            return -1;
        }

        public static String[] getLabels(final Resources resources, boolean all) {
            final String[] labels = new String[RentingPriceValues.values().length];
            for (int i = 0; i < RentingPriceValues.values().length; ++i) {
                if (i == 0 && all) {
                    labels[i] = resources.getString(R.string.search_unlimited);
                } else {
                    labels[i] = RentingPriceValues.values()[i].getLabel();
                }
            }
            return labels;
        }

        public static RentingPriceValues get(final int position) {
            return RentingPriceValues.values()[position];
        }

        public static int getMinIndex() {
            return 0;
        }
    }

    /**
     * The host must implement this listener, as onAttach enforces; it adds tab and more-criteria
     * controls to the base listener.
     */
    public interface OnSearchMainFragmentEventListener extends OnSearchFragmentEventListener {

        /**
         * Decides whether the main criteria tabs are shown; initMainCriteria also uses it to
         * decide whether to attach the tab-change listener.
         */
        boolean mustShowTopCriteria();

        /**
         * Called by the more-features button with true.
         */
        void showMoreCriteria(final boolean animation);

        /**
         * Receives the tag of the initially selected tab and every later tab change.
         */
        void selectMainCriteriaTab(final String tabTag);
    }
}
