/*
 * Downloads the app's reference values in one GET request and spreads the reply over many local
 * stores. The constructor sets the request key, the Volley retry policy and the listener that a
 * Response subclass supplies. On success the listener empties the stored ref values through the
 * dependency wrapper. It then runs fill and save helpers in a fixed order; each reads one part of
 * the decoded response map and writes it to a database helper, settings helper, Koin-provided data
 * source or local data source. Last, it records the ref-values version and calls the subclass.
 * Listing status groups are stored before the helpers that look them up.
 */
package com.quanelor.remotedatasource.getrequests;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.quanelor.data.AppLabel;
import com.quanelor.data.BinaryValue;
import com.quanelor.data.DataConstant;
import com.quanelor.data.Gender;
import com.quanelor.data.Language;
import com.quanelor.data.agent.AgentListingConfig;
import com.quanelor.data.branding.BrandingColors;
import com.quanelor.data.city.City;
import com.quanelor.data.city.CityKey;
import com.quanelor.data.city.area.Area;
import com.quanelor.data.city.area.AreaKey;
import com.quanelor.data.facebook.AutoPostType;
import com.quanelor.data.lead.LeadStatus;
import com.quanelor.data.lead.LeadStatusLabel;
import com.quanelor.data.listing.banner.DaysOnMarketBannerConfig;
import com.quanelor.data.listing.listingcategory.ListingCategoryKey;
import com.quanelor.data.listing.listingcategory.ListingType;
import com.quanelor.data.listing.listingstatus.ListingStatusGroup;
import com.quanelor.data.phone.PhoneType;
import com.quanelor.data.phone.PhoneTypeLabel;
import com.quanelor.data.policy.PrivacyPolicy;
import com.quanelor.data.search.criterion.LookupParams;
import com.quanelor.data.search.criterion.LookupSearchType;
import com.quanelor.data.search.criterion.SaleTypeSearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionData;
import com.quanelor.data.search.criterion.SearchCriterionDataType;
import com.quanelor.data.search.criterion.SearchCriterionGroup;
import com.quanelor.data.search.criterion.SearchCriterionLabel;
import com.quanelor.data.search.criterion.SearchCriterionType;
import com.quanelor.data.search.stats.StatsTabConfig;
import com.quanelor.data.search.suggestion.EmplacementGroup;
import com.quanelor.data.sociallogin.SocialLoginConfig;
import com.quanelor.data.sortfilter.ListingSortFilterDirection;
import com.quanelor.data.sortfilter.ListingSortFilterDirectionLabel;
import com.quanelor.data.sortfilter.ListingSortFilterLabel;
import com.quanelor.data.sortfilter.ListingSortFilterType;
import com.quanelor.data.user.UserFeaturePermission;
import com.quanelor.data.user.UserFeaturePermissionSource;
import com.quanelor.data.user.UserFeaturePermissionType;
import com.quanelor.data.version.AppVersion;
import com.quanelor.datasource.local.agent.AgentListingConfigLocalDataSource;
import com.quanelor.datasource.local.branding.DefaultBrandingColorsLocalDataSource;
import com.quanelor.datasource.local.facebook.AutoPostTypeLocalDataSource;
import com.quanelor.datasource.local.lead.LeadStatusLabelLocalDataSource;
import com.quanelor.datasource.local.listing.banner.DaysOnMarketBannerConfigLocalDataSource;
import com.quanelor.datasource.local.listing.listingstatus.DefaultStatusGroupLocalDataSource;
import com.quanelor.datasource.local.listing.listingstatus.ListingStatusGroupLocalDataSource;
import com.quanelor.datasource.local.refvalues.AppVersionLocalDataSource;
import com.quanelor.datasource.local.refvalues.CategoriesLocalDataSource;
import com.quanelor.datasource.local.search.stats.StatsTabConfigLocalDataSource;
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsInteractor;
import com.quanelor.interactor.policy.SetPrivacyPolicyInteractor;
import com.quanelor.interactor.user.featurepermission.UpdateUserFeaturePermissionInteractor;
import com.quanelor.localdatasource.entity.mapper.UserFeaturePermissionMapper;
import com.quanelor.localdatasource.gender.GenderLocalDataSourceImpl;
import com.quanelor.localdatasource.language.ApplicationLanguageLocalDataSourceImpl;
import com.quanelor.localdatasource.language.ContactLanguageLocalDataSourceImpl;
import com.quanelor.localdatasource.lead.LeadStatusLabelLocalDataSourceImpl;
import com.quanelor.localdatasource.lead.LeadStatusLocalEntityMapper;
import com.quanelor.localdatasource.phone.PhoneTypeLabelLocalDataSourceImpl;
import com.quanelor.localdatasource.refvalues.SaleTypeSearchCriterionLocalDataSourceImpl;
import com.quanelor.localdatasource.refvalues.applabel.AppLabelListMapper;
import com.quanelor.localdatasource.refvalues.applabel.AppLabelLocalDataSourceImpl;
import com.quanelor.localdatasource.search.suggestion.emplacement.UpdateAllEmplacementGroupsLocalDataSourceImpl;
import com.quanelor.localdatasource.sortfilter.ListingSortFilterDirectionLabelLocalDataSourceImpl;
import com.quanelor.localdatasource.sortfilter.ListingSortFilterLabelLocalDataSourceImpl;
import com.quanelor.refvalues.FacebookPermissionLocalDataSourceImpl;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.common.mapper.PhoneNumberRemoteEntityMapper;
import com.quanelor.remotedatasource.lead.LeadStatusRemoteEntityMapper;
import com.quanelor.remotedatasource.listing.listingstatus.ListingStatusGroupRemoteEntityMapper;
import com.quanelor.remotedatasource.refvalues.branding.BrandingColorsRemoteEntityMapper;
import com.quanelor.remotedatasource.refvalues.facebook.mapper.AutoPostTypeRefValuesRemoteEntityMapper;
import com.quanelor.remotedatasource.search.suggestion.emplacement.mapper.EmplacementGroupRemoteEntityMapper;
import com.quanelor.remotedatasource.sortfilter.ListingSortFilterTypeRemoteDataSourceMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

/**
 * A GetRequest whose parsing lives in static helpers driven by the Response listener. The instance
 * itself only carries the retry policy and the fromUI flag that isFromUI reports.
 */
public class GetRefValues extends GetRequest implements RequestFromUiInterface {

    /**
     * Passed to the GetRequest constructor as the request name. With "Response" appended it is
     * also the name given to the listener built in Response.
     */
    private static final String REQUEST_KEY = "getRefValues";
    private static final String RESPONSE_KEY = REQUEST_KEY + "Response";
    /**
     * Initial socket timeout in milliseconds, handed to Volley's DefaultRetryPolicy. It is set
     * well above the usual default because a single reply carries every reference table.
     */
    private static final int REQUEST_TIMEOUT_MS = 40000;

    /**
     * Set once in the constructor and only read back through isFromUI.
     */
    private boolean mFromUI;

    /**
     * The listener comes from the Response object, so the caller's onResponse and
     * onResponseWithError are reached only through the wrapper listener that Response builds.
     */
    public GetRefValues(final boolean fromUI, final Response response) {
        super(REQUEST_KEY, null, null, "1970-01-01T00:00-04:00", response.getResponseListener());

        // Volley's DefaultRetryPolicy takes the initial timeout, the retry count and the backoff
        // multiplier. That means 40000 ms, one retry, and a multiplier of 1. On the retry Volley
        // adds the current timeout times the multiplier, so the second attempt waits 40000 + 40000
        // = 80000 ms.
        final DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(REQUEST_TIMEOUT_MS, 1, 1f);
        setRetryPolicy(defaultRetryPolicy);
        mFromUI = fromUI;
    }

