/*
 * Shows listing search results as a vertical list, with an options or popup menu and a contextual
 * action mode for bulk work on the selected listings: changing favorite status, deleting, adding
 * to cart, and sharing by email or SMS. Results come from the host through
 * notifyListingsSearchResultsChanged, which stores them, recomputes menu visibility, shows or
 * hides the sort bar, and builds or refreshes the adapter. Choosing a bulk menu item opens an
 * ActionBarCallBack of a given kind. While it is open, taps toggle selection, and its action items
 * pass copies of the selection to the host callback or the view model. Sharing first drops
 * non-shareable listings, then uses either the view model's public email or SMS data, observed as
 * LiveData, or a separate activity; the agent SMS path resumes in onActivityResult after a contact
 * is picked. A Distance sort needs a device location, so without one it is held in
 * mDesiredSortFilter until the location permission controller reports GRANTED.
 */
package com.alsavia.ui.search.results;

import static org.koin.java.KoinJavaComponent.inject;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.StandaloneActionMode;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.quanelor.core.DataUtil;
import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.data.listing.ListingSummary;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.results.ListingSearchResults;
import com.quanelor.data.sortfilter.ListingSortFilter;
import com.quanelor.data.sortfilter.ListingSortFilterType;
import com.quanelor.data.tracker.ListingTrackerEvent;
import com.quanelor.data.user.UserFeaturePermissionType;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.applicationconfig.IsPortalContentClientInteractor;
import com.quanelor.interactor.language.GetCurrentLanguageInteractor;
import com.quanelor.interactor.sortfilter.GetListingSortFilterSelectionLabelInteractor;
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.data.EnterActivityDataHolder;
import com.alsavia.databinding.SearchResultsListingsListFragBinding;
import com.alsavia.permission.LocationPermissionController;
import com.alsavia.permission.PermissionResult;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.common.component.VerticalSpaceItemDecorator;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.contact.ContactsActivity;
import com.alsavia.ui.contact.cart.addtocart.AddToCartContactPickerActivity;
import com.alsavia.ui.search.results.viewmodel.ListingListFragmentViewModel;
import com.alsavia.ui.search.results.viewmodel.ListingListFragmentViewModelFactory;
import com.alsavia.ui.send.SendListingEmailActivity;
import com.alsavia.ui.utils.FavoritesUtil;
import com.alsavia.ui.utils.IntentUtil;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;
import com.alsavia.ui.utils.location.LocationUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

public class ListingListFragment extends SearchResultsBaseFragment {

    /**
     * Handed to LocationPermissionController at construction; onActivityResult forwards the
     * request code of every result to that controller.
     */
    public static final int REQUEST_CODE_PERMISSIONS_SETTINGS_LOCATION = 41;
    /**
     * Action-mode kinds. Each picks the contextual menu inflated in
     * ActionBarCallBack.onCreateActionMode, and the email and SMS kinds also limit selection to
     * shareable listings. MODE_CHOOSE, opened by a long press, shares its branch with unknown
     * values.
     */
    private static final int MODE_CHOOSE = 0;
    private static final int MODE_ADD_TO_FAVORITES = 1;
    private static final int MODE_SEND_BY_EMAIL = 2;
    private static final int MODE_SEND_BY_SMS = 3;
    private static final int MODE_DELETE = 4;
    private static final int MODE_MOVE_TO_REJECTED = 6;
    private static final int MODE_MOVE_TO_POSSIBILITY = 7;
    private static final int MODE_MOVE_TO_FAVORITE = 8;
    private static final int MODE_ADD_TO_CARD = 9;
    /**
     * Bundle key for the listings waiting to be shared, so the SMS flow, which leaves for the
     * contact picker, still has them if the fragment is recreated before the result arrives.
     */
    private static final String SAVE_STATE_LISTING_IDS_TO_SHARE_KEY = "listing_ids_to_share";
    /**
     * onActivityResult continues the agent SMS send only when this code returns with RESULT_OK.
     */
    private static final int REQUEST_CODE_SELECT_CONTACT_TO_SEND_SMS = 1;

    /**
     * Target of refreshMenuItemsVisibility. It is reassigned by onCreateOptionsMenu,
     * openActionMenu and each onCreateActionMode, so it refers to whichever of those menus was
     * created last.
     */
    private Menu mMenu;
    /**
     * Set by startActionMode before the mode starts. Cleared by finishActionMode and
     * onDestroyActionMode; while an action mode is open, its kind tells the share-only selection
     * rules apart.
     */
    private ActionBarCallBack mSelectedActionBarCallBack;
    /**
     * Filled in by onPrepareActionMode, not from startSupportActionMode's return value;
     * isActionModeStarted depends only on it being non-null.
     */
    private ActionMode mSelectedActionMode;
    private ListingListAdapter mAdapter;
    private SearchMode mSearchMode;
    /**
     * Distance sort held while the location permission is requested; the permission observer
     * applies it and clears it on GRANTED.
     */
    private ListingSortFilter mDesiredSortFilter = null;
    /**
     * Refreshed in onStart and onResume. While it stays null, setSortFilter will not apply a
     * Distance sort filter directly.
     */
    private LatLng mCurrentDeviceLocation;
    private LocationPermissionController mLocationPermissionController;
    /**
     * Read from the arguments; when false, showInternalProgress and hideInternalProgress change
     * neither the list nor the progress bar.
     */
    private boolean mIsInternalProgressVisible;
    private SearchResultsListingsListFragBinding mBinding;
    /**
     * Snapshot of the listings chosen for the pending share. validateListingToShareSelections sets
     * it, onSaveInstanceState keeps it, and resumeAgentAppActionSendBySMS clears it after asking
     * for the agent SMS.
     */
    private List<ListingSummary> mListingsToShare = null;
    /**
     * Number picked in the contact screen. It is held until the view model emits SMS data, then
     * used once and cleared.
     */
    private String mPhoneNumberToShareTo = null;
    private ListingListFragmentViewModel viewModel;

    /**
     * The config's isFree flag is read at call time throughout: it chooses the public view-model
     * share path or the activity-based one, and it feeds the menu rules and canOpenListing.
     */
    private Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = inject(GetCurrentApplicationConfigInteractor.class);
    private Lazy<GetCurrentLanguageInteractor> getCurrentLanguageInteractor = inject(GetCurrentLanguageInteractor.class);

    /**
     * Kept so onFilterCountChanged can retitle it; it stays null until onCreateOptionsMenu runs,
     * and the callback checks for that.
     */
    private MenuItem mRefineMenuItem;

    public ListingListFragment() {
    }

    /**
     * Same as the two-argument factory with the internal progress display turned off.
     */
    public static ListingListFragment newInstance(SearchMode searchMode) {
        return newInstance(searchMode, false);
    }

    public static ListingListFragment newInstance(SearchMode searchMode, boolean isInternalProgressVisible) {
        ListingListFragment fragment = new ListingListFragment();
        fragment.setArguments(getBundle(searchMode, isInternalProgressVisible));

        return fragment;
    }

