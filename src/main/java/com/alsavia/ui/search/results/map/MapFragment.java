/*
 * Shows listing search results as pins on a Google Maps view, and lets the user draw a freehand
 * polygon that becomes a search filter. Grouped listings become single or multi-listing markers;
 * school and place pins are added beside them. View models for parcels, flood zones, schools,
 * favorites and the selected listing are observed from onCreateView and drive tile overlays,
 * bottom sheets and marker icons. Camera moves are reported to the host through
 * OnFragmentEventListener, and when the camera stops, performSearch checks the visible area
 * against a maximum distance before sending a viewport or a polygon. The map arrives
 * asynchronously in onMapReady, so many methods return early while mMap is still null.
 */
package com.alsavia.ui.search.results.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.quanelor.core.DataUtil;
import com.quanelor.data.listing.ListingSummary;
import com.quanelor.data.listing.listingstatus.ListingStatusGroup;
import com.quanelor.data.search.RememberLastSearchType;
import com.quanelor.data.search.School;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.map.realist.ParcelInfo;
import com.quanelor.data.search.results.ListingSearchResults;
import com.quanelor.data.search.suggestion.Place;
import com.quanelor.data.tracker.ClearMapSearchFilterPopupActionValue;
import com.quanelor.exception.realist.FloodZoneNotAvailableException;
import com.quanelor.exception.realist.ParcelNotAvailableException;
import com.quanelor.interactor.realist.AreRealistMapOptionsAvailableInteractor;
import com.quanelor.interactor.remoteconfig.IsMapOptionsDrawingAllowedInteractor;
import com.quanelor.interactor.search.lastsearch.config.GetRememberLastMapSearchTypeInteractor;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.common.mapper.LatLngBoundsMapper;
import com.quanelor.remotedatasource.common.mapper.LatLngMapper;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.databinding.BottomSheetBinding;
import com.alsavia.databinding.FloodZoneLegendItemBinding;
import com.alsavia.databinding.SearchResultsMapFragBinding;
import com.alsavia.databinding.SearchResultsMapSchoolInfoBinding;
import com.alsavia.permission.LocationPermissionController;
import com.alsavia.permission.PermissionResult;
import com.alsavia.ui.ListingBottomSheetActivity;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.common.extensionfunctions.ParcelInfoUnitFormaterKt;
import com.alsavia.ui.listingInfo.CurrentSelectedListingViewModel;
import com.alsavia.ui.offmarketlisting.OffMarketBottomSheet;
import com.alsavia.ui.search.results.ListingOpenStartState;
import com.alsavia.ui.search.results.SearchResultsBaseFragment;
import com.alsavia.ui.search.results.SearchResultsFragment;
import com.alsavia.ui.search.results.ShowListingHandler;
import com.alsavia.ui.search.results.map.floodingzone.FloodZoneTileProvider;
import com.alsavia.ui.search.results.map.floodingzone.FloodZoneViewModel;
import com.alsavia.ui.search.results.map.floodingzone.LegendStateMapper;
import com.alsavia.ui.search.results.map.marker.MapMarkerFactory;
import com.alsavia.ui.search.results.map.marker.MultiPinMapMarkerFactory;
import com.alsavia.ui.search.results.map.parcels.ParcelTileProvider;
import com.alsavia.ui.search.results.map.parcels.ParcelViewModel;
import com.alsavia.ui.search.results.map.scools.SchoolsViewModel;
import com.alsavia.ui.search.results.viewmodel.SearchResultFavoritesViewModel;
import com.alsavia.ui.utils.MapMarkerUtil;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;
import com.alsavia.ui.utils.location.LocationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import kotlin.Lazy;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

/**
 * Fragment for display of the search results as a map, using data provided by the activity.
 *
 */
