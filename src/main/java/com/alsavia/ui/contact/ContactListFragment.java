/*
 * Shows a searchable, paged contact list backed by ContactListFragmentViewModel and passes user
 * actions to an OnContactListFragmentEventListener resolved in onAttach. onCreate reads the
 * arguments and builds the contacts-permission controller, onCreateView binds the views and the
 * shared toolbar search field, and onActivityCreated wires the list, a search debounce handler and
 * the view-model observers, in that order. Typing waits 750 ms before the view model searches;
 * scrolling near the end loads the next page; swipe-to-refresh and favorite broadcasts reload page
 * one. A long press or the delete menu item opens a multi-select mode whose deletions pass through
 * a confirmation, the view model and a warning step.
 */
package com.alsavia.ui.contact;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;

import com.quanelor.core.DataUtil;
import com.quanelor.data.tracker.PermissionActionValue;
import com.quanelor.data.tracker.PermissionTypeTrackingEvent;
import com.quanelor.interactor.applicationconfig.IsPortalContentClientInteractor;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.data.Contact;
import com.alsavia.databinding.ContactListFragBinding;
import com.alsavia.network.DeleteContactsResponse;
import com.alsavia.permission.ContactsPermissionController;
import com.alsavia.permission.PermissionResult;
import com.alsavia.ui.broadcastReceiver.NewFavoriteBroadcast;
import com.alsavia.ui.broadcastReceiver.NewFavoriteBroadcastReceiver;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.EndlessScrollListener;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.AppSwipeRefreshLayout;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.common.component.floatingActionMenu.FloatingActionButton;
import com.alsavia.ui.common.component.floatingActionMenu.FloatingActionsMenu;
import com.alsavia.ui.profile.BackPressHandledByInterface;
import com.alsavia.ui.profile.OnContactListFragmentEventListener;
import com.alsavia.ui.profile.RefreshableListInterface;
import com.alsavia.ui.utils.ColorUtil;
import com.alsavia.ui.utils.ContactsDeleteWarningsManager;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ContactListFragment extends BaseFragment
        implements SearchView.OnQueryTextListener, AdapterView.OnItemClickListener, RefreshableListInterface, BackPressHandledByInterface {

    /**
     * Public request code; nothing in this class reads it.
     */
    public static final int OPEN_IMPORT_CONTACT_REQUEST_CODE = 30201;
    /**
     * Given to the permission controller at construction; onActivityResult passes every request
     * code on to that controller.
     */
    public static final int REQUEST_CODE_PERMISSIONS_SETTINGS_CONTACTS = 10;
    /**
     * Message id for the search debounce; each keystroke removes the pending message and posts a
     * new one, so the search runs only after a 750 ms pause.
     */
    private static final int SEARCH_TRIGGER_ID = 1;
    private static final long SEARCH_TRIGGER_DELAY_IN_MS = 750;
    /**
     * The adapter is built over this very list, so the contact observer clears and refills it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<Contact> mContactsList = new ArrayList<>();
    /**
     * Set in onAttach and cleared in onDetach. Click paths null-check it, but initListView, the
     * contact observer and selectOrClearSelectedContactIfNeeded dereference it directly, so those
     * must run while attached.
     */
    private OnContactListFragmentEventListener mCallback;
    /**
     * Kept as NORMAL when there are no arguments; if arguments exist without VIEWMODE,
     * getSerializable yields null and the delete item stays hidden, because NORMAL.equals(null) is
     * false.
     */
    private ContactViewMode mViewMode = ContactViewMode.NORMAL;
    /**
     * Only drives the visibility of the skip menu item.
     */
    private boolean mCanSkipSelection;
    private ContactListAdapter mAdapter;
    private ViewGroup mEmptyLayout;
    private TextView mNoResultTextView;
    private ListView mContactListView;
    private AppSwipeRefreshLayout mSwipeRefreshLayout;
    private SearchView mSearchView;
    private Handler mDelayedSearchHandler;
    private NewFavoriteBroadcastReceiver mNewClientFavoritesBroadcastReceiver;
    private Menu mMenu;
    /**
     * Created anew by each activateListCAB; deactivateListCAB nulls it only when its selection
     * mode had started.
     */
    private ContactListModeCallback mMultiSelectModeCallback;
    private FloatingActionsMenu mActionsFloatingActionMenu;
    private ContactsPermissionController mContactsPermissionController;
    private ContactListFragmentViewModel mViewModel;
    /**
     * Koin lazy injection; the provider is resolved on the first getValue, in
     * initFloatingActionMenu.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    /**
     * Keys for the arguments bundle; with no toString override on the enum, getKey returns the
     * constant's name.
     */
    public enum ArgumentKey {
        VIEWMODE,
        CAN_SKIP_SELECTION;

        public String getKey() {
            return toString();
        }
    }

    /**
     * Bundle keys for the page number and search text kept across recreation.
     */
    private enum SaveInstanceStateKey {
        CURRENT_PAGE,
        SEARCH_FILTER;

        public String getKey() {
            return name();
        }
    }

    /**
     * Without arguments the fragment stays in NORMAL mode and cannot skip selection.
     */
    public static ContactListFragment newInstance() {
        return new ContactListFragment();
    }

    public static ContactListFragment newInstance(ContactViewMode pViewMode) {
        return newInstance(pViewMode, false);
    }

    /**
     * The flag is stored with putSerializable as a boxed Boolean, and onCreate reads it back with
     * getBoolean, which accepts that Boolean value.
     */
    public static ContactListFragment newInstance(ContactViewMode pViewMode, boolean pCanSkipSelection) {
        ContactListFragment fragment = new ContactListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ArgumentKey.VIEWMODE.getKey(), pViewMode);
        args.putSerializable(ArgumentKey.CAN_SKIP_SELECTION.getKey(), pCanSkipSelection);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mViewMode = (ContactViewMode) arguments.getSerializable(ArgumentKey.VIEWMODE.getKey());
            mCanSkipSelection = arguments.getBoolean(ArgumentKey.CAN_SKIP_SELECTION.getKey(), false);
        }

        observeContactsPermission();
    }

    private void observeContactsPermission() {
        mContactsPermissionController = new ContactsPermissionController(requireActivity(),
                R.string.permissions_read_contact_rationale, R.string.permissions_read_contact_rationale_when_dont_ask_again,
                R.string.permissions_read_contact_unavailable_feature, REQUEST_CODE_PERMISSIONS_SETTINGS_CONTACTS);
        // Observed with the fragment as owner, not the view, so a grant is handled even without a
        // view. Only GRANTED opens the import screen, passing the read-contact event so the grant
        // is tracked; other results do nothing here.
        mContactsPermissionController.getPermissionResult().observe(this, permissionResult -> {
            if(permissionResult == PermissionResult.GRANTED){
                openImportContactActivity(PermissionTypeTrackingEvent.PERMISSION_READ_CONTACT);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContactListFragBinding binding = ContactListFragBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // The search field lives in the activity's toolbar rather than this layout, so it is
        // looked up and reset for this screen.
        initSearchableToolbar(savedInstanceState);

        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mContactListView = view.findViewById(R.id.contactListView);
        mEmptyLayout = view.findViewById(R.id.emptyLayout);
        // Kept hidden until the first contact list emission lets showHideEmptyLayout choose
        // between the empty layout and the no-result text.
        mEmptyLayout.setVisibility(View.GONE);
        mNoResultTextView = view.findViewById(R.id.noResultTextView);

        TextView emptyTextView = view.findViewById(R.id.emptyTextView);
        emptyTextView.setText(R.string.contacts_empty_list_message);

        Button importContactsButton = view.findViewById(R.id.importContactsButton);
        // Shares the permission-gated import path with the floating Import button and the Import
        // menu item.
        importContactsButton.setOnClickListener(v -> requestReadContactsPermissionToOpenImportContact());

        initFloatingActionMenu(view);

        return view;
    }

    private void initSearchableToolbar(Bundle savedInstanceState) {
        BaseAppCompatActivity baseAppCompatActivity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (baseAppCompatActivity != null && baseAppCompatActivity.getToolbar() != null) {
            mSearchView = baseAppCompatActivity.getToolbar().findViewById(R.id.searchView);
        }
        if (mSearchView != null) {
            mSearchView.setVisibility(View.VISIBLE);
            // Only on fresh creation: the listener is removed first so clearing the query does not
            // fire whatever listener was set before; on recreation the typed query is left in
            // place.
            if (savedInstanceState == null) {
                mSearchView.setOnQueryTextListener(null);
                if (!mSearchView.isIconified()) {
                    // Clear search view
                    mSearchView.setQuery("", false);
                    mSearchView.setIconified(true);
                }
            }
            mSearchView.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collapseFloatingActionMenu();
                }
            });
            mSearchView.setOnQueryTextListener(this);
            // An unlimited max width lets the expanded search field span the whole toolbar, and
            // END gravity keeps the icon at the right.
            mSearchView.setMaxWidth(Integer.MAX_VALUE);
            mSearchView.setLayoutParams(new Toolbar.LayoutParams(Gravity.END));
        }
    }

    private void initFloatingActionMenu(View view) {
        // The branding accent color sets the normal state of the main button and both child
        // buttons; its highlighted variant sets their pressed state.
        int baseColor = colorProvider.getValue().getAccentColor();
        int highlightedColor = ColorUtil.getHighlightedColor(baseColor);

        // Main button
        mActionsFloatingActionMenu = view.findViewById(R.id.actionsFloatingActionMenu);
        mActionsFloatingActionMenu.setAddButtonColorNormal(baseColor);
        mActionsFloatingActionMenu.setAddButtonColorPressed(highlightedColor);

        // Add button
        FloatingActionButton addFloatingActionMenu = view.findViewById(R.id.addFloatingActionMenu);
        addFloatingActionMenu.setColorNormal(baseColor);
        addFloatingActionMenu.setColorPressed(highlightedColor);
        addFloatingActionMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback nothing happens, and the menu also stays open.
                if (mCallback != null) {
                    mCallback.onAddContactClick();
                    collapseFloatingActionMenu();
                }
            }
        });

        // Import button
        FloatingActionButton importFloatingActionMenu = view.findViewById(R.id.importFloatingActionMenu);
        importFloatingActionMenu.setColorNormal(baseColor);
        importFloatingActionMenu.setColorPressed(highlightedColor);
        importFloatingActionMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestReadContactsPermissionToOpenImportContact();
                collapseFloatingActionMenu();
            }
        });
    }

    /**
     * Needs onCreateView to have run first, since the menu field is dereferenced without a null
     * check.
     */
    public void collapseFloatingActionMenu() {
        if (mActionsFloatingActionMenu.isExpanded()) {
            mActionsFloatingActionMenu.collapse();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs before initViewModel because the contact observer calls
        // mAdapter.notifyDataSetChanged, and the adapter is created here.
        initListView();

        // Handler for search trigger
        mDelayedSearchHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                clearSelectedContactId(true);
                if (mCallback != null) {
                    mCallback.clearSelectedProfile();
                }
                if (mSearchView != null) {
                    String searchText = mSearchView.getQuery().toString();
                    mViewModel.search(searchText);
                }
                return false;
            }
        });

        initViewModel(savedInstanceState);
        initSwipeRefreshLayout();
        updateActionBarTitle();
    }

    private void initViewModel(Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model instance is kept across configuration
        // changes; the factory receives the context.
        mViewModel = ViewModelProviders.of(this,
                new ContactListFragmentViewModelFactory(requireContext())).get(ContactListFragmentViewModel.class);

        // Bound to the view lifecycle, so updates stop once the view is destroyed and start again
        // with the next view.
        mViewModel.getContactList().observe(getViewLifecycleOwner(), pData -> {
            mContactsList.clear();
            if (pData != null) {
                mContactsList.addAll(pData);
            }
            mAdapter.notifyDataSetChanged();

            // Restores the checked row for the callback's selected profile; false means a profile
            // missing from the new data clears the check without telling the callback.
            if(!TextUtils.isEmpty(mCallback.getSelectedProfileId())){
                selectOrClearSelectedContactIfNeeded(false);
            }

            // Installs a fresh EndlessScrollListener after each emission instead of keeping the
            // previous instance.
            initPaging();

            // Menu items are made visible once data has arrived, because onCreateOptionsMenu may
            // have hidden them while loading.
            showHideOtherMenuItems(true);
            showHideContextSensitiveMenuItems(true);
            showHideEmptyLayout();
        });
        mViewModel.getLoading().observe(getViewLifecycleOwner(), pLoading -> {
            // A null or false value shows the list; only true hides it and shows the refresh
            // spinner.
            setListShown(!(pLoading != null && pLoading));
        });
        mViewModel.deleteContactsResponse().observe(getViewLifecycleOwner(), pResponseEvent -> {
            if (pResponseEvent != null) {
                // The event's content is taken through getContentIfNotHandled, and a null content
                // is skipped.
                DeleteContactsResponse response = (DeleteContactsResponse) pResponseEvent.getContentIfNotHandled();
                if (response != null) {
                    // Given the ids that could not be deleted and the ids linked to data; when it
                    // returns false the plain "deleted" toast is shown. Ids sent back through the
                    // lambda are deleted again with the second argument true, unlike the false
                    // used by the multi-select confirmation.
                    boolean deleteContactResult = new ContactsDeleteWarningsManager(getContext(), contactIdsToDelete -> {
                        if (!DataUtil.isEmpty(contactIdsToDelete) && mViewModel != null) {
                            mViewModel.deleteContacts(contactIdsToDelete, true);
                        }
                    }).showContactDeleteWarning(response.getNonDeletableIds(), response.getLinkedToDataIds());
                    if (!deleteContactResult) {
                        AppToast.makeText(getContext(), R.string.common_deleted, Toast.LENGTH_SHORT).show();
                    }
                    // Page one is reloaded after every delete response, whether or not a warning
                    // was shown.
                    mViewModel.loadFirstPage(false);
                }
            }

        });

        // When state was saved while mViewModel was still null, the keys are missing, so getInt
        // returns 0 and getString returns null.
        if (savedInstanceState == null) {
            mViewModel.init();
        } else {
            String searchText = savedInstanceState.getString(SaveInstanceStateKey.SEARCH_FILTER.getKey());
            int currentPage = savedInstanceState.getInt(SaveInstanceStateKey.CURRENT_PAGE.getKey());
            mViewModel.init(currentPage, searchText);
        }
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> mViewModel.loadFirstPage(true));
    }

    /**
     * Both views are hidden first; an empty list with a non-empty query shows the no-result text,
     * and an empty list with no query or no search field shows the empty layout with its import
     * button.
     */
    private void showHideEmptyLayout() {
        mNoResultTextView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.GONE);
        if (mContactsList.size() == 0) {
            if (mSearchView != null && !TextUtils.isEmpty(mSearchView.getQuery().toString())) {
                mNoResultTextView.setVisibility(View.VISIBLE);
            } else {
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initListView() {
        // Single choice is turned on only when the callback allows selecting a profile; otherwise
        // the list keeps its layout's choice mode.
        if (mCallback.isProfileSelectable()) {
            mContactListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }

        initPaging();

        // Returning false leaves the touch unconsumed, so scrolling and clicks still work after
        // the menu collapses.
        mContactListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                collapseFloatingActionMenu();
                return false;
            }
        });
        mContactListView.setOnItemClickListener(this);

        // An adapter already on the list is reused; a new one is built only when there is none.
        mAdapter = (ContactListAdapter) mContactListView.getAdapter();
        if (mAdapter == null) {
            mAdapter = new ContactListAdapter(getActivity(), R.layout.common_label_list_item, mContactsList);
            mContactListView.setAdapter(mAdapter);
        }

        mContactListView.setLongClickable(true);
        // Switches the list into modal multi-select; returning false leaves the long press
        // unconsumed.
        mContactListView.setOnItemLongClickListener((adapterView, view, position, id) -> {
            activateListCAB();
            return false;
        });
    }

    private void initPaging() {
        // The listener is built with half of PAGE_SIZE. A next page is requested only when every
        // page up to the current one is full: if getCurrentPage() returned 1 and PAGE_SIZE were
        // 20, 40 contacts are needed, and 35 would stop further loads.
        mContactListView.setOnScrollListener(new EndlessScrollListener(Math.round(ContactListFragmentViewModel.PAGE_SIZE / 2)) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (mContactsList.size() >= (mViewModel.getCurrentPage() + 1) * ContactListFragmentViewModel.PAGE_SIZE) {
                    mViewModel.loadNextPage(false);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Skipped when the view model does not exist yet, which the restore path in initViewModel
        // covers with its defaults.
        super.onSaveInstanceState(outState);

        if (mViewModel != null) {
            outState.putString(SaveInstanceStateKey.SEARCH_FILTER.getKey(), mViewModel.getCurrentSearchText());
            outState.putInt(SaveInstanceStateKey.CURRENT_PAGE.getKey(), mViewModel.getCurrentPage());
        }
    }

    @Override
    public void onAttach(Context pContext) {
        super.onAttach(pContext);

        // Tries, in order, a listener among the NavHostFragment's children, a listener parent
        // fragment and a listener host activity; if none matches, attaching fails with
        // ClassCastException.
        if (getParentFragment() instanceof NavHostFragment) {
            getCallbackFromNavHostFragment(pContext);
        } else if (getParentFragment() instanceof OnContactListFragmentEventListener) {
            //Coming from another fragment
            mCallback = (OnContactListFragmentEventListener) getParentFragment();
        } else if (pContext instanceof OnContactListFragmentEventListener) {
            //Coming from main activity
            mCallback = (OnContactListFragmentEventListener) pContext;
        } else {
            throw new ClassCastException(pContext.toString() + " must implement " + OnContactListFragmentEventListener.class.getName());
        }
    }

    private void getCallbackFromNavHostFragment(Context pContext) {
        // The first child fragment that implements the listener is used, and the scan stops there.
        List<Fragment> navFragments = getParentFragment().getChildFragmentManager().getFragments();
        for (Fragment item : navFragments) {
            if (item instanceof OnContactListFragmentEventListener) {
                mCallback = (OnContactListFragmentEventListener) item;
                return;
            }
        }
        throw new ClassCastException(pContext.toString() + " must implement " + OnContactListFragmentEventListener.class.getName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clicks and posted runnables that arrive after detaching see null and skip their callback
        // calls.
        mCallback = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is registered only between onResume and onPause and is nulled so the next
        // onResume builds a new one.
        if (mNewClientFavoritesBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mNewClientFavoritesBroadcastReceiver);
            mNewClientFavoritesBroadcastReceiver = null;
        }
        if (mDelayedSearchHandler != null) {
            // Drops a pending debounced search so it does not run while the fragment is paused.
            mDelayedSearchHandler.removeMessages(SEARCH_TRIGGER_ID);
        }
        // Any open multi-select mode is closed when the fragment is paused.
        deactivateListCAB();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-syncs the checked row with the callback's selection; true means clearing it also
        // notifies the callback.
        selectOrClearSelectedContactIfNeeded(true);

        initBroadcastReceiver();
    }

    private void initBroadcastReceiver() {
        IsPortalContentClientInteractor portalContentClientInteractor = KoinJavaComponent.inject(IsPortalContentClientInteractor.class).getValue();
        // Registered only when the portal-content check returns true; any matching broadcast then
        // reloads page one, ignoring the broadcast's values.
        if (portalContentClientInteractor.execute()) {
            mNewClientFavoritesBroadcastReceiver = new NewFavoriteBroadcastReceiver((text, newStatus) -> mViewModel.loadFirstPage(false));

            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mNewClientFavoritesBroadcastReceiver,
                    new IntentFilter(NewFavoriteBroadcast.BROADCAST_ACTION));
        }
    }

    /**
     * Public so the host can re-sync: a selected id checks its row, and no id clears any checked
     * row.
     */
    public void selectOrClearSelectedContactIfNeeded(boolean clearProfile) {
        if(!TextUtils.isEmpty(mCallback.getSelectedProfileId())){
            selectContactInListView(mCallback.getSelectedProfileId());
        } else if (mContactListView.getCheckedItemCount() > 0) {
            clearSelectedContactId(clearProfile);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu pMenu, MenuInflater pInflater) {
        pInflater.inflate(R.menu.contact_list, pMenu);
        mMenu = pMenu;

        MenuItem skipMenuItem = pMenu.findItem(R.id.menu_skip);
        if (skipMenuItem != null) {
            // Uppercased with the default locale.
            skipMenuItem.setTitle(getString(R.string.common_action_skip).toUpperCase());
        }

        // Items are shown only when the loading value is known and false; before the first loading
        // value getValue is null, so they stay hidden until the contact observer shows them.
        LiveData<Boolean> loadingLiveData = mViewModel.getLoading();
        boolean canClickOnContextSensitiveMenuItems =
                loadingLiveData.getValue() != null && !loadingLiveData.getValue();
        showHideContextSensitiveMenuItems(canClickOnContextSensitiveMenuItems);
        showHideOtherMenuItems(canClickOnContextSensitiveMenuItems);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem pItem) {
        int itemId = pItem.getItemId();
        if (itemId == R.id.menu_add) {
            if (mCallback != null) {
                mCallback.onAddContactClick();
                collapseFloatingActionMenu();
            }
            return true;
        } else if (itemId == R.id.menu_import) {
            requestReadContactsPermissionToOpenImportContact();
            collapseFloatingActionMenu();
            return true;
        } else if (itemId == R.id.menu_delete) {
            activateListCAB();
            // The delete item opens the same multi-select mode a long press does, then adjusts the
            // new mode callback.
            mMultiSelectModeCallback.setContextMenuMode(1, true);
            collapseFloatingActionMenu();
            return true;
        } else if (itemId == R.id.menu_skip) {
            if (mCallback != null) {
                mCallback.onSkipButtonClicked();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(pItem);
        }
    }

    @Override
    public boolean onQueryTextChange(String pNewText) {
        // getValueOrEmpty makes null and "" compare equal. When the text matches the current
        // search nothing new is posted and a pending message is kept: with "ann" as current
        // search, typing "anna" and deleting back to "ann" still runs a search for "ann" 750 ms
        // after the last posting.
        if (!DataUtil.getValueOrEmpty(pNewText).equals(DataUtil.getValueOrEmpty(mViewModel.getCurrentSearchText()))) {
            // Stop the Handler if you have already post a message:
            mDelayedSearchHandler.removeMessages(SEARCH_TRIGGER_ID);
            // Post a message:
            mDelayedSearchHandler.sendEmptyMessageDelayed(SEARCH_TRIGGER_ID, SEARCH_TRIGGER_DELAY_IN_MS);
        }
        // The change is always reported as handled, even when no search is scheduled.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String pQuery) {
        // Submitting does not search at once; only the debounce handler starts a search.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
        collapseFloatingActionMenu();
        // While multi-select is active, taps go to the selection mode, so normal profile selection
        // is skipped.
        if (mMultiSelectModeCallback != null) {
            if (mMultiSelectModeCallback.isSelectionModeStarted()) {
                return;
            }
        }

        Contact contact = (Contact) mContactListView.getItemAtPosition(pPosition);
        if (mCallback != null) {
            if (mCallback.isProfileSelectable()) {
                // The row is checked only in selectable mode; then onProfileSelected runs before
                // onListItemClicked.
                mContactListView.setItemChecked(pPosition, true);
            }
            mCallback.onProfileSelected(contact);
            mCallback.onListItemClicked(contact);
        }
    }

    private void showHideContextSensitiveMenuItems(boolean pShow) {
        if(mMenu != null){
            MenuItem menuItemDelete = mMenu.findItem(R.id.menu_delete);
            if(menuItemDelete != null){
                // Delete needs both pShow and NORMAL view mode.
                menuItemDelete.setVisible(pShow && ContactViewMode.NORMAL.equals(mViewMode));
            }
        }
    }

    private void showHideOtherMenuItems(boolean pShow) {
        if(mMenu != null){
            MenuItem menuItemSkip = mMenu.findItem(R.id.menu_skip);

            if (menuItemSkip != null) {
                // Skip ignores pShow and follows only the argument flag.
                menuItemSkip.setVisible(mCanSkipSelection);
            }
            MenuItem menuItemAdd = mMenu.findItem(R.id.menu_add);
            if (menuItemAdd != null) {
                menuItemAdd.setVisible(pShow);
            }
            MenuItem menuItemImport = mMenu.findItem(R.id.menu_import);
            if (menuItemImport != null) {
                menuItemImport.setVisible(pShow);
            }
        }
    }

    private void setListShown(boolean pShown) {
        // While loading, the empty layout is hidden as well; it only reappears when
        // showHideEmptyLayout runs after the next contact emission.
        if (!pShown) {
            mEmptyLayout.setVisibility(View.GONE);
        }
        mContactListView.setVisibility(pShown ? View.VISIBLE : View.GONE);
        mSwipeRefreshLayout.setRefreshing(!pShown);
    }

    private void activateListCAB() {
        // Starting selection clears the single selection and notifies the callback; stopping goes
        // through deactivateListCAB. Delete asks for confirmation with the selected count, and
        // confirmation calls deleteContacts with false, whose response reaches the observer in
        // initViewModel.
        mMultiSelectModeCallback = new ContactListModeCallback(getActivity(), requireActivity().getMenuInflater(), mContactListView, new ContactListModeCallback.Callback() {
            @Override
            public void onSelectionModeStarted() {
                clearSelectedContactId(true);
            }

            @Override
            public void onSelectionModeStopped() {
                deactivateListCAB();
            }

            @Override
            public void deleteSelectedIds(final java.util.ArrayList<String> pSelectedIds) {
                DialogInterface.OnClickListener ocl = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mViewModel.deleteContacts(pSelectedIds, false);
                    }
                };
                ContactsDeleteWarningsManager.showContactDeleteConfirmation(getContext(), pSelectedIds.size(), ocl);
            }
        });
        mContactListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        mContactListView.setMultiChoiceModeListener(mMultiSelectModeCallback);
        mContactListView.setItemChecked(-99, true);
    }

    private void deactivateListCAB() {
        if (mMultiSelectModeCallback != null) {
            // The callback is closed and dropped only when its selection mode had started;
            // otherwise the existing object is kept.
            if (mMultiSelectModeCallback.isSelectionModeStarted()) {
                mMultiSelectModeCallback.closeSelectionMode();
                mMultiSelectModeCallback = null;
            }
        }

        // The choice mode is restored in a posted runnable, so it runs after the current UI
        // message, and it is skipped once detached.
        mContactListView.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mContactListView.setChoiceMode(mCallback.isProfileSelectable() ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
                }
            }
        });
    }

    @Override
    public void refreshList() {
        mViewModel.loadFirstPage(false);
    }

    /**
     * Select a contact in the listview according to the given contact id
     */
    private void selectContactInListView(String pContactIdToSelect) {
        // Does nothing until both the view and the adapter exist. Every row with a matching id is
        // checked, the last match setting positionToSelect; no match clears the check without
        // notifying the callback.
        boolean canSelect = getView() != null && mAdapter != null;
        if (canSelect) {
            int positionToSelect = -1;
            List<Contact> contacts = mAdapter.getData();
            if (!DataUtil.isEmpty(contacts)) {
                for (int i = 0; i < contacts.size(); i++) {
                    Contact contact = contacts.get(i);
                    // Every contact must have a non-null id here, or equals throws.
                    if (contact.getId().equals(pContactIdToSelect)) {
                        mContactListView.setItemChecked(i, true);
                        positionToSelect = i;
                    }
                }
            }
            if (positionToSelect == -1) {
                clearSelectedContactId(false);
            }
        }
    }

    private void clearSelectedContactId(boolean pNotifyViewPagerController) {
        if (mContactListView != null) {
            // Checking position -1, which no row has, is how this code drops the current check.
            mContactListView.setItemChecked(-1, true);
        }
        // True from searches, resume and selection mode; false when the selected profile is simply
        // missing from the data.
        if (mCallback != null && pNotifyViewPagerController) {
            mCallback.clearSelectedProfile();
        }
    }

    private void updateActionBarTitle() {
        UIUtil.setActionBarTitle(getActivity(), getString(R.string.contacts_title));
    }

    private void requestReadContactsPermissionToOpenImportContact() {
        // Without permission the controller asks, and a later grant reaches the observer set up in
        // onCreate; with permission already held, import opens at once with no tracking event.
        if (!mContactsPermissionController.checkPermission()) {
            mContactsPermissionController.askPermission();
        } else {
            openImportContactActivity(null);
        }
    }

    private void openImportContactActivity(PermissionTypeTrackingEvent permissionTypeTrackingEvent) {
        if(permissionTypeTrackingEvent != null){
            // Tracking happens only on the grant path, where a tracking event is passed in.
            DefaultApp.getTrackerController().onPermissionAsked(permissionTypeTrackingEvent, PermissionActionValue.GRANTED);
        }
        if (mCallback != null) {
            mCallback.onImportContactClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every activity result is forwarded to the permission controller with its request code
        // before the default handling.
        mContactsPermissionController.onActivityResult(requestCode);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Guarded because this can be called before onCreateView has set the menu.
        if(!isVisibleToUser && mActionsFloatingActionMenu != null){
            collapseFloatingActionMenu();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean mustHandleBackPressFromParent() {

        // An expanded menu is collapsed first, then an open search is cleared and closed; each
        // returns false because the back press was used here, and only true leaves it to the
        // parent.
        if (mActionsFloatingActionMenu.isExpanded()) {
            collapseFloatingActionMenu();
            return false;
        } else {
            if (mSearchView != null && !mSearchView.isIconified()) {
                // Clear search view
                mSearchView.setQuery("", false);
                mSearchView.setIconified(true);
                return false;
            } else {
                return true;
            }
        }
    }
}