    /**
     * Builds the two-entry argument bundle that onCreate reads back under the ArgumentKey keys. It
     * is public, so a host can build the same arguments without creating a fragment.
     */
    public static Bundle getBundle(SearchMode searchMode, boolean isInternalProgressVisible) {
        final Bundle bundle = new Bundle(2);
        bundle.putSerializable(ListingListFragment.ArgumentKey.VIEWMODE.getKey(), searchMode);
        bundle.putBoolean(ListingListFragment.ArgumentKey.IS_INTERNAL_PROGRESS_VISIBLE.getKey(), isInternalProgressVisible);

        return bundle;
    }

    public ListingListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host callback and closes any open action mode, so the contextual bar does not
        // stay on the activity after the fragment leaves it.
        mCallback = null;
        finishActionMode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. Without them mSearchMode stays null, so every SearchMode
        // equality test in this class is false, and the internal progress flag stays false.
        Bundle extras = getArguments();
        if (extras != null) {
            mSearchMode = (SearchMode) extras.getSerializable(ArgumentKey.VIEWMODE.getKey());
            mIsInternalProgressVisible = extras.getBoolean(ArgumentKey.IS_INTERNAL_PROGRESS_VISIBLE.getKey());
        }

        if (savedInstanceState != null) {
            // Restores the pending share listings that onSaveInstanceState stored as an ArrayList;
            // the key is missing when nothing was pending.
            mListingsToShare = (ArrayList<ListingSummary>) savedInstanceState.getSerializable(SAVE_STATE_LISTING_IDS_TO_SHARE_KEY);
        }
        // The controller's result LiveData is observed with the fragment itself as lifecycle
        // owner, so its results are delivered only while the fragment is started, independent of
        // the view lifecycle.
        observeLocationPermission();
    }

    private void observeLocationPermission() {
        mLocationPermissionController = new LocationPermissionController(
                requireActivity(),
                R.string.permissions_location_rationale,
                R.string.permissions_location_rationale_when_dont_ask_again,
                R.string.permissions_location_unavailable_feature,
                REQUEST_CODE_PERMISSIONS_SETTINGS_LOCATION);
        mLocationPermissionController.getPermissionResult().observe(this, permissionResult -> {
            // Only a parked Distance sort is retried. On this pass setSortFilter sees the
            // permission granted and applies it with fireEvent true, as a user selection does.
            if (permissionResult == PermissionResult.GRANTED && mDesiredSortFilter != null) {
                setSortFilter(mDesiredSortFilter, true);
                mDesiredSortFilter = null;
            }
            // Runs on every result, storing true only for PERMANENTLY_DENIED, so a later grant or
            // plain denial resets the stored "don't ask again" state.
            SettingsHelper.saveIsMapSearchPermissionLocationDoNotAskAgain(permissionResult == PermissionResult.PERMANENTLY_DENIED);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = SearchResultsListingsListFragBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // The view model is scoped to this fragment and built from the application context, so it
        // survives configuration changes without holding the activity.
        viewModel = ViewModelProviders.of(
                this,
                new ListingListFragmentViewModelFactory(requireContext().getApplicationContext())
        ).get(ListingListFragmentViewModel.class);
        // The public email observer is needed only in the free configuration, because only there
        // does startSendByEmailAction call sendGetListingPublicEmail. The SMS observer is always
        // registered, since both the free and the agent SMS flows end in a view model call.
        if (getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
            observeShareListingPublicByEmail();
        }
        observeShareListingBySms();
        observeError();
        initRecyclerView();
        mBinding.sortByLayout.setOnClickListener(clickedView -> showSortFilterDialog());
        showHideSortFilterLayout();
        initCurrentSortFilterLabel();
        initEmptyResults();
        // Starts hidden; only showInternalProgress shows it, and only when internal progress is
        // turned on.
        mBinding.progressBar.setVisibility(View.GONE);
        // The save button starts disabled. It is enabled when results arrive, when loading ends,
        // or by setUserVisibleHint when the host reports that the search can be saved.
        bindSaveSearchButton();
        updateSaveButtonVisibility();
    }

    private void initEmptyResults() {
        // Cart mode uses its own empty-cart message. The message stays hidden until a completed
        // search returns zero listings.
        mBinding.noResultTextView.setText(getString(SearchMode.CART.equals(mSearchMode)
                ? R.string.cart_content_empty_message
                : R.string.menu_error_no_listing));

        setNoResultsVisibility(false);
    }

    private void initRecyclerView() {
        // Lets the RecyclerView skip re-measuring itself when only the adapter contents change.
        mBinding.recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // Adds 5 dp, converted to pixels, of vertical space between rows.
        VerticalSpaceItemDecorator decoration = new VerticalSpaceItemDecorator(NumberExtensionFunctionsKt.getDpToPx(5.0F));
        mBinding.recyclerView.addItemDecoration(decoration);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only real vertical scrolls are reported. RecyclerView also calls onScrolled with
                // dx and dy both 0 after a layout change, and the dy check filters those calls
                // out.
                if (mCallback != null && dy != 0) {
                    mCallback.onScrollSearchResults();
                }
            }
        });
    }

    private void initAdapter() {
        // The adapter is rebuilt when none exists yet or when the base class's view model reports
        // a new search. Otherwise the existing adapter gets the new listings, unread ids and
        // rental-price flag in place, and the list keeps its adapter instance.
        boolean mustUpdateAdapter = mAdapter == null || getSearchResultViewModel().isNewSearch();
        if (!mustUpdateAdapter) {
            mAdapter.setShowRentalPriceFirst(searchResults.isRentalSearchOnly());
            mAdapter.updateData(searchResults.getListings(), searchResults.getUnreadListingIds());
            return;
        }
        // A fresh adapter takes the current listings, the unread ids and the rental-only flag, and
        // replaces any previous adapter on the RecyclerView.
        mAdapter = new ListingListAdapter(getContext(), searchResults.getListings(), searchResults.getUnreadListingIds(), searchResults.isRentalSearchOnly(), new ListingListAdapter.OnAdapterEventListener() {
            @Override
            public void onItemClicked(int position, ImageView imageView) {
                // While an action mode is open, a tap changes the selection instead of opening the
                // listing.
                if (isActionModeStarted()) {
                    selectSingleItem(position);
                } else {
                    openListingDetails(position, imageView);
                }
            }

            private void selectSingleItem(int position) {
                // In email or SMS mode, tapping a non-shareable listing only shows a toast, and
                // the selection stays as it was.
                if (isShareActionModeStarted() && !isSelectionIsShareable(position)) {
                    AppToast.makeText(requireContext(), R.string.listings_not_shareable_message, Toast.LENGTH_LONG).show();
                } else {
                    toggleSelection(position);
                    // Removing the last selected item closes the action mode. The label update
                    // that follows then does nothing, because finishActionMode has cleared
                    // mSelectedActionMode.
                    if (mAdapter.getSelectedItemCount() == 0) {
                        finishActionMode();
                    }
                    updateActionModeSelectedLabel();
                }
            }

            // Out-of-range positions give null from getSelectedListing and so count as not
            // shareable.
            private boolean isSelectionIsShareable(int position) {
                ListingSummary selectedListing = getSelectedListing(position);
                return selectedListing != null && selectedListing.isShareable();
            }

            @Override
            public boolean onItemLongClicked(int position) {
                // A long press selects the row and opens MODE_CHOOSE. If a mode is already open,
                // startActionMode keeps it and its kind, and only refreshes the count in the
                // title.
                toggleSelection(position);
                startActionMode(MODE_CHOOSE);
                return true;
            }

            private void openListingDetails(int position, ImageView imageView) {
                ListingSummary listing = getSelectedListing(position);
                if (listing != null) {
                    // Runs before the open check, so an unread listing that cannot be opened is
                    // still marked read. The row is redrawn after every tap on a listing that
                    // exists.
                    handleMarkAsReadWhenCannotOpenListing(listing);
                    mAdapter.notifyItemChanged(position);
                    if (canOpenListing(listing)) {
                        // Opens the listing through the host in its expanded state.
                        mCallback.openListingView(listing, ListingOpenStartState.EXPANDED);
                    } else {
                        Toast.makeText(getContext(), R.string.listings_cannot_open_full_details_message, Toast.LENGTH_LONG).show();
                    }
                }
            }

            private void toggleSelection(int position) {
                mAdapter.toggleSelection(position);
            }
        });

        mBinding.recyclerView.setAdapter(mAdapter);

    }

    private boolean isShareActionModeStarted() {
        // Reached only from inside an active action mode, where startActionMode has already set
        // the callback.
        return mSelectedActionBarCallBack.getActionMenuItemId() == MODE_SEND_BY_EMAIL
                || mSelectedActionBarCallBack.getActionMenuItemId() == MODE_SEND_BY_SMS;
    }

    private void handleMarkAsReadWhenCannotOpenListing(ListingSummary listing) {
        // Acts only on unread listings that cannot be opened, and only when the host has both a
        // contact id and a favorite status. It records the read through the view model and sets
        // the activity result to OK with FavoritesUtil's notify-parent intent.
        if (searchResults.getUnreadListingIds().contains(listing.getId())) {
            if (!canOpenListing(listing) && mCallback.getContactId() != null && mCallback.getFavoriteStatusType() != null) {
                viewModel.markFavoriteAsRead(listing.getId(), mCallback.getContactId(), mCallback.getFavoriteStatusType());
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK, FavoritesUtil.getNotifyParentRefreshDataIntent());
                }
            }
        }
    }

    private boolean canOpenListing(ListingSummary listing) {
        // Opening is refused only when all three hold: free configuration, details unavailable,
        // and the user's own favorites. For example, a free user viewing REJECTED favorites cannot
        // open a listing whose details are unavailable, but the same listing opens in the
        // SUGGESTED list.
        return !getCurrentApplicationConfigInteractor.getValue().execute().isFree() || listing.isDetailAvailable() || !isUserFavorites();
    }

    private boolean isUserFavorites() {
        // "User favorites" means FAVORITES mode with any status except SUGGESTED, including a null
        // status.
        return SearchMode.FAVORITES.equals(mCallback.getViewMode())
                && !FavoriteStatusType.SUGGESTED.equals(mCallback.getFavoriteStatusType());
    }

    private ListingSummary getSelectedListing(int position) {
        List<ListingSummary> listingList = searchResults.getListings();
        // Guards against a position past the end of the current list, for example a tap on a row
        // while the results are being replaced.
        if (position >= listingList.size()) {
            return null;
        }
        return listingList.get(position);
    }

    private void bindSaveSearchButton() {
        mBinding.saveSearchButton.setOnClickListener(clickedView -> mCallback.saveSearch());
        // In saved-search mode the button updates the existing search; in other modes it saves a
        // new one.
        mBinding.saveSearchButton.setText(SearchMode.SAVED_SEARCH.equals(mSearchMode)
                ? R.string.save_search_update_search
                : R.string.save_search_save_search_map_button);
        setSaveSearchButtonDisabled();
    }

    private void setSaveSearchButtonEnabled() {
        mBinding.saveSearchButton.setEnabled(true);
        // Enabled and disabled states also differ in text color, darker gray or light gray, so the
        // state shows even though the button stays visible.
        mBinding.saveSearchButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.darker_gray));
    }

    private void setSaveSearchButtonDisabled() {
        mBinding.saveSearchButton.setEnabled(false);
        mBinding.saveSearchButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_gray));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The location is read in both onStart and onResume, so a newly granted permission or fix
        // is picked up before onResume re-applies the sort.
        updateCurrentDeviceLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCurrentDeviceLocation();
        // Registers this fragment with the host as the current results view.
        mCallback.setCurrentView(this);
        // Re-syncs with the host's sort filter using fireEvent false. For a Distance filter with
        // no known location this does nothing at all, and the label is left as it was.
        setSortFilter(mCallback.getSortFilter(), false);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        if (mListingsToShare != null) {
            // Copied into an ArrayList so it can be stored as Serializable; the key is omitted
            // when no share is pending.
            outState.putSerializable(SAVE_STATE_LISTING_IDS_TO_SHARE_KEY, new ArrayList<>(mListingsToShare));
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Open the menu as a popup menu inside a list item
     *
     * @param anchor
     *         view anchor of the popup
     */
    public void openActionMenu(View anchor) {
        // Wraps the context in the custom popup style so the PopupMenu is drawn with that theme.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.customPopupMenuStyle); // custom
        // XML-Style
        PopupMenu popupMenu = new PopupMenu(wrapper, anchor, Gravity.END);
        popupMenu.getMenuInflater().inflate(R.menu.search_results_list, popupMenu.getMenu());
        // The popup's menu replaces mMenu, so visibility rules apply to the popup until another
        // menu is created.
        mMenu = popupMenu.getMenu();
        refreshMenuItemsVisibility();
        // Remove the refine menu item in list mode
        mMenu.findItem(R.id.menu_refine).setVisible(false);

        // Popup clicks go through onOptionsItemSelected, so the popup and the toolbar share one
        // set of handlers.
        popupMenu.setOnMenuItemClickListener(this::onOptionsItemSelected);
        popupMenu.show();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.search_results_list, menu);
        mMenu = menu;
        mRefineMenuItem = menu.findItem(R.id.menu_refine);
        // The refine title shows the current filter count from the base class;
        // onFilterCountChanged keeps it current afterward.
        mRefineMenuItem.setTitle(UIUtil.getFilterLabel(getContext(), getFilterCount()));

        refreshMenuItemsVisibility();

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        // Bulk items only open an action mode of the matching kind. The actual work happens later
        // in ActionBarCallBack.onActionItemClicked, once listings are selected.
        if (itemId == R.id.menu_refine) {
            mCallback.onRefineClicked();
            return true;
        }
        if (itemId == R.id.menu_add_to_favorites) {
            startActionMode(MODE_ADD_TO_FAVORITES);
            return true;
        }
        if (itemId == R.id.menu_send_by_email) {
            // Email and SMS go through startShareActionMode, which will not open a mode if no
            // listing in the results can be shared.
            startShareActionMode(MODE_SEND_BY_EMAIL);
            return true;
        }
        if (itemId == R.id.menu_send_by_sms) {
            startShareActionMode(MODE_SEND_BY_SMS);
            return true;
        }
        if (itemId == R.id.menu_delete) {
            startActionMode(MODE_DELETE);
            return true;
        }
        if (itemId == R.id.menu_move_to_rejected) {
            startActionMode(MODE_MOVE_TO_REJECTED);
            return true;
        }
        if (itemId == R.id.menu_move_to_possibility) {
            startActionMode(MODE_MOVE_TO_POSSIBILITY);
            return true;
        }
        if (itemId == R.id.menu_move_to_favorite) {
            startActionMode(MODE_MOVE_TO_FAVORITE);
            return true;
        }
        if (itemId == R.id.add_to_card) {
            startActionMode(MODE_ADD_TO_CARD);
            return true;
        }
        // Any other item goes to the base class.
        return super.onOptionsItemSelected(item);
    }

    private void startShareActionMode(int menuItemId) {
        List<ListingSummary> listings = searchResults.getListings();
        // The check covers the whole result list, not a selection; an empty list also gets the
        // toast.
        if (containShareableListing(listings)) {
            startActionMode(menuItemId);
        } else {
            AppToast.makeText(requireContext(), R.string.listings_all_not_shareable_message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns false for an empty list.
     */
    private boolean containShareableListing(List<ListingSummary> listings) {
        for (ListingSummary listing : listings) {
            if (listing.isShareable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Also returns false for an empty list, so an empty selection never triggers the partial-share
     * cleanup.
     */
    private boolean containNotShareableListing(List<ListingSummary> listings) {
        for (ListingSummary listing : listings) {
            if (!listing.isShareable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * change menu item visibility
     */
    private void refreshMenuItemsVisibility() {
        // Skipped until the fragment is attached and some menu has been created.
        if (getActivity() == null || mMenu == null) {
            return;
        }
        // Before any results exist, every item is hidden except refine, which follows the host's
        // flag.
        if (searchResults == null) {
            boolean isRefinedResultsAvailable = mCallback.isRefinedSearchResultMenuEnable();
            setMenuItemsVisibility(mMenu, false, isRefinedResultsAvailable, false, false, false, false, false, false, false);
            return;
        }
        // Injected on each call; evaluated only where the rules below need it.
        Lazy<IsPortalContentClientInteractor> isPortalContentClientInteractor = inject(IsPortalContentClientInteractor.class);
        boolean isRefineVisible;
        boolean isAddToFavoritesVisible;
        boolean isSendByEmailVisible;
        boolean isSendBySmsVisible;
        boolean isMoveToRejectedVisible = false;
        boolean isMoveToPossibilityVisible = false;
        boolean isMoveToFavoriteVisible = false;
        boolean isDeleteVisible = false;
        boolean isAddToCardVisible = false;
        // Refine rules: in FAVORITES, free users see it unless they are a portal-content client,
        // and others see it only without a contact id. It is never shown for MATRIX_SEARCH,
        // MULTI_PIN or CART, follows the host's flag for SAVED_SEARCH, and is shown in every other
        // mode.
        if (SearchMode.FAVORITES.equals(mSearchMode)) {
            if (getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
                isRefineVisible = !isPortalContentClientInteractor.getValue().execute();
            } else {
                isRefineVisible = mCallback.getContactId() == null || TextUtils.isEmpty(mCallback.getContactId());
            }
        } else if (SearchMode.MATRIX_SEARCH.equals(mSearchMode) || SearchMode.MULTI_PIN.equals(mSearchMode) || SearchMode.CART.equals(mSearchMode)) {
            isRefineVisible = false;
        } else if (SearchMode.SAVED_SEARCH.equals(mSearchMode)) {
            isRefineVisible = mCallback.isRefinedSearchResultMenuEnable();
        } else {
            isRefineVisible = true;
        }

        // Status-based favorites apply when favorites by status exist and either a non-free user
        // has a contact id or a free user is a portal-content client. Then add, email and SMS are
        // hidden and move-to actions replace them.
        if (FavoritesUtil.hasFavoritesByStatus() && ((!getCurrentApplicationConfigInteractor.getValue().execute().isFree() && !TextUtils.isEmpty(mCallback.getContactId()))
                || (getCurrentApplicationConfigInteractor.getValue().execute().isFree() && isPortalContentClientInteractor.getValue().execute()))) {
            isAddToFavoritesVisible = false;
            isSendByEmailVisible = false;
            isSendBySmsVisible = false;
            isMoveToRejectedVisible = true;
            // Possibility is offered only when the user's feature permissions allow it; rejected
            // and favorite are always offered in this branch.
            isMoveToPossibilityVisible = inject(IsUserFeatureAllowedInteractor.class).getValue().execute(UserFeaturePermissionType.IS_POSSIBILITIES_AVAILABLE);
            isMoveToFavoriteVisible = true;
            // Titles depend on mode and current status through getLinkedListingActionLabel, so the
            // same item can read "add to", "move to" or "remove from".
            updateFavoriteActionMenuItemLabel(R.id.menu_move_to_rejected, FavoriteStatusType.REJECTED, R.string.common_favorite_status_rejected);
            updateFavoriteActionMenuItemLabel(R.id.menu_move_to_favorite, FavoriteStatusType.FAVORITE, R.string.common_favorite_status_favorites);
            updateFavoriteActionMenuItemLabel(R.id.menu_move_to_possibility, FavoriteStatusType.POSSIBILITY, R.string.common_favorite_status_possibilities);
        } else {
            // Delete is considered only in FAVORITES mode. When it shows and there is no contact
            // id, it replaces add-to-favorites and is titled as removal from favorites.
            if (SearchMode.FAVORITES.equals(mSearchMode)) {
                isDeleteVisible = isDeleteVisibleForFavoriteViewMode();
            }
            if (isDeleteVisible && TextUtils.isEmpty(mCallback.getContactId())) {
                isAddToFavoritesVisible = false;
                MenuItem menuItem = mMenu.findItem(R.id.menu_delete);
                if (menuItem != null) {
                    menuItem.setTitle(getString(R.string.common_action_favorite_statuses_remove_from, getFavoriteString()));
                }
            } else {
                isAddToFavoritesVisible = true;
                MenuItem menuItem = mMenu.findItem(R.id.menu_add_to_favorites);
                if (menuItem != null) {
                    menuItem.setTitle(getString(R.string.common_action_favorite_statuses_add_to, getFavoriteString()));
                }
            }
            // Email and SMS are always offered in the non-status branch; startShareActionMode
            // still checks for shareable listings before a mode opens.
            isSendByEmailVisible = true;
            isSendBySmsVisible = true;
        }

        // Cart mode overrides the delete rules above: delete is always shown there, with the
        // cart-specific title.
        if (SearchMode.CART.equals(mSearchMode) && mMenu.findItem(R.id.menu_delete) != null) {
            mMenu.findItem(R.id.menu_delete).setTitle(R.string.cart_content_delete_cart_menu_title);
            isDeleteVisible = true;
        }

        // Add-to-cart needs the cart feature permission, a mode other than CART or MULTI_PIN, and
        // the item in the current menu; action-mode menus may not contain it.
        if (inject(IsUserFeatureAllowedInteractor.class).getValue().execute(UserFeaturePermissionType.IS_CART_AVAILABLE)
                && !SearchMode.CART.equals(mSearchMode)
                && !SearchMode.MULTI_PIN.equals(mSearchMode)
                && mMenu.findItem(R.id.add_to_card) != null) {
            mMenu.findItem(R.id.add_to_card).setTitle(R.string.listing_list_add_to_cart);
            isAddToCardVisible = true;
        }


        // All nine items are set in one pass; setMenuItemVisibility skips items that the current
        // menu lacks.
        setMenuItemsVisibility(mMenu,
                isDeleteVisible,
                isRefineVisible,
                isAddToFavoritesVisible,
                isSendByEmailVisible,
                isSendBySmsVisible,
                isMoveToRejectedVisible,
                isMoveToPossibilityVisible,
                isMoveToFavoriteVisible,
                isAddToCardVisible);
    }

    private String getFavoriteString() {
        // Localized favorites label. The boolean passed to UIUtil.getString is true for every
        // language except French, with the language key compared to "fr" ignoring case.
        return UIUtil.getString(getResources(), R.string.common_favorite_status_favorites,
                !(Locale.FRENCH.getLanguage()).equalsIgnoreCase(getCurrentLanguageInteractor.getValue().execute().getKey()));
    }

    private void updateFavoriteActionMenuItemLabel(int itemResId, FavoriteStatusType favoriteStatusType, int moveToType) {
        MenuItem menuItem = mMenu.findItem(itemResId);
        if (menuItem != null) {
            menuItem.setTitle(getLinkedListingActionLabel(favoriteStatusType, moveToType));
        }
    }

    /**
     * Outside FAVORITES mode the label reads "add to". Inside it, the current list's own status
     * reads "remove from", and any other status reads "move to". For example, while viewing
     * REJECTED favorites, the rejected item reads "remove from rejected" and the favorite item
     * reads "move to favorites", matching executeFavoriteAction.
     */
    private String getLinkedListingActionLabel(FavoriteStatusType favoriteStatusType, int moveTo) {
        String moveToLabel = UIUtil.getString(getResources(), moveTo,
                !(Locale.FRENCH.getLanguage()).equalsIgnoreCase(getCurrentLanguageInteractor.getValue().execute().getKey()));
        if (!SearchMode.FAVORITES.equals(mSearchMode)) {
            return getString(R.string.common_action_favorite_statuses_add_to, moveToLabel);
        } else if (favoriteStatusType.equals(mCallback.getFavoriteStatusType())) {
            return getString(R.string.common_action_favorite_statuses_remove_from, moveToLabel);
        } else {
            return getString(R.string.common_action_favorite_statuses_move_to, moveToLabel);
        }
    }

    private boolean isDeleteVisibleForFavoriteViewMode() {
        // True in any mode but FAVORITES, without a contact id, in the free configuration, or for
        // statuses other than REJECTED and FAVORITE, such as POSSIBILITY. Delete is hidden only
        // when a non-free user views a contact's REJECTED or FAVORITE list.
        return SearchMode.FAVORITES != mSearchMode ||
                mCallback.getContactId() == null ||
                getCurrentApplicationConfigInteractor.getValue().execute().isFree() ||
                (mCallback.getFavoriteStatusType() != FavoriteStatusType.REJECTED &&
                        mCallback.getFavoriteStatusType() != FavoriteStatusType.FAVORITE);
    }

    /**
     * set the visibility of all menu items.
     */
    private void setMenuItemsVisibility(final Menu menu, final boolean isDeleteVisible, final boolean isRefineVisible, final boolean isAddToFavoritesVisible, final boolean isSendByEmailVisible, final boolean isSendBySmsVisible,
                                        boolean isMoveToRejectedVisible,
                                        boolean isMoveToPossibilityVisible,
                                        boolean isMoveToFavoriteVisible,
                                        boolean isAddToCardVisible) {
        // Items are looked up one by one, because the options, popup and action-mode menus are
        // inflated from different resources and may lack some items.
        if (menu == null) {
            return;
        }
        MenuItem deleteMenuItem;
        MenuItem refineMenuItem;
        MenuItem addToFavoritesMenuItem;
        MenuItem sendByEmailMenuItem;
        MenuItem sendBySmsMenuItem;
        MenuItem moveToRejectedMenuItem;
        MenuItem moveToPossibilityMenuItem;
        MenuItem moveToFavoriteMenuItem;
        MenuItem addToCardMenuItem;

        deleteMenuItem = menu.findItem(R.id.menu_delete);
        refineMenuItem = menu.findItem(R.id.menu_refine);
        addToFavoritesMenuItem = menu.findItem(R.id.menu_add_to_favorites);
        sendByEmailMenuItem = menu.findItem(R.id.menu_send_by_email);
        sendBySmsMenuItem = menu.findItem(R.id.menu_send_by_sms);
        moveToRejectedMenuItem = menu.findItem(R.id.menu_move_to_rejected);
        moveToPossibilityMenuItem = menu.findItem(R.id.menu_move_to_possibility);
        moveToFavoriteMenuItem = menu.findItem(R.id.menu_move_to_favorite);
        addToCardMenuItem = menu.findItem(R.id.add_to_card);

        setMenuItemVisibility(deleteMenuItem, isDeleteVisible);
        setMenuItemVisibility(refineMenuItem, isRefineVisible);
        setMenuItemVisibility(addToFavoritesMenuItem, isAddToFavoritesVisible);
        setMenuItemVisibility(sendByEmailMenuItem, isSendByEmailVisible);
        setMenuItemVisibility(sendBySmsMenuItem, isSendBySmsVisible);
        setMenuItemVisibility(moveToRejectedMenuItem, isMoveToRejectedVisible);
        setMenuItemVisibility(moveToPossibilityMenuItem, isMoveToPossibilityVisible);
        setMenuItemVisibility(moveToFavoriteMenuItem, isMoveToFavoriteVisible);
        setMenuItemVisibility(addToCardMenuItem, isAddToCardVisible);
    }

    private void setMenuItemVisibility(MenuItem menuItem, boolean isVisible) {
        if (menuItem != null) {
            menuItem.setVisible(isVisible);
        }
    }

    private boolean isActionModeStarted() {
        // Uses the ActionMode reference, not the callback, so a mode counts as started only after
        // onPrepareActionMode has run.
        return mSelectedActionMode != null;
    }

    private void startActionMode(int mode) {
        // Only one action mode at a time. A second request keeps the open mode and its kind, and
        // only updates the selection count in the title.
        if (!isActionModeStarted()) {
            mSelectedActionBarCallBack = new ActionBarCallBack(mode);
            ((AppCompatActivity) requireActivity()).startSupportActionMode(mSelectedActionBarCallBack);
        }
        updateActionModeSelectedLabel();
    }

    public void finishActionMode() {
        // Finishing the mode triggers onDestroyActionMode, which clears the adapter selection.
        // Both references are also cleared here, so the next startActionMode builds a new callback
        // with the new kind.
        if (mSelectedActionMode != null) {
            mSelectedActionMode.finish();
            mSelectedActionMode = null;
        }
        mSelectedActionBarCallBack = null;
    }

    private void updateActionModeSelectedLabel() {
        if (mSelectedActionMode != null) {
            // The title shows the selected count, and the branding color is reapplied on every
            // update.
            mSelectedActionMode.setTitle(UIUtil.getSelectedString(getResources(), mAdapter.getSelectedItemCount()));
            applyBrandingColorToActionModeBackground();
        }
    }

    private void applyBrandingColorToActionModeBackground() {
        // Gets the action bar view from StandaloneActionMode's private mContextView field by
        // reflection and paints it with the branding primary color. If the field is missing or
        // cannot be read, the stack trace is printed and the background keeps its theme color.
        StandaloneActionMode standaloneActionMode = (StandaloneActionMode) mSelectedActionMode;
        Class<StandaloneActionMode> actionModeClass = StandaloneActionMode.class;
        Field contextView = null;
        Object contextViewObject = null;
        try {
            contextView = actionModeClass.getDeclaredField("mContextView");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (contextView != null) {
            contextView.setAccessible(true);
            try {
                contextViewObject = contextView.get(standaloneActionMode);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        if (contextViewObject != null) {
            ((View) contextViewObject).setBackground(new ColorDrawable(inject(BrandingColorProvider.class).getValue().getPrimaryColor()));
        }
    }

    private void setNoResultsVisibility(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden message takes no space.
        mBinding.noResultTextView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showHideSortFilterLayout() {
        // The sort bar is shown only when results exist and contain at least one listing.
        mBinding.sortByLayout.setVisibility(searchResults != null && searchResults.getListings().size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void initCurrentSortFilterLabel() {
        // The label always reflects the host's filter, so it must be refreshed after the host's
        // filter changes.
        ListingSortFilter currentSortFilter = mCallback.getSortFilter();
        GetListingSortFilterSelectionLabelInteractor getListingSortFilterSelectionLabelInteractor = inject(GetListingSortFilterSelectionLabelInteractor.class).getValue();
        String sortFilterLabel = getListingSortFilterSelectionLabelInteractor.execute(currentSortFilter);
        mBinding.sortByTextView.setText(sortFilterLabel);
    }

    private void showSortFilterDialog() {
        ListingSortFilterPickerDialog dialog = ListingSortFilterPickerDialog.newInstance(mCallback.getSortFilter());
        dialog.setOnSelectionConfirmed(sortFilter -> {
            // A confirmed choice is applied as a user action (fireEvent true), which may start the
            // location permission request for a Distance sort.
            setSortFilter(sortFilter, true);
            return null;
        });
        dialog.show(getChildFragmentManager(), "sortFilterPickerDialogFragment");
    }

    private void setSortFilter(ListingSortFilter sortFilter, boolean fireEvent) {
        // Cases: a non-Distance filter, or a known location, is applied directly. A Distance
        // filter with no location is ignored when fireEvent is false. With fireEvent true it is
        // applied if fine location is already granted; otherwise it is parked in
        // mDesiredSortFilter and permission is requested.
        if (mCurrentDeviceLocation == null && sortFilter.getSortFilterType() instanceof ListingSortFilterType.Distance) {
            if (fireEvent) {
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    applySortFilter(sortFilter, true);
                } else {
                    mDesiredSortFilter = sortFilter;
                    mLocationPermissionController.askPermission();
                }
            }
        } else {
            applySortFilter(sortFilter, fireEvent);
        }
    }

    private void applySortFilter(ListingSortFilter sortFilter, boolean fireEvent) {
        // The host is updated first, because initCurrentSortFilterLabel reads the filter back from
        // mCallback.getSortFilter().
        mCallback.setSortFilter(sortFilter, fireEvent);
        initCurrentSortFilterLabel();
    }

    /**
     * Synchronized on the fragment. A null last-known location leaves the previous value in place
     * rather than clearing it.
     */
    private synchronized void updateCurrentDeviceLocation() {
        Location currentLocation = LocationUtils.getLastKnownLocation(requireActivity(), false);
        if (currentLocation != null) {
            mCurrentDeviceLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        }
    }

    @Override
    public void notifyListingsSearchResultsChanged(ListingSearchResults listingSearchResults) {
        // Stores the results first, because the menu, sort bar and adapter steps below all read
        // searchResults.
        this.searchResults = listingSearchResults;
        // The empty message appears only after a real search returns zero listings, and never in
        // FAVORITES mode.
        boolean isNoResultsVisible = this.searchResults.hasBeenSearched() && this.searchResults.getListingsCount() == 0 && mSearchMode != SearchMode.FAVORITES;
        setNoResultsVisibility(isNoResultsVisible);
        refreshMenuItemsVisibility();
        showHideSortFilterLayout();
        initAdapter();
        hideInternalProgress();
        // A completed result enables saving, even though bindSaveSearchButton disabled it when the
        // view was created.
        setSaveSearchButtonEnabled();
    }

    @Override
    protected void onFilterCountChanged(int filterCount) {
        // Retitles only after the options menu exists; earlier counts are picked up by
        // onCreateOptionsMenu via getFilterCount.
        if (mRefineMenuItem != null) {
            mRefineMenuItem.setTitle(UIUtil.getFilterLabel(getContext(), filterCount));
        }
    }

    private void updateSaveButtonVisibility() {
        mBinding.saveSearchButton.setVisibility(isSaveSearchButtonVisible() ? View.VISIBLE : View.GONE);
    }

    private boolean isSaveSearchButtonVisible() {
        // Net effect: the save button is visible only in ADVANCED, MAP or SAVED_SEARCH mode.
        return !SearchMode.MULTI_PIN.equals(mSearchMode)
                && !SearchMode.MLS.equals(mSearchMode)
                && (SearchMode.ADVANCED.equals(mSearchMode)
                || SearchMode.MAP.equals(mSearchMode)
                || SearchMode.SAVED_SEARCH.equals(mSearchMode));
    }

    @Override
    public void notifyLoading(boolean isLoading) {
        // While loading, the empty message is hidden and the save button disabled. Progress shows
        // only when internal progress is turned on, and the list stays hidden until
        // hideInternalProgress runs.
        refreshMenuItemsVisibility();
        if (isLoading) {
            setNoResultsVisibility(false);
        }
        showInternalProgress(isLoading);
        mBinding.saveSearchButton.setEnabled(!isLoading);
    }

    private void observeShareListingPublicByEmail() {
        // Each non-null payload opens an email draft with the subject and content prepared by the
        // view model and no recipient.
        viewModel.getListingPublicEmail().observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                IntentUtil.openComposeEmail(getActivity(), null, data.getSubject(), data.getContent());
            }
        });
    }

    private void observeShareListingBySms() {
        viewModel.getShareSmsListingData().observe(getViewLifecycleOwner(), data -> {
            if (data != null) {
                // In the free flow no number has been set, so the SMS has no recipient. In the
                // agent flow the picked number is used, then cleared so a later public SMS does
                // not reuse it.
                IntentUtil.sendSMS(requireActivity(), data.getContent(), mPhoneNumberToShareTo);
                mPhoneNumberToShareTo = null;
            }
        });
    }

    private void observeError() {
        viewModel.getError().observe(getViewLifecycleOwner(), error -> {
            if (error != null) {
                ErrorDialogs.showErrorDialog(error);
            }
        });
    }

    /**
     * One instance per action-mode session. Its kind is fixed at construction, and allSelected
     * records the select-all toggle.
     */
    private class ActionBarCallBack implements ActionMode.Callback {

        private final int actionMenuItemId;
        private boolean allSelected = false;

        private ActionBarCallBack(int actionMenuItemId) {
            this.actionMenuItemId = actionMenuItemId;
        }

        public int getActionMenuItemId() {
            return actionMenuItemId;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            // Chooses the contextual menu resource by kind; MODE_CHOOSE and unknown values get the
            // choose menu.
            switch (actionMenuItemId) {
                case MODE_ADD_TO_FAVORITES:
                    inflater.inflate(R.menu.search_results_list_add_to_fav, menu);
                    break;
                case MODE_SEND_BY_EMAIL:
                    inflater.inflate(R.menu.search_results_list_send_by_email, menu);
                    break;
                case MODE_SEND_BY_SMS:
                    inflater.inflate(R.menu.search_results_list_send_by_sms, menu);
                    break;
                case MODE_DELETE:
                    inflater.inflate(R.menu.search_results_list_delete, menu);
                    break;
                case MODE_MOVE_TO_REJECTED:
                    inflater.inflate(R.menu.search_results_list_move_to_rejected, menu);
                    break;
                case MODE_MOVE_TO_POSSIBILITY:
                    inflater.inflate(R.menu.search_results_list_move_to_possibility, menu);
                    break;
                case MODE_MOVE_TO_FAVORITE:
                    inflater.inflate(R.menu.search_results_list_move_to_favorite, menu);
                    break;
                case MODE_ADD_TO_CARD:
                    inflater.inflate(R.menu.search_results_list_add_to_card, menu);
                    break;
                case MODE_CHOOSE:
                default:
                    inflater.inflate(R.menu.search_results_list_choose, menu);
                    break;
            }
            // The action menu becomes mMenu, so the same visibility rules hide any of its items
            // that the current context forbids.
            mMenu = menu;
            refreshMenuItemsVisibility();

            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            // Select all toggles the selection and returns false, leaving the mode open.
            if (itemId == R.id.menu_select_all) {
                startActionSelectAllListings();
                return false;
            }

            // Every other action needs at least one selected listing; with none, a toast is shown
            // and the mode stays open.
            if (mAdapter.getSelectedItemCount() == 0) {
                AppToast.makeText(getActivity(), R.string.common_no_selection, Toast.LENGTH_LONG).show();
                return true;
            }

            if (itemId == R.id.menu_add_to_favorites) {
                // Selections are passed as new ArrayList copies, detached from the adapter's
                // selection, which mode.finish() clears through onDestroyActionMode.
                mCallback.addListingsToFavorites(
                        new ArrayList<>(mAdapter.getSelectedItems()),
                        FavoriteStatusType.FAVORITE);
                // Each action finishes the mode after its work has been handed off.
                mode.finish();
                return true;
            }
            if (itemId == R.id.menu_move_to_rejected) {
                executeFavoriteAction(FavoriteStatusType.REJECTED);
                mode.finish();
                return true;
            }
            if (itemId == R.id.menu_move_to_favorite) {
                executeFavoriteAction(FavoriteStatusType.FAVORITE);
                mode.finish();
                return true;
            }
            if (itemId == R.id.menu_move_to_possibility) {
                executeFavoriteAction(FavoriteStatusType.POSSIBILITY);
                mode.finish();
                return true;
            }
            if (itemId == R.id.menu_send_by_email) {
                startSendByEmailAction();
                mode.finish();
                return true;
            }
            if (itemId == R.id.menu_send_by_sms) {
                startSendBySmsAction();
                mode.finish();
                return true;
            }
            if (itemId == R.id.menu_delete) {
                mCallback.deleteSelectedListings(new ArrayList<>(mAdapter.getSelectedItems()));
                mode.finish();
                return true;
            }
            if (itemId == R.id.add_to_card) {
                startAddToCardActivity();
                mode.finish();
                return true;
            }

            return false;
        }

        private void startActionSelectAllListings() {
            // Each press flips the flag. The first press selects everything, or only shareable
            // listings in email and SMS modes, and the next press clears the selection.
            allSelected = !allSelected;
            if (allSelected) {
                if (isShareActionModeStarted()) {
                    selectShareableListings();
                } else {
                    selectAllListings();
                }
            } else {
                clearSelectedListings();
            }
            updateActionModeSelectedLabel();
        }

        private void selectAllListings() {
            mAdapter.toggleAllSelection(true);
        }

        private void selectShareableListings() {
            toggleShareableSelection(true);
            // Warns when nothing could be selected because no listing is shareable.
            if (mAdapter.getSelectedItems().size() == 0) {
                AppToast.makeText(requireContext(), R.string.listings_all_not_shareable_message, Toast.LENGTH_LONG).show();
            }
        }

        private void clearSelectedListings() {
            mAdapter.toggleAllSelection(false);
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing both references lets the next startActionMode open a new mode. The adapter
            // leaves selection mode and drops its selection.
            mSelectedActionMode = null;
            mSelectedActionBarCallBack = null;
            mAdapter.setIsInSelectionMode(false);
            mAdapter.clearSelection();
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The mode reference is captured here; returning false reports that the menu did not
            // change.
            mSelectedActionMode = mode;
            if (mAdapter != null) {
                mAdapter.setIsInSelectionMode(true);
            }
            return false;
        }

        private void executeFavoriteAction(FavoriteStatusType favoriteStatusType) {
            // Moving to the list's own current status removes the listings instead. For example,
            // "favorite" while viewing FAVORITE deletes them, while "rejected" adds them with
            // REJECTED status. A null status is also treated as delete.
            if (favoriteStatusType == null || favoriteStatusType.equals(mCallback.getFavoriteStatusType())) {
                mCallback.deleteSelectedListings(new ArrayList<>(mAdapter.getSelectedItems()));
            } else {
                mCallback.addListingsToFavorites(new ArrayList<>(mAdapter.getSelectedItems()), favoriteStatusType);
            }
        }

    }

    private void startSendByEmailAction() {
        // Validation may shrink the selection to its shareable listings or stop the share with a
        // toast. Free users then get a public email from the view model; others go to
        // SendListingEmailActivity.
        if (validateListingToShareSelections()) {
            if (getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
                sendGetListingPublicEmail();
            } else {
                openSendListingEmailActivity();
            }
        }
    }

    private boolean validateListingToShareSelections() {
        // Snapshots the adapter's selection. It fails when nothing in it is shareable; otherwise
        // non-shareable listings are deselected and the snapshot is taken again.
        mListingsToShare = mAdapter.getSelectedItems();
        if (!validateContainShareableListings(mListingsToShare)) {
            return false;
        }
        if (containNotShareableListing(mListingsToShare)) {
            removeNotShareableListingFromSelection();
        }
        return true;
    }

    /**
     * toggleShareableSelection only ever touches shareable positions, so the non-shareable
     * positions are deselected here by their own loop.
     */
    private void removeNotShareableListingFromSelection() {
        unselectNotShareableListings();
        AppToast.makeText(requireContext(), R.string.listings_some_not_shareable_message, Toast.LENGTH_LONG).show();
        // Read again so the pending share holds only the listings still selected.
        mListingsToShare = mAdapter.getSelectedItems();
    }

    private void unselectShareableListings() {
        toggleShareableSelection(false);
    }

    private void unselectNotShareableListings() {
        // Assumes result indexes match adapter positions, as both come from the same searchResults
        // list.
        for (int i = 0; i < searchResults.getListings().size(); i++) {
            if (!searchResults.getListings().get(i).isShareable()) {
                mAdapter.toggleSelection(i, false);
            }
        }
    }

    private void toggleShareableSelection(boolean selected) {
        for (int i = 0; i < searchResults.getListings().size(); i++) {
            if (searchResults.getListings().get(i).isShareable()) {
                mAdapter.toggleSelection(i, selected);
            }
        }
    }

    private void startSendBySmsAction() {
        if (validateListingToShareSelections()) {
            if (getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
                sendGetListingPublicSMS();
            } else {
                openSelectContactToSendBySMS();
            }
        }
    }

    private boolean validateContainShareableListings(List<ListingSummary> listings) {
        if (!containShareableListing(listings)) {
            // The message is chosen by UIUtil's singular-or-plural helper from the selection size,
            // between the single-listing and all-listings texts.
            String errorMessage = UIUtil.getSingularOrPluralString(requireContext().getResources(),
                    R.string.listings_not_shareable_message,
                    R.string.listings_all_not_shareable_message,
                    listings.size());
            AppToast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private void sendGetListingPublicEmail() {
        // One tracking event per pending listing is sent before the view model request, the same
        // in all three share paths.
        DefaultApp.getTrackerController().onListingsShared(getListingsEvents());
        viewModel.sendGetListingPublicEmail(mListingsToShare);
    }

    private List<ListingTrackerEvent> getListingsEvents() {
        List<ListingTrackerEvent> listingTrackerEvents = new ArrayList<>();
        for (ListingSummary listingSummary : mListingsToShare) {
            listingTrackerEvents.add(listingSummary.buildTrackingEvent());
        }
        return listingTrackerEvents;
    }

    private void sendGetListingPublicSMS() {
        DefaultApp.getTrackerController().onListingsShared(getListingsEvents());
        viewModel.sendGetListingPublicSMS(mListingsToShare);
    }

    private void openSendListingEmailActivity() {
        Intent selectContactActivityIntent = new Intent(getContext(), SendListingEmailActivity.class);
        // The listings go to the activity through the EnterActivityDataHolder singleton, not
        // through intent extras.
        EnterActivityDataHolder.INSTANCE.setData(mListingsToShare);
        startActivity(selectContactActivityIntent);
    }

    private void openSelectContactToSendBySMS() {
        Intent selectContactActivityIntent = new Intent(getContext(), ContactsActivity.class);
        // The picker may return without a contact selected; the result comes back in
        // onActivityResult under REQUEST_CODE_SELECT_CONTACT_TO_SEND_SMS.
        selectContactActivityIntent.putExtra(ContactsActivity.IntentKey.CAN_SKIP_SELECTION.getKey(), true);
        startActivityForResult(selectContactActivityIntent, REQUEST_CODE_SELECT_CONTACT_TO_SEND_SMS);
    }

    private void resumeAgentAppActionSendBySMS(String phoneNumber, String language) {
        // With nothing pending, the picked contact is ignored.
        if (mListingsToShare == null) {
            return;
        }
        DefaultApp.getTrackerController().onListingsShared(getListingsEvents());
        // The number is stored before the view model call, so the SMS observer has it when the
        // data arrives; the pending listings are then cleared.
        mPhoneNumberToShareTo = phoneNumber;
        viewModel.sendGetListingAgentSMS(mListingsToShare, language);
        mListingsToShare = null;
    }

    private void showInternalProgress(boolean isLoading) {
        // Showing progress hides the list, but ending progress only hides the bar;
        // hideInternalProgress shows the list again when results arrive.
        if (mIsInternalProgressVisible) {
            if (isLoading) {
                mBinding.recyclerView.setVisibility(View.GONE);
            }
            mBinding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    private void hideInternalProgress() {
        if (mIsInternalProgressVisible) {
            mBinding.recyclerView.setVisibility(View.VISIBLE);
            mBinding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming invisible closes any action mode. Becoming visible syncs the save button with
        // whether the host says the search can be saved.
        if (!isVisibleToUser) {
            finishActionMode();
        } else if (mCallback != null) {
            if (mCallback.canSaveSearch()) {
                setSaveSearchButtonEnabled();
            } else {
                setSaveSearchButtonDisabled();
            }
        }
    }

    private void startAddToCardActivity() {
        Intent selectContactActivityIntent = new Intent(getContext(), AddToCartContactPickerActivity.class);

        // Only the ids of the selected listings are sent, as a string list under "listingIds".
        ArrayList<String> listingIds = new ArrayList<>();
        for (ListingSummary listing : mAdapter.getSelectedItems()) {
            listingIds.add(listing.getId());
        }
        selectContactActivityIntent.putStringArrayListExtra("listingIds", listingIds);
        startActivity(selectContactActivityIntent);
    }

    public void scrollToTop() {
        // Returns to the first row and expands the app bar, so the header is visible again.
        this.mBinding.recyclerView.scrollToPosition(0);
        mBinding.appBarLayout.setExpanded(true);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the permission controller first, whatever its request code.
        mLocationPermissionController.onActivityResult(requestCode);
        if (requestCode == REQUEST_CODE_SELECT_CONTACT_TO_SEND_SMS && resultCode == Activity.RESULT_OK) {
            // Sends to the picked cellular number in the picked language; either becomes an empty
            // string when missing from the result.
            resumeAgentAppActionSendBySMS(DataUtil.getValueOrEmpty(data.getStringExtra(ContactsActivity.ResultKey.CELLULAR.getKey())),
                    DataUtil.getValueOrEmpty(data.getStringExtra(ContactsActivity.ResultKey.LANGUAGE.getKey())));
        }
    }

    public enum ArgumentKey {
        /**
         * Short keys under which newInstance stores the arguments and onCreate reads them.
         */
        VIEWMODE("vm"), IS_INTERNAL_PROGRESS_VISIBLE("wp");

        private final String key;

        ArgumentKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