public class MapFragment extends SearchResultsBaseFragment implements OnMapReadyCallback
{
    private static final int MAP_IDLE_TIME_BEFORE_SEARCH_IN_MILLISECONDS = 1200;
    /**
     * onOptionsItemSelected ignores a non-home menu click that comes less than this many
     * milliseconds after the last accepted click or after the menu was created.
     */
    private static final long MINIMUM_TIME_BETWEEN_CLICKS_IN_MILLISECONDS = 1000;
    /**
     * While drawing, a move sample is kept only when LocationUtils.getDistanceBetweenPoints
     * reports more than this between it and the last kept point. The distance is in whatever unit
     * that method returns.
     */
    private static final double MIN_DISTANCE_BETWEEN_DRAW_POINTS = 10;
    /**
     * Fallback camera target and zoom that getInitialCameraPosition uses when there is neither a
     * saved map center nor any initial bounds.
     */
    private static final double DEFAULT_CENTER_LATITUDE = 51.3377124;
    private static final double DEFAULT_CENTER_LONGITUDE = -96.0845701;
    private static final float DEFAULT_ZOOM = 3.0f;
    /**
     * These paddings are converted with getDpToPx. setupMapUiSettings applies them as map padding,
     * getLatLngBoundsFromMarkerWithPadding uses them to widen the marker bounds, and
     * setCurrentBoundsLocation uses the top and bottom values to correct the saved center.
     */
    private static final int MAP_MARKERS_TOP_PADDING = 55; // in dp
    private static final int MAP_MARKERS_SIDES_PADDING = 20; // in dp
    private static final int MAP_MARKERS_BOTTOM_PADDING = 10; // in dp
    /**
     * When the finger lifts with fewer points than this, the drawing is thrown away.
     * getCurrentPolygoneString applies the same threshold as the literal 4.
     */
    private static final int MIN_NUMBER_OF_DRAW_POINTS = 4;
    /**
     * Keys inside the saved-instance Bundle. The map's own state is nested as a separate Bundle
     * under BUNDLE_KEY_MAP_STATE.
     */
    private static final String SELECTED_MARKER_LISTING_ID_STATE = "open_listing";
    private static final String BUNDLE_KEY_MAP_STATE = "mapData";
    /**
     * Passed to LocationPermissionController, and onActivityResult hands every incoming request
     * code back to that controller.
     */
    public static final int REQUEST_CODE_PERMISSIONS_SETTINGS_LOCATION = 31;
    /**
     * Supplies the accent color used to tint the layers and draw FABs when they are active.
     */
    private final Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);
    /**
     * Queried each time it is needed. It decides whether the draw FAB is shown at all, and whether
     * validateDistance toggles drawing when the area becomes too large or small enough again.
     */
    private final Lazy<IsMapOptionsDrawingAllowedInteractor> isMapOptionsDrawingAllowedInteractor =
            KoinJavaComponent.inject(IsMapOptionsDrawingAllowedInteractor.class);

    /**
     * Argument Bundle keys. newInstance writes the SearchMode under VIEWMODE and onCreate reads it
     * back.
     */
    public enum ArgumentKey
    {
        VIEWMODE("vm"), LISTING("listing"), ACTIONBAR_TITLE("action bar title");

        private final String key;

        ArgumentKey(String key)
        {
            this.key = key;
        }

        public String getKey()
        {
            return key;
        }
    }

    /**
     * Shared with the host through Koin's sharedViewModel, so a favorite toggled elsewhere reaches
     * observeFavorites here and rebuilds the marker icons.
     */
    private final Lazy<SearchResultFavoritesViewModel> mFavoriteViewModel =
            SharedViewModelCompat.sharedViewModel(this, SearchResultFavoritesViewModel.class);
    /**
     * Scoped to this fragment. It holds school visibility and the school list for the visible
     * region.
     */
    private final Lazy<SchoolsViewModel> mSchoolsViewModel = ViewModelCompat.viewModel(this, SchoolsViewModel.class);
    /**
     * Shared selection state. processSelectedListingChanged reacts to it by swapping marker icons.
     */
    private final Lazy<CurrentSelectedListingViewModel> mCurrentSelectedListingViewModel =
            SharedViewModelCompat.sharedViewModel(this, CurrentSelectedListingViewModel.class);
    /**
     * The listener for fragment event.
     */
    private OnFragmentEventListener mCallback;

    /**
     * Handles the location permission requests.
     */
    private LocationPermissionController mLocationPermissionController;


    /**
     * The map bounds (LatLng) of the markers currently displayed on the map.
     */
    private LatLngBounds mCurrentBoundsLocation;

    /**
     * The currently selected single map marker.
     */
    private Marker mSelectedMarker;
    /**
     * Always set and cleared together with mSelectedMarker, in selectMarker and unselectMarker.
     * Selection changes are compared by listing id, not by reference.
     */
    private ListingSummary mSelectedListing;
    /**
     * Null until onCreateOptionsMenu runs, which is why onFilterCountChanged checks it.
     */
    private MenuItem mRefineMenuItem;
    /**
     * Set when recenterOnUserLocation cannot run yet because there is no map or no user location.
     * setMapSearchViewport then keeps camera-idle searching instead of applying the last criteria
     * viewport.
     */
    private boolean mMustRecenterOnUserLocationWhenMapIsReady = false;

    // just a reference to avoid asking for it at each "setOnCameraChangeListener" call
    private int mMapSearchMaxDistance;

    /**
     * Vertices of the freehand polygon in drawing order, rounded to five decimals, or parsed from
     * saved-search criteria. Some code replaces the Vector rather than clearing it, so do not hold
     * on to a reference to it.
     */
    private Vector<LatLng> mDrawPoints;
    /**
     * Holds the polygon while drawing is disabled because the area is too large.
     * enableDisableDrawOnMapFeature copies it back into mDrawPoints when drawing is enabled again.
     */
    private Vector<LatLng> mDisabledDrawPoints;

    /**
     * True while mDrawPolygon is on the map. While it is true, drag events add no points, and
     * performSearch sends polygon criteria instead of a plain viewport.
     */
    private boolean mIsPolygoneDraw;

    private SearchResultsMapFragBinding mBinding;

    /**
     * The google map.
     */
    private GoogleMap mMap;

    /**
     * The google Map view on which the map will be drawn.
     */
    private MapView mMapView;

    /**
     * Snapshots taken by setCurrentBoundsLocation so that getInitialCameraPosition can restore the
     * camera when the view is rebuilt. A non-zero bearing makes
     * getPolygonCriteriaFromAngledViewport return the visible region.
     */
    private float mCurrentBearing;
    private float mCurrentZoom;
    /**
     * The map center.
     */
    private LatLng mCurrentMapCenter;
    /**
     * The bounds location to initially show all markers on the map.
     */
    private LatLngBounds mInitialBoundsLocation;

    /**
     * The time of the last click to be used to wait between some actions to avoid multiple clicks on the same button.
     */
    private long mLastClickTime;

    /**
     * The type of search performed.
     */
    private SearchMode mSearchMode;
    private boolean mUserCanDraw = false;
    /**
     * The menu.
     */
    private Menu mMenu;

    /**
     * List of displayed markers on the map used to process onMarkerClick.
     * <p/>
     * key: grouped listing key - value: marker
     */
    private final Map<String, Marker> mMarkers = new HashMap<>();
    /**
     * Markers created while the fragment was not visible to the user. Their bounce animation waits
     * until setUserVisibleHint(true), and the entry is dropped if the marker disappears from the
     * results first.
     */
    private final Map<String, Marker> mMarkersToAnimateWhenMapIsVisible = new HashMap<>();

    /**
     * Store the map key list in a multi listing marker to be able to get back to them directly
     */
    private final ArrayList<String> mMultiPinMarkersKeys = new ArrayList<>();
    /**
     * School markers are keyed by School.getKey(). Place markers are keyed by place id, and there
     * is at most one, for the host's current place selection.
     */
    private final Map<String, Marker> mSchoolsMarkers = new HashMap<>();
    private final Map<String, Marker> mPlacesMarkers = new HashMap<>();
    private Resources mResources;
    private Button mSaveSearchButton;
    /**
     * Both overlays stay null unless onMapReady finds the realist map options available, so the
     * show and hide helpers check for null.
     */
    private TileOverlay mParcelsTileOverlay = null;
    private TileOverlay mFloodZoneTileOverlay = null;

    /**
     * Its pending callbacks and messages are removed in onPause.
     */
    private final Handler mHandler = new Handler();
    /**
     * Outline of the parcel most recently emitted by ParcelViewModel. It is replaced on every
     * emission.
     */
    private Polygon mParcelPolygon;
    /**
     * Preview segments drawn while the finger moves. They are removed when drawPolygon runs or
     * when a drawing is cancelled.
     */
    private final List<Polyline> mListPolyline = new ArrayList<>();
    private Polygon mDrawPolygon;
    /**
     * Down position and a click flag, used to tell a tap from a drag when the user is not drawing.
     * Ten dp of movement ends the click.
     */
    private float mDownX = 0;

    private float mDownY = 0;

    private boolean mIsOnClick = false;
    private BottomSheetBehavior<View> mSchoolBottomSheetBehavior;
    private BottomSheetBinding mSchoolInfoBottomSheetBinding;
    /**
     * Round-tripped through saved instance state under SELECTED_MARKER_LISTING_ID_STATE.
     */
    private String mSelectedMarkerListingId = "";
    private BottomSheetBehavior<View> mFloodZoneLegendBottomSheetBehavior;
    /**
     * Built in initViewModels with the search mode injected. It must not be touched before
     * onCreateView has called initViewModels.
     */
    private ParcelViewModel mParcelViewModel;
    private final Lazy<FloodZoneViewModel> mFloodZoneViewModel = ViewModelCompat.viewModel(this, FloodZoneViewModel.class);
    /**
     * The last off-market sheet created. It stays null until a parcel has been opened, and
     * hideParcelBottomSheet checks for that.
     */
    private OffMarketBottomSheet offMarketBottomSheet;


    /**
     * Create a new instance of this MapFragment class.
     */
    public static MapFragment newInstance(SearchMode searchMode)
    {
        // The mode is the only argument. A fragment created without this factory has a null
        // mSearchMode, and every SearchMode.X.equals(mSearchMode) check then evaluates to false.
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle(1);
        args.putSerializable(ArgumentKey.VIEWMODE.getKey(), searchMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A default constructor
     */
    public MapFragment()
    {
        // DO NOT delete me !
    }

    /**
     * Runs before onCreateView and onMapReady, which read the drawing buffers and mSearchMode set
     * up here. The fragment is used as the lifecycle owner for the permission observer, so it
     * outlives view recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mDrawPoints = new Vector<>();
        mDisabledDrawPoints = new Vector<>();

        mIsPolygoneDraw = false;

        // Resources are kept for their display metrics, which the zoom computations in
        // getInitialCameraPosition and recenterMapOnParcel use.
        mResources = requireActivity().getResources();

        Bundle args = getArguments();
        if (args != null)
        {
            mSearchMode = (SearchMode) args.getSerializable(ArgumentKey.VIEWMODE.getKey());
        }

        // Read once here. A change to the maximum search distance setting only takes effect when
        // the fragment is created again.
        mMapSearchMaxDistance = SettingsHelper.getLimitMaxSearchDistance();

        observeLocationPermission();
    }

    /**
     * ParcelViewModel needs the search mode as a constructor parameter, passed through
     * SearchModeInjector, so this must run after onCreate has read mSearchMode. Calling getValue
     * creates the view model right away.
     */
    private void initViewModels()
    {

        final Lazy<ParcelViewModel> value =
                ViewModelCompat.viewModel(this, ParcelViewModel.class, null, new SearchModeInjector(mSearchMode));
        mParcelViewModel = value.getValue();
    }

    /**
     * Builds the controller with the rationale strings and the settings request code. The observer
     * starts the search flow only on GRANTED, and it saves the do-not-ask-again flag as true only
     * for PERMANENTLY_DENIED, so any other result writes false.
     */
    private void observeLocationPermission()
    {
        mLocationPermissionController = new LocationPermissionController(
                requireActivity(), R.string.permissions_location_rationale,
                R.string.permissions_location_rationale_when_dont_ask_again,
                R.string.permissions_location_unavailable_feature, REQUEST_CODE_PERMISSIONS_SETTINGS_LOCATION);

        mLocationPermissionController.getPermissionResult().observe(this, result ->
        {
            if (result == PermissionResult.GRANTED)
            {
                performSearchOnPermissionChanged();
            }
            SettingsHelper.saveIsMapSearchPermissionLocationDoNotAskAgain(
                    result == PermissionResult.PERMANENTLY_DENIED
            );
        });
    }

    /**
     * Installs the camera listeners first, so the camera movement that follows leads to a search
     * when it stops. MAP mode animates to the user, and other modes fit the initial criteria
     * viewport or the markers.
     */
    public void performSearchOnPermissionChanged()
    {
        setOnCameraIdleListener();
        setMyLocationEnabled(true);
        //For MAP recenter on user location, otherwise use the viewport of the search.
        if (SearchMode.MAP.equals(mSearchMode))
        {
            recenterOnUserLocation(true);
        }
        else
        {
            setViewportFromSearch();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mBinding = SearchResultsMapFragBinding.inflate(inflater, container, false);

        // Activate the OptionsMenu callback
        setHasOptionsMenu(!SearchMode.LISTING_LOCATION.equals(mSearchMode));

        bindSaveSearchButton(mBinding.getRoot());
        initUseLastSearchLayoutIfNeeded();
        LinearLayout mapContainer = mBinding.mapContainer;

        // GoogleMapOptions takes the starting camera, so it must be computed before the MapView is
        // built. A recreated view reuses the center, zoom and bearing saved by
        // setCurrentBoundsLocation.
        CameraPosition cameraPosition = getInitialCameraPosition();
        GoogleMapOptions googleMapOptions = new GoogleMapOptions();
        googleMapOptions.camera(cameraPosition);
        googleMapOptions.rotateGesturesEnabled(false);
        googleMapOptions.zoomControlsEnabled(false);
        googleMapOptions.tiltGesturesEnabled(false);
        mMapView = new MapView(requireActivity(), googleMapOptions);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mMapView.setLayoutParams(layoutParams);

        // The wrapper receives touch events around the MapView, which is how processMapOnDrag gets
        // the freehand drawing gestures.
        MapWrapperLayout mapWrapperLayout = new MapWrapperLayout(requireActivity());

        if (!SearchMode.LISTING_LOCATION.equals(mSearchMode))
        {
            //Don't process myLocation when dragging on the map for LISTING_LOCATION (will not work without parent scrollView)
            mapWrapperLayout.setOnDragListener(this::processMapOnDrag);
        }

        mapWrapperLayout.addView(mMapView);

        mapContainer.addView(mapWrapperLayout);

        // Creates the MapView, restoring its saved state if any
        Bundle savedState = (savedInstanceState != null) ? savedInstanceState.getBundle(BUNDLE_KEY_MAP_STATE) : null;
        // The MapView needs its lifecycle forwarded by hand. Its state is restored from the nested
        // Bundle that onSaveInstanceState writes under the same key.
        mMapView.onCreate(savedState);
        if (savedInstanceState != null)
        {
            mSelectedMarkerListingId = savedInstanceState.getString(SELECTED_MARKER_LISTING_ID_STATE);
        }
        // Gets to GoogleMap from the MapView and does initialization stuff
        if (!SearchMode.MAP.equals(mSearchMode))
        {
            // In non-MAP modes the map is requested 500 ms later, so onMapReady always runs after
            // the observers registered below. In MAP mode the callback is still asynchronous.
            new Handler().postDelayed(() -> mMapView.getMapAsync(this),
                    500);//Add delay to initialize map when clicking so fast on map pins because of the OnDragListener not working well
        }
        else
        {
            mMapView.getMapAsync(this);
        }
        // Must come before observeParcels and the layers FAB handler, which both use
        // mParcelViewModel.
        initViewModels();
        // Needs to call MapsInitializer before doing any CameraUpdateFactory calls
        MapsInitializer.initialize(requireActivity());

        initLayersFAB();
        initDrawFAB();
        initRecenterFAB();

        // While mMenu is null this call does nothing. The refine state is applied again in
        // onCreateOptionsMenu and notifyLoading.
        setIsMenuRefineEnabled(!mCallback.isSearching());

        updateSaveButtonVisibility();
        // The legend behavior has to exist before observeFloodZone registers an observer that sets
        // its state.
        initFloodZoneLegendBottomSheet();
        observeFloodZone();
        observeParcels();
        observeFavorites();
        initSchoolBottomSheet();
        observeSchools();
        observeSelectedListing();
        return mBinding.getRoot();
    }

    /**
     * Every visibility change hides the school sheet. Schools are only requested when visibility
     * turns on and the map is ready; otherwise the later refreshMapData call to getSchools loads
     * them. The list observer applies changes as a diff through updateSchoolsMarkers.
     */
    private void observeSchools()
    {

        //initialize school boolean when search
        mSchoolsViewModel.getValue().init(mSearchMode);

        mSchoolsViewModel.getValue().getSchoolList().observe(getViewLifecycleOwner(), this::updateSchoolsMarkers);
        mSchoolsViewModel.getValue().getException().observe(getViewLifecycleOwner(), exception ->
                ErrorDialogs.showErrorDialog(getString(R.string.search_results_school_error)));
        mSchoolsViewModel.getValue().isSchoolVisible().observe(getViewLifecycleOwner(), bool ->
        {
            hideSchoolInfoBottomSheet();
            if (bool)
            {
                if (mMap != null)
                {
                    getSchools();
                }
            }
            setIsMapOptionsImageState();
        });
    }

    private void observeSelectedListing()
    {
        mCurrentSelectedListingViewModel.getValue().getSelectedListing().observe(
                getViewLifecycleOwner(),
                this::processSelectedListingChanged
        );
    }

    /**
     * Diffs the shown school markers against the new list. For example, with markers {A, B} and
     * the list [B, C], A is removed, B is kept untouched and C is added.
     */
    private void updateSchoolsMarkers(List<School> schools)
    {
        // prevent crash in case map hasn't been loaded yet
        if (mMap == null)
        {
            return;
        }
        filterDeletedSchoolsMarker(schools);
        addNewSchoolsMarkers(schools);
    }

    private void filterDeletedSchoolsMarker(List<School> schools)
    {
        final List<String> deletedMarkersKeys = findToDeleteSchoolsMarker(schools);
        deleteSchoolsMarkers(deletedMarkersKeys);
    }

    /**
     * A marker survives if any school in the list has an equal key. An empty list marks every
     * school marker for deletion.
     */
    private List<String> findToDeleteSchoolsMarker(List<School> schools)
    {
        final List<String> deletedMarkersKeys = new ArrayList<>();
        for (final String schoolKey : mSchoolsMarkers.keySet())
        {
            boolean found = false;
            for (final School school : schools)
            {
                if (school.getKey().equals(schoolKey))
                {
                    found = true;
                }
            }

            if (!found)
            {
                deletedMarkersKeys.add(schoolKey);
            }
        }
        return deletedMarkersKeys;
    }

    /**
     * Keys come from findToDeleteSchoolsMarker, so each lookup finds a marker. The pin is taken
     * off the map first and then dropped from the map of markers. Working from a separate key list
     * lets entries be removed without iterating mSchoolsMarkers at the same time.
     */
    private void deleteSchoolsMarkers(List<String> deletedMarkersKeys)
    {
        for (final String toDeleteKey : deletedMarkersKeys)
        {
            mSchoolsMarkers.get(toDeleteKey).remove();
            mSchoolsMarkers.remove(toDeleteKey);
        }
    }

    /**
     * Only schools whose key is not already shown get a new bounced marker. A null marker is not
     * recorded, so it will be tried again on the next emission.
     */
    private void addNewSchoolsMarkers(List<School> schools)
    {
        for (final School school : schools)
        {
            if (!mSchoolsMarkers.containsKey(school.getKey()))
            {
                final Marker marker = addSchoolMarker(school);
                if (marker != null)
                {
                    mSchoolsMarkers.put(school.getKey(), marker);
                }
            }
        }
    }

    /**
     * Any change to the favorite ids rebuilds the listing markers, so heart icons and the
     * FAVORITES-mode removal check in isFavoriteDeleted follow the new state.
     */
    private void observeFavorites()
    {
        mFavoriteViewModel.getValue().getFavoritesIds()
                .observe(getViewLifecycleOwner(), favorites -> refreshMapData());
    }

    /**
     * Turning parcels on shows the tile overlay and, when the camera zoom is below 15, animates to
     * zoom 17. For example, zoom 12 animates to 17 while zoom 16 stays where it is.
     */
    private void observeParcels()
    {
        mParcelViewModel.load(mSearchMode);
        mParcelViewModel.getParcelsVisible().observe(getViewLifecycleOwner(), bool ->
        {
            if (bool)
            {
                showParcels();
                if (mMap != null && mMap.getCameraPosition().zoom < 15.0f)
                {
                    mMap.animateCamera(CameraUpdateFactory.zoomTo(17.0f));
                }
            }
            else
            {
                hideParcels();
            }
            setIsMapOptionsImageState();
        });
        // The previous outline is always removed, even before the map exists. A new one is drawn
        // only for a non-empty vertex list, and recenterMapOnParcel then opens the unit chooser or
        // sheet once its animation ends. A null or empty list just clears the outline.
        mParcelViewModel.getParcelPolygon().observe(getViewLifecycleOwner(), polygon ->
        {
            if (mParcelPolygon != null)
            {
                mParcelPolygon.remove();
            }
            if (mMap != null)
            {
                if (polygon != null && !polygon.isEmpty())
                {
                    final PolygonOptions options = createPolygon(polygon);
                    mParcelPolygon = mMap.addPolygon(options);
                    recenterMapOnParcel(polygon);
                }
            }
        });
        // The progress bar is shared with the flood-zone loader, so either loader finishing hides
        // it.
        mParcelViewModel.getLoading().observe(getViewLifecycleOwner(), loading ->
        {
            if (loading)
            {
                showLoading();
            }
            else
            {
                hideLoading();
            }
        });
        mParcelViewModel.getException().observe(getViewLifecycleOwner(), exception ->
        {
            if (exception != null)
            {
                if (exception instanceof ParcelNotAvailableException)
                {
                    ErrorDialogs.showErrorDialog(getString(R.string.search_results_parcel_not_available));
                }
                else
                {
                    ErrorDialogs.showErrorDialog(getString(R.string.search_results_parcel_error));
                }
            }
        });
    }

    /**
     * Builds one formatted label per ParcelInfo, with the first item preselected. The one-element
     * array stores the choice because the click lambdas can only capture effectively final locals.
     * OK opens the sheet for the chosen unit and Cancel just dismisses.
     */
    private void showUnitListDialog(List<ParcelInfo> parcelInfoList)
    {
        final String[] offmarketListingAddressArray = new String[parcelInfoList.size()];

        for (int i = 0; i < parcelInfoList.size(); i++)
        {
            offmarketListingAddressArray[i] = ParcelInfoUnitFormaterKt.format(parcelInfoList.get(i), requireContext());
        }

        final int[] whichItemSelected = {0};

        new MaterialAlertDialogBuilder(requireContext())
                .setNegativeButton(
                        getResources().getString(R.string.common_cancel),
                        (dialog, which) ->
                        {
                            dialog.dismiss();
                        }
                )
                .setPositiveButton(
                        getResources().getString(R.string.common_ok),
                        (dialog, which) -> showOffMarketListingInfoBottomSheetDialogFragment(parcelInfoList.get(whichItemSelected[0]))
                )
                .setSingleChoiceItems(
                        offmarketListingAddressArray,
                        0,
                        (dialog, which) -> whichItemSelected[0] = which
                ).show();
    }


    /**
     * The parcel's url and a fromMap flag go to the sheet as arguments. The instance is kept so
     * that hideParcelBottomSheet can dismiss it later.
     */
    private void showOffMarketListingInfoBottomSheetDialogFragment(ParcelInfo offMarketListing)
    {
        final String url = offMarketListing.getUrl();

        final Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putBoolean("fromMap", true);
        offMarketBottomSheet = OffMarketBottomSheet.newInstance(arguments);
        showParcelBottomSheet();
    }

    public void showParcelBottomSheet()
    {
        offMarketBottomSheet
                .show(getChildFragmentManager(), OffMarketBottomSheet.class.getName());
    }

    /**
     * Uses dismissAllowingStateLoss because it is also called from onSaveInstanceState. It also
     * removes the parcel outline.
     */
    public void hideParcelBottomSheet()
    {
        if (offMarketBottomSheet != null)
        {
            offMarketBottomSheet.dismissAllowingStateLoss();
            mParcelPolygon.remove();
        }
    }


    /**
     * The stroke uses the branding primary color and the fill uses the same color with alpha 128
     * of 255, about half opacity.
     */
    private PolygonOptions createPolygon(List<LatLng> polygon)
    {
        final PolygonOptions polygonOptions = new PolygonOptions();
        for (final LatLng position : polygon)
        {
            polygonOptions.add(position);
        }
        final Lazy<BrandingColorProvider> inject = KoinJavaComponent.inject(BrandingColorProvider.class);
        polygonOptions
                .strokeColor(inject.getValue().getPrimaryColor())
                .fillColor(ColorUtils.setAlphaComponent(inject.getValue().getPrimaryColor(), 128));

        return polygonOptions;
    }

    /**
     * Fits the camera to the vertex bounds, then zooms out a further 2.3 levels from
     * LocationUtils' closest zoom. The 200 dp bottom padding moves the usable map area upward, and
     * it remains in effect until setPadding is called again.
     */
    private void recenterMapOnParcel(List<LatLng> polygon)
    {

        // capture the current view that represents the markers bounds
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (final LatLng position : polygon)
        {
            builder.include(position);
        }
        final LatLngBounds currentBoundsLocation = builder.build();

        final DisplayMetrics displayMetrics = mResources.getDisplayMetrics();
        final CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(currentBoundsLocation.getCenter())
                .zoom(
                        LocationUtils.getClosestZoomLevelFromBounds(
                                currentBoundsLocation.northeast,
                                currentBoundsLocation.southwest,
                                displayMetrics.widthPixels,

                                displayMetrics.heightPixels,
                                true,
                                mResources

                        ) - 2.3f // just to add a little space around the results
                )
                .build();

        mMap.setPadding(NumberExtensionFunctionsKt.getDpToPx(24.0f),
                NumberExtensionFunctionsKt.getDpToPx(18.0f),
                NumberExtensionFunctionsKt.getDpToPx(24.0f),
                NumberExtensionFunctionsKt.getDpToPx(200.0f)
        );
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), new GoogleMap.CancelableCallback()
        {
            @Override
            public void onFinish()
            {
                // After the animation, more than one unit opens the chooser, exactly one opens its
                // sheet directly, and a null list does nothing. An interrupted animation goes to
                // onCancel, so nothing opens in that case.
                if (mParcelViewModel.getParcelInfoList().getValue() != null)
                {
                    if (mParcelViewModel.getParcelInfoList().getValue().size() > 1)
                    {
                        showUnitListDialog(mParcelViewModel.getParcelInfoList().getValue());
                    }
                    else
                    {
                        showOffMarketListingInfoBottomSheetDialogFragment(
                                mParcelViewModel.getParcelInfoList().getValue().get(0)
                        );
                    }
                }

            }

            @Override
            public void onCancel()
            {
                // unused
            }
        });
    }


    /**
     * Has no effect until onMapReady creates the overlay. Unlike the flood-zone overlay, this one
     * is left visible when it is created.
     */
    private void showParcels()
    {
        if (mParcelsTileOverlay != null)
        {
            mParcelsTileOverlay.setVisible(true);
        }
    }

    private void hideParcels()
    {
        if (mParcelsTileOverlay != null)
        {
            mParcelsTileOverlay.setVisible(false);
        }
    }

    /**
     * The school sheet shows only content, so its title is cleared and hidden. It sits at 6 dp
     * elevation, above the flood legend's 4 dp.
     */
    private void initSchoolBottomSheet()
    {
        final LinearLayout includedLayout = mBinding.schoolInfoBottomSheet.persistentBottomSheetLinearLayout;
        includedLayout.setElevation(NumberExtensionFunctionsKt.getDpToPx(6.0f));
        mSchoolBottomSheetBehavior = BottomSheetBehavior.from(includedLayout);
        mSchoolInfoBottomSheetBinding = mBinding.schoolInfoBottomSheet.container;
        mSchoolInfoBottomSheetBinding.title.setText(null);
        mSchoolInfoBottomSheetBinding.title.setVisibility(View.GONE);
    }

    /**
     * If the content cannot be built, for example because the marker title is not parseable as a
     * School, the sheet is hidden instead of expanded.
     */
    private void showSchoolInfoBottomSheet(String title)
    {
        try
        {
            setSchoolInfoBottomSheetContent(title);
            mSchoolBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        catch (Exception e)
        {
            mSchoolBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    private void hideSchoolInfoBottomSheet()
    {
        mSchoolBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Previous content is removed so that the sheet only ever shows the school that was last
     * tapped.
     */
    private void setSchoolInfoBottomSheetContent(String title)
    {
        // The title holds the school serialized as JSON.
        mSchoolInfoBottomSheetBinding.content.removeAllViews();
        final SearchResultsMapSchoolInfoBinding schoolBinding = SearchResultsMapSchoolInfoBinding
                .inflate(LayoutInflater.from(requireContext()));
        final School school = new Gson().fromJson(title, School.class);
        schoolBinding.schoolNameTextView.setText(school.getName());
        schoolBinding.schoolAddressTextView.setText(school.getAddress());
        mSchoolInfoBottomSheetBinding.content.addView(schoolBinding.getRoot());
    }

    /**
     * The legend peeks at 72 dp. Its content is built once here, and the flood-zone view model is
     * loaded with the search mode before the callback is wired.
     */
    private void initFloodZoneLegendBottomSheet()
    {
        //Behavior
        final LinearLayout includedLayout = mBinding.floodZoneLegendBottomSheet.persistentBottomSheetLinearLayout;
        includedLayout.setElevation(NumberExtensionFunctionsKt.getDpToPx(4.0f));
        mFloodZoneLegendBottomSheetBehavior = BottomSheetBehavior.from(includedLayout);
        mFloodZoneLegendBottomSheetBehavior.setPeekHeight(NumberExtensionFunctionsKt.getDpToPx(72.0f));

        //Content
        setFloodZoneLegendBottomSheetContent(mBinding.floodZoneLegendBottomSheet.container);

        //Viewmodel
        mFloodZoneViewModel.getValue().load(mSearchMode);

        //Callback
        setFloodZoneLegendBottomSheetCallback();
    }

    /**
     * User gestures that reach expanded, collapsed or hidden are written to the view model as
     * domain states. Dragging and settling are ignored. The observer in observeFloodZone pushes
     * the stored state back onto the behavior, so the state travels both ways.
     */
    private void setFloodZoneLegendBottomSheetCallback()
    {
        mFloodZoneLegendBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
        {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState)
            {
                if (newState == BottomSheetBehavior.STATE_EXPANDED)
                {
                    mFloodZoneViewModel.getValue().setState(new LegendStateMapper().toDomain(BottomSheetBehavior.STATE_EXPANDED));
                }
                else if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                {
                    mFloodZoneViewModel.getValue().setState(new LegendStateMapper().toDomain(BottomSheetBehavior.STATE_COLLAPSED));
                }
                else if (newState == BottomSheetBehavior.STATE_HIDDEN)
                {
                    mFloodZoneViewModel.getValue().setState(new LegendStateMapper().toDomain(BottomSheetBehavior.STATE_HIDDEN));
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset)
            {
                // Dummy Method
            }
        });
    }

    /**
     * Hiding the zones also hides the legend, while showing them leaves the legend state to the
     * view model. Each change re-evaluates the layers FAB tint.
     */
    private void observeFloodZone()
    {
        mFloodZoneViewModel.getValue().isFloodZoneVisible().observe(getViewLifecycleOwner(), bool ->
        {
            if (bool)
            {
                showFloodZone();
            }
            else
            {
                hideFloodZone();
                hideFloodZoneLegend();
            }
            setIsMapOptionsImageState();

        });

        mFloodZoneViewModel.getValue().getFloodZoneLegendState().observe(getViewLifecycleOwner(), state ->
                mFloodZoneLegendBottomSheetBehavior.setState(new LegendStateMapper().fromDomain(state))
        );

        mFloodZoneViewModel.getValue().getLoading().observe(getViewLifecycleOwner(), loading ->
        {
            if (loading)
            {
                showLoading();
            }
            else
            {
                hideLoading();
            }
        });

        mFloodZoneViewModel.getValue().getException().observe(getViewLifecycleOwner(), exception ->
        {
            if (exception != null)
            {
                // Any exception other than FloodZoneNotAvailableException shows the generic parcel
                // error string.
                if (exception instanceof FloodZoneNotAvailableException)
                {
                    ErrorDialogs.showErrorDialog(getString(R.string.search_results_flooding_zone_not_available));
                }
                else
                {
                    ErrorDialogs.showErrorDialog(getString(R.string.search_results_parcel_error));
                }
            }
        });
    }

    /**
     * Adds one legend row per entry in the flood_zone_name array, with a 1-based index. For
     * example, five names produce rows indexed 1 to 5.
     */
    private void setFloodZoneLegendBottomSheetContent(BottomSheetBinding bottomSheetBinding)
    {
        bottomSheetBinding.content.removeAllViews();
        final String[] levelsResStrings = requireContext().getResources().getStringArray(R.array.flood_zone_name);
        for (int i = 0; i < levelsResStrings.length; i++)
        {
            final FloodZoneLegendItemBinding floodZoneLegendItemBinding = FloodZoneLegendItemBinding
                    .inflate(LayoutInflater.from(requireContext()));
            floodZoneLegendItemBinding.setIndex(i + 1);
            bottomSheetBinding.content.addView(floodZoneLegendItemBinding.getRoot());
        }
        bottomSheetBinding.title.setText(getString(R.string.flood_zone_legend_title));
        bottomSheetBinding.title.setVisibility(View.VISIBLE);
    }

    /**
     * The overlay is created hidden in setupFloodZoneTileOverlay, so this is the only way it
     * becomes visible.
     */
    private void showFloodZone()
    {
        if (mFloodZoneTileOverlay != null)
        {
            mFloodZoneTileOverlay.setVisible(true);
        }
    }

    private void hideFloodZone()
    {
        if (mFloodZoneTileOverlay != null)
        {
            mFloodZoneTileOverlay.setVisible(false);
        }
    }

    private void hideFloodZoneLegend()
    {
        mFloodZoneLegendBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * The progress bar is looked up on each call through requireView, so these two helpers only
     * work while the fragment's view exists.
     */
    private void showLoading()
    {
        requireView().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
    }

    private void hideLoading()
    {
        requireView().findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    /**
     * Precedence: a center saved by setCurrentBoundsLocation, then the initial bounds fitted to
     * the screen size by LocationUtils, then the fixed default target at zoom 3.
     */
    @NonNull
    private CameraPosition getInitialCameraPosition()
    {
        if (mCurrentMapCenter != null)
        {
            return new CameraPosition.Builder()
                    .target(mCurrentMapCenter)
                    .zoom(mCurrentZoom)
                    .bearing(mCurrentBearing)
                    .build();
        }
        else
        {
            LatLngBounds initialLatLonBounds = getInitialLatLonBounds();

            if (initialLatLonBounds != null)
            {
                DisplayMetrics displayMetrics = mResources.getDisplayMetrics();
                return new CameraPosition.Builder()
                        .target(initialLatLonBounds.getCenter())
                        .zoom(
                                LocationUtils.getClosestZoomLevelFromBounds(
                                        initialLatLonBounds.northeast,
                                        initialLatLonBounds.southwest,
                                        displayMetrics.widthPixels,
                                        displayMetrics.heightPixels,
                                        true,
                                        mResources
                                )
                        )
                        .bearing(mCurrentBearing)
                        .build();
            }
            else
            {
                return new CameraPosition.Builder()
                        .target(new LatLng(DEFAULT_CENTER_LATITUDE, DEFAULT_CENTER_LONGITUDE))
                        .zoom(DEFAULT_ZOOM)
                        .bearing(mCurrentBearing)
                        .build();
            }
        }
    }

    /**
     * In LISTING_LOCATION mode with arguments, the bounds come from the markers. No markers exist
     * yet when onCreateView calls this, so that path falls back to mCurrentBoundsLocation or the
     * app's viewport board.
     */
    @Nullable
    private LatLngBounds getInitialLatLonBounds()
    {
        if (SearchMode.LISTING_LOCATION.equals(mSearchMode) && getArguments() != null)
        {
            return findLatLngBoundsToSeeAllMarkersOnMap();
        }
        return DefaultApp.getViewPortBoard();
    }

    /**
     * The button label depends on the mode: SAVED_SEARCH offers to update the search, and every
     * other mode offers to save it. Clicks are handed to the host.
     */
    private void bindSaveSearchButton(View rootView)
    {
        mSaveSearchButton = rootView.findViewById(R.id.saveSearchButton);
        mSaveSearchButton.setOnClickListener(view -> mCallback.saveSearch());
        mSaveSearchButton.setText(
                SearchMode.SAVED_SEARCH.equals(mSearchMode) ?
                        R.string.save_search_update_search :
                        R.string.save_search_save_search_map_button
        );
    }

    /**
     * In MAP mode only, the prompt appears when earlier criteria exist and the setting is
     * START_WITH_PREVIOUS_SEARCH_AND_ASK_FOR_NEW. Tapping it records CLICKED and clears the saved
     * criteria. Dismissal in other ways is recorded as DISMISSED by hideLastSearchLayoutIfNeeded.
     */
    private void initUseLastSearchLayoutIfNeeded()
    {
        if (SearchMode.MAP.equals(mSearchMode))
        {
            final GetRememberLastMapSearchTypeInteractor getRememberLastMapSearchTypeInteractor =
                    KoinJavaComponent.inject(GetRememberLastMapSearchTypeInteractor.class).getValue();

            final RememberLastSearchType rememberLastSearchType = getRememberLastMapSearchTypeInteractor.execute();
            if (mCallback.isLastSearchCriteriaExist() &&
                    RememberLastSearchType.START_WITH_PREVIOUS_SEARCH_AND_ASK_FOR_NEW.equals(rememberLastSearchType))
            {
                mBinding.showLastSearchLayout.setOnClickListener(v ->
                {
                    DefaultApp.getTrackerController()
                            .onClearMapSearchFilterPopupAction(ClearMapSearchFilterPopupActionValue.CLICKED);
                    mBinding.showLastSearchLayout.setVisibility(View.GONE);
                    mCallback.clearLastMapSearchCriteria();
                });
                mBinding.showLastSearchLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Looks up, through UIUtil, the limited search results for a multi-pin key and returns their
     * listing ids. The number of ids is the count drawn on the multi pin.
     */
    private List<String> getMultiListingWithAddressCount(String elasticId)
    {
        String title = elasticId;
        final ListingSearchResults searchResults = UIUtil.getLimitedListingSearchResults(this.searchResults, title);
        final ArrayList<String> keys = new ArrayList<>();
        for (ListingSummary listingSummary : searchResults.getListings())
        {
            keys.add(listingSummary.getId());
        }
        return keys;
    }


    /**
     * A fresh popup is built on each click, seeded with the current map type and traffic flag. It
     * is placed so its right edge is one margin left of the FAB's right edge and two margins above
     * its top. For example, a FAB right edge at 1000 px with a 500 px popup and a 12 px margin
     * gives x = 488.
     */
    private void initLayersFAB()
    {
        mBinding.layersFAB.setOnClickListener((v) ->
        {
            hideLastSearchLayoutIfNeeded();
            final Rect rect = new Rect();
            mBinding.layersFAB.getGlobalVisibleRect(rect);

            final MapOptionsPopupWindow mapOptionsPopupWindow = new MapOptionsPopupWindow(
                    getViewLifecycleOwner(), requireContext(),
                    mMap.getMapType(),
                    mSchoolsViewModel.getValue(),
                    mMap.isTrafficEnabled(),
                    mParcelViewModel,
                    mFloodZoneViewModel.getValue(),
                    new MapOptionPopupListener());

            final int popupWidth = NumberExtensionFunctionsKt.getDpToPx(250.0f);
            final int margin = NumberExtensionFunctionsKt.getDpToPx(6.0f);
            mapOptionsPopupWindow.showAtLocation(
                    mBinding.layersFAB, Gravity.NO_GRAVITY,
                    rect.right - (popupWidth + margin), rect.top - (margin * 2));
        });
    }

    /**
     * The layers FAB is tinted with the accent color while any overlay is on. Map type does not
     * count toward this.
     */
    private void setIsMapOptionsImageState()
    {
        if (isMapOptionActivated())
        {
            setMapOptionButtonActivated();
        }
        else
        {
            mBinding.layersFAB.getDrawable().setColorFilter(null);
        }
    }

    /**
     * Schools, parcels and flood zones come from their view models' current values. Traffic only
     * counts once the map exists.
     */
    private boolean isMapOptionActivated()
    {
        final boolean isParcelsVisible = mParcelViewModel.getParcelsVisible().getValue();
        final boolean isFloodZoneVisible = mFloodZoneViewModel.getValue().isFloodZoneVisible().getValue();
        final boolean isSchoolsVisible = mSchoolsViewModel.getValue().isSchoolVisible().getValue();
        final boolean isTraffic = mMap != null && mMap.isTrafficEnabled();

        return isSchoolsVisible || isTraffic || isParcelsVisible || isFloodZoneVisible;
    }

    /**
     * API 29 and above use BlendModeColorFilter; older versions use the equivalent PorterDuff
     * SRC_ATOP mode.
     */
    public void setMapOptionButtonActivated()
    {
        final int mainColor = colorProvider.getValue().getAccentColor();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            mBinding.layersFAB.setColorFilter(new BlendModeColorFilter(mainColor, BlendMode.SRC_ATOP));
        }
        else
        {
            mBinding.layersFAB.setColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * The FAB toggles drawing. Turning it off while a polygon exists clears the polygon and tells
     * the host to drop it, including from the filter tag. The FAB is hidden for LISTING_LOCATION
     * and whenever drawing is not allowed.
     */
    private void initDrawFAB()
    {
        mBinding.drawFAB.setOnClickListener((v) ->
        {
            hideLastSearchLayoutIfNeeded();
            if (mUserCanDraw)
            {
                clearDrawState(true);
            }
            else
            {
                mUserCanDraw = true;
            }
            setIsDrawImageState();
        });
        setIsDrawImageState();

        // hide draw FAB for listing location
        // and for accounts that are not allowed to draw on the map:
        if (SearchMode.LISTING_LOCATION.equals(mSearchMode) ||
                !isMapOptionsDrawingAllowedInteractor.getValue().execute())
        {
            mBinding.drawFAB.setVisibility(View.GONE);
        }
    }

    /**
     * With fine location granted, the camera animates to the user. Otherwise a permission request
     * starts, and its result arrives through observeLocationPermission.
     */
    private void initRecenterFAB()
    {
        mBinding.recenterFAB.setOnClickListener(v ->
        {
            hideLastSearchLayoutIfNeeded();
            final int permission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission == PackageManager.PERMISSION_GRANTED)
            {
                recenterOnUserLocation(true);
            }
            else
            {
                mLocationPermissionController.askPermission();
            }
        });

        mBinding.recenterFAB.setImageResource(R.drawable.ic_recenter);
    }

    /**
     * Whether a polygon existed is checked before the points are cleared, so the host is only told
     * when there was something to remove. Passing false keeps the filter tag, which is used when
     * drawing is only disabled for a while.
     */
    private void clearDrawState(boolean removeFromFilterTag)
    {
        mUserCanDraw = false;
        boolean polygonExists = !DataUtil.isEmpty(mDrawPoints);
        clearPolygon();
        mDrawPoints.clear();
        if (polygonExists)
        {
            mCallback.clearPolygon(getCurrentViewportString(), removeFromFilterTag);
        }
    }

    /**
     * Requests schools for the visible region only, converted to the domain bounds type.
     */
    private void getSchools()
    {
        if (mMap == null)
        {
            return;
        }
        final LatLngBounds latLngBounds = mMap.getProjection().getVisibleRegion().latLngBounds;
        final com.quanelor.data.search.LatLngBounds searchLatLngBounds = new LatLngBoundsMapper().toDomainLatLngBounds(latLngBounds);
        mSchoolsViewModel.getValue().loadSchools(searchLatLngBounds);
    }

    private void setIsDrawImageState()
    {
        if (mUserCanDraw)
        {
            mBinding.drawFAB.getDrawable().setColorFilter(colorProvider.getValue().getAccentColor(), PorterDuff.Mode.SRC_ATOP);
        }
        else
        {
            mBinding.drawFAB.getDrawable().setColorFilter(null);
        }
    }

    /**
     * Markers are built first so that the viewport code below can see them. A polygon restored
     * from earlier points is redrawn; otherwise drawing is reset. The viewport is then chosen by
     * mode and search state. INSTAVIEW returns early, so in that mode neither the tile overlays
     * nor the marker click listener are installed.
     */
    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        mMap = googleMap;
        refreshMapData();
        setupMapUiSettings();

        if (mDrawPoints.size() > 0)
        {
            mUserCanDraw = true;
            drawPolygon();
        }
        else
        {
            // mDrawPoints is empty here, so this only switches drawing off; clearDrawState sends
            // no callback to the host.
            clearDrawState(true);
        }

        setIsDrawImageState();

        if (SearchMode.INSTAVIEW.equals(mSearchMode))
        {
            computeInstaviewViewport();
            return;
        }
        else if (SearchMode.SAVED_SEARCH.equals(mSearchMode))
        {
            setViewportFromSearch();
        }
        else if (!mCallback.isSearching())
        {
            onMapReadyNotSearching();
        }
        else if (SearchMode.MAP.equals(mSearchMode))
        {
            setViewportFromCriteria(mCallback.getLastSearchCriteriaViewport());
        }

        final AreRealistMapOptionsAvailableInteractor areRealistMapOptionsAvailableInteractor =
                KoinJavaComponent.inject(AreRealistMapOptionsAvailableInteractor.class).getValue();
        if (areRealistMapOptionsAvailableInteractor.execute())
        {
            setupFloodZoneTileOverlay();
            setupParcelsTileOverlay();
        }

        mMap.setOnMarkerClickListener(this::processMarkerClicked);
    }

    /**
     * Returning true consumes every click, so the map's default centering and info window never
     * run. In LISTING_LOCATION only school pins react. School pins open the info sheet and multi
     * pins open the list. A single pin opens its listing only if its id is still among the current
     * search results.
     */
    private boolean processMarkerClicked(Marker marker)
    {
        if (SearchMode.LISTING_LOCATION.equals(mSearchMode) && !UIUtil.isSchoolPinSnippet(marker.getSnippet()))
        {
            return true;
        }
        if (UIUtil.isSchoolPinSnippet(marker.getSnippet()))
        {
            final String title = marker.getTitle();
            showSchoolInfoBottomSheet(title);
            return true;
        }

        if (UIUtil.isMultiListingPinSnippet(marker.getSnippet()))
        {
            processMultiPinClicked(marker);
            return true;
        }

        final String listingId = UIUtil.getListingIdFromListingSnippet(marker.getSnippet());
        for (ListingSummary listingSummary : this.searchResults.getListings())
        {
            if (listingSummary.getId().equals(listingId))
            {
                // basic MapView case selected map pin
                processSingleMarkerClicked(marker, listingSummary);
                break;
            }
        }

        return true;
    }

    /**
     * Resolves the multi-pin key to the ids of its listings and hands them to the host.
     */
    private void processMultiPinClicked(Marker marker)
    {
        final String title = UIUtil.getKeyFromMultiListingSnippet(marker.getSnippet());
        getMultiListingWithAddressCount(title);
        mCallback.openMultiListingView(getMultiListingWithAddressCount(title));
    }

    /**
     * A negative value from getHiddenMarkerY means the pin would sit under the listing sheet. The
     * map is panned first, and the listing opens 1000 ms later if the host is still attached.
     * Otherwise it opens immediately, half open.
     */
    private void processSingleMarkerClicked(Marker marker, ListingSummary listing)
    {
        // When the marker would be hidden by the bottom sheet, move the map first and open the listing afterwards.
        if (getHiddenMarkerY(marker) < 0)
        {
            moveViewportIfMarkerUnderBottomSheet(marker);
            new Handler(Looper.getMainLooper()).postDelayed(() ->
            {
                if (mCallback != null)
                {
                    mCallback.openListingView(listing, ListingOpenStartState.HALF_OPEN);
                }
            }, 1000);
        }
        else
        {
            mCallback.openListingView(listing, ListingOpenStartState.HALF_OPEN);
        }
    }

    /**
     * The same id is ignored. A null selection clears the current one. A new listing unselects the
     * old marker before selecting the new one. If no marker exists for the new id, setIcon fails
     * inside selectMarker's try block and the selection fields stay as they were.
     */
    private void processSelectedListingChanged(ListingSummary selectedListing)
    {
        if (!isAlreadySelected(selectedListing))
        {
            if (mSelectedListing != null && selectedListing == null)
            {
                unselectMarker(mSelectedMarker, mSelectedListing);
            }
            else if (selectedListing != null)
            {
                if (mSelectedListing != null)
                {
                    unselectMarker(mSelectedMarker, mSelectedListing);
                }
                selectMarker(mMarkers.get(selectedListing.getId()), selectedListing);
            }
        }
    }

    private boolean isAlreadySelected(ListingSummary selectedListing)
    {
        return mSelectedListing != null && selectedListing != null && mSelectedListing.getId().equals(selectedListing.getId());
    }

    /**
     * The selected icon is drawn with z-index 1 so it lies above normal pins at 0. On phones the
     * camera listeners are removed, so camera moves while a listing is shown do not start
     * searches.
     */
    private void selectMarker(Marker marker, ListingSummary listingSummary)
    {
        try
        {
            final boolean isFavorite = mFavoriteViewModel.getValue().isFavorite(listingSummary);
            marker.setIcon(new MapMarkerFactory(requireActivity()).createSelectedMarker(listingSummary, isFavorite));
            marker.setZIndex(1.0f);
            mSelectedMarker = marker;
            mSelectedListing = listingSummary;
            //Don't remove on camera idle on tablet (MapSearch shown in sidebar)
            if (!UIUtil.isTablet(getResources()))
            {
                removeOnCameraIdleListener();
            }
        }
        catch (Exception e)
        {
            // Nothing to do.
        }
    }

    /**
     * The camera listeners are reinstalled before the icon is restored, so searching resumes even
     * if the icon update fails.
     */
    private void unselectMarker(Marker marker, ListingSummary listingSummary)
    {
        try
        {
            setOnCameraIdleListener();
            final boolean isFavorite = mFavoriteViewModel.getValue().isFavorite(listingSummary);
            marker.setIcon(new MapMarkerFactory(requireActivity()).createMarker(listingSummary, isFavorite));
            marker.setZIndex(0.0f);
            mSelectedMarker = null;
            mSelectedListing = null;
        }
        catch (Exception e)
        {
            //Nothing to do
        }
    }

    /**
     * The tile provider reads parcel data through the view model. This is only called from
     * onMapReady when the realist options are available.
     */
    private void setupParcelsTileOverlay()
    {
        final TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        final ParcelTileProvider tileProvider = new ParcelTileProvider(mParcelViewModel);
        tileOverlayOptions.tileProvider(tileProvider);
        mParcelsTileOverlay = mMap.addTileOverlay(tileOverlayOptions);
    }

    /**
     * Created hidden; the isFloodZoneVisible observer is what shows it.
     */
    private void setupFloodZoneTileOverlay()
    {
        final TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        final FloodZoneTileProvider tileProvider = new FloodZoneTileProvider(mFloodZoneViewModel.getValue());
        tileOverlayOptions.tileProvider(tileProvider);
        mFloodZoneTileOverlay = mMap.addTileOverlay(tileOverlayOptions);
        mFloodZoneTileOverlay.setVisible(false);
    }

    /**
     * Sides get 20 dp, top 55 dp and bottom 10 dp of padding. The user location dot is only
     * enabled in MAP mode. The built-in location button is off because recenterFAB provides that
     * action.
     */
    private void setupMapUiSettings()
    {
        mMap.setPadding(
                NumberExtensionFunctionsKt.getDpToPx(MAP_MARKERS_SIDES_PADDING),
                NumberExtensionFunctionsKt.getDpToPx(MAP_MARKERS_TOP_PADDING),
                NumberExtensionFunctionsKt.getDpToPx(MAP_MARKERS_SIDES_PADDING),
                NumberExtensionFunctionsKt.getDpToPx(MAP_MARKERS_BOTTOM_PADDING)
        );

        setMyLocationEnabled(SearchMode.MAP.equals(mSearchMode));
        mMap.setBuildingsEnabled(false);
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.getUiSettings().setRotateGesturesEnabled(true);
    }

    /**
     * Fits the user location, if known, and all markers away from (0,0), with 180 px of padding.
     * LatLngBounds.Builder.build needs at least one included point.
     */
    private void computeInstaviewViewport()
    {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (mCallback != null && mCallback.getCurrentUserLocation() != null)
        {
            builder.include(mCallback.getCurrentUserLocation());
        }

        for (Marker marker : getValidMarkerList())
        {
            builder.include(marker.getPosition());
        }
        mCurrentBoundsLocation = builder.build();
        final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                180
        ); // padding around the included positions
        mMap.animateCamera(cu);
    }

    /**
     * Sets bounds only if none exist yet (the false argument). MAP and LISTING_LOCATION then go
     * through setMapSearchViewport, and other modes simply recenter.
     */
    private void onMapReadyNotSearching()
    {
        initViewPortSettingsAfterDataChanged(false);
        if (SearchMode.MAP.equals(mSearchMode) || SearchMode.LISTING_LOCATION.equals(mSearchMode))
        {
            setMapSearchViewport();
        }
        else
        {
            recenterMap();
        }
    }

    /**
     * mSearchMode must not be null here because equals is called on it. The camera-idle search is
     * kept for a pending user recenter or for LISTING_LOCATION; otherwise the last criteria
     * viewport is applied. recenterMap runs in both cases.
     */
    private void setMapSearchViewport()
    {
        if (mMustRecenterOnUserLocationWhenMapIsReady || mSearchMode.equals(SearchMode.LISTING_LOCATION))
        {
            // MAP search can also recenter on current location if the search was started on this MapSearch screen
            setOnCameraIdleListener();
        }
        else
        {
            // For MAP search, recenter using the viewport of the last search criteria
            setViewportFromCriteria(mCallback.getLastSearchCriteriaViewport());
        }
        recenterMap();
    }

    /**
     * A viewport string that parses to bounds is fitted. An empty or unparseable one falls back to
     * fitting the current markers.
     */
    private void setViewportFromSearch()
    {
        final String viewport = mCallback.getInitialCriteriaViewport();
        if (!TextUtils.isEmpty(viewport) && RemoteServiceUtil.getLatLngBoundsFromViewPort(viewport) != null)
        {
            setViewportFromCriteria(mCallback.getInitialCriteriaViewport());
        }
        else
        {
            setViewportAroundSearchResult();
        }
    }

    /**
     * The refresh must come first so that the bounds reflect the current markers.
     */
    private void setViewportAroundSearchResult()
    {
        refreshMapData();
        mCurrentBoundsLocation = findLatLngBoundsToSeeAllMarkersOnMap();
        recenterMap();
    }

    /**
     * An empty or null viewport leaves the camera and mCurrentBoundsLocation unchanged.
     */
    private void setViewportFromCriteria(@Nullable String viewport)
    {
        if (!TextUtils.isEmpty(viewport))
        {
            mCurrentBoundsLocation = RemoteServiceUtil.getLatLngBoundsFromViewPort(viewport);
            recenterMap();
        }
    }

    /**
     * The callback goes to a new Handler rather than to mHandler.
     */
    private void setOnCameraIdleListenerWithDelay()
    {
        // Set the camera listeners with a little delay.
        new Handler().postDelayed(this::setOnCameraIdleListener, 1000);
    }

    /**
     * When disabled, the FAB turns INVISIBLE and keeps its layout space, the points are stashed,
     * and the polygon is cleared without touching the filter tag. When enabled, the stash is
     * restored and redrawn. Because drawPolygon sets mIsPolygoneDraw, the next performSearch sends
     * the restored polygon. For example, a 12-point drawing hidden by zooming out returns with all
     * 12 points.
     */
    private void enableDisableDrawOnMapFeature(boolean enable)
    {
        if (SearchMode.LISTING_LOCATION.equals(mSearchMode))
        {
            mBinding.drawFAB.setVisibility(View.GONE);
            return;
        }
        if (mMap != null)
        {
            if (enable)
            {
                mBinding.drawFAB.setVisibility(View.VISIBLE);
                if (!DataUtil.isEmpty(mDisabledDrawPoints))
                {
                    mDrawPoints = new Vector<>(mDisabledDrawPoints);
                    mDisabledDrawPoints.clear();
                    mUserCanDraw = true;
                    drawPolygon();
                }
            }
            else
            {
                mBinding.drawFAB.setVisibility(View.INVISIBLE);
                if (!DataUtil.isEmpty(mDrawPoints))
                {
                    mDisabledDrawPoints = new Vector<>(mDrawPoints);
                    clearDrawState(false);
                }
            }
        }
    }

    /**
     * A map tap hides the overlays and the listing, then passes the tap to the parcel view model
     * with the zoom truncated to an int, so 16.8 becomes 16. Each camera move re-validates the
     * distance, disables saving and pushes the viewport without save. The idle event runs
     * performSearch. The activity must implement ShowListingHandler.
     */
    public void setOnCameraIdleListener()
    {
        if (mMap == null)
        {
            return;
        }
        mMap.setOnMapClickListener(latLng ->
        {
            hideLastSearchLayoutIfNeeded();
            hideSchoolInfoBottomSheet();
            ((ShowListingHandler) requireActivity()).hideListing();
            final int zoom = (int) mMap.getCameraPosition().zoom;
            mParcelViewModel.mapClick(latLng.latitude, latLng.longitude, zoom);
        });
        mMap.setOnCameraMoveListener(() ->
        {
            // display the "too large search area" message (before onCameraIdle)
            validateDistance();
            hideLastSearchLayoutIfNeeded();
            setSaveSearchButtonDisabled();
            mCallback.updateViewPort(getCurrentViewportString(), false);
        });
        mMap.setOnCameraIdleListener(this::performSearch);
    }

    /**
     * Enabling and disabling also update the host's can-save flag, when a host is attached.
     */
    private void setSaveSearchButtonEnabled()
    {
        mSaveSearchButton.setEnabled(true);
        mSaveSearchButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.darker_gray));
        if (mCallback != null)
        {
            mCallback.setCanSaveSearch(true);
        }
    }

    private void setSaveSearchButtonDisabled()
    {
        mSaveSearchButton.setEnabled(false);
        mSaveSearchButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray));
        if (mCallback != null)
        {
            mCallback.setCanSaveSearch(false);
        }
    }

    /**
     * Only the move and idle listeners are removed; map taps still reach the parcel view model.
     */
    private void removeOnCameraIdleListener()
    {
        if (mMap != null)
        {
            mMap.setOnCameraMoveListener(null);
            mMap.setOnCameraIdleListener(null);
        }
    }

    /**
     * Refine is hidden in HOT_SHEET and MATRIX_SEARCH and titled with the current filter count.
     * Resetting mLastClickTime here means menu clicks in the first second after the menu is built
     * are ignored.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Store the menu for future changes and activate the options.
        inflater.inflate(R.menu.search_results_map, menu);
        mMenu = menu;


        final boolean showRefineMenu =
                !(SearchMode.HOT_SHEET.equals(mSearchMode) || SearchMode.MATRIX_SEARCH.equals(mSearchMode));

        mRefineMenuItem = mMenu.findItem(R.id.menu_refine_map);

        mRefineMenuItem.setVisible(showRefineMenu);
        mRefineMenuItem.setTitle(UIUtil.getFilterLabel(getContext(), getFilterCount()));
        if (showRefineMenu)
        {
            setIsMenuRefineEnabled(!mCallback.isSearching());
        }

        mLastClickTime = System.currentTimeMillis();

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Throttling is measured from the last accepted click, because an ignored click returns before
     * the timestamp is updated. For example, clicks at 0 ms and 600 ms leave only the first one
     * handled. Home is never throttled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final int id = item.getItemId();

        if (item.getItemId() != android.R.id.home)
        {
            // Avoid multiple clicks.
            if (System.currentTimeMillis() < mLastClickTime + MINIMUM_TIME_BETWEEN_CLICKS_IN_MILLISECONDS)
            {
                return true;
            }
        }
        mLastClickTime = System.currentTimeMillis();

        if (id == R.id.menu_refine_map)
        {
            hideLastSearchLayoutIfNeeded();
            mCallback.onRefineClicked();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * newLatLngBounds with explicit dimensions needs the view to be laid out, so nothing happens
     * before layout. Current bounds are tried first, then initial bounds, then the user location.
     * The distance check then updates the warnings and the draw state.
     */
    private void recenterMap()
    {
        if (mMap != null && mMapView != null && mMapView.getWidth() > 0 && mMapView.getHeight() > 0)
        {
            LatLngBounds boundsLocation = mCurrentBoundsLocation;
            if (boundsLocation == null)
            {
                boundsLocation = mInitialBoundsLocation;
            }

            if (boundsLocation != null)
            {
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                        boundsLocation,
                        mMapView.getWidth(),
                        mMapView.getHeight(),
                        0
                ));
            }
            else
            {
                recenterOnUserLocation(false);
            }
            validateDistance();
        }
    }

    /**
     * Zooms to level 15 around the host's last user location. Without a map or a location, it only
     * raises the recenter flag that setMapSearchViewport reads.
     */
    public void recenterOnUserLocation(boolean animateCamera)
    {
        if (mMap != null && mCallback.getCurrentUserLocation() != null)
        {
            final LatLng position = mCallback.getCurrentUserLocation();
            if (animateCamera)
            {
                mMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                position,
                                15.0f
                        )
                );
            }
            else
            {
                mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                position,
                                15.0f
                        )
                );
            }
        }
        else
        {
            mMustRecenterOnUserLocationWhenMapIsReady = true;
        }
    }

    /**
     * One preview segment, 10 px wide, kept in mListPolyline so it can be removed later.
     */
    private void drawNewLine(final LatLng p1, final LatLng p2)
    {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.add(p1);
        polylineOptions.add(p2);
        polylineOptions.color(Color.argb(255, 20, 46, 147));
        polylineOptions.width(10);

        mListPolyline.add(mMap.addPolyline(polylineOptions));
    }

    private void clearAllLines()
    {
        for (Polyline line : mListPolyline)
        {
            line.remove();
        }

        mListPolyline.clear();
    }

    /**
     * Preview lines are replaced by a single closed polygon. The stroke matches the lines, and the
     * fill uses alpha 35 of 255. Any previous polygon is removed first, and the flag blocks new
     * drawing gestures.
     */
    private void drawPolygon()
    {
        clearAllLines();

        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(mDrawPoints);
        polygonOptions.strokeColor(Color.argb(255, 20, 46, 147));
        polygonOptions.strokeWidth(10);
        polygonOptions.fillColor(Color.argb(35, 50, 76, 177));

        if (mDrawPolygon != null)
        {
            clearPolygon();
        }

        mDrawPolygon = mMap.addPolygon(polygonOptions);
        mIsPolygoneDraw = true;
    }

    /**
     * Clear a polygon
     */
    private void clearPolygon()
    {
        // The removed Polygon stays referenced in mDrawPolygon until drawPolygon replaces it.
        if (mDrawPolygon != null)
        {
            mDrawPolygon.remove();
        }

        mIsPolygoneDraw = false;
    }

    /**
     * Saves bounds, center, zoom and bearing so the camera can be restored, and persists the last
     * criteria when the setting allows it.
     */
    @Override
    public void onPause()
    {
        mMapView.onPause();
        mHandler.removeCallbacksAndMessages(null);

        if (mMap != null)
        {
            // clear the InfoWindow close listener to avoid NPE when resuming because during onDetach(), the map is not
            // null but the getContext is.
            mMap.setOnInfoWindowCloseListener(null);
        }

        setCurrentBoundsLocation();
        saveLastSearchCriteriaAndViewportIfNeeded();

        super.onPause();
    }

    /**
     * Registers this fragment with the host as the currently shown view.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        mMapView.onResume();
        // notify that this view is the current one
        mCallback.setCurrentView(this);
    }

    /**
     * Releases the MapView when the view goes; the marker maps still hold their entries.
     */
    @Override
    public void onDestroyView()
    {
        if (mMapView != null)
        {
            mMapView.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * The parcel sheet is dismissed before state is saved. The MapView writes its state into a
     * nested Bundle that onCreateView reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        hideParcelBottomSheet();
        Bundle mapViewSaveState = new Bundle();
        mMapView.onSaveInstanceState(mapViewSaveState);
        outState.putBundle(BUNDLE_KEY_MAP_STATE, mapViewSaveState);
        outState.putString(SELECTED_MARKER_LISTING_ID_STATE, mSelectedMarkerListingId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory()
    {
        mMapView.onLowMemory();
        super.onLowMemory();
    }

    /**
     * Checks the diagonal distance of the visible region against the max search distance.
     *
     * @return false when the area is too large in MAP search mode, true otherwise.
     */
    private boolean validateDistance()
    {
        // The visible diagonal is compared with the cached maximum, and a maximum of 0 or less
        // disables the check. For example, with a maximum of 50 and a diagonal of 80, drawing is
        // disabled and the host is notified. Only MAP mode shows the zoom-in hint and returns
        // false, so other modes still search.
        final int dist = LocationUtils.getLatLngBoundsDiagonaleDistance(
                mMap.getProjection().getVisibleRegion().latLngBounds
        );

        // Area too large => draw search disabled
        if (mMapSearchMaxDistance > 0 && dist >= mMapSearchMaxDistance)
        {
            // disable draw on map search

            if (isMapOptionsDrawingAllowedInteractor.getValue().execute())
            {
                enableDisableDrawOnMapFeature(false);
            }
            // Notify the underlying listener that the area is too large
            mCallback.notifyAreaTooLarge();

            if (SearchMode.MAP.equals(mSearchMode))
            {
                // show too large search area layout
                mBinding.zoomInAddFiltersTextView.setVisibility(View.GONE);
                mBinding.zoomInTextView.setVisibility(View.VISIBLE);
                return false;
            }

            return true;
        }
        // enable draw on map search

        if (isMapOptionsDrawingAllowedInteractor.getValue().execute())
        {
            enableDisableDrawOnMapFeature(true);
        }

        if (SearchMode.MAP.equals(mSearchMode))
        {
            mBinding.zoomInTextView.setVisibility(View.GONE);
        }

        return true;
    }

    /**
     * Despite its name, the flag forces a recompute and records the initial bounds; it is passed
     * as true when new results arrive. Non-MAP modes fit the markers. MAP mode with true uses the
     * last criteria viewport, or the markers when the host asks for that. With false, only unset
     * bounds are filled.
     */
    private void initViewPortSettingsAfterDataChanged(boolean onMapReady)
    {
        if (mMap == null)
        {
            return;
        }

        // Avoid to init if it's already done... currentBoundsLocation is updated later when data change.
        if (onMapReady || mCurrentBoundsLocation == null)
        {
            if (!SearchMode.MAP.equals(mSearchMode))
            {
                mCurrentBoundsLocation = findLatLngBoundsToSeeAllMarkersOnMap();
            }
            else if (onMapReady)
            {
                final String viewport = mCallback.getLastSearchCriteriaViewport();
                if (!TextUtils.isEmpty(viewport))
                {
                    mCurrentBoundsLocation = RemoteServiceUtil.getLatLngBoundsFromViewPort(viewport);
                }
                else if (mCallback.mustRecenterToSeeAllMarkersOnMap())
                {
                    mCurrentBoundsLocation = findLatLngBoundsToSeeAllMarkersOnMap();
                }
            }

            if (onMapReady)
            {
                mInitialBoundsLocation = mCurrentBoundsLocation;
            }
        }
    }

    /**
     * Show the "too large area" warning
     */
    public void showZoomInOrAddFiltersWarning()
    {
        mBinding.zoomInAddFiltersTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Hide the "too large area" warning
     */
    public void hideZoomInOrAddFiltersWarning()
    {
        mBinding.zoomInAddFiltersTextView.setVisibility(View.GONE);
    }

    /**
     * Refresh data on the map from the stored listings and places API.
     */
    private synchronized void refreshMapData()
    {
        // Reconciles the markers with the grouped results. For example, with markers {k1 single,
        // k2} and results {k1 of 3 listings, k3}, k1 is rebuilt as a multi pin, k2 is removed and
        // k3 is added.
        if (mMap == null)
        {
            return;
        }

        Map<String, Marker> newMarkers = new HashMap<>();

        // update polygon list - before updating marker theme
        if (mUserCanDraw && !DataUtil.isEmpty(mDrawPoints))
        {
            drawPolygon();
        }
        // we cannot use a lambda with forEach because we cant modify map (mMarker) inside a lambda function
        Marker marker;
        for (Map.Entry<String, List<ListingSummary>> groupedListingSet : searchResults.getGroupedListings()
                .entrySet())
        {
            marker = mMarkers.get(groupedListingSet.getKey());
            if (marker != null)
            {
                // In FAVORITES mode, a group whose first listing is no longer a favorite has its
                // marker removed before the create step below.
                if (isFavoriteDeleted(groupedListingSet))
                {
                    mMarkers.remove(groupedListingSet.getKey());
                    marker.remove();
                    marker = null;
                }
                else if ((groupedListingSet.getValue()
                        .size() > 1 && !mMultiPinMarkersKeys.contains(groupedListingSet.getKey())) || groupedListingSet.getValue()
                        .size() <= 1 && mMultiPinMarkersKeys.contains(groupedListingSet.getKey()))
                {
                    // the marker type (single or multi listing) no longer matches the group, so it must be recreated
                    mMarkers.remove(groupedListingSet.getKey());
                    marker.remove();
                    marker = null;
                }
            }
            // The group's first listing provides the position, status color and icon for the whole
            // pin.
            ListingSummary listingSummary = groupedListingSet.getValue().get(0);

            // A group without a location gets no new marker. An existing marker for it is still
            // carried over into newMarkers.
            if (!listingSummary.getLocation()
                    .isEmpty())
            {
                if (marker == null)
                {
                    if (groupedListingSet.getValue().size() > 1)
                    {
                        marker = addMultiListingMarker(
                                groupedListingSet.getKey(),
                                listingSummary,
                                isVisibleToUser()
                        );
                    }
                    else
                    {
                        marker = addListingMarker(groupedListingSet.getKey(), listingSummary, isVisibleToUser());
                    }
                    // A marker created while hidden is queued so that its bounce plays when the
                    // map becomes visible.
                    if (!isVisibleToUser())
                    {
                        mMarkersToAnimateWhenMapIsVisible.put(groupedListingSet.getKey(), marker);
                    }
                }
                else
                {
                    // The snippet tells a reused multi pin, whose count and color are refreshed,
                    // from a single pin, whose favorite or selected icon is refreshed.
                    if (UIUtil.isMultiListingPinSnippet(marker.getSnippet()))
                    {
                        updateMultiListingCountOnMarker(
                                marker, listingSummary.getListingStatusGroup(),
                                groupedListingSet.getValue().size()
                        );
                    }
                    else
                    {
                        updateFavoriteMarker(marker, listingSummary);
                    }
                }
            }

            if (marker != null)
            {
                newMarkers.put(groupedListingSet.getKey(), marker);
            }
        }

        // Keys absent from the new results lose their pin and any pending animation.
        for (Map.Entry<String, Marker> markerEntry : mMarkers.entrySet())
        {
            if (!newMarkers.containsKey(markerEntry.getKey()))
            {
                markerEntry.getValue().remove();
                mMarkersToAnimateWhenMapIsVisible.remove(markerEntry.getKey());
            }
        }

        // For saved searches, the stored polygon is parsed and redrawn on every refresh.
        if (SearchMode.SAVED_SEARCH.equals(mSearchMode))
        {
            addSavedSearchPoly();
        }
        mMarkers.clear();
        mMarkers.putAll(newMarkers);

        // Refresh place markers
        refreshPlaceMarkers();
        // Place and school pins are refreshed after the listing markers.
        getSchools();
    }

    /**
     * Only applies in FAVORITES mode, where the group's first listing decides.
     */
    private boolean isFavoriteDeleted(Map.Entry<String, List<ListingSummary>> groupedListingSet)
    {
        if (!SearchMode.FAVORITES.equals(mSearchMode))
        {
            return false;
        }
        ListingSummary listingSummary = groupedListingSet.getValue().get(0);
        return !mFavoriteViewModel.getValue().isFavorite(listingSummary);
    }

    /**
     * The selected listing keeps its selected icon, so a favorite change does not undo the
     * selection.
     */
    private void updateFavoriteMarker(Marker marker, ListingSummary listingSummary)
    {
        if (mSelectedListing != null && mSelectedListing.getId().equals(listingSummary.getId()))
        {
            safelySetMarkerIcon(
                    marker,
                    new MapMarkerFactory(requireContext()).createSelectedMarker(
                            listingSummary,
                            mFavoriteViewModel.getValue().isFavorite(listingSummary)
                    )
            );
        }
        else
        {
            safelySetMarkerIcon(
                    marker,
                    new MapMarkerFactory(requireContext()).createMarker(
                            listingSummary,
                            mFavoriteViewModel.getValue().isFavorite(listingSummary)
                    )
            );
        }
    }

    private void updateMultiListingCountOnMarker(Marker multiMarker, ListingStatusGroup status,
                                                 int multiPinListingsCount)
    {
        safelySetMarkerIcon(
                multiMarker, new MultiPinMapMarkerFactory(requireContext())
                .createMarker(multiPinListingsCount, status.getColor())

        );
    }

    /**
     * Any exception from setIcon is ignored, and the marker keeps its previous icon.
     */
    private void safelySetMarkerIcon(Marker marker, BitmapDescriptor icon)
    {
        try
        {
            marker.setIcon(icon);
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * At most one place pin is kept, for the host's current place selection. It is reused when the
     * id matches, and any other place pin is removed. Nothing changes when no host is attached.
     */
    private void refreshPlaceMarkers()
    {
        if (mCallback != null)
        {
            // Get the current map of place markers
            final Map<String, Marker> currentPlaceMarkers = getCurrentPlaceMarkers();
            removeOldPlaceMarkersFromMap(currentPlaceMarkers);
            // Update the data to the current place markers.
            mPlacesMarkers.clear();
            mPlacesMarkers.putAll(currentPlaceMarkers);
        }
    }

    @NonNull
    private Map<String, Marker> getCurrentPlaceMarkers()
    {
        final Map<String, Marker> currentPlaceMarkers = new HashMap<>();
        final Place placeSelection = mCallback.getPlaceSelection();
        if (placeSelection != null)
        {
            Marker marker = mPlacesMarkers.get(placeSelection.getPlaceId());
            if (marker == null)
            {
                marker = addPlaceMarker(placeSelection);
            }
            currentPlaceMarkers.put(placeSelection.getPlaceId(), marker);
        }
        return currentPlaceMarkers;
    }

    private void removeOldPlaceMarkersFromMap(Map<String, Marker> currentPlaceMarkers)
    {
        for (Map.Entry<String, Marker> markerEntry : mPlacesMarkers.entrySet())
        {
            if (!currentPlaceMarkers.containsKey(markerEntry.getKey()))
            {
                // Remove the markers that are no longer part of the current place selection.
                markerEntry.getValue().remove();
            }
        }
    }

    /**
     * Add the polygon associated to the saved search (it should be a saved search)
     */
    private void addSavedSearchPoly()
    {
        // The criteria format is "lat x lng" pairs separated by commas, as parsed by
        // generateSavedSearchPolygon. Any parse failure skips the drawing and leaves the draw flag
        // as it was.
        final String polygonCriteria = mCallback.getPolygonCriteria();

        if (DataUtil.isEmpty(polygonCriteria))
        {
            return;
        }

        try
        {
            generateSavedSearchPolygon(polygonCriteria);

            mUserCanDraw = true;
            setIsDrawImageState();

            drawPolygon();
        }
        catch (Exception e)
        {
            // do absolutely nothing
        }
    }

    /**
     * Replaces mDrawPoints with the parsed list. For example, "1.5x2.5,3.0x4.0" yields the points
     * (1.5, 2.5) and (3.0, 4.0). A pair without "x" or with a non-numeric part throws.
     */
    private void generateSavedSearchPolygon(String polygonCriteria)
    {
        String[] latLngSplit = polygonCriteria.split(",");
        mDrawPoints = new Vector<>(latLngSplit.length);

        for (String latLngStr : latLngSplit)
        {
            String[] latLng = latLngStr.split("x");
            double lat = Double.parseDouble(latLng[0]);
            double lng = Double.parseDouble(latLng[1]);

            mDrawPoints.add(new LatLng(lat, lng));
        }
    }

    /**
     * The count comes from the size of the group's id list, and the color from the first listing's
     * status group. The key is recorded as multi so that refreshMapData can detect a type change
     * later.
     */
    private Marker addMultiListingMarker(String snippetTitle, ListingSummary listingSummary, boolean addAnimationMarker)
    {
        List<String> multiListingWithAddressCount = getMultiListingWithAddressCount(snippetTitle);
        final Marker marker = mMap.addMarker(
                new MarkerOptions()
                        .position(new LatLngMapper().toAndroidLatLng(listingSummary.getLocation()))
                        .snippet(UIUtil.getMultiListingSnippetString(snippetTitle))
                        .icon(
                                new MultiPinMapMarkerFactory(requireContext()).createMarker(
                                        multiListingWithAddressCount.size(), listingSummary.getListingStatusGroup()
                                                .getColor()
                                )
                        )
        );
        marker.setTag("multi_listing_marker");
        if (addAnimationMarker)
        {
            MapMarkerUtil.animateMapMarkerWithBounce(marker);
        }

        mMultiPinMarkersKeys.add(snippetTitle);

        return marker;
    }

    /**
     * The favorite state picks the icon. Removing the key from the multi list records this group
     * as a single pin.
     */
    private Marker addListingMarker(String snippetTitle, ListingSummary listingSummary, boolean addAnimationMarker)
    {
        final boolean isFavorite = mFavoriteViewModel.getValue().isFavorite(listingSummary);
        final Marker marker = mMap.addMarker(
                new MarkerOptions()
                        .snippet(getListingMarkerSnippet(listingSummary))
                        .position(new LatLngMapper().toAndroidLatLng(listingSummary.getLocation()))
                        .icon(new MapMarkerFactory(requireContext()).createMarker(
                                listingSummary,
                                isFavorite
                        ))
        );
        marker.setTag("listing_marker");
        if (addAnimationMarker)
        {
            MapMarkerUtil.animateMapMarkerWithBounce(marker);
        }

        // Update MultiListing Key List
        mMultiPinMarkersKeys.remove(snippetTitle);

        return marker;
    }

    /**
     * LISTING_LOCATION pins get an empty snippet; processMarkerClicked ignores non-school pins in
     * that mode anyway.
     */
    private String getListingMarkerSnippet(ListingSummary listingSummary)
    {
        if (SearchMode.LISTING_LOCATION.equals(mSearchMode))
        {
            return "";
        }

        return UIUtil.getListingSnippetString(listingSummary);
    }

    /**
     * The title carries the school as JSON for setSchoolInfoBottomSheetContent, and the school
     * snippet routes taps to that sheet. The icon bitmap is built with a Koin-injected Context.
     */
    private Marker addSchoolMarker(School school)
    {
        final Lazy<Context> contextLazy = KoinJavaComponent.inject(Context.class);
        final Marker marker = mMap.addMarker(
                new MarkerOptions()
                        .position(new LatLngMapper().toAndroidLatLng(school.getLatLng()))
                        .title(new Gson().toJson(school))
                        .snippet(UIUtil.getSchoolSnippetString())
                        .icon(
                                BitmapDescriptorFactory.fromBitmap(MapMarkerUtil.getSchoolMarkerBitmap(contextLazy
                                        .getValue()))
                        )
        );
        MapMarkerUtil.animateMapMarkerWithBounce(marker);
        return marker;
    }

    /**
     * Uses the same snippet as school pins, so a tap on it goes to showSchoolInfoBottomSheet with
     * the place name as the title.
     */
    private Marker addPlaceMarker(Place place)
    {
        final Marker marker = mMap.addMarker(
                new MarkerOptions()
                        .position(new LatLngMapper().toAndroidLatLng(place.getLatLng()))
                        .title(place.getName())
                        .snippet(UIUtil.getSchoolSnippetString())
        );
        MapMarkerUtil.animateMapMarkerWithBounce(marker);

        return marker;
    }

    /**
     * Sets the Refine menu item enabled, indicating whether it will respond to menu clicks.
     */
    private void setIsMenuRefineEnabled(boolean isMenuRefineEnabled)
    {
        // Does nothing until the options menu exists; when it does run, it leaves the item
        // visible.
        if (mMenu != null && mMenu.findItem(R.id.menu_refine_map) != null)
        {
            mMenu.findItem(R.id.menu_refine_map)
                    .setEnabled(isMenuRefineEnabled);
            mMenu.findItem(R.id.menu_refine_map)
                    .setVisible(mCallback.isRefinedSearchResultMenuEnable());
            mMenu.findItem(R.id.menu_refine_map)
                    .setVisible(true);
        }
    }

    /* ================================================== Helper methods ==================================================== */

    /**
     * Find bounds around all locations in map.
     *
     * @return The LatLngBounds of all locations in map.
     */

    @Nullable
    public LatLngBounds findLatLngBoundsToSeeAllMarkersOnMap()
    {
        // More than one pin is fitted with dp padding. A single pin gets a 250 by 250 box around
        // it from LocationUtils, to avoid maximum zoom. With no pins, the current bounds are used,
        // then the app's viewport board.
        List<Marker> markerList = getValidMarkerList();

        if (markerList.size() > 1)
        {
            return getLatLngBoundsFromMarkerWithPadding(getLatLonBoundsFromMarkers(markerList));
        }
        else if (markerList.size() == 1)
        {
            // special case for 1 and only one pin - we don't want to zoom at maximum
            final LatLng position = markerList.get(0).getPosition();
            return LocationUtils.getBoundsByDistanceFromLocation(
                    position.latitude, position.longitude, 250.0,
                    250.0
            );
        }
        else if (mCurrentBoundsLocation != null)
        {
            return mCurrentBoundsLocation;
        }
        else
        {
            return DefaultApp.getViewPortBoard();
        }
    }

    /**
     * Transform the latlngbounds to give space to the padding in all sides
     *
     * @return The latlngbounds taking in consideration the bounds padding around the pins.
     */

    private LatLngBounds getLatLngBoundsFromMarkerWithPadding(LatLngBounds latLonBoundsFromMarkers)
    {
        // Screen y grows downward, so the northeast corner moves up and right and the southwest
        // corner moves down and left. At density 2, for example, the top moves by 110 px and each
        // side by 40 px.
        final Point markerBoundsNECorner = mMap.getProjection().toScreenLocation(latLonBoundsFromMarkers.northeast);
        markerBoundsNECorner.x += NumberExtensionFunctionsKt.getDpToPx(MAP_MARKERS_SIDES_PADDING);
        markerBoundsNECorner.y -= NumberExtensionFunctionsKt.getDpToPx(MAP_MARKERS_TOP_PADDING);
        LatLng northeast = mMap.getProjection().fromScreenLocation(markerBoundsNECorner);

        final Point markerBoundsSWCorner = mMap.getProjection().toScreenLocation(latLonBoundsFromMarkers.southwest);
        markerBoundsSWCorner.x -= NumberExtensionFunctionsKt.getDpToPx(MAP_MARKERS_SIDES_PADDING);
        markerBoundsSWCorner.y += NumberExtensionFunctionsKt.getDpToPx(MAP_MARKERS_BOTTOM_PADDING);
        LatLng southwest = mMap.getProjection().fromScreenLocation(markerBoundsSWCorner);

        return new LatLngBounds(southwest, northeast);
    }

    /**
     * Leaves out markers with no position or at exactly (0,0), so that such pins do not stretch
     * the fitted bounds.
     */
    private List<Marker> getValidMarkerList()
    {
        // build the latlngbounds object using map markers
        List<Marker> markerList = new ArrayList<>();
        LatLng nullIsLand = new LatLng(0, 0);
        for (Marker marker : mMarkers.values())
        {
            // filter out null island marker
            if (marker.getPosition() != null && !nullIsLand.equals(marker.getPosition()))
            {
                markerList.add(marker);
            }
        }

        return markerList;
    }

    /**
     * Get bounds around all locations in map.
     *
     * @return The LatLngBounds of all locations in map.
     */

    private LatLngBounds getLatLonBoundsFromMarkers(List<Marker> markersList)
    {
        // Callers pass a non-empty list, which LatLngBounds.Builder.build requires.
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (Marker marker : markersList)
        {
            builder.include(marker.getPosition());
        }

        return builder.build();
    }

    /**
     * Takes a fresh snapshot of the visible region before serializing it. Without a map, the
     * previous bounds are serialized.
     */
    public String getCurrentViewportString()
    {
        setCurrentBoundsLocation();

        return RemoteServiceUtil.getViewPort(mCurrentBoundsLocation);
    }

    /**
     * The bounds are stored unadjusted. Only the center is computed from corners pushed out by 55
     * dp at the top and 10 dp at the bottom, so it lands (55 − 10) / 2 = 22.5 dp higher on screen
     * than the middle of the visible region.
     */
    private void setCurrentBoundsLocation()
    {
        if (mMap != null)
        {
            mCurrentBoundsLocation = mMap.getProjection().getVisibleRegion().latLngBounds;
            // adjust the corners to account the padding around the markers when computing the center
            final Point markerBoundsNECorner = mMap.getProjection().toScreenLocation(mCurrentBoundsLocation.northeast);
            markerBoundsNECorner.y -= NumberExtensionFunctionsKt.getDpToPx(MAP_MARKERS_TOP_PADDING);
            LatLng northeast = mMap.getProjection().fromScreenLocation(markerBoundsNECorner);

            final Point markerBoundsSWCorner = mMap.getProjection().toScreenLocation(mCurrentBoundsLocation.southwest);
            markerBoundsSWCorner.y += NumberExtensionFunctionsKt.getDpToPx(MAP_MARKERS_BOTTOM_PADDING);
            LatLng southwest = mMap.getProjection().fromScreenLocation(markerBoundsSWCorner);

            mCurrentMapCenter = new LatLngBounds(southwest, northeast).getCenter();
            mCurrentZoom = mMap.getCameraPosition().zoom;
            mCurrentBearing = mMap.getCameraPosition().bearing;
        }
    }

    // region common action methods

    public LatLng getMapCenter()
    {
        // Needs a ready map; the target is read live from the camera.
        return mMap.getCameraPosition().target;
    }

    /**
     * After this, getInitialCameraPosition and recenterMap fall back to their next source.
     */
    public void clearCurrentBoundsLocation()
    {
        mCurrentBoundsLocation = null;
        mCurrentMapCenter = null;
        mCurrentZoom = 0;
        mCurrentBearing = 0;
    }

    private String getCurrentPolygoneString()
    {
        // Returns null below four points or without a drawn polygon. Points come from the drawn
        // polygon, so a four-vertex shape yields five points and then four comma-separated
        // entries.
        if (mDrawPoints.size() < 4 || mDrawPolygon == null)
        {
            return null;
        }

        List<LatLng> latLngBounds = mDrawPolygon.getPoints();
        latLngBounds.remove(latLngBounds.size() - 1); // remove the closing point, a duplicate of the first one

        String strInput = "";
        for (LatLng p : latLngBounds)
        {
            strInput += RemoteServiceUtil.getLatLngString(p.latitude, p.longitude) + ",";
        }

        return strInput.substring(0, strInput.length() - 1);
    }

    /**
     * While drawing and before a polygon exists, the touch is projected to a map position rounded
     * to five decimals (12.3456789 becomes 12.34568) and false is returned. A position of exactly
     * (0,0) is ignored. Otherwise only the tap-versus-drag state is tracked and true is returned.
     */
    private boolean processMapOnDrag(MotionEvent motionEvent)
    {
        if (mUserCanDraw && !mIsPolygoneDraw)
        {
            int x = Math.round(motionEvent.getX());
            int y = Math.round(motionEvent.getY());

            final Point point = new Point(x, y);
            final LatLng positionFromPixel = mMap.getProjection().fromScreenLocation(point);

            if (positionFromPixel != null && (positionFromPixel.latitude != 0 || positionFromPixel.longitude != 0))
            {
                double lat = (double) Math.round(positionFromPixel.latitude * 100000) / 100000;
                double lng = (double) Math.round(positionFromPixel.longitude * 100000) / 100000;

                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        mDrawPoints.add(new LatLng(
                                lat,
                                lng
                        ));
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (!mDrawPoints.isEmpty())
                        {
                            final LatLng p1 = mDrawPoints.lastElement();
                            final LatLng p2 = new LatLng(lat, lng);

                            // Filter the nearest points
                            if (LocationUtils.getDistanceBetweenPoints(p1, p2) > MIN_DISTANCE_BETWEEN_DRAW_POINTS)
                            {
                                mDrawPoints.add(p2);
                                drawNewLine(p1, p2);
                            }
                        }
                        break;

                    // On lift, a drawing with fewer than four points is discarded. Otherwise the
                    // polygon is closed and sent to the host together with the current viewport.
                    case MotionEvent.ACTION_UP:
                        // not enough points
                        if (mDrawPoints.size() < MIN_NUMBER_OF_DRAW_POINTS)
                        {
                            // cancel the drawing
                            clearAllLines();
                            mDrawPoints.clear();
                        }
                        else
                        {
                            drawPolygon();
                            mCallback.updatePolygon(getCurrentViewportString(), getCurrentPolygoneString());
                        }
                        break;
                }
            }

            return false;
        }
        else
        {
            // In this branch, movement of more than 10 dp on either axis between down and up
            // clears mIsOnClick.
            final float distanceToTolerate = NumberExtensionFunctionsKt.getDpToPx(10.0f);
            switch (motionEvent.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    mDownX = motionEvent.getX();
                    mDownY = motionEvent.getY();
                    mIsOnClick = true;
                    break;
                case MotionEvent.ACTION_UP:
                    if (mIsOnClick)
                    {
                        if (Math.abs(mDownX - motionEvent.getX()) > distanceToTolerate || Math.abs(
                                mDownY - motionEvent.getY()) > distanceToTolerate)
                        {
                            mIsOnClick = false;
                        }
                    }
                    break;
            }
            return true;
        }
    }

    // endregion

    // region overriding methods

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(Context context)
    {
        // The listener is taken from the parent fragment first, then the context, then this
        // fragment itself. If none implements it, attaching fails with ClassCastException.
        super.onAttach(context);

        if (getParentFragment() instanceof OnFragmentEventListener)
        {
            mCallback = (OnFragmentEventListener) getParentFragment();
        }
        else if (context instanceof OnFragmentEventListener)
        {
            mCallback = (OnFragmentEventListener) context;
        }
        else if (this instanceof OnFragmentEventListener)
        {
            mCallback = (OnFragmentEventListener) this;
        }
        else
        {
            throw new ClassCastException(
                    context.toString() + " must implement " + OnFragmentEventListener.class.getName()
            );
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDetach()
    {
        // Clearing the callback is why several async paths check mCallback for null.
        super.onDetach();
        mCallback = null;
    }

    /**
     * Called to display the "IsMyLocation" flag on the map side
     */
    public void setMyLocationEnabled(boolean enabled)
    {
        // Only acts with a ready map and fine location granted; otherwise the call does nothing.
        if (mMap != null)
        {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED)
            {
                mMap.setMyLocationEnabled(enabled);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        // With permission, the location dot follows visibility. Without it, becoming visible asks
        // the host, and MAP mode recenters once location is active. Camera listeners return after
        // a delay unless in LISTING_LOCATION, hiding removes only the idle listener, and deferred
        // bounces play on becoming visible.
        super.setUserVisibleHint(isVisibleToUser);
        if (mMap != null)
        {
            final int permission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission == PackageManager.PERMISSION_GRANTED)
            {
                setMyLocationEnabled(isVisibleToUser);
            }
            else if (isVisibleToUser)
            {
                final SearchResultsFragment.OnActivateLocationUpdateListener locationUpdateListener = () ->
                {
                    setMyLocationEnabled(true);
                    if (SearchMode.MAP.equals(mSearchMode))
                    {
                        recenterOnUserLocation(true);
                    }
                };
                mCallback.requestLocationPermissionOrActivateLocationUpdate(
                        false,
                        locationUpdateListener
                );
            }

            if (isVisibleToUser && !SearchMode.LISTING_LOCATION.equals(mSearchMode))
            {
                setOnCameraIdleListenerWithDelay();
            }
            else
            {
                mMap.setOnCameraIdleListener(null);
            }
        }
        if (isVisibleToUser)
        {

            for (Map.Entry<String, Marker> entry : mMarkersToAnimateWhenMapIsVisible.entrySet())
            {
                MapMarkerUtil.animateMapMarkerWithBounce(entry.getValue());
            }
            mMarkersToAnimateWhenMapIsVisible.clear();
        }
        else
        {
            hideLastSearchLayoutIfNeeded();
        }
    }

    /**
     * Applies only in MAP mode while the prompt is visible, and records the dismissal.
     */
    private void hideLastSearchLayoutIfNeeded()
    {
        if (SearchMode.MAP.equals(mSearchMode) &&
                mBinding.showLastSearchLayout.getVisibility() == View.VISIBLE &&
                mBinding.showLastSearchLayout.getVisibility() != View.GONE)
        {
            DefaultApp.getTrackerController().onClearMapSearchFilterPopupAction(
                    ClearMapSearchFilterPopupActionValue.DISMISSED);
            mBinding.showLastSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Markers are rebuilt from the inherited searchResults. For a new search, and only while
     * visible in MAP mode, the bounds are reset and refitted with the listeners removed so the
     * recenter does not search again, and the host gets the viewport without save. Loading more
     * only refreshes markers.
     */
    @Override
    public void notifyListingsSearchResultsChanged(ListingSearchResults searchResults)
    {
        refreshMapData();
        if (getSearchResultViewModel().isNewSearch())
        {
            /* only do the following if it's a new search (and not a call to load more data) */
            if (!SearchMode.MAP.equals(mSearchMode) || getUserVisibleHint())
            {
                clearCurrentBoundsLocation();
                initViewPortSettingsAfterDataChanged(true);
                // remove the camera listeners so that recentering the map does not trigger a new search
                removeOnCameraIdleListener();
                recenterMap();

                String viewport = getCurrentViewportString();
                if (!TextUtils.isEmpty(viewport))
                {
                    mCallback.updateViewPort(viewport, false);
                }
            }
        }

        if (getUserVisibleHint())
        {
            setOnCameraIdleListenerWithDelay();
        }
        setSaveSearchButtonEnabled();
    }

    private void updateSaveButtonVisibility()
    {
        mSaveSearchButton.setVisibility(isSaveSearchButtonVisible() ? View.VISIBLE : View.GONE);
    }

    /**
     * The button is only visible in ADVANCED, MAP, SAVED_SEARCH and MLS modes.
     */
    private boolean isSaveSearchButtonVisible()
    {
        return SearchMode.ADVANCED.equals(mSearchMode) || SearchMode.MAP.equals(mSearchMode) || SearchMode.SAVED_SEARCH.equals(
                mSearchMode) || SearchMode.MLS.equals(mSearchMode);
    }

    /**
     * Invalidating the menu reruns onCreateOptionsMenu; the refine state is also set directly.
     */
    @Override
    public void notifyLoading(boolean canRefine)
    {
        final AppCompatActivity baseActivity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (baseActivity != null)
        {
            baseActivity.supportInvalidateOptionsMenu();
        }
        setIsMenuRefineEnabled(canRefine);
    }

    /**
     * This event must be called to set filter count on the View
     *
     * @param filterCount : Number of filters applied in refine search panel.
     */
    @Override
    protected void onFilterCountChanged(int filterCount)
    {
        if (mRefineMenuItem != null) // null until the options menu is created
        {
            mRefineMenuItem.setTitle(UIUtil.getFilterLabel(getContext(), filterCount));
        }
    }

    /**
     * A MAP-mode area that is too large skips the viewport update, but the criteria are still
     * saved. A drawn polygon replaces the viewport in the callback. The first successful search
     * records the initial viewport in both the field and the host's criteria.
     */
    private void performSearch()
    {
        if (mCallback != null)
        {
            if (validateDistance())
            {
                final String viewportCriteria = getCurrentViewportString();

                // notify that the view port changed, with the drawn polygon if any
                if (mIsPolygoneDraw)
                {
                    mCallback.updatePolygon(viewportCriteria, getCurrentPolygoneString());
                }
                else
                {
                    mCallback.updateViewPort(viewportCriteria, true);
                }

                // set the initial viewport if it was unset
                if (mInitialBoundsLocation == null && mMap != null)
                {
                    mInitialBoundsLocation = mMap.getProjection().getVisibleRegion().latLngBounds;
                    mCallback.setInitialViewportInSearchCriteria(getCurrentViewportString());
                }
            }

            saveLastSearchCriteriaAndViewportIfNeeded();
        }
    }

    /**
     * Gets the polygon criteria for the case of a rotated map, built from the visible region of the map.
     *
     * @return The polygon criteria of the visible region OR null when the map is not rotated
     * so it won't overwrite existing criteria
     */
    public String getPolygonCriteriaFromAngledViewport()
    {
        // Reads the bearing snapshot from the last setCurrentBoundsLocation, not the live camera.
        if (mCurrentBearing == 0)
        {
            return null;
        }
        return getVisibleViewportString();
    }

    /**
     * Writes the visible corners in the order far-left, far-right, near-right, near-left and back
     * to far-left, with each corner at a join written twice. The pairs use the same "lat x lng"
     * form that generateSavedSearchPolygon parses.
     */
    @NonNull
    private String getVisibleViewportString()
    {
        final VisibleRegion visibleRegion = mMap.getProjection().getVisibleRegion();
        String strInput = "";

        strInput += (toString(visibleRegion.farLeft) + ",");
        strInput += (toString(visibleRegion.farRight) + ",");
        strInput += (toString(visibleRegion.farRight) + ",");
        strInput += (toString(visibleRegion.nearRight) + ",");
        strInput += (toString(visibleRegion.nearRight) + ",");
        strInput += (toString(visibleRegion.nearLeft) + ",");
        strInput += (toString(visibleRegion.nearLeft) + ",");
        strInput += toString(visibleRegion.farLeft);

        return strInput;
    }


    /**
     * Formats with Java's default double-to-string conversion, unlike getLatLngString, which
     * getCurrentPolygoneString uses.
     */
    private String toString(LatLng n)
    {
        return n.latitude + "x" + n.longitude;
    }

    /**
     * Saves the host's criteria unless the setting is START_WITH_NEW_SEARCH. Called from onPause
     * and performSearch, it needs an attached host.
     */
    private void saveLastSearchCriteriaAndViewportIfNeeded()
    {
        final GetRememberLastMapSearchTypeInteractor getRememberLastMapSearchTypeInteractor =
                KoinJavaComponent.inject(GetRememberLastMapSearchTypeInteractor.class).getValue();
        RememberLastSearchType rememberLastSearchType = getRememberLastMapSearchTypeInteractor.execute();
        if (!RememberLastSearchType.START_WITH_NEW_SEARCH.equals(rememberLastSearchType))
        {
            mCallback.saveLastSearchCriteria();
        }
    }

    /**
     * A negative distance shifts both corners' screen y down by that amount, so the camera pans
     * south and the pin rises onto the visible edge. For example, a pin 100 px under the sheet
     * ends exactly at the limit.
     */
    private void moveViewportIfMarkerUnderBottomSheet(Marker marker)
    {
        final int dist = getHiddenMarkerY(marker);

        if (dist < 0)
        {
            final Projection projection = mMap.getProjection();
            final LatLngBounds mapLatLngBounds = mMap.getProjection().getVisibleRegion().latLngBounds;
            final Point northEastBoundPoint = projection.toScreenLocation(mapLatLngBounds.northeast);
            final Point southWestBoundPoint = projection.toScreenLocation(mapLatLngBounds.southwest);

            // Create a new LatLngBounds object with every parameter (Map window bounds) on y axis translated by the distance.
            northEastBoundPoint.y -= dist;
            southWestBoundPoint.y -= dist;
            final LatLng newLatLng1 = mMap.getProjection().fromScreenLocation(northEastBoundPoint);
            final LatLng newLatLng2 = mMap.getProjection().fromScreenLocation(southWestBoundPoint);
            final LatLngBounds newLatLngBounds = new LatLngBounds(newLatLng2, newLatLng1);

            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                    newLatLngBounds,
                    mMapView.getWidth(),
                    mMapView.getHeight(),
                    0
            ));
        }
    }

    /**
     * Space between the pin and the sheet's peek: map height minus peek height minus (pin y + 10
     * dp). For example, 1600 − 400 − (1250 + 20) = −70, meaning 70 px are hidden. An unlaid view
     * returns −1. The activity must be a ListingBottomSheetActivity.
     */
    private int getHiddenMarkerY(Marker marker)
    {
        if (mMapView.getWidth() > 0 && mMapView.getHeight() > 0)
        {
            final int peakHeight = ((ListingBottomSheetActivity) requireActivity()).getListingBottomSheetPeakHeight();
            final Projection projection = mMap.getProjection();
            final Point markerPosition = projection.toScreenLocation(marker.getPosition());
            final int mapHeight = mMapView.getHeight();
            final int dist = mapHeight - peakHeight - (markerPosition.y + NumberExtensionFunctionsKt.getDpToPx(10.0f));
            return dist;
        }
        else
        {
            return -1;
        }
    }

    /**
     * Interface to subscribe to the fragment events.
     */
    public interface OnFragmentEventListener extends SearchResultsBaseFragment.OnFragmentEventListener
    {
        /**
         * Called on every validateDistance pass over the limit, which includes camera-move frames.
         */
        void notifyAreaTooLarge();

        void enableNavigationViewPager();

        void disableNavigationViewPager();

        /**
         * The polygon string is "lat x lng" entries joined by commas, or null when fewer than four
         * points exist.
         */
        void updatePolygon(String viewportCriteria, String polygonCriteria);

        /**
         * enableSave is true only from performSearch on camera idle; camera moves and recentering
         * pass false.
         */
        void updateViewPort(String viewportCriteria, boolean enableSave);

        /**
         * removeFromFilterTag is false when the polygon is only hidden because the area is too
         * large.
         */
        void clearPolygon(String viewportCriteria, boolean removeFromFilterTag);

        void setInitialViewportInSearchCriteria(String viewportCriteria);

        boolean mustRecenterToSeeAllMarkersOnMap();

        /**
         * Receives the listing ids behind a tapped multi pin.
         */
        void openMultiListingView(List<String> keys);

        /**
         * get the places selection from the search reference
         *
         * @return the place selection
         */
        Place getPlaceSelection();

        /**
         * clear the current place selection from the search reference
         */
        void clearPlaceSelection();

        /**
         * Read by addSavedSearchPoly in the comma-separated "lat x lng" form.
         */
        String getPolygonCriteria();

        String getInitialCriteriaViewport();

        /**
         * Called when the setting keeps the last map search; see
         * saveLastSearchCriteriaAndViewportIfNeeded.
         */
        void saveLastSearchCriteria();

        boolean isLastSearchCriteriaExist();

        /**
         * Parsed by RemoteServiceUtil into bounds; an empty string means there is no earlier
         * viewport.
         */
        String getLastSearchCriteriaViewport();

        void clearLastMapSearchCriteria();
    }
    // endregion

    private class MapOptionPopupListener implements MapOptionsPopupWindow.MapOptionsListener
    {

        /**
         * Map type does not count toward the layers tint; the state is re-evaluated for the other
         * overlays.
         */
        @Override
        public void onMapTypeChanged(int mapType)
        {
            if (mMap != null)
            {
                mMap.setMapType(mapType);
            }
            setIsMapOptionsImageState();
        }

        /**
         * Traffic does count toward the layers FAB tint, so the tint is re-evaluated after the
         * toggle.
         */
        @Override
        public void onTrafficChanged(boolean enabled)
        {
            if (mMap != null)
            {
                mMap.setTrafficEnabled(enabled);
            }

            setIsMapOptionsImageState();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is handed to the permission controller, and the last-search prompt is
        // hidden afterwards.
        mLocationPermissionController.onActivityResult(requestCode);
        mBinding.showLastSearchLayout.setVisibility(View.GONE);
    }
}