    /**
     * Maps each section of the reply to its wire key. Some keys sit at the top level of the
     * response map. Others are read only inside a sub-map: APP_VERSION keys inside APP, SETTINGS_*
     * inside SETTINGS, EXTERNAL_AUTH_* inside EXTERNAL_AUTH, PRIVACY_POLICY_URL and LABEL inside
     * PRIVACY_POLICY_URL_KEY, and the phone label keys inside each phone-type entry.
     */
    public enum ResponseKey {
        SUPPORTED_LOCALE("languages"),
        SUPPORTED_CONTACT_LOCALE("ctLoc"),
        CITIES("ct"),
        AREAS("qua"),
        CATEGORIES("propertyCategories"),
        CATEGORIES_ORDER("propertyCategoriesOrder"),
        CATEGORIES_DEFAULTS("propertyCategoriesDefaults"),
        PROPERTY_TYPES("propertyTypes"),
        LABELS("lab"),
        GENERIC_STATUS_CODES("statusLabels"),
        SEARCH_DEFAULT_LISTING_STATUS_GROUPS("defaultSearchGenericStatuses"),
        MEMBERS_LISTING_STATUS_GROUPS("membersGenericStatuses"),
        STATS_TABS_CONFIGS("statsGenericStatuses"),
        STATUS_CODES("statuses"),
        FORECLOSURE_SHORT_SALE_CODES("fc_sh"),
        FORECLOSURE_SHORT_SALE_CODES_WITH_LABEL("fc_sh_l"),
        LIMIT_MAX_SEARCH_MUNICIPALITIES("limitMun"),
        LIMIT_MAX_SEARCH_DISTANCE("limitVp"),
        CRITERIA("criteria"),
        CRITERIA_VALUES("crit_v"),
        EMPLACEMENT_CRITERIA("emplCriteria"),
        APP("app"),
        APP_VERSION("appVer"),
        APP_VERSION_MINIMUM("appVerMin"),
        SORT_FILTER("sortf"),
        DEFAULT_COLORS("colors"),
        FACEBOOK_APP_ID("fbAppId"),
        FACEBOOK_PERMISSIONS("fbPermissions"),
        SETTINGS("settings"),
        SETTINGS_IS_OPEN_HOUSE_IMPORTED("oh"),
        SETTINGS_IS_DISPLAY_AGENT_LISTINGS("dal"),
        SETTINGS_IS_DISPLAY_AGENT_BUYER_SIDE("dsal"),
        SETTINGS_IS_LINKED_TO_PUBLIC_APP("pal"),
        SETTINGS_IS_PUSH_NOTIFICATION_AVAILABLE("push"),
        SETTINGS_IS_POSSIBILITIES_AVAILABLE("possibilitiesAllowed"),
        SETTINGS_SEARCH_FOR_RENT("rent"),
        SETTINGS_IS_PRIVATE_NOTE_SERVER("pns"),
        EXTERNAL_AUTH("extAuth"),
        EXTERNAL_AUTH_SOTT("sott"),
        EXTERNAL_AUTH_SERVICE("provider"),
        EXTERNAL_AUTH_METHODS("method"),
        PUBLIC_APP_STATUSES("ctLinksStatus"),

        PHONES_TYPES("phoneTypes"),
        PHONES_TYPES_LABEL_SHORT("abr"),
        PHONES_TYPES_LABEL_LONG("long"),
        PHONES_TYPES_ORDER("phoneTypesOrder"),

        GENDERS("genders"),

        LEAD_STATUSES("leadStatuses"),

        REALIST_AUTH("realist"),
        REALIST_URL("realistUrl"),

        PRIVACY_POLICY_URL_KEY("privacyPolicy"),
        PRIVACY_POLICY_URL("url"),
        PRIVACY_POLICY_LABEL("label"),

        DAYS_ON_MARKET_BANNER_MAXIMUM_DAY_COUNT("nbDOMBanner"),

        FACEBOOK_EDITABLE_POST_TYPES("fb")

        ;

        /**
         * The literal key looked up in the response map; getKey exposes it to the parsing helpers.
         */
        private final String key;

        ResponseKey(final String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Subclasses receive the raw response only after every helper below has stored its data. A
     * subclass's error handler decides whether the generic error dialog appears.
     */
    public abstract static class Response {

        private GetRequest.ResponseListener responseListener;

        public Response() {
            // The anonymous listener is created once per Response and reused by
            // getResponseListener. Its callbacks run the outer class's static helpers, which reach
            // shared state through the static wrapper fields.
            responseListener = new GetRequest.ResponseListener(REQUEST_KEY + "Response") {

                @Override
                public void onResponseWithError(final GetRequest getRequest, final int errorId, final String errorMessageCode,
                                                final String errorMessageText) {
                    // The subclass returns true when it has handled the error itself. On false,
                    // the dialog is shown, unless the request was cancelled so that it does not
                    // pop up for a request nobody waits for.
                    Boolean isError = Response.this.onResponseWithError(getRequest, errorId, errorMessageCode, errorMessageText);
                    if (!isError && !getRequest.isCanceled()) {
                        mGetRequestDependencyWrapper.showErrorDialog(errorId, errorMessageCode, errorMessageText);
                    }
                }

                @Override
                public void onResponse(final GetRequest getRequest, final Map<String, Object> response, final int key) {

                    // Clearing first means any section missing from this reply stays empty instead
                    // of keeping values from an earlier download.
                    mGetRequestDependencyWrapper.cleanRefValues();
                    fillLanguageMap(response);
                    fillContactLanguageMap(response);
                    fillCitiesAreasInfo(response);
                    fillCategoriesType(response);
                    fillLabelMap(response);
                    // fillStatusList must run before the next three calls.
                    // fillSearchDefaultListingStatuses reads the full group list through an
                    // interactor. fillStatsTabConfigs and fillAgentListingConfigs resolve keys
                    // through ListingStatusGroupLocalDataSource, so they need this response's
                    // groups already stored.
                    fillStatusList(response);
                    fillSearchDefaultListingStatuses(response);
                    fillStatsTabConfigs(response);
                    fillAgentListingConfigs(response);
                    fillShortSaleForeclosureMap(response);
                    // The three search helpers each parse the whole criteria array and keep only
                    // the criteria whose group matches their own lookup type, so the array is read
                    // three times.
                    fillMainTopSearchArray(response);
                    fillMainBottomSearchArray(response);
                    fillAdvancedSearchArray(response);
                    fillSearchEmplacementMap(response);
                    fillFeaturesPermissions(response);
                    fillSortFiltersArray(response);
                    fillPhoneTypesMap(response);
                    fillGendersMap(response);
                    fillLeadStatusesMap(response);
                    fillDefaultColorMap(response);

                    // The save helpers write single settings or small configs rather than tables.
                    // Several of them keep the old value when their key is missing, as noted on
                    // each helper.
                    saveFacebookAppId(response);
                    saveFacebookPermissions(response);
                    saveIsPrivateNotesOnServer(response);
                    saveRealistUrl(response);
                    savePrivacyPolicyUrl(response);
                    saveFacebookAutoPostTypes(response);
                    saveDaysOnMarketBannerAvailability(response);

                    saveExternalAuthInfo(response);

                    // Writes the version the settings helper already holds, together with the
                    // service protocol from the dependency wrapper, after all tables have been
                    // filled.
                    mSettingsHelperWrapper.saveRefValuesVersion(
                            mSettingsHelperWrapper.getRefValuesVersion(),
                            mGetRequestDependencyWrapper.getServiceProtocol(), false);
                    saveServiceAppVersion(response);
                    // The subclass is told last, so anything it reads from the local stores
                    // already reflects this response.
                    Response.this.onResponse(getRequest, response, key);
                }
            };
        }

        /**
         * Volley-facing listener handed to the GetRefValues constructor; it is the same instance
         * on every call.
         */
        public ResponseListener getResponseListener() {
            return responseListener;
        }

        /**
         * Called after parsing and storage finish; successKey is the key the base listener
         * received.
         */
        public abstract void onResponse(GetRequest request, Map<String, Object> response, int successKey);

        /**
         * Return true to suppress the generic error dialog, false to let the listener show it.
         */
        public abstract boolean onResponseWithError(GetRequest request, int errorId, String errorMessageCode, String errorMessageText);

    }

    /**
     * The version and minimum version sit inside the APP sub-map. Without that sub-map nothing is
     * written and the stored AppVersion is left as it was.
     */
    private static void saveServiceAppVersion(final Map<String, Object> response) {
        final Map<String, Object> appSubMap = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.APP.getKey(), response);

        if (appSubMap != null) {
            final String appVersion = RemoteServiceUtil.getKeyValueAsString(ResponseKey.APP_VERSION.getKey(), appSubMap);
            final String appMinVersion = RemoteServiceUtil.getKeyValueAsString(ResponseKey.APP_VERSION_MINIMUM.getKey(), appSubMap);

            final AppVersionLocalDataSource appVersionLocalDataSource = KoinJavaComponent.<AppVersionLocalDataSource>inject(AppVersionLocalDataSource.class).getValue();
            appVersionLocalDataSource.setAppVersion(new AppVersion(appVersion, appMinVersion));
        }
    }

    /**
     * The looked-up string is saved without a null check, so a reply without the key passes along
     * whatever getKeyValueAsString returns for a missing key.
     */
    private static void saveFacebookAppId(final Map<String, Object> response) {
        final String facebookAppId = RemoteServiceUtil.getKeyValueAsString(ResponseKey.FACEBOOK_APP_ID.getKey(), response);
        mSettingsHelperWrapper.saveFacebookAppId(facebookAppId);
    }

