package com.alsavia;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quanelor.core.DataUtil;
import com.quanelor.data.DataConstant;
import com.quanelor.data.LabelKey;
import com.quanelor.data.board.Board;
import com.quanelor.data.city.area.Area;
import com.quanelor.data.listing.listingcategory.ListingCategory;
import com.quanelor.data.listing.listingcategory.ListingCategoryKey;
import com.quanelor.data.listing.listingcategory.ListingType;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.criterion.LookupParams;
import com.quanelor.data.search.criterion.LookupSearchType;
import com.quanelor.data.search.criterion.SearchCriterion;
import com.quanelor.data.search.criterion.SearchCriterionData;
import com.quanelor.data.search.criterion.SearchCriterionDataType;
import com.quanelor.data.search.criterion.SearchCriterionType;
import com.quanelor.data.user.UserFeaturePermissionType;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.applicationconfig.IsApplicationDebuggedInteractor;
import com.quanelor.interactor.board.ClearCurrentBoardInteractor;
import com.quanelor.interactor.board.GetCurrentBoardInteractor;
import com.quanelor.interactor.branding.IsBrandingAvailableInteractor;
import com.quanelor.interactor.branding.current.ClearCurrentBrandingConfigInteractor;
import com.quanelor.interactor.oauth.ClearCurrentAuthorizationInfoInteractor;
import com.quanelor.interactor.oauth.GetCurrentAuthorizationInfoInteractor;
import com.quanelor.interactor.refvalues.applabel.GetAppLabelInteractor;
import com.quanelor.interactor.refvalues.listingcategory.GetListingCategoryInteractor;
import com.quanelor.interactor.tracker.AppStatsEventLoggerDispatcher;
import com.quanelor.interactor.tracker.AppStatsEventLoggerDispatcherImpl;
import com.quanelor.interactor.urlinteractor.ClearOverridenUrlsInteractor;
import com.quanelor.interactor.urlinteractor.GetApplicationConfigBaseHostUrlInteractor;
import com.quanelor.interactor.urlinteractor.GetBaseHostUrlInteractor;
import com.quanelor.interactor.urlinteractor.GetServiceProtocolInteractor;
import com.quanelor.interactor.user.current.CleanCurrentUserInfoInteractor;
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon;
import com.alsavia.database.DatabaseHelper;
import com.alsavia.firebase.analytics.AnalyticsHelper;
import com.alsavia.firebase.tracker.FirebaseAppStatsEventLogger;
import com.alsavia.network.wrapper.CrashReportingHelperWrapperImpl;
import com.alsavia.network.wrapper.DatabaseHelperWrapperImpl;
import com.alsavia.network.wrapper.GetRequestDependencyWrapperImpl;
import com.alsavia.network.wrapper.ServiceUtilWrapperImpl;
import com.alsavia.network.wrapper.SettingsHelperWrapperImpl;
import com.alsavia.ui.common.CacheHelper;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.common.controller.badge.BadgeController;
import com.alsavia.ui.common.extensionfunctions.SearchModeExtensionFunctionsKt;
import com.alsavia.ui.review.StoreReviewAppStatsEventLogger;
import com.alsavia.ui.utils.FileUtil;
import com.alsavia.ui.utils.matrix.MatrixUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import net.danlew.android.joda.JodaTimeAndroid;

import static org.koin.java.KoinJavaComponent.inject;

public abstract class DefaultApp extends BaseDefaultApp {
	
	/**
	 * Set in onCreate through initTrackerController and shared by every caller of
	 * getTrackerController.
	 */
	protected static AppStatsEventLoggerDispatcher trackerController;

	/**
	 * Static flag with no synchronization; callers set and clear it themselves.
	 */
	private static boolean mIsBrandingCodeCheckInProgress;

	@Override
	public void onCreate() {
		super.onCreate();

		// Wires the static request dependencies before the helpers below are created, since
		// NetworkRequestHelper shares the same dependency wrapper.
		initRequests();

		Lazy<Context> appContext = inject(Context.class);
		// SettingsHelper is initialized first among the helpers; the upgrade and protocol checks
		// below and the wrapper implementations read from it.
		SettingsHelper.initInstance(appContext.getValue());

		Lazy<IsApplicationDebuggedInteractor> isDebugged = inject(IsApplicationDebuggedInteractor.class);
		// Crash collection is turned off for debugged builds and on for all others.
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(
			!isDebugged.getValue().execute()
		);

		checkGooglePlayService(appContext.getValue());
		JodaTimeAndroid.init(appContext.getValue());

		AnalyticsHelper.initInstance(appContext.getValue());

		NetworkRequestHelper.initInstance(appContext.getValue());

		DatabaseHelper.initInstance(appContext.getValue());

		CacheHelper.initInstance();

		BadgeController.initInstance(appContext.getValue());

		// Runs after SettingsHelper and DatabaseHelper are initialized, since it reads and writes
		// saved settings.
		handleApplicationUpgrade();

		Lazy<GetServiceProtocolInteractor> getServiceProtocolInteractor = inject(GetServiceProtocolInteractor.class);
		// Invalidate saved Reference Values version when protocol changes
		if (TextUtils.isEmpty(SettingsHelper.getServiceProtocolVersion()) ||
				!getServiceProtocolInteractor.getValue().execute().equals(SettingsHelper.getServiceProtocolVersion())) {
			// Clearing the version forces a full reference values reload, because data cached
			// under another protocol may not match the current one.
			SettingsHelper.saveRefValuesVersion(null, null, true);
		}

		// Force the overflow menu even on devices with a hardware menu key
		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			menuKeyField.setAccessible(true);
			menuKeyField.setBoolean(config, false);
		} catch (Exception ignored) {}