    /**
     * The list is built fresh with the Koin-provided Context and replaces the stored permissions
     * via save.
     */
    private static void saveFacebookPermissions(final Map<String, Object> response) {
        final List<String> facebookPermissionsList = RemoteServiceUtil.getKeyValueAsStringsList(ResponseKey.FACEBOOK_PERMISSIONS.getKey(), response);

        final Context context = KoinJavaComponent.<Context>inject(Context.class).getValue();
        final FacebookPermissionLocalDataSourceImpl facebookPermissionLocalDataSource = new FacebookPermissionLocalDataSourceImpl(context);
        facebookPermissionLocalDataSource.save(facebookPermissionsList);
    }

    /**
     * Defaults to false when the settings sub-map is absent. The value is then always saved, so a
     * missing section turns the flag off rather than leaving an earlier true.
     */
    private static void saveIsPrivateNotesOnServer(final Map<String, Object> response) {
        boolean isPrivateNotesOnServer = false;
        final Map<String, Object> settingsSubMap = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.SETTINGS.getKey(), response);
        if (settingsSubMap != null) {
            isPrivateNotesOnServer = RemoteServiceUtil.getKeyValueAsBoolean(
                    ResponseKey.SETTINGS_IS_PRIVATE_NOTE_SERVER.getKey(), settingsSubMap);
        }
        mSettingsHelperWrapper.saveIsPrivateNoteOnServer(isPrivateNotesOnServer);
    }

    /**
     * Saved only when present, so a reply without the key keeps the previously stored URL.
     */
    private static void saveRealistUrl(final Map<String, Object> response) {
        final String realistUrl = RemoteServiceUtil.getKeyValueAsString(ResponseKey.REALIST_URL.getKey(), response);
        if (realistUrl != null) {
            mSettingsHelperWrapper.saveRealistUrl(realistUrl);
        }
    }

    /**
     * Both url and label are read from the nested privacyPolicy map.
     */
    private static void savePrivacyPolicyUrl(final Map<String, Object> response) {
        final Map<String, Object> privacyPolicyUrlSubMap = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.PRIVACY_POLICY_URL_KEY.getKey(), response);