		// Done last so the loggers are created once all helpers they may depend on exist;
		// getTrackerController returns null before this runs.
		initTrackerController();
	}

	/**
	 * Both GetRequest and NetworkRequestHelper must hold the same GetRequestDependencyWrapperImpl
	 * instance.
	 */
	private void initRequests() {
		GetRequestDependencyWrapperImpl getRequestDependencyWrapper = new GetRequestDependencyWrapperImpl();
		GetRequest.mGetRequestDependencyWrapper = getRequestDependencyWrapper;
		GetRequest.mDatabaseHelperWrapper = new DatabaseHelperWrapperImpl();
		GetRequest.mSettingsHelperWrapper = new SettingsHelperWrapperImpl();
		GetRequest.mServiceUtilWrapper = new ServiceUtilWrapperImpl();
		GetRequest.mCrashReportingHelperWrapper = new CrashReportingHelperWrapperImpl();
		NetworkRequestHelper.mGetRequestDependencyWrapper = getRequestDependencyWrapper;
	}

	/**
	 * Check if Google Play service is available
	 */
	public void checkGooglePlayService(Context context) {
		int errorCode = GoogleApiAvailability
				.getInstance()
				.isGooglePlayServicesAvailable(context);

		// Any result other than SUCCESS, including an update-required state, only shows a toast;
		// startup continues.
		if (errorCode != ConnectionResult.SUCCESS) {

			Context appContext = inject(Context.class).getValue();
			AppToast.makeText(appContext, "GooglePlay Service Unavailable Please Update to the Latest", Toast.LENGTH_LONG).show();
		}
	}

	private void initTrackerController() {
		trackerController = new AppStatsEventLoggerDispatcherImpl();

		Lazy<Context> context = inject(Context.class);
		trackerController.addTrackerController(new FirebaseAppStatsEventLogger(context.getValue()));

		StoreReviewAppStatsEventLogger storeReviewAppStatsEventLogger = inject(StoreReviewAppStatsEventLogger.class).getValue();
		trackerController.addTrackerController(storeReviewAppStatsEventLogger);
	}

	public static AppStatsEventLoggerDispatcher getTrackerController() {
		return trackerController;
	}

	/**
	 * @return true if branding code check currently in progress
	 */
	public static boolean isBrandingCodeCheckInProgress() {
		return mIsBrandingCodeCheckInProgress;
	}

	public static void setIsBrandingCodeCheckInProgress(boolean isBrandingCodeCheckInProgress) {
		mIsBrandingCodeCheckInProgress = isBrandingCodeCheckInProgress;
	}

	public static String getServiceUrl() {
		return getServiceUrl(false);
	}

	/**
	 * @param loadApplicationConfig true to use the application config base host url
	 */
	public static String getServiceUrl(boolean loadApplicationConfig) {
		Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor =
				inject(GetCurrentApplicationConfigInteractor.class);

		Lazy<GetBaseHostUrlInteractor> getBaseHostUrlInteractor =
				inject(GetBaseHostUrlInteractor.class);
		String baseHostUrl = getBaseHostUrlInteractor.getValue().execute();

		if (loadApplicationConfig) {
			Lazy<GetApplicationConfigBaseHostUrlInteractor> getApplicationConfigBaseHostUrlInteractor =
					inject(GetApplicationConfigBaseHostUrlInteractor.class);
			baseHostUrl = getApplicationConfigBaseHostUrlInteractor.getValue().execute();
		}

		// Plain string concatenation, so the host and base url must carry the separating slash
		// between them.
		return baseHostUrl + getCurrentApplicationConfigInteractor.getValue().execute().getBaseUrl();
	}

	public static String getSupportEmail() {
		Lazy<GetCurrentBoardInteractor> getCurrentBoardInteractor = inject(GetCurrentBoardInteractor.class);
		Board board = getCurrentBoardInteractor.getValue().execute();
		if (board != null) {
			String supportEmail = board.getSupportEmail();
			// Unlike getSupportPhone, a null support email is not handled here, only an empty one.
			if (!supportEmail.isEmpty()) {
				return supportEmail;
			}
		}

		return null;
	}

	public static String getSupportPhone() {
		Lazy<GetCurrentBoardInteractor> getCurrentBoardInteractor = inject(GetCurrentBoardInteractor.class);
		Board board = getCurrentBoardInteractor.getValue().execute();
		if (board != null) {
			String supportPhone = board.getSupportPhone();
			if (!TextUtils.isEmpty(supportPhone)) {
				return supportPhone;
			}
		}

		return null;
	}

	/**
	 * Return main search criteria list
	 * @return Main search criteria list
	 */
	public static List<SearchCriterion> getMainSearchCriteria() {
		return CacheHelper.getInstance().getMainSearchCriteria();
	}

	/**
	 * Return extra search criterion for given code
	 *
	 * @param code Extra search criterion code
	 * @return SearchCriterion
	 * @throws UnsupportedOperationException if it's not found
	 */
	public static SearchCriterion getMainSearchCriteria(String code) {
		return getExtraSearchCriterion(getMainSearchCriteria(), code);
	}

	/**
	 * Get the main bottom search criteria
	 *
	 * @return SearchCriterion List
	 */
	public static List<SearchCriterion> getMainBottomSearchCriteria() {
		return CacheHelper.getInstance().getMainBottomSearchCriteria();
	}

	/**
	 * Return extra search criterion for given code
	 *
	 * @param code Extra search criterion code
	 * @return SearchCriterion
	 * @throws UnsupportedOperationException if it's not found
	 */
	public static SearchCriterion getMainBottomSearchCriteria(String code) {
		return getExtraSearchCriterion(getMainBottomSearchCriteria(), code);
	}

	/**
	 * Return advanced search criteria list
	 *
	 * @return Advanced search criteria list
	 */
	public static List<SearchCriterion> getAdvancedSearchCriteria() {
		return CacheHelper.getInstance().getAdvancedSearchCriteria();
	}

	/**
	 * Return advanced search criteria for given code
	 *
	 * @param code Advanced search criterion code
	 * @return SearchCriterion
	 * @throws UnsupportedOperationException if it's not found
	 */
	public static SearchCriterion getAdvancedSearchCriteria(String code) {
		return getExtraSearchCriterion(getAdvancedSearchCriteria(), code);
	}

	/**
	 * Return search criteria for given code
	 *
	 * @param criteria Search criteria list
	 * @param code Search criterion code
	 * @return SearchCriterion
	 * @throws UnsupportedOperationException if it's not found
	 */
	private static SearchCriterion getExtraSearchCriterion(List<SearchCriterion> criteria, String code) {
		for (SearchCriterion criterion : criteria) {
			if (criterion.getBaseSearchCriterionData().getCode().equals(code)) {
				return criterion;
			}
		}

		// Missing codes throw instead of returning null, so callers must only ask for codes
		// present in the list.
		throw new UnsupportedOperationException("Invalid search criterion code: " + code);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

		// Clears the in-memory cache only; data in the database is kept and can be reloaded.
		CacheHelper.getInstance().clearCache();
	}

	/**
	 * Return area with given key
	 * @return Area or null if it's not found
	 */
	public static Area getArea(String key) {
		for (Area area : getAreas()) {
			if (area.getKey().equals(key)) {
				return area;
			}
		}

		return null;
	}

	/**
	 * Get the board viewport on map. Can be null
	 *
	 * @return Board viewport
	 */
	public static LatLngBounds getViewPortBoard() {
		Lazy<GetCurrentBoardInteractor> getCurrentBoardInteractor = inject(GetCurrentBoardInteractor.class);
		// Assumes a current board exists; a null board throws here, while a null viewport only
		// yields null bounds.
		String viewport = getCurrentBoardInteractor.getValue().execute().getViewPort();

		LatLngBounds latLngBounds = null;
		if (viewport != null) {
			// The viewport must be exactly two comma-separated points; any other count returns
			// null.
			String[] bounds = viewport.split(",");
			if (bounds.length == 2) {
				// The builder takes the extent of both points, so their order in the string does
				// not change the result.
				latLngBounds = new LatLngBounds.Builder()
						.include(RemoteServiceUtil.getLatLngFromString(bounds[1]))
						.include(RemoteServiceUtil.getLatLngFromString(bounds[0]))
						.build();
			}
		}

		return latLngBounds;
	}

	public abstract String getOauthIntent();

	/**
	 * Force reference values update and view tour if application has been updated since the last launch
	 */
	public void handleApplicationUpgrade() {
		int current = 0;
		int savedVersion = SettingsHelper.getCurrentSavedVersion();

		try {
			current = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Only a strictly newer build counts as an upgrade; reinstalling the same or an older
		// versionCode leaves saved settings alone.
		if (current > savedVersion) {
			// Force reference values update
			SettingsHelper.saveRefValuesVersion(SettingsHelper.getRefValuesVersion(), null, true);
			SettingsHelper.saveForceShowingViewTour(true);
			// Saved last, so the forced reload and view tour are requested once per upgrade rather
			// than on every launch.
			SettingsHelper.saveCurrentVersion(current);
		}
	}

	/**
	 * Clean reference values
	 */
	public static void cleanRefValues() {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
		databaseHelper.clearRefValues();
		CacheHelper.getInstance().clearRefValues();
	}

	/**
	 * Clean saved web messages and last sync date
	 */
	public static void cleanWebMessages() {
		DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
		databaseHelper.deleteAllWebMessages();
		SettingsHelper.clearWebMessageLastSyncDate();
	}

	/**
	 * Clean all local data: removes user info & favorites.
	 */
	public static void cleanLocalData() {
		Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor =
				inject(GetCurrentApplicationConfigInteractor.class);

		SettingsHelper.clearPublicClientInfos(true, true);
		// Free applications keep part of the login data; the flag is passed through to
		// SettingsHelper.
		SettingsHelper.clearLoginInfos(getCurrentApplicationConfigInteractor.getValue().execute().isFree());
		SettingsHelper.clearFacebookAppId();
		inject(ClearCurrentBrandingConfigInteractor.class).getValue().execute();
		FileUtil.deleteLocalImage("new_menu_logo_filename.png");
		// Clearing the version before wiping the tables makes the next launch reload reference
		// values from scratch.
		SettingsHelper.saveRefValuesVersion(null, null, true);
		DefaultApp.cleanRefValues();
		DefaultApp.cleanWebMessages();

		inject(ClearCurrentBoardInteractor.class).getValue().execute();
		inject(CleanCurrentUserInfoInteractor.class).getValue().execute();

		DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
		databaseHelper.clearUserData();
		// User saved data is only removed for non-free applications.
		if (!getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
			databaseHelper.clearUserSavedData();
		}

		SettingsHelper.clearMLSNumbers();

		SearchModeExtensionFunctionsKt.clearLastSearchCriteria(SearchMode.MAP);
		SearchModeExtensionFunctionsKt.clearLastSearchCriteria(SearchMode.ADVANCED);

		SettingsHelper.saveSplashScreenInfo(null);

		SettingsHelper.clearHotSheetCities();

		SettingsHelper.clearAcceptedTerms();

		SettingsHelper.clearPushConfig();

		BadgeController.getInstance().clearAllBadgeCache();
		SettingsHelper.clearCurrentApplicationConfig();
		// Authorization info and overridden urls are cleared last so the steps above still run
		// against the current setup.
		inject(ClearCurrentAuthorizationInfoInteractor.class).getValue().execute();// clean user auth info
		inject(ClearOverridenUrlsInteractor.class).getValue().execute();// clean root urls
	}

	/**
	 * Return areas list
	 * @return Areas list
	 */
	public static ArrayList<Area> getAreas() {
		return CacheHelper.getInstance().getAreas();
	}

	/**
	 * Return areas for specified city list
	 * @return Areas list for specified city
	 */
	public static ArrayList<Area> getAreasForCity(String city) {
		return CacheHelper.getInstance().getAreasForCity(city);
	}

	/**
	 * Return listing types list
	 * @return ListingType list
	 */
	public static ArrayList<ListingType> getListingTypes() {
		return CacheHelper.getInstance().getListingTypes();
	}

	/**
	 * Return listing type label for code. Ex: CODE||CODE2 -> Category1 - Category2
	 * If no label is found from listing types list, get category from service
	 * If it still not found, Ex: return CategoryLabel : type
	 * @param key Listing category listing_type_key
	 * @param showSubLabel true to include type label, else false
	 * @return Listing type label or empty string if not found
	 */
	public static String getListingTypeLabel(String key, boolean showSubLabel) {
		// A null key returns an empty string; an empty key falls through and can return an empty
		// string too.
		if (key == null) return "";

		String typeLabel = "";
		ArrayList<ListingType> listingTypes = getListingTypes();

		// The loop keeps going after a match when sub labels are wanted, so the last matching type
		// label wins.
		for (ListingType type : listingTypes) {
			if (type.getKey().equals(key)) {
				typeLabel = type.getLabel();
				if (!showSubLabel) {
					return typeLabel;
				}
			}
		}

		Lazy<GetListingCategoryInteractor> getListingCategoryInteractor = inject(GetListingCategoryInteractor.class);
		ListingCategory category = getListingCategoryInteractor.getValue().execute(new ListingCategoryKey(key));
		if (category.isValid()) {
			return category.getLabel();
		}
		else if (key.endsWith("||")) {
			category = getListingCategoryInteractor.getValue().execute(new ListingCategoryKey(key.replaceAll(DataConstant.KEY_SEPARATOR_REGEXP, "")));
			if (category.isValid()) {
				return category.getLabel();
			}
		}
		if (!TextUtils.isEmpty(key) && key.contains("||")) { // when no label was found for type
			// For "A||B" the codes are ["A", "B"]: "A" gives the category label and "B" is the raw
			// subtype.
			String[] codes = key.split(DataConstant.KEY_SEPARATOR_REGEXP);
			category = getListingCategoryInteractor.getValue().execute(new ListingCategoryKey(codes[0]));// type2 label is the main category label
			if (category.isValid()) {
				// With no type label and subtype "B", the result is "Category : B"; with a type
				// label "T" it is "Category - T".
				if (TextUtils.isEmpty(typeLabel) && codes.length > 1 && !TextUtils.isEmpty(codes[1])) {
					// label not found for types AND sub type not empty -> return label : subtype
					return category.getLabel() + " : " + codes[1];
				} else { // label not empty -> return category1 - type1,
					return category.getLabel() + getListingTypeStringToAppendOrEmpty(typeLabel);
				}
			}
			// When the main category is invalid, falls back to any type label found in the cache,
			// possibly empty.
			return typeLabel;
		}

		return "";
	}

	/**
	 * @param label Listing type or subtype label
	 * @return " - Subtype" or empty if label is null or blank
	 */
	private static String getListingTypeStringToAppendOrEmpty(String label) {
		return TextUtils.isEmpty(label) ? "" : " - " + label;
	}

	/**
	 * Return all listing type values for given parent category
	 * @param categoryKey ListingCategory key
	 * @return List
	 */
	public static ArrayList<String> getListingTypeValuesForCategory(ListingCategoryKey categoryKey) {
		ArrayList<ListingType> listingTypes = DefaultApp.getListingTypes();
		ArrayList<String> result = new ArrayList<>();

		for (ListingType listingType : listingTypes) {
			// Compares category keys with equals, so ListingCategoryKey must implement value
			// equality for matches to be found.
			if (listingType.getCategory().equals(categoryKey)) {
				result.add(listingType.getKey());
			}
		}

		return result;
	}

	/**
	 * Return cities search criterion
	 */
	public static SearchCriterion getCitiesSearchCriterion() {
		Lazy<GetAppLabelInteractor> getAppLabelInteractor = inject(GetAppLabelInteractor.class);

		// Cities and areas share the CITY_AREA request key; only the lookup type and the last
		// LookupParams flag differ.
		SearchCriterion criterion = new SearchCriterion(SearchCriterionType.LOOKUP,
				new SearchCriterionData(GetListingsCommon.RequestKey.CITY_AREA.getKey(), getAppLabelInteractor.getValue().execute(LabelKey.MUNICIPALITY).getLabel(), null, SearchCriterionDataType.BASE),
				null);
		criterion.setLookupParams(new LookupParams(LookupSearchType.CITY, true, true));

		return criterion;
	}

	/**
	 * Return areas search criterion
	 */
	public static SearchCriterion getAreasSearchCriterion() {
		Lazy<GetAppLabelInteractor> getAppLabelInteractor = inject(GetAppLabelInteractor.class);

		SearchCriterion criterion = new SearchCriterion(SearchCriterionType.LOOKUP,
				new SearchCriterionData(GetListingsCommon.RequestKey.CITY_AREA.getKey(), getAppLabelInteractor.getValue().execute(LabelKey.AREA).getLabel(), null, SearchCriterionDataType.BASE),
				null);
		criterion.setLookupParams(new LookupParams(LookupSearchType.AREA, true, false));

		return criterion;
	}

	/**
	 * Return listing types search criterion
	 */
	public static SearchCriterion getListingTypeSearchCriterion(Resources resources) {
		// Uses the same request key and label as the category criterion; only the lookup type
		// differs.
		SearchCriterion criterion = new SearchCriterion(SearchCriterionType.LOOKUP,
				new SearchCriterionData(GetListingsCommon.RequestKey.CATEGORY_PROPERTY_TYPE.getKey(), resources.getString(R.string.search_property_type), null, SearchCriterionDataType.BASE),
				null);
		criterion.setLookupParams(new LookupParams(LookupSearchType.CATEGORY_PROPERTY_TYPE, true, false));

		return criterion;
	}

	/**
	 * Return listing categories search criterion
	 */
	public static SearchCriterion getListingCategorySearchCriterion(Resources resources) {
		SearchCriterion criterion = new SearchCriterion(SearchCriterionType.LOOKUP,
				new SearchCriterionData(GetListingsCommon.RequestKey.CATEGORY_PROPERTY_TYPE.getKey(), resources.getString(R.string.search_property_type), null, SearchCriterionDataType.BASE),
				null);
		criterion.setLookupParams(new LookupParams(LookupSearchType.CATEGORY_PROPERTY, true, false));

		return criterion;
	}

	/**
	 * Return listing status search criterion
	 */
	public static SearchCriterion getListingStatusSearchCriterion(Resources resources) {
		SearchCriterion criterion = new SearchCriterion(SearchCriterionType.LOOKUP,
				new SearchCriterionData(GetListingsCommon.RequestKey.STATUSES.getKey(), resources.getString(R.string.search_status), null, SearchCriterionDataType.BASE),
				null);
		criterion.setLookupParams(new LookupParams(LookupSearchType.STATUS, true, false));

		return criterion;
	}

	/**
	 * Check if view tour screen should be skipped for the current user.
	 */
	public boolean isViewTourPageSkip(int page) {
		Lazy<IsUserFeatureAllowedInteractor> isUserFeatureAllowedInteractor = inject(IsUserFeatureAllowedInteractor.class);
		Lazy<GetCurrentAuthorizationInfoInteractor> getCurrentAuthorizationInfoInteractor = inject(GetCurrentAuthorizationInfoInteractor.class);
		Lazy<IsBrandingAvailableInteractor> isBrandingAvailableInteractor = inject(IsBrandingAvailableInteractor.class);

		switch (page) {
			// Pages 2 and 3 are skipped for a logged-in user, by saved credentials or
			// authorization info, unless branding is available.
			case 2:
				return (SettingsHelper.hasCompleteLoginInfos() || getCurrentAuthorizationInfoInteractor.getValue().execute() != null) && !isBrandingAvailableInteractor.getValue().execute(); // user logged in (not branding)
			case 3:
				return (SettingsHelper.hasCompleteLoginInfos() || getCurrentAuthorizationInfoInteractor.getValue().execute() != null) && !isBrandingAvailableInteractor.getValue().execute(); // user logged in (not branding)
			case 4:
				// Skipped whenever a Facebook app id is saved.
				return !DataUtil.isEmpty(SettingsHelper.getFacebookAppId());
			// Pages 5 and 7 are always skipped.
			case 5:
				return true;
			case 7:
				return true;
			case 8: // cart
				return !isUserFeatureAllowedInteractor.getValue().execute(UserFeaturePermissionType.IS_CART_AVAILABLE);
			case 10: // matrix
				return !MatrixUtil.isMatrixSlideVisible();
			case 11: // Realist
				return !isUserFeatureAllowedInteractor.getValue().execute(UserFeaturePermissionType.REALIST);
			case 12: // Listing edition
				// Listing edition is shown if either permission is granted; it is skipped only
				// when both are denied.
				return !(isUserFeatureAllowedInteractor.getValue().execute(UserFeaturePermissionType.IS_LISTING_EDIT_AVAILABLE) ||
						isUserFeatureAllowedInteractor.getValue().execute(UserFeaturePermissionType.REALIST_LISTING_EDIT));
			default:
				return false;
		}
	}
}