        if (privacyPolicyUrlSubMap != null) {
            final String url = RemoteServiceUtil.getKeyValueAsString(ResponseKey.PRIVACY_POLICY_URL.getKey(), privacyPolicyUrlSubMap);
            final String label = RemoteServiceUtil.getKeyValueAsString(ResponseKey.PRIVACY_POLICY_LABEL.getKey(), privacyPolicyUrlSubMap);

            // The policy is stored only when both parts exist. A reply with a URL but no label
            // leaves the previous policy in place.
            if (url != null && label != null) {
                final PrivacyPolicy privacyPolicy = new PrivacyPolicy(label, url);

                final SetPrivacyPolicyInteractor setPrivacyPolicyInteractor = KoinJavaComponent.<SetPrivacyPolicyInteractor>inject(SetPrivacyPolicyInteractor.class).getValue();
                setPrivacyPolicyInteractor.execute(privacyPolicy);
            }
        }
    }

    /**
     * The key list is iterated directly, with no null check on the result of
     * getKeyValueAsStringsList.
     */
    private static void saveFacebookAutoPostTypes(final Map<String, Object> response) {
        final List<String> facebookAutoPostTypesKeys = RemoteServiceUtil.getKeyValueAsStringsList(ResponseKey.FACEBOOK_EDITABLE_POST_TYPES.getKey(), response);

        final List<AutoPostType> autoPostTypesEntities = new ArrayList<>();
        final AutoPostTypeRefValuesRemoteEntityMapper autoPostTypeRefValuesRemoteEntityMapper = new AutoPostTypeRefValuesRemoteEntityMapper();
        for (final String autoPostTypesKey : facebookAutoPostTypesKeys) {
            final AutoPostType autoPostType = autoPostTypeRefValuesRemoteEntityMapper.toEntity(autoPostTypesKey);
            // The mapper returns null for keys it does not know; those are dropped, so only
            // recognised post types reach the data source.
            if (autoPostType != null) {
                autoPostTypesEntities.add(autoPostType);
            }
        }

        final AutoPostTypeLocalDataSource autoPostTypeLocalDataSource = KoinJavaComponent.<AutoPostTypeLocalDataSource>inject(AutoPostTypeLocalDataSource.class).getValue();
        autoPostTypeLocalDataSource.update(autoPostTypesEntities);
    }

    /**
     * The count goes unchanged into the config, which is written whether or not the key was in the
     * reply.
     */
    private static void saveDaysOnMarketBannerAvailability(final Map<String, Object> response) {
        final Integer daysOnMarketBannerMaximumDayCount = RemoteServiceUtil.getKeyValueAsInteger(ResponseKey.DAYS_ON_MARKET_BANNER_MAXIMUM_DAY_COUNT.getKey(), response);
        final DaysOnMarketBannerConfig daysOnMarketBannerConfig = new DaysOnMarketBannerConfig(daysOnMarketBannerMaximumDayCount);

        final DaysOnMarketBannerConfigLocalDataSource daysOnMarketBannerConfigLocalDataSource = KoinJavaComponent.<DaysOnMarketBannerConfigLocalDataSource>inject(DaysOnMarketBannerConfigLocalDataSource.class).getValue();
        daysOnMarketBannerConfigLocalDataSource.update(daysOnMarketBannerConfig);

    }

    /**
     * Nothing is written when extAuth is absent, so the previous social login config remains.
     */
    private static void saveExternalAuthInfo(final Map<String, Object> response) {
        final Map<String, Object> externalAuthInfoMap = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.EXTERNAL_AUTH.getKey(), response);

        if (externalAuthInfoMap != null) {
            // Missing sott and provider strings fall back to "", while the methods list is passed
            // as getKeyValueAsStringsList returns it.
            final SocialLoginConfig socialLoginConfig = new SocialLoginConfig(
                    RemoteServiceUtil.getKeyValueAsString(ResponseKey.EXTERNAL_AUTH_SOTT.getKey(), externalAuthInfoMap, ""),
                    RemoteServiceUtil.getKeyValueAsString(ResponseKey.EXTERNAL_AUTH_SERVICE.getKey(), externalAuthInfoMap, ""),
                    RemoteServiceUtil.getKeyValueAsStringsList(ResponseKey.EXTERNAL_AUTH_METHODS.getKey(), externalAuthInfoMap)
            );

            mSettingsHelperWrapper.updateSocialLoginConfig(socialLoginConfig);
        }
    }

    /**
     * Areas are grouped by city first, so each City can be created with its complete area list in
     * one pass over the cities map.
     */
    private static void fillCitiesAreasInfo(final Map<String, Object> response) {
        final Map<CityKey, ArrayList<Area>> areasByCityMap = deserializeAreas(response);
        final Map<String, Object> citiesMap = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.CITIES.getKey(), response);
        if (citiesMap != null) {
            final List<City> citiesList = new ArrayList<>();
            // Iteration follows the key order of the decoded cities map. Areas whose city prefix
            // is not a key here are never attached to any city.
            for (final String cityKeyRaw : citiesMap.keySet()) {
                final CityKey cityKey = new CityKey(cityKeyRaw);
                final String cityName = mGetRequestDependencyWrapper.getValueOrEmpty(citiesMap.get(cityKeyRaw));
                List<Area> areaList = new ArrayList<>();
                // A city without areas keeps the empty list created above instead of null.
                if (areasByCityMap.containsKey(cityKey)) {
                    areaList = areasByCityMap.get(cityKey);
                }
                citiesList.add(new City(new CityKey(cityKeyRaw), cityName, areaList));
            }
            // Runs only when the cities section exists; otherwise, after cleanRefValues, no cities
            // are created.
            mDatabaseHelperWrapper.createCitiesAndAreas(citiesList);
        }
    }

    /**
     * Builds a city-to-areas map from the flat area map. Each area keeps its full raw key as
     * AreaKey, and only the prefix is used to find its city. The containsKey and get lookups
     * depend on CityKey comparing by value.
     */
    private static Map<CityKey, ArrayList<Area>> deserializeAreas(final Map<String, Object> response) {
        final Map<String, Object> areasMap = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.AREAS.getKey(), response);
        final Map<CityKey, ArrayList<Area>> areasByCityMap = new HashMap<>();
        if (areasMap != null) {
            for (final String areaKeyRaw : areasMap.keySet()) {
                // The city key is the part of the area key before the first separator match. An
                // area key made of a city key, the separator and a suffix is filed under that city
                // key. A key with no separator is treated entirely as a city key.
                final CityKey cityKey = new CityKey(areaKeyRaw.split(DataConstant.KEY_SEPARATOR_REGEXP)[0]);
                if (!areasByCityMap.containsKey(cityKey)) {
                    areasByCityMap.put(cityKey, new ArrayList<Area>());
                }

                final String areaName = mGetRequestDependencyWrapper.getValueOrEmpty(areasMap.get(areaKeyRaw));
                final Area area = new Area(new AreaKey(areaKeyRaw), areaName);
                areasByCityMap.get(cityKey).add(area);
            }
        }
        return areasByCityMap;
    }

    /**
     * Writes three things in order: category labels, listing types derived from the property types
     * or from those labels, and the default categories. Returns early with none of them written
     * when the categories map is missing.
     */
    private static void fillCategoriesType(final Map<String, Object> response) {

        final Map<String, Object> categoriesMap = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.CATEGORIES.getKey(), response);

        if (categoriesMap == null) {
            return;
        }

        // The optional order list decides which categories are kept and their order;
        // categoryLabels is a LinkedHashMap so that order survives to the database call.
        final ArrayList<Object> orderedCategories = toArray(response.get(ResponseKey.CATEGORIES_ORDER.getKey()));

        final LinkedHashMap<String, String> categoryLabels = new LinkedHashMap<>();
        // With no order list, every category is taken in the iteration order of the decoded map.
        // With an order list, only the keys it names are stored, in its order.
        if (orderedCategories.size() == 0) {
            for (final String keyLabel : categoriesMap.keySet()) {
                final String value = mGetRequestDependencyWrapper.getValueOrEmpty(categoriesMap.get(keyLabel));
                categoryLabels.put(keyLabel, value);
            }
        } else {
            for (final Object keyObject : orderedCategories) {
                final String key = keyObject.toString();
                // A key named in the order list but missing from the categories map is still
                // stored, with whatever getValueOrEmpty gives for the null lookup.
                final String value = mGetRequestDependencyWrapper.getValueOrEmpty(categoriesMap.get(key));
                categoryLabels.put(key, value);
            }
        }
        mDatabaseHelperWrapper.createListingCategoryLabels(categoryLabels);


        final Map<String, Object> listingTypesMap = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.PROPERTY_TYPES.getKey(), response);
        final ArrayList<ListingType> listingTypes = new ArrayList<>();
        if (listingTypesMap != null) {
            for (final String rawCategoryKey : listingTypesMap.keySet()) {
                final String label = RemoteServiceUtil.getKeyValueAsString(rawCategoryKey, listingTypesMap, "");
                // Each property-type key starts with its category key, taken as the text before
                // the first separator. The full raw key stays as the type's own key.
                final String rawStatusCategoryKey = rawCategoryKey.split(DataConstant.KEY_SEPARATOR_REGEXP)[0];
                final ListingCategoryKey statusCategoryKey = new ListingCategoryKey(rawStatusCategoryKey);
                listingTypes.add(new ListingType(label, rawCategoryKey, statusCategoryKey));
            }
        }

        // Fallback when the reply has no property types: one type per stored category, labelled
        // with the category label. Its key is the category key plus "||", so category "X" yields
        // type key "X||" in category "X".
        if (listingTypes.size() == 0) {
            for (final Map.Entry<String, String> categoryLabelEntry : categoryLabels.entrySet()) {
                final String unknowListingTypeLabel = categoryLabelEntry.getValue();
                final String unknowListingTypeKey = categoryLabelEntry.getKey() + "||";
                final ListingCategoryKey listingCategoryKey = new ListingCategoryKey(categoryLabelEntry.getKey());
                final ListingType listingType = new ListingType(unknowListingTypeLabel, unknowListingTypeKey, listingCategoryKey);
                listingTypes.add(listingType);
            }
        }
        mDatabaseHelperWrapper.createListingTypes(listingTypes);

        // Default categories are stored through the Koin data source, separately from the labels
        // and types saved via the database helper.
        final ArrayList<Object> defaultCategories = toArray(response.get(ResponseKey.CATEGORIES_DEFAULTS.getKey()));
        final ArrayList<ListingCategoryKey> defaultStatusCategories = new ArrayList<>();

        for (final Object defaultCategorie : defaultCategories) {
            defaultStatusCategories.add(new ListingCategoryKey(defaultCategorie.toString()));
        }

        final CategoriesLocalDataSource categoriesLocalDataSource = KoinJavaComponent.<CategoriesLocalDataSource>inject(CategoriesLocalDataSource.class).getValue();
        categoriesLocalDataSource.saveDefaults(defaultStatusCategories);
    }

    /**
     * Parse the default colors map
     */
    private static void fillDefaultColorMap(final Map<String, Object> response) {
        // The defaults are cleaned before the colors map is read, so a reply without colors leaves
        // no default branding colors stored.
        final DefaultBrandingColorsLocalDataSource defaultBrandingColorsLocalDataSource = KoinJavaComponent.<DefaultBrandingColorsLocalDataSource>inject(DefaultBrandingColorsLocalDataSource.class).getValue();
        defaultBrandingColorsLocalDataSource.clean();

        Map<String, Object> colorsMap = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.DEFAULT_COLORS.getKey(), response);
        if (colorsMap != null) {
            final BrandingColors brandingColors = new BrandingColorsRemoteEntityMapper().toEntity(colorsMap);
            defaultBrandingColorsLocalDataSource.update(brandingColors);
        }
    }

    /**
     * Flattens the whole nested labels section into dotted keys before mapping them to AppLabel
     * objects and replacing the stored labels.
     */
    private static void fillLabelMap(final Map<String, Object> response) {
        final Map<String, Object> labels = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.LABELS.getKey(), response);

        final HashMap<String, String> labelMap = new HashMap<>();
        // An empty prefix makes top-level keys appear without a leading dot.
        extractLabelAndKey("", labels, labelMap);

        final List<AppLabel> appLabelsList = AppLabelListMapper.fromMap(labelMap);

        final Context context = KoinJavaComponent.<Context>inject(Context.class).getValue();
        final AppLabelLocalDataSourceImpl appLabelLocalDataSourceImpl = new AppLabelLocalDataSourceImpl(context);
        appLabelLocalDataSourceImpl.updateAll(appLabelsList);
    }

    /**
     * Recursively walks maps, lists and scalars and puts each scalar's toString under its dotted
     * path. Example: {"a":{"b":"x","c":["y","z"]}} gives "a.b"="x" and "a.c"="z". List items do
     * not add to the path, so later items overwrite earlier ones under the same key. Null values
     * are skipped.
     */
    @SuppressWarnings("unchecked")
    private static void extractLabelAndKey(final String key, final Object value, final HashMap<String, String> labelMap) {
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            for (String mapKey : map.keySet()) {
                // Joins the parent path and the child key with a dot, except at the top, where the
                // child key is used alone.
                String fullKey = (TextUtils.isEmpty(key) ? "" : key + ".") + mapKey;
                extractLabelAndKey(fullKey, map.get(mapKey), labelMap);
            }
        } else if (value instanceof List) {
            List<Object> list = (List<Object>) value;

            for (int i = 0; i < list.size(); ++i) {
                extractLabelAndKey(key, list.get(i), labelMap);
            }
        } else if (value != null) {
            labelMap.put(key, value.toString());
        }
    }

    /**
     * Application languages are the one section whose absence is reported to crash reporting. The
     * method then returns without updating the stored list, which cleanRefValues has already
     * emptied.
     */
    private static void fillLanguageMap(final Map<String, Object> response) {
        final Map<String, Object> supportedLanguages = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.SUPPORTED_LOCALE.getKey(), response);

        if (supportedLanguages == null) {
            mCrashReportingHelperWrapper.logSupportedLanguageError("Error while loading supported languages from ref values.",
                    new Exception("Error while loading supported languages from ref values."));
            return;
        }

        final List<Language> languageList = parseLanguageList(supportedLanguages);
        saveApplicationLanguages(languageList);
    }

    /**
     * Contact languages are optional; when missing, nothing is logged and nothing is written.
     */
    private static void fillContactLanguageMap(final Map<String, Object> response) {
        final Map<String, Object> supportedLanguages = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.SUPPORTED_CONTACT_LOCALE.getKey(), response);
        if (supportedLanguages != null) {
            final List<Language> languageList = parseLanguageList(supportedLanguages);
            saveContactLanguages(languageList);
        }
    }

    /**
     * Each map entry becomes one Language of code and display value, in the decoded map's key
     * order.
     */
    private static List<Language> parseLanguageList(final Map<String, Object> supportedLanguages) {
        final List<Language> languageList = new ArrayList<>();
        for (String languageCode : supportedLanguages.keySet()) {
            final String languageValue = mGetRequestDependencyWrapper.getValueOrEmpty(supportedLanguages.get(languageCode));
            final Language language = new Language(languageCode, languageValue);
            languageList.add(language);
        }
        return languageList;
    }

    /**
     * The two save methods write the same Language list shape to separate data sources, each built
     * on the Koin-provided Context.
     */
    private static void saveApplicationLanguages(final List<Language> languageList) {
        final Context context = KoinJavaComponent.<Context>inject(Context.class).getValue();
        final ApplicationLanguageLocalDataSourceImpl applicationLanguageLocalDataSource = new ApplicationLanguageLocalDataSourceImpl(context);
        applicationLanguageLocalDataSource.update(languageList);
    }

    private static void saveContactLanguages(final List<Language> languageList) {
        final Context context = KoinJavaComponent.<Context>inject(Context.class).getValue();
        final ContactLanguageLocalDataSourceImpl contactLanguageLocalDataSource = new ContactLanguageLocalDataSourceImpl(context);
        contactLanguageLocalDataSource.update(languageList);
    }

    /**
     * Keeps the criteria whose group name equals SEARCH_MAIN_TOP_FIELD; the two methods after this
     * differ only in the lookup type passed.
     */
    private static void fillMainTopSearchArray(@NonNull final Map<String, Object> response) {
        final List<Object> criterias = toArray(response.get(ResponseKey.CRITERIA.getKey()));
        fillCriterionValueArray(criterias, LookupSearchType.SEARCH_MAIN_TOP_FIELD);
    }

    private static void fillMainBottomSearchArray(@NonNull final Map<String, Object> response) {
        final List<Object> criterias = toArray(response.get(ResponseKey.CRITERIA.getKey()));
        fillCriterionValueArray(criterias, LookupSearchType.SEARCH_MAIN_BOTTOM_FIELD);
    }

    private static void fillAdvancedSearchArray(@NonNull final Map<String, Object> response) {
        final List<Object> criterias = toArray(response.get(ResponseKey.CRITERIA.getKey()));
        fillCriterionValueArray(criterias, LookupSearchType.SEARCH_ADVANCED_FIELD);
    }

    /**
     * Turns each raw criterion into a SearchCriterion according to its type, then keeps only those
     * whose group name matches lookupSearchType. The kept subset goes to the database helper in
     * one call.
     */
    private static void fillCriterionValueArray(@NonNull final List<Object> criterias, final LookupSearchType lookupSearchType) {
        SearchCriterion searchCriterion;
        final List<SearchCriterion> searchCriterionList = new ArrayList<>();
        // The raw list is cast unchecked to maps, so each element is expected to be a decoded JSON
        // object.
        for (final HashMap<String, Object> criteria : (List<HashMap<String, Object>>) (List) criterias) {

            // The "t" value picks the type through SearchCriterionType.fromInt and the "g" value
            // picks the group through SearchCriterionGroup.fromKey, with "" when absent.
            final SearchCriterionType searchCriterionType = SearchCriterionType.fromInt(RemoteServiceUtil.getKeyValueAsInt("t", criteria));
            final SearchCriterionGroup searchCriterionGroup =
                    SearchCriterionGroup.fromKey(RemoteServiceUtil.getKeyValueAsString("g", criteria, ""));

            // Criteria whose group key is unknown are dropped, as are LOOKUP_WITH_DEPENDENCIES
            // criteria.
            if (searchCriterionGroup == null || searchCriterionType == SearchCriterionType.LOOKUP_WITH_DEPENDENCIES) {
                continue;
            }

            if (searchCriterionType == SearchCriterionType.NUMBER) {
                final SearchCriterionData searchCriterionData = getNumberSearchCriterionData(criteria, SearchCriterionDataType.BASE);
                searchCriterion = new SearchCriterion(searchCriterionType, searchCriterionData, searchCriterionGroup);
            } else if (searchCriterionType == SearchCriterionType.LOOKUP) {

                // Lookups are built without a display order, unlike the base data used for other
                // types.
                String label = RemoteServiceUtil.getKeyValueAsString("n", criteria, "");
                final String key = RemoteServiceUtil.getKeyValueAsString("c", criteria, "");
                String description = RemoteServiceUtil.getKeyValueAsString("d", criteria);
                final SearchCriterionData searchCriterionData = new SearchCriterionData(key, label, description, SearchCriterionDataType.BASE);

                // The items come from "v", which may be a list of maps or a single map; see
                // getSearchCriterionListItems.
                searchCriterionData.getItems().addAll(getSearchCriterionListItems(criteria.get("v")));
                // Guarantees a choice with an empty value. If the server supplied none, for
                // example no "_" key, the shared all label is inserted at index 0 so it shows
                // first.
                if (searchCriterionData.getItemByValue("") == null) {
                    searchCriterionData.getItems().add(0, new SearchCriterionLabel(mGetRequestDependencyWrapper.getCommonAllString(), ""));
                }

                searchCriterion = new SearchCriterion(searchCriterionType, searchCriterionData, searchCriterionGroup);
                // LookupParams is tied to the lookup type of this pass, which is also the group
                // the criterion must match to be kept.
                searchCriterion.setLookupParams(new LookupParams(lookupSearchType, true, false));
            } else if (searchCriterionType == SearchCriterionType.DATE) {
                final SearchCriterionData searchCriterionData = getDateSearchCriterionData(criteria, SearchCriterionDataType.BASE);
                searchCriterion = new SearchCriterion(searchCriterionType, searchCriterionData, searchCriterionGroup);
            } else if (searchCriterionType == SearchCriterionType.DATE_RANGE) {

                // A date range keeps base data for the criterion itself and adds separate MIN and
                // MAX data from the first two entries of "r".
                final SearchCriterionData searchCriterionData = getBaseSearchCriterionData(criteria);
                searchCriterion = new SearchCriterion(searchCriterionType, searchCriterionData, searchCriterionGroup);

                // A range needs at least a min and a max entry
                boolean isValid = false;
                final List<Object> rangeList = RemoteServiceUtil.toArray(criteria.get("r"));
                // Fewer than two range entries make the criterion invalid and it is skipped.
                // Entries after the second are ignored.
                if (rangeList.size() > 1) {
                    final HashMap<String, Object> minRangeMap = (HashMap<String, Object>) rangeList.get(0);
                    final HashMap<String, Object> maxRangeMap = (HashMap<String, Object>) rangeList.get(1);

                    // A null first or second entry still marks the range valid; it only skips
                    // setting the MIN and MAX data.
                    if (minRangeMap != null && maxRangeMap != null) {
                        final SearchCriterionData minSearchCriterionData = getDateSearchCriterionData(minRangeMap, SearchCriterionDataType.MIN);
                        searchCriterion.setSearchCriterionData(minSearchCriterionData, SearchCriterionDataType.MIN);
                        final SearchCriterionData maxSearchCriterionData = getDateSearchCriterionData(maxRangeMap, SearchCriterionDataType.MAX);
                        searchCriterion.setSearchCriterionData(maxSearchCriterionData, SearchCriterionDataType.MAX);
                    }
                    isValid = true;
                }

                if (!isValid) {
                    continue;
                }

            } else if (searchCriterionType == SearchCriterionType.NUMBER_RANGE) {

                // Same shape as the date range above, but the MIN and MAX data come from
                // getNumberSearchCriterionData.
                final SearchCriterionData searchCriterionData = getBaseSearchCriterionData(criteria);
                searchCriterion = new SearchCriterion(searchCriterionType, searchCriterionData, searchCriterionGroup);

                // A range needs at least a min and a max entry
                boolean isValid = false;
                final List<Object> rangeList = RemoteServiceUtil.toArray(criteria.get("r"));
                if (rangeList.size() > 1) {
                    final HashMap<String, Object> minRangeMap = (HashMap<String, Object>) rangeList.get(0);
                    final HashMap<String, Object> maxRangeMap = (HashMap<String, Object>) rangeList.get(1);

                    if (minRangeMap != null && maxRangeMap != null) {
                        final SearchCriterionData minSearchCriterionData = getNumberSearchCriterionData(minRangeMap, SearchCriterionDataType.MIN);
                        searchCriterion.setSearchCriterionData(minSearchCriterionData, SearchCriterionDataType.MIN);
                        final SearchCriterionData maxSearchCriterionData = getNumberSearchCriterionData(maxRangeMap, SearchCriterionDataType.MAX);
                        searchCriterion.setSearchCriterionData(maxSearchCriterionData, SearchCriterionDataType.MAX);
                    }
                    isValid = true;
                }

                if (!isValid) {
                    continue;
                }

            } else {
                // Any other type gets only base data: key, label, display order and description.
                final SearchCriterionData searchCriterionData = getBaseSearchCriterionData(criteria);
                searchCriterion = new SearchCriterion(searchCriterionType, searchCriterionData, searchCriterionGroup);
            }

            // The group is compared by enum name with the lookup type, so a group and a lookup
            // type match only when their constant names are identical.
            if (searchCriterionGroup.name().equals(lookupSearchType.name())) {
                searchCriterionList.add(searchCriterion);
            }
        }

        // Called even when nothing matched, passing an empty list for this lookup type.
        mDatabaseHelperWrapper.createSearchCriteria(searchCriterionList);
    }

    /**
     * Used for range parents and plain types. The only builder here that always reads the "s"
     * display order.
     */
    private static SearchCriterionData getBaseSearchCriterionData(final HashMap<String, Object> criteria) {
        final String label = RemoteServiceUtil.getKeyValueAsString("n", criteria, "");
        final String key = RemoteServiceUtil.getKeyValueAsString("c", criteria, "");
        final String description = RemoteServiceUtil.getKeyValueAsString("d", criteria);
        final int displayOrder = RemoteServiceUtil.getKeyValueAsInt("s", criteria);

        return new SearchCriterionData(key, label, displayOrder, description, SearchCriterionDataType.BASE);
    }

    /**
     * Reads the "mn" and "mx" strings as default minimum and maximum, with no display order. Used
     * for single dates and both ends of a date range.
     */
    private static SearchCriterionData getDateSearchCriterionData(final HashMap<String, Object> data, final SearchCriterionDataType dataType) {
        final String label = RemoteServiceUtil.getKeyValueAsString("n", data, "");
        final String key = RemoteServiceUtil.getKeyValueAsString("c", data, "");
        final String defaultMax = RemoteServiceUtil.getKeyValueAsString("mx", data);
        final String defaultMin = RemoteServiceUtil.getKeyValueAsString("mn", data);
        final String description = RemoteServiceUtil.getKeyValueAsString("d", data);
        return new SearchCriterionData(key, label, defaultMin, defaultMax, description, dataType);
    }

    /**
     * Picks one of two shapes. With a "v" value the criterion gets a fixed item list. Without one
     * it gets default minimum, maximum and display order.
     */
    private static SearchCriterionData getNumberSearchCriterionData(final HashMap<String, Object> data, final SearchCriterionDataType dataType) {
        final String label = RemoteServiceUtil.getKeyValueAsString("n", data, "");
        final String key = RemoteServiceUtil.getKeyValueAsString("c", data, "");
        final String description = RemoteServiceUtil.getKeyValueAsString("d", data);

        SearchCriterionData searchCriterionData;
        final Object criteriaValue = data.get("v");
        if (criteriaValue != null) {
            searchCriterionData = new SearchCriterionData(key, label, description, dataType);
            searchCriterionData.getItems().addAll(getSearchCriterionListItems(criteriaValue));
        } else {
            final String defaultMax = RemoteServiceUtil.getKeyValueAsString("mx", data);
            final String defaultMin = RemoteServiceUtil.getKeyValueAsString("mn", data);
            final int displayOrder = RemoteServiceUtil.getKeyValueAsInt("s", data);
            searchCriterionData = new SearchCriterionData(key, label, defaultMin, defaultMax, displayOrder, description, dataType);
        }

        return searchCriterionData;
    }

    /**
     * Each raw entry is mapped by EmplacementGroupRemoteEntityMapper. The result is saved with the
     * app context from the dependency wrapper rather than the Koin Context.
     */
    private static void fillSearchEmplacementMap(@NonNull final Map<String, Object> response) {
        final ArrayList<Object> emplacementCriteria = toArray(response.get(ResponseKey.EMPLACEMENT_CRITERIA.getKey()));

        final List<EmplacementGroup> emplacementGroups = new ArrayList<>();
        for (final Object emplacementCriterion : emplacementCriteria) {
            emplacementGroups.add(EmplacementGroupRemoteEntityMapper.toEntity(emplacementCriterion));
        }

        final UpdateAllEmplacementGroupsLocalDataSourceImpl updateAllEmplacementGroupsLocalDataSource = new UpdateAllEmplacementGroupsLocalDataSourceImpl(mGetRequestDependencyWrapper.getAppContext());
        updateAllEmplacementGroupsLocalDataSource.save(emplacementGroups);
    }

    /**
     * Only the labelled variant of the sale-type codes is read here.
     */
    private static void fillShortSaleForeclosureMap(final Map<String, Object> response) {
        final ArrayList<Object> shortSaleForeclosureArray = toArray(response.get(ResponseKey.FORECLOSURE_SHORT_SALE_CODES_WITH_LABEL.getKey()));

        final List<SaleTypeSearchCriterion> shortSaleForeclosureCriteria = new ArrayList<>();

        for (final HashMap<String, Object> shortSaleForeclosure : (ArrayList<HashMap<String, Object>>) (ArrayList) shortSaleForeclosureArray) {
            final String typeKey = RemoteServiceUtil.getKeyValueAsString("n", shortSaleForeclosure, "");
            final String label = RemoteServiceUtil.getKeyValueAsString("l", shortSaleForeclosure, "");
            final String value = RemoteServiceUtil.getKeyValueAsString("v", shortSaleForeclosure, "");

            // "sh" entries become ShortSale and "fc" entries become Foreclosure, each with its
            // value and label. Any other type key is ignored.
            switch (typeKey) {
                case "sh":
                    shortSaleForeclosureCriteria.add(new SaleTypeSearchCriterion.ShortSale(value, label));
                    break;
                case "fc":
                    shortSaleForeclosureCriteria.add(new SaleTypeSearchCriterion.Foreclosure(value, label));
                    break;
                default:

                    break;
            }
        }

        // The list, possibly empty, is written even when the section is missing.
        final Context context = KoinJavaComponent.<Context>inject(Context.class).getValue();
        final SaleTypeSearchCriterionLocalDataSourceImpl saleTypeSearchCriterionLocalDataSource =
                new SaleTypeSearchCriterionLocalDataSourceImpl(context);
        saleTypeSearchCriterionLocalDataSource.update(shortSaleForeclosureCriteria);
    }

    /**
     * Parses raw status groups with ListingStatusGroupRemoteEntityMapper. Entries that are not
     * HashMaps are skipped. The result is written before the status-dependent helpers run.
     */
    private static void fillStatusList(final Map<String, Object> response) {
        final List<Object> statuses = toArray(response.get(ResponseKey.STATUS_CODES.getKey()));

        final List<ListingStatusGroup> listingStatusGroups = new ArrayList<>();
        for (final Object code : statuses) {
            if (code instanceof HashMap) {
                final HashMap codeHashMap = (HashMap) code;
                final ListingStatusGroup listingStatusGroup = new ListingStatusGroupRemoteEntityMapper().toEntity(codeHashMap);
                listingStatusGroups.add(listingStatusGroup);
            }
        }
        final ListingStatusGroupLocalDataSource listingStatusGroupLocalDataSource = KoinJavaComponent.<ListingStatusGroupLocalDataSource>inject(ListingStatusGroupLocalDataSource.class).getValue();
        listingStatusGroupLocalDataSource.update(listingStatusGroups);
    }

    /**
     * Picks the default search groups by filtering the full stored list against the codes in the
     * reply. Groups come out in the stored list's order, not the reply's, and unknown codes are
     * ignored.
     */
    private static void fillSearchDefaultListingStatuses(final Map<String, Object> response) {
        final List<String> statusCodes = RemoteServiceUtil.getKeyValueAsStringsList(ResponseKey.SEARCH_DEFAULT_LISTING_STATUS_GROUPS.getKey(), response);

        final GetListingStatusGroupsInteractor getListingStatusGroupsInteractor = KoinJavaComponent.<GetListingStatusGroupsInteractor>inject(GetListingStatusGroupsInteractor.class).getValue();
        final List<ListingStatusGroup> completeListingStatusList = getListingStatusGroupsInteractor.execute();

        final List<ListingStatusGroup> listingStatusGroups = new ArrayList<>();
        for (final ListingStatusGroup listingStatusGroup : completeListingStatusList) {
            if (statusCodes.contains(listingStatusGroup.getKey())) {
                listingStatusGroups.add(listingStatusGroup);
            }
        }
        final DefaultStatusGroupLocalDataSource defaultStatusGroupLocalDataSource = KoinJavaComponent.<DefaultStatusGroupLocalDataSource>inject(DefaultStatusGroupLocalDataSource.class).getValue();
        defaultStatusGroupLocalDataSource.update(listingStatusGroups);
    }

    /**
     * Each map entry becomes a tab config: its "label" text plus the groups named under
     * "statuses", resolved against the stored listing status groups. Non-map entries are skipped.
     */
    private static void fillStatsTabConfigs(final Map<String, Object> response) {
        final List<?> statsStatusesConfigs = RemoteServiceUtil.getKeyValueAsList(ResponseKey.STATS_TABS_CONFIGS.getKey(), response);

        final List<StatsTabConfig> statsTabConfigList = new ArrayList<>();
        if (statsStatusesConfigs != null) {
            for (final Object statsStatusConfig : statsStatusesConfigs) {

                if (statsStatusConfig instanceof Map) {
                    final Map<String, Object> config = (Map<String, Object>) statsStatusConfig;
                    final String label = RemoteServiceUtil.getKeyValueAsString("label", config, "");
                    final List<String> listingStatusGroupList = RemoteServiceUtil.getKeyValueAsStringsList("statuses", config);

                    statsTabConfigList.add(new StatsTabConfig(label, getListingStatusGroupFromKeys(listingStatusGroupList)));
                }
            }
        }

        final StatsTabConfigLocalDataSource statsTabConfigLocalDataSource = KoinJavaComponent.<StatsTabConfigLocalDataSource>inject(StatsTabConfigLocalDataSource.class).getValue();
        statsTabConfigLocalDataSource.update(statsTabConfigList);
    }

    /**
     * Same parsing as fillStatsTabConfigs, applied to the members section and stored as
     * AgentListingConfig.
     */
    private static void fillAgentListingConfigs(final Map<String, Object> response) {
        final List<?> membersConfigs = RemoteServiceUtil.getKeyValueAsList(ResponseKey.MEMBERS_LISTING_STATUS_GROUPS.getKey(), response);

        final List<AgentListingConfig> agentListingConfigList = new ArrayList<>();
        if (membersConfigs != null) {
            for (final Object memberConfig : membersConfigs) {

                if (memberConfig instanceof Map) {
                    final Map<String, Object> config = (Map<String, Object>) memberConfig;
                    final String label = RemoteServiceUtil.getKeyValueAsString("label", config, "");
                    final List<String> listingStatusGroupList = RemoteServiceUtil.getKeyValueAsStringsList("statuses", config);

                    agentListingConfigList.add(new AgentListingConfig(label, getListingStatusGroupFromKeys(listingStatusGroupList)));
                }
            }
        }

        final AgentListingConfigLocalDataSource agentListingConfigLocalDataSource = KoinJavaComponent.<AgentListingConfigLocalDataSource>inject(AgentListingConfigLocalDataSource.class).getValue();
        agentListingConfigLocalDataSource.update(agentListingConfigList);
    }

    /**
     * Resolves group keys through the local data source, so it only finds groups that
     * fillStatusList has already stored.
     */
    private static List<ListingStatusGroup> getListingStatusGroupFromKeys(final List<String> listingStatusGroupList) {
        final ListingStatusGroupLocalDataSource listingStatusGroupLocalDataSource = KoinJavaComponent.<ListingStatusGroupLocalDataSource>inject(ListingStatusGroupLocalDataSource.class).getValue();
        return listingStatusGroupLocalDataSource.getFromGroupKeys(listingStatusGroupList);
    }

    /**
     * Turns each key-value pair into a label whose value is the map key. It accepts a list of
     * maps, with pairs taken map by map, or a single map. Other types or null give an empty list.
     */
    private static List<SearchCriterionLabel> getSearchCriterionListItems(@Nullable final Object criteriaValue) {
        final List<SearchCriterionLabel> criteriaItemsList = new ArrayList<>();
        if (criteriaValue != null) {
            if (criteriaValue instanceof ArrayList) {
                ArrayList<HashMap<String, String>> criteriaItemsHashMapList = (ArrayList<HashMap<String, String>>) criteriaValue;
                for (final HashMap<String, String> criteriaItemsHashMap : criteriaItemsHashMapList) {
                    for (final Map.Entry<String, String> criteriaItemsEntry : criteriaItemsHashMap.entrySet()) {
                        // String.valueOf guards against values that are not strings, despite the
                        // declared generic type.
                        criteriaItemsList.add(new SearchCriterionLabel(String.valueOf(criteriaItemsEntry.getValue()), getKeyToUse(criteriaItemsEntry)));
                    }
                }
            } else if (criteriaValue instanceof HashMap) {
                HashMap<String, String> criteriaItemsHashMap = (HashMap<String, String>) criteriaValue;
                for (final Map.Entry<String, String> criteriaItemsEntry : criteriaItemsHashMap.entrySet()) {
                    criteriaItemsList.add(new SearchCriterionLabel(String.valueOf(criteriaItemsEntry.getValue()), getKeyToUse(criteriaItemsEntry)));
                }
            }
        }
        return criteriaItemsList;
    }

    /**
     * Maps the "_" key to the empty value. For example, {"_":"Any"} becomes an item labelled "Any"
     * with value "", which is the empty-value choice that fillCriterionValueArray checks for.
     */
    private static String getKeyToUse(final Map.Entry<String, String> criteriaItemsEntry) {
        final String key = String.valueOf(criteriaItemsEntry.getKey());
        return "_".equals(key) ? "" : key;
    }

    /**
     * Collects one permission per enabled setting flag and stores them under the REF_VALUES
     * source. It also saves the two search limits from the top level of the response.
     */
    private static void fillFeaturesPermissions(final Map<String, Object> response) {
        final Map<String, Object> settings = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.SETTINGS.getKey(), response);
        final List<UserFeaturePermission> userFeaturePermissionsList = new ArrayList<>();
        if (settings != null) {

            // Each check reads one flag from the settings sub-map; the seven flags are
            // independent, so any subset can be enabled.
            if (isSettingFeatureAvailable(settings, ResponseKey.SETTINGS_IS_OPEN_HOUSE_IMPORTED.getKey())) {
                userFeaturePermissionsList.add(getUserFeaturePermissionFromType(UserFeaturePermissionType.SEARCH_OPEN_HOUSES));
            }

            if (isSettingFeatureAvailable(settings, ResponseKey.SETTINGS_IS_DISPLAY_AGENT_LISTINGS.getKey())) {
                userFeaturePermissionsList.add(getUserFeaturePermissionFromType(UserFeaturePermissionType.DISPLAY_AGENT_LISTINGS));
            }

            if (isSettingFeatureAvailable(settings, ResponseKey.SETTINGS_IS_DISPLAY_AGENT_BUYER_SIDE.getKey())) {
                userFeaturePermissionsList.add(getUserFeaturePermissionFromType(UserFeaturePermissionType.DISPLAY_AGENT_BUYER_SIDE));
            }

            if (isSettingFeatureAvailable(settings, ResponseKey.SETTINGS_IS_LINKED_TO_PUBLIC_APP.getKey())) {
                userFeaturePermissionsList.add(getUserFeaturePermissionFromType(UserFeaturePermissionType.IS_LINKED_TO_PUBLIC_APP));
            }

            if (isSettingFeatureAvailable(settings, ResponseKey.SETTINGS_SEARCH_FOR_RENT.getKey())) {
                userFeaturePermissionsList.add(getUserFeaturePermissionFromType(UserFeaturePermissionType.SEARCH_FOR_RENT));
            }

            if (isSettingFeatureAvailable(settings, ResponseKey.SETTINGS_IS_PUSH_NOTIFICATION_AVAILABLE.getKey())) {
                userFeaturePermissionsList.add(getUserFeaturePermissionFromType(UserFeaturePermissionType.IS_PUSH_NOTIFICATION_AVAILABLE));
            }

            if (isSettingFeatureAvailable(settings, ResponseKey.SETTINGS_IS_POSSIBILITIES_AVAILABLE.getKey())) {
                userFeaturePermissionsList.add(getUserFeaturePermissionFromType(UserFeaturePermissionType.IS_POSSIBILITIES_AVAILABLE));
            }

        }

        // Runs even without a settings section, passing an empty list for the REF_VALUES source.
        updateUserFeaturePermissionInLocalDataStore(userFeaturePermissionsList);

        // The limits are read from the top-level response rather than from settings and are saved
        // unconditionally.
        final int limitMaxSearchMunicipalities = RemoteServiceUtil.getKeyValueAsInt(ResponseKey.LIMIT_MAX_SEARCH_MUNICIPALITIES.getKey(), response);
        mSettingsHelperWrapper.saveLimitMaxSearchMunicipalities(limitMaxSearchMunicipalities);

        final int limitMaxSearchDistance = RemoteServiceUtil.getKeyValueAsInt(ResponseKey.LIMIT_MAX_SEARCH_DISTANCE.getKey(), response);
        mSettingsHelperWrapper.saveLimitMaxSearchDistance(limitMaxSearchDistance);

    }

    /**
     * A flag is on when its value, taken as a list, is non-empty and its first element's string
     * equals BinaryValue.TRUE's key. An empty list or a different first value reads as off.
     */
    private static boolean isSettingFeatureAvailable(final Map<String, Object> settings, final String featureKey) {
        final ArrayList<Object> settingsFeatureList = toArray(settings.get(featureKey));
        return settingsFeatureList.size() > 0 && BinaryValue.TRUE.getKey().equals(settingsFeatureList.get(0).toString());
    }

    /**
     * Builds the permission from the key that UserFeaturePermissionMapper gives for the type.
     */
    private static UserFeaturePermission getUserFeaturePermissionFromType(final UserFeaturePermissionType userFeaturePermissionType) {
        final String key = new UserFeaturePermissionMapper().toKey(userFeaturePermissionType);
        return new UserFeaturePermission(key);
    }

    private static void updateUserFeaturePermissionInLocalDataStore(final List<UserFeaturePermission> userFeaturePermissionsList) {
        final UpdateUserFeaturePermissionInteractor updateUserFeaturePermissionInteractor = KoinJavaComponent.<UpdateUserFeaturePermissionInteractor>inject(UpdateUserFeaturePermissionInteractor.class).getValue();
        updateUserFeaturePermissionInteractor.execute(UserFeaturePermissionSource.REF_VALUES, userFeaturePermissionsList);
    }

    /**
     * Only the "listing" entry of the sort-filter section is used. Without the section, neither
     * labels nor direction labels are updated.
     */
    private static void fillSortFiltersArray(final Map<String, Object> response) {
        final Map<String, Object> sortFilterHashMap = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.SORT_FILTER.getKey(), response);

        if (sortFilterHashMap == null) {
            return;
        }

        fillListingFilters(sortFilterHashMap);
    }

    private static void fillListingFilters(final Map<String, Object> listingSortFilters) {
        final List<ListingSortFilterLabel> listingSortFilterLabelList = new ArrayList<>();
        final Context context = KoinJavaComponent.<Context>inject(Context.class).getValue();

        // Each entry supplies a filter key ("n"), its label ("v") and the ascending and descending
        // labels. The entry list is cast unchecked to maps.
        for (final HashMap<String, Object> sortFilter : (ArrayList<HashMap<String, Object>>) (ArrayList) toArray(listingSortFilters.get("listing"))) {
            final String sortFilterNameString = RemoteServiceUtil.getKeyValueAsString("n", sortFilter, "");
            final String sortFilterLabel = RemoteServiceUtil.getKeyValueAsString("v", sortFilter, "");

            final String ascLabel = RemoteServiceUtil.getKeyValueAsString("asc", sortFilter, "");
            final String descLabel = RemoteServiceUtil.getKeyValueAsString("desc", sortFilter, "");
            final ListingSortFilterType listingSortFilterType = new ListingSortFilterTypeRemoteDataSourceMapper().fromKey(sortFilterNameString);

            listingSortFilterLabelList.add(new ListingSortFilterLabel(listingSortFilterType, sortFilterLabel));

            final ListingSortFilterDirectionLabel ascListingSortFilterDirectionLabel =
                    new ListingSortFilterDirectionLabel(new ListingSortFilterDirection.Ascending(), ascLabel);

            final ListingSortFilterDirectionLabel descListingSortFilterDirectionLabel =
                    new ListingSortFilterDirectionLabel(new ListingSortFilterDirection.Descending(), descLabel);

            // Direction labels are written once per filter type inside the loop. The filter labels
            // are gathered and written together after it.
            final ListingSortFilterDirectionLabelLocalDataSourceImpl listingSortFilterDirectionLocalDataSource =
                    new ListingSortFilterDirectionLabelLocalDataSourceImpl(context);
            listingSortFilterDirectionLocalDataSource.update(listingSortFilterType, ascListingSortFilterDirectionLabel, descListingSortFilterDirectionLabel);
        }

        final ListingSortFilterLabelLocalDataSourceImpl listingSortFilterLabelLocalDataSource =
                new ListingSortFilterLabelLocalDataSourceImpl(context);
        listingSortFilterLabelLocalDataSource.update(listingSortFilterLabelList);
    }

    /**
     * Phone type labels follow the optional order list when there is one, otherwise the decoded
     * map's key order. Returns early without writing when the phone types section is absent.
     */
    private static void fillPhoneTypesMap(final Map<String, Object> response) {
        final Map<String, Object> phoneTypesMap = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.PHONES_TYPES.getKey(), response);

        if (phoneTypesMap == null) {
            return;
        }

        final ArrayList<Object> orderPhoneTypes = toArray(response.get(ResponseKey.PHONES_TYPES_ORDER.getKey()));

        final List<PhoneTypeLabel> phoneTypeLabels = new ArrayList<>();
        if (orderPhoneTypes.size() == 0) {
            for (final String phoneTypeKey : phoneTypesMap.keySet()) {
                phoneTypeLabels.add(buildPhoneTypeLabel(phoneTypesMap, phoneTypeKey));
            }
        } else {
            // With an order list, only the listed phone types are built, in that order.
            for (final Object phoneTypeKeyObject : orderPhoneTypes) {
                final String phoneTypeKey = phoneTypeKeyObject.toString();
                phoneTypeLabels.add(buildPhoneTypeLabel(phoneTypesMap, phoneTypeKey));
            }
        }

        final Context context = KoinJavaComponent.<Context>inject(Context.class).getValue();
        final PhoneTypeLabelLocalDataSourceImpl phoneTypeLabelLocalDataSourceImpl = new PhoneTypeLabelLocalDataSourceImpl(context);
        phoneTypeLabelLocalDataSourceImpl.updateAll(phoneTypeLabels);
    }

    /**
     * Reads the short label from "abr" and the long label from "long" in the type's own sub-map.
     * The raw key is converted to a PhoneType by PhoneNumberRemoteEntityMapper.
     */
    private static PhoneTypeLabel buildPhoneTypeLabel(final Map<String, Object> phoneTypesMap, final String phoneTypeKey) {
        final String phoneTypeShortLabel = getPhoneTypeShortLabelFromMap(phoneTypeKey, RemoteServiceUtil.getKeyValueAsMap(phoneTypeKey, phoneTypesMap));
        final String phoneTypeLongLabel = getPhoneTypeLongLabelFromMap(phoneTypeKey, RemoteServiceUtil.getKeyValueAsMap(phoneTypeKey, phoneTypesMap));
        final PhoneType phoneType = new PhoneNumberRemoteEntityMapper().getPhoneTypeEntity(phoneTypeKey);

        return new PhoneTypeLabel(phoneType, phoneTypeShortLabel, phoneTypeLongLabel);
    }

    private static String getPhoneTypeShortLabelFromMap(final String phoneTypeKey, final Map<String, Object> phoneType) {
        return RemoteServiceUtil.getKeyValueAsString(ResponseKey.PHONES_TYPES_LABEL_SHORT.getKey(), phoneType);
    }

    private static String getPhoneTypeLongLabelFromMap(final String phoneTypeKey, final Map<String, Object> phoneType) {
        return RemoteServiceUtil.getKeyValueAsString(ResponseKey.PHONES_TYPES_LABEL_LONG.getKey(), phoneType);
    }

    /**
     * Genders are saved only when the section exists; each entry becomes a Gender of key and
     * display value.
     */
    private static void fillGendersMap(final Map<String, Object> response) {
        final Map<String, Object> genders = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.GENDERS.getKey(), response);

        if (genders != null) {
            final List<Gender> genderList = new ArrayList<>();

            for (final String gender : genders.keySet()) {
                final String value = mGetRequestDependencyWrapper.getValueOrEmpty(genders.get(gender));
                genderList.add(new Gender(gender, value));
            }

            final Context context = KoinJavaComponent.<Context>inject(Context.class).getValue();
            saveGenders(genderList, context);
        }
    }

    private static void saveGenders(final List<Gender> genderList, final Context context) {
        final GenderLocalDataSourceImpl genderLocalDataSource = new GenderLocalDataSourceImpl(context);
        genderLocalDataSource.update(genderList);
    }


    /**
     * Each raw key is mapped to a LeadStatus and paired with its display value.
     */
    private static void fillLeadStatusesMap(final Map<String, Object> response) {
        final Context context = KoinJavaComponent.<Context>inject(Context.class).getValue();
        final LeadStatusLabelLocalDataSource localDataSource = new LeadStatusLabelLocalDataSourceImpl(context, new LeadStatusLocalEntityMapper());
        final Map<String, Object> leadStatuses = RemoteServiceUtil.getKeyValueAsMap(ResponseKey.LEAD_STATUSES.getKey(), response);
        final List<LeadStatusLabel> leadStatusLabels = new ArrayList<>();

        if (leadStatuses != null) {
            final LeadStatusRemoteEntityMapper leadStatusRemoteDataSourceMapper = new LeadStatusRemoteEntityMapper();

            for (final String rawLeadStatusKey : leadStatuses.keySet()) {
                final LeadStatus leadStatus = leadStatusRemoteDataSourceMapper.toEntity(rawLeadStatusKey);
                final String value = mGetRequestDependencyWrapper.getValueOrEmpty(leadStatuses.get(rawLeadStatusKey));
                leadStatusLabels.add(new LeadStatusLabel(leadStatus, value));
            }
        }

        // Unlike genders, the lead status labels are written even when the section is missing,
        // passing an empty list.
        localDataSource.update(leadStatusLabels);

    }

    /**
     * Reports the flag given to the constructor.
     */
    @Override
    public boolean isFromUI() {
        return mFromUI;
    }

}
