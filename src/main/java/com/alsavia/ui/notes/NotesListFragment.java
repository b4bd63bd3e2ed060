package com.alsavia.ui.notes;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quanelor.data.BinaryValue;
import com.quanelor.data.UserInfo;
import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.data.listing.ListingDetail;
import com.quanelor.data.listing.ListingSummary;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.tracker.ListingTrackerEvent;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.user.current.GetCurrentUserInfoInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.quanelor.remotedatasource.getrequests.listings.GetListings;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.data.Note;
import com.alsavia.databinding.NotesListFragBinding;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.network.AddNotes;
import com.alsavia.network.GetNotes;
import com.alsavia.network.UpdateNotes;
import com.alsavia.ui.broadcastReceiver.NewMessageBroadcast;
import com.alsavia.ui.broadcastReceiver.NewMessageBroadcastReceiver;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.StartLessScrollListener;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.AppSwipeRefreshLayout;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.common.controller.badge.BadgeController;
import com.alsavia.ui.common.extensionfunctions.ListingDetailExtensionFunctionKt;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.listingInfo.ListingInfoActivity;
import com.alsavia.ui.listingsummary.SmallListingInfoLayout;
import com.alsavia.ui.search.results.ListingOpenStartState;
import com.alsavia.ui.search.results.ShowListingHandler;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import kotlin.Lazy;

import org.apache.commons.lang3.StringUtils;
import org.koin.java.KoinJavaComponent;

public class NotesListFragment extends BaseFragment {

    public static final String ADD_NOTE_REMOTE_ID_TEMP = "remote_id";
    private static final int REQUEST_CODE_OPEN_LISTING_DETAILS = 1;
    /**
     * Notes per page, used both in the request and to decide whether another page may exist (see
     * onLoadMore).
     */
    private static final Integer PAGE_SIZE = 100;
    /**
     * Newest first, so page 0 holds the most recent notes; loadPage reverses each page into
     * display order.
     */
    private static final String SORT_FILTER = "DATE desc";
    private ListView mNotesListView;
    private NoteBubbleMaskLayout mListingDetailsBubbleMaskLayout;
    private SmallListingInfoLayout mNewSmallListingInfoLayout;
    private ImageButton mRemoveListingButton;
    private TextInputEditText mNewNoteTextInputEditText;
    private TextInputLayout mNewNoteTextInputLayout;
    private NotesListAdapter mAdapter;

    // The number of the page previously requested from the server
    private int mCurrentPage;
    private int mFirstVisibleRow;
    private int mLastVisibleRow;
    private List<Note> mNotesList = new ArrayList<>();
    private List<ListingSummary> mListingsList = new ArrayList<>();

    // The app's AddNotes helper object
    private AddNotes mAddNotes;

    // the app's GetNotes helper object
    private GetNotes mGetNotes;
    private UpdateNotes mUpdateNoteReadStatus;
    // the app's GetListings helper object
    private GetListings mGetListings;
    private GetListings mGetListingsForNewNoteRequest;
    // id of the current regarding contact
    private String mContactId = "0";
    // full name of the current regarding contact
    private String mContactFullName = null;
    /**
     * This is not null only when this fragment is opened from a listing details page, to create a reply to a listing.
     *
     * If not null, its id is attached to the note sent from the reply box.
     */
    private ListingSummary mListing = null;
    /**
     * Adapter position to restore after older notes are prepended; the newly inserted rows shift
     * the old first row down by the page size.
     */
    private int mEndlessIndex = 0; // prevent endless list rebuilding
    /**
     * Pixel offset of the first visible row, restored together with mEndlessIndex.
     */
    private int mEndlessFromTop = 0; // prevent endless list rebuilding
    // A handler used to delay marking the visible notes as read
    private Handler mHandler = new Handler();
    private ListingSummary mListingDetailsForNewNote;
    private NewMessageBroadcastReceiver mNewMessageBroadcastReceiver;
    /**
     * Read on every call instead of cached, so a config change between calls is picked up.
     */
    private final Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class);
    private AppSwipeRefreshLayout mSwipeRefreshLayout;
    private ViewTreeObserver.OnPreDrawListener mOnPreDrawListener;
    private final Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    // task to set all visible notes as read 3 secs after scrolling stops
    private final TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            List<Note> notesToUpdate = new ArrayList<>(); // To send to update read status api
            // The end bound is exclusive: first 10 with 5 visible checks rows 10 to 14.
            for (int i = mFirstVisibleRow; i < mLastVisibleRow; i++) {
                final Note note = mNotesList.get(i);
                // Null entries are the loading spinner placeholder at index 0 and are skipped.
                if (note != null && !note.isReadStatus()) {//only unread messages
                    notesToUpdate.add(note);
                }
            }
            // Runs on the main thread through mHandler, so runOnUiThread executes the update at
            // once; the activity check covers a fragment that was detached during the delay.
            if (notesToUpdate.size() > 0 && getActivity() != null) {
                getActivity().runOnUiThread(() -> updateNoteReadStatus(notesToUpdate));
            }
        }
    };

    /**
     * Builds a fragment whose arguments carry the contact, the contact's display name and an
     * optional listing to attach to the next note sent.
     */
    public static NotesListFragment newInstance(String pContactId, String pContactFullName, ListingSummary listing) {
        NotesListFragment fragment = new NotesListFragment();
        fragment.setArguments(getBundle(pContactId, pContactFullName, listing));
        return fragment;
    }

    /**
     * The bundle is sized for exactly the three keys put below; a null listing is stored as a null
     * serializable and read back as null.
     */
    public static Bundle getBundle(String pContactId, String pContactFullName, ListingSummary listing) {
        Bundle bundle = new Bundle(3);
        bundle.putString(ArgumentKey.CONTACT_ID.getKey(), pContactId);
        bundle.putString(ArgumentKey.CONTACT_FULL_NAME.getKey(), pContactFullName);
        bundle.putSerializable(ArgumentKey.LISTING.getKey(), listing);
        return bundle;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NotesListFragBinding binding = NotesListFragBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mNotesListView = view.findViewById(R.id.notesListView);
        mListingDetailsBubbleMaskLayout = view.findViewById(R.id.listingDetailsBubbleMaskLayout);
        mListingDetailsBubbleMaskLayout.setBackgroundColor(getResources().getColor(R.color.common_separator_darker));
        mNewSmallListingInfoLayout = view.findViewById(R.id.newSmallListingInfoLayout);
        mNewSmallListingInfoLayout.setPictureWidth(NumberExtensionFunctionsKt.getDpToPx(125.0F));
        mNewSmallListingInfoLayout.setRoomsBedsBathFootageVisibility(SmallListingInfoLayout.RoomsBedsBathFootageVisibility.SHOW_BED_BATH_ONLY);
        mRemoveListingButton = view.findViewById(R.id.removeListingImageButton);
        mRemoveListingButton.setOnClickListener(v -> removeListingToSend());
        showHideListingDetailsLayout(false);
        mNewNoteTextInputEditText = view.findViewById(R.id.newNoteTextInputEditText);
        mNewNoteTextInputLayout = view.findViewById(R.id.newNoteTextInputLayout);
        mNewNoteTextInputLayout.setEndIconTintList(ColorStateList.valueOf(colorProvider.getValue().getPrimaryColor()));
        mNewNoteTextInputLayout.setEndIconOnClickListener(v -> sendNote());

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resizing keeps the reply box above the soft keyboard, and the keyboard stays closed
        // until the user taps the box.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Initialize the argument parameters
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ArgumentKey.CONTACT_ID.getKey())) {
                // A missing key keeps the default contact id "0".
                mContactId = args.getString(ArgumentKey.CONTACT_ID.getKey());
            }

            if (args.containsKey(ArgumentKey.CONTACT_FULL_NAME.getKey())) {
                mContactFullName = args.getString(ArgumentKey.CONTACT_FULL_NAME.getKey());
            }
            if (args.containsKey(ArgumentKey.LISTING.getKey())) {
                mListing = (ListingSummary) args.getSerializable(ArgumentKey.LISTING.getKey());
            }
        }

        initActionbarTitle();

        // Hide the list dividers
        Resources resources = getResources();
        mNotesListView.setDivider(new ColorDrawable(resources.getColor(android.R.color.transparent)));
        mNotesListView.setDividerHeight(0);
        mNotesListView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);

        // Set up the adapter that holds the notes
        mNotesList = new ArrayList<>();
        mListingsList = new ArrayList<>();
        mAdapter = new NotesListAdapter(getActivity(), R.layout.notes_list_item, mNotesList, mListingsList,
                (note, listing) -> startListingInfoActivity(listing));
        mNotesListView.setAdapter(mAdapter);


        // Set the endless scroll listener
        initOnScrollListener();

        // A pull to refresh reloads from page 0 and hides the list until the reply arrives.
        mSwipeRefreshLayout.setOnRefreshListener(this::loadFirstPage);

        // Initiate the request to acquire and populate a list of note_flyout objects
        if (mListing != null) {
            // Fetched on its own request so the preview can show while the notes load.
            initListingDetailsForNewNote(mListing);
        }
        loadFirstPage();

    }

    private void initOnScrollListener() {
        // Retrieve more notes when the user scrolls
        mNotesListView.setOnScrollListener(new StartLessScrollListener(Math.round(PAGE_SIZE / 2)) {
            @Override
            //call onload only if notelist size at least = pagesize*currentpage
            public void onLoadMore(int page, int totalItemsCount) {
                // Another page is requested only when every page so far came back full: after page
                // 0 with 100 notes, 100 >= 100 loads page 1; with 80 notes nothing more is asked
                // for. The spinner placeholder, while present, also counts toward the size.
                if (mNotesList.size() >= (mCurrentPage + 1) * PAGE_SIZE) {
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

                //to get the first visible row when scrolling, and the last one, this will ease setNoteAsRead function
                mHandler.removeCallbacks(mTimerTask); //launch it again 3 secondes after stopping scrolling
                mFirstVisibleRow = firstVisibleItem;
                mLastVisibleRow = firstVisibleItem + visibleItemCount;
                // With an empty list there is nothing to mark, so no task is scheduled.
                if (mNotesList.size() > 0) {
                    // Start timer to consider that all visible notes are been read after 3 secs
                    mHandler.postDelayed(mTimerTask, 3000);
                }
            }
        });
    }

    private void initActionbarTitle() {
        BaseAppCompatActivity activity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (activity != null) {
            // The free app title shows the signed-in user's display name; the other app shows the
            // contact's name.
            activity.initToolbar(!getCurrentApplicationConfigInteractor.getValue().execute().isFree());
            activity.getToolbar().setVisibility(View.VISIBLE);
        }

        if (!getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
            UIUtil.setActionBarTitle(getActivity(), mContactFullName);
        } else {
            UIUtil.setActionBarTitle(getActivity(), getAgentDisplayName());
        }
    }

    private String getAgentDisplayName() {
        GetCurrentUserInfoInteractor getUserInfo = KoinJavaComponent.inject(GetCurrentUserInfoInteractor.class).getValue();
        UserInfo userInfo = getUserInfo.execute();
        if (userInfo != null) {
            return userInfo.getDisplayName();
        }
        // Empty title when no user info is available.
        return "";
    }

    /**
     * Control the progress indicator and note_flyout list
     *
     * @param shown If true, list is shown. Progress indicator otherwise.
     */
    private void setListShown(boolean shown) {
        mNotesListView.setVisibility(shown ? View.VISIBLE : View.GONE);
        // The refresh indicator is the progress indicator here: hiding the list turns it on.
        mSwipeRefreshLayout.setRefreshing(!shown);
    }

    //broadcastreceiver for new message checking
    private void initBroadcastReceiver() {
        mNewMessageBroadcastReceiver = new NewMessageBroadcastReceiver((pContactId, numberOfNotes) -> {
            // The free app reloads on every new message; otherwise only a message for the contact
            // shown here triggers a reload.
            if (getCurrentApplicationConfigInteractor.getValue().execute().isFree() //in free app, reload everytime there's a new message
                    || (!getCurrentApplicationConfigInteractor.getValue().execute().isFree() && !TextUtils.isEmpty(pContactId) && pContactId.equals(mContactId))) {
                refreshListAndSetParentAsDirty();
            }
        });
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mNewMessageBroadcastReceiver,
                new IntentFilter(NewMessageBroadcast.BROADCAST_ACTION));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so messages arriving while paused
        // are not delivered here; the list is reloaded on the next refresh instead.
        initBroadcastReceiver();
        sendScreenToAnalytics();
    }

    private void sendScreenToAnalytics() {
        BaseAppCompatActivity activity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (activity != null) {
            activity.setCurrentScreenName(ScreenNameUtil.TrackedScreen.MESSAGES_LIST.getScreenName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Disconnect the receive message broadcast receiver
        if (mNewMessageBroadcastReceiver != null) {
            // Set to null so a second onPause does not unregister twice.
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mNewMessageBroadcastReceiver);
            mNewMessageBroadcastReceiver = null;
        }

        // Pending replies are cancelled so their callbacks do not touch views or the activity
        // after the fragment is paused.
        cancelGetRequest(mGetNotes);
        cancelGetRequest(mGetListings);
        cancelGetRequest(mUpdateNoteReadStatus);
        cancelGetRequest(mGetListingsForNewNoteRequest);

        // Stop some features
        mHandler.removeCallbacks(mTimerTask);
    }

    /**
     * Retrieve the first page of notes
     */
    private void loadFirstPage() {
        // Default behavior
        loadNotesList(false);
    }

    private void loadNextPage() {
        loadPage(mCurrentPage + 1);
    }

    /**
     * pReset true keeps the current list visible during the reload, as after sending a note; false
     * hides it.
     */
    private void loadNotesList(final boolean pReset) {
        setListShown(pReset);
        loadPage(0);
    }

    /**
     * Load a specific page of notes
     *
     * @param pPage The number of this specific page.
     */
    private void loadPage(final int pPage) {
        // Cancel the previous get note_flyout helper's request
        cancelGetRequest(mGetNotes);

        // Add the spinner item to the list view if it is needed
        addSpinnerItemIfNeeded();

        // Instantiate the request parameters hash map
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put(GetNotes.RequestKey.PAGE.getKey(), Integer.toString(pPage));
        requestParams.put(GetNotes.RequestKey.PAGE_SIZE.getKey(), PAGE_SIZE.toString());
        // Without a contact id the request is sent unfiltered by contact.
        if (!TextUtils.isEmpty(mContactId)) {
            requestParams.put(GetNotes.RequestKey.CONTACT_ID.getKey(), mContactId);
        }
        requestParams.put(GetNotes.RequestKey.SORT_FILTER.getKey(), SORT_FILTER);

        mGetNotes = new GetNotes(requestParams, new GetNotes.Response() {

            @Override
            public void onResponse(GetRequest request, List<Note> notesLoaded,
                                   int totalPages, int currentPage) {
                // Remove all note_flyout in the list if the loaded page is the first
                // one not empty
                if (pPage == 0) {
                    // Page 0 replaces the whole list; later pages are added in front of what is
                    // already shown.
                    mNotesList.clear();
                }

                // Remove the spinner item if it is needed
                removeSpinnerItemIfNeeded();

                // E.g. first visible position 3 and 100 notes loaded gives 103, the same row after
                // the new notes are inserted above it.
                mEndlessIndex = mNotesListView.getFirstVisiblePosition() + notesLoaded.size();
                View v = mNotesListView.getChildAt(0 +
                        mNotesListView.getHeaderViewsCount());
                mEndlessFromTop = (v == null) ? 0 : v.getTop(); // prevent endless list rebuilding

                // Inserting each note at index 0 reverses the newest-first page, so older notes
                // end up on top and the newest at the bottom.
                for (Note note : notesLoaded) {
                    // Add the loaded page's note_flyout to the notes list
                    mNotesList.add(0, note);
                }

                // Indicate the current loaded page
                mCurrentPage = pPage;

                // Uppdate the unread messages count on menu
                refreshUnreadCount();
                // Listings are fetched only for this page's notes; the adapter is refreshed from
                // there in every case.
                getNotesListings(notesLoaded);
            }

            @Override
            public boolean onResponseWithError(GetRequest request,
                                               int error, String errorDetails, String url) {
                // On error the list is shown again, but the spinner placeholder added for this
                // page is left at the head.
                setListShown(true);
                return false;
            }
        });

        NetworkRequestHelper.getInstance().addToRequestQueue(mGetNotes);
    }

    /**
     * Add the spinner item to the list view if it is needed
     */
    private void addSpinnerItemIfNeeded() {
        // Added only to a non-empty list and never twice, since a null head means one is already
        // there.
        if (mNotesList.size() > 0 && mNotesList.get(0) != null) {
            mNotesList.add(0, null);
            updateAdapter();
        }
    }

    /**
     * Remove the spinner item from the list view if it is needed
     */
    private void removeSpinnerItemIfNeeded() {
        if (mNotesList.size() > 0 && mNotesList.get(0) == null) {
            mNotesList.remove(0);
        }
    }

    /**
     * Fetches the listings referenced by the given notes, then refreshes the adapter whether or
     * not any were found.
     */
    public void getNotesListings(final List<Note> notesLoaded) {
        List<String> mNotesListingsIds = getListingsIdsAsList(notesLoaded);

        if (mNotesListingsIds.size() > 0) {
            // Cancel the previous get listings helper's request
            cancelGetRequest(mGetListings);

            // Instantiate request params hash
            Map<String, Object> requestParams = new HashMap<>();
            // Ids are sent as one comma-separated value, e.g. "A,B".
            requestParams.put(GetListingsCommon.RequestKey.IDS.getKey(), StringUtils.join(mNotesListingsIds.toArray(), ','));

            mGetListings = new GetListings(requestParams, new GetListings.Response() {
                @Override
                public void onResponse(GetRequest request, List<ListingDetail> listingsLoaded,
                                       int totalPages, int currentPage, int totalCount) {

                    // Remove all listings if the loaded page is the first one not empty
                    if (mCurrentPage == 0) {
                        mListingsList.clear();
                        // A new scroll listener replaces the old one after a first-page load, so
                        // paging state from the previous list is not carried over.
                        initOnScrollListener();
                    }

                    // Add the loaded page's listings to the listing
                    mListingsList.addAll(ListingDetailExtensionFunctionKt.toListingSummaries(listingsLoaded));

                    // Update the adapter
                    updateAdapter();
                }

                @Override
                public boolean onResponseWithError(GetRequest request,
                                                   int error, String errorDetails, String url) {
                    // The notes are still shown without their listings when this request fails.
                    updateAdapter();
                    return false;
                }
            });

            NetworkRequestHelper.getInstance().addToRequestQueue(mGetListings);
        } else {
            if (mCurrentPage == 0) {
                initOnScrollListener();
            }
            updateAdapter();
        }
    }

    private void showHideListingDetailsLayout(boolean pToShow) {
        if (pToShow) {
            mListingDetailsBubbleMaskLayout.setVisibility(View.VISIBLE);
            mRemoveListingButton.setVisibility(View.VISIBLE);
        } else {
            mListingDetailsBubbleMaskLayout.setVisibility(View.GONE);
            mRemoveListingButton.setVisibility(View.GONE);
        }
    }

    /**
     * Controls the message sending button.
     */
    private void enableDisableSendMessage(boolean pEnabled) {
        // Disabling the input and the remove button during a send keeps the text and the attached
        // listing from changing, and prevents a second send, until the reply arrives.
        mNewNoteTextInputLayout.setEndIconActivated(pEnabled);
        mNewNoteTextInputEditText.setEnabled(pEnabled);
        mRemoveListingButton.setEnabled(pEnabled);
    }

    private void initListingDetailsForNewNote(ListingSummary pListing) {
        showHideListingDetailsLayout(false);
        // Cancel the previous request
        cancelGetRequest(mGetListingsForNewNoteRequest);

        // Instantiate request params hash
        Map<String, Object> requestParams = new HashMap<>();
        // Off-market listings are included so a listing that left the market can still be
        // previewed and attached.
        requestParams.put(GetListingsCommon.RequestKey.IDS.getKey(), pListing.getId());
        requestParams.put(GetListingsCommon.RequestKey.INCLUDE_OFF_MARKET.getKey(), BinaryValue.TRUE.getKey());

        mGetListingsForNewNoteRequest = new GetListings(requestParams, new GetListings.Response() {
            @Override
            public void onResponse(GetRequest request, List<ListingDetail> listingsLoaded,
                                   int totalPages, int currentPage, int totalCount) {
                // An empty reply leaves the preview hidden; only the first listing returned is
                // used.
                if (!listingsLoaded.isEmpty()) {
                    // Set the loaded page's listings
                    mListingDetailsForNewNote = ListingDetailExtensionFunctionKt.toListingSummaries(listingsLoaded).get(0);

                    mNewSmallListingInfoLayout.bindListingInfo(mListingDetailsForNewNote);

                    showHideListingDetailsLayout(true);
                }
            }

            @Override
            public boolean onResponseWithError(GetRequest request,
                                               int error, String errorDetails, String url) {
                showHideListingDetailsLayout(false);
                return false;
            }
        });

        NetworkRequestHelper.getInstance().addToRequestQueue(mGetListingsForNewNoteRequest);
    }

    /**
     * Updates the adapter data, restores the scroll position and shows the list
     */
    private void updateAdapter() {
        // The adapter is given the current lists on every update, including the spinner
        // placeholder when present.
        mAdapter.updateData(mNotesList, mListingsList);

        // Drops a listener left from an earlier page that never reached its target position, so
        // two listeners do not compete.
        if (mOnPreDrawListener != null) {
            mNotesListView.getViewTreeObserver().removeOnPreDrawListener(mOnPreDrawListener);
        }

        // Scroll to the bottom of the list if this page is the first page
        // Only scroll to bottom during the first query
        if (mCurrentPage == 0) {
            // After a first-page load the newest note, at the bottom, is shown.
            UIUtil.scrollListViewToBottom(mNotesListView);
        } else {
            //need to call setSelectionFromTop as post runnable, as adapter maybe not already loaded
            mNotesListView.post(() -> mNotesListView.setSelectionFromTop(mEndlessIndex, mEndlessFromTop));
            //the observer need to set scroll position after data has been published and drawn
            mOnPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                public boolean onPreDraw() {
                    // Drawing is skipped until the list reaches the restored position, which
                    // avoids a frame showing the list at the wrong place; the listener removes
                    // itself once it does.
                    if (mNotesListView.getFirstVisiblePosition() == mEndlessIndex) {
                        mNotesListView.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                    return false;
                }
            };
            mNotesListView.getViewTreeObserver().addOnPreDrawListener(mOnPreDrawListener);
        }
        setListShown(true);
    }

    // get List of listingids from List of notes (save in a list and not the whole array to prevent duplicates)
    private List<String> getListingsIdsAsList(List<Note> notesLoaded) {
        // A list with contains() keeps the first-seen order and drops duplicates: notes with
        // listing ids A, A, B give [A, B]. Notes without a listing are skipped.
        List<String> ids = new ArrayList<>();
        for (Note note : notesLoaded) {
            if (!StringUtils.isEmpty(note.getListingId()) && !ids.contains(note.getListingId())) {
                ids.add(note.getListingId());
            }
        }
        return ids;
    }

    /**
     * Update the read status of displayed note_flyout.
     *
     * @param notes an array of notes_flyout to update status.
     */
    private void updateNoteReadStatus(final List<Note> notes) {
        // Instantiate the request parameters hash map
        Map<String, Object> requestParams = new HashMap<>();

        // Read status is set per contact, with each note's id and a true status.
        requestParams.put(UpdateNotes.RequestKey.CONTACT_ID.getKey(), mContactId);

        List<Map<String, String>> notesToSend = new ArrayList<>();
        for (Note note : notes) {
            if (note != null) {
                Map<String, String> noteToSend = new HashMap<>();
                noteToSend.put(UpdateNotes.RequestKey.ID.getKey(), String.valueOf(note.getId()));
                noteToSend.put(UpdateNotes.RequestKey.STATUS.getKey(), BinaryValue.TRUE.getKey());
                notesToSend.add(noteToSend);
            }
        }
        requestParams.put(UpdateNotes.RequestKey.NOTES.getKey(), notesToSend);

        // Cancel the previous update note_flyout statuses helper's request
        cancelGetRequest(mUpdateNoteReadStatus);

        mUpdateNoteReadStatus = new UpdateNotes(requestParams, new UpdateNotes.Response() {

            @Override
            public void onResponse(GetRequest request, List<String> idsLoaded, int totalCount) {
                // The shared badge is refreshed from the server, then the local notes are updated
                // and the count recomputed.
                BadgeController.getInstance().getUnreadNoteBadgeController().refreshCount(true);
                for (Note note : notes) {
                    if (note != null) {
                        note.setReadStatus(true);
                    }
                }
                refreshUnreadCount();
                // Tells the calling activity that the notes changed so it can refresh.
                getActivity().setResult(Activity.RESULT_OK);
                mAdapter.notifyDataSetChanged();
            }
        });

        NetworkRequestHelper.getInstance().addToRequestQueue(mUpdateNoteReadStatus);
    }

    /**
     * Conduct the actual sending of message/note. from the reply/message box at the bottom
     */
    private void sendNote() {
        final String noteContents = mNewNoteTextInputEditText.getText().toString();
        // Empty text is rejected before any request or UI change.
        if (TextUtils.isEmpty(noteContents)) {
            AppToast.makeText(getContext(), getString(R.string.notes_error_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        enableDisableSendMessage(false);

        mSwipeRefreshLayout.setRefreshing(true);

        // Instantiate the request parameters hash map
        Map<String, Object> requestTopLevelParams = new HashMap<>();
        // Put the contact ID in the request params hash map (cannot be empty)
        requestTopLevelParams.put(AddNotes.RequestKey.CONTACT_ID.getKey(), mContactId);

        // Put the listing ID in the request params hash map (can be empty)
        if (mListing != null) {
            // Only the listing passed in the arguments is attached; removing the preview clears
            // it, so it is not sent.
            requestTopLevelParams.put(AddNotes.RequestKey.LISTING_ID.getKey(), mListing.getId());
        }

        // Instantiate the notes part of the request parameters hash map
        List<Map<String, String>> notesPart = new ArrayList<>();
        Map<String, String> hashMapMETA = new HashMap<>();
        // A fixed remote id is used because a single note is sent per request.
        hashMapMETA.put(AddNotes.RequestKey.REMOTE_ID.getKey(), ADD_NOTE_REMOTE_ID_TEMP);
        hashMapMETA.put(AddNotes.RequestKey.NOTE.getKey(), noteContents);
        notesPart.add(hashMapMETA);

        // Put the notes part in the request params hash map
        requestTopLevelParams.put(AddNotes.RequestKey.NOTES.getKey(), notesPart);

        // Cancel the previous add note_flyout helper's request
        cancelGetRequest(mAddNotes);

        mAddNotes = new AddNotes(requestTopLevelParams, new AddNotes.Response() {
            @Override
            public void onResponse(GetRequest request, Map<String, String> success) {

                if (mListing != null) {
                    // The share event is recorded only when a listing was attached and the send
                    // succeeded.
                    DefaultApp.getTrackerController().onListingsShared(getListingsEvents(mListing));
                }
                if (getView() == null) {
                    return;
                }

                UIUtil.hideSoftKeyboard(mNewNoteTextInputEditText);

                mSwipeRefreshLayout.setRefreshing(false);

                enableDisableSendMessage(true);

                mNewNoteTextInputEditText.setText("");

                // The attached listing is cleared after a successful send so the next note goes
                // without it.
                removeListingToSend();
                // Reloads from page 0 while keeping the list visible, so the new note appears at
                // the bottom.
                loadNotesList(true);
                requireActivity().setResult(Activity.RESULT_OK);
            }

            @Override
            public boolean onResponseWithError(GetRequest request, int error, String errorDetails, String url) {
                if (getView() == null) {
                    return false;
                }

                // On error the typed text and attached listing are kept so the user can send
                // again.
                mSwipeRefreshLayout.setRefreshing(false);

                enableDisableSendMessage(true);

                return false;
            }

            private List<ListingTrackerEvent> getListingsEvents(ListingSummary listingSummary) {
                ArrayList<ListingTrackerEvent> trackerEvents = new ArrayList<>();
                trackerEvents.add(listingSummary.buildTrackingEvent());
                return trackerEvents;
            }

        });

        NetworkRequestHelper.getInstance().addToRequestQueue(mAddNotes);
    }

    private void removeListingToSend() {
        // Removed from the arguments too, so a recreated fragment does not attach the listing
        // again.
        requireArguments().remove(ArgumentKey.LISTING.getKey());
        mListing = null;
        mListingDetailsForNewNote = null;

        showHideListingDetailsLayout(false);
    }

    /**
     * Refresh now the number of message unread
     */
    private void refreshUnreadCount() {

        // Only the free app counts unread notes from the loaded list; other notes from the current
        // user never count.
        if (getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
            int unreadCount = 0;
            if (mNotesList != null) {
                for (Note note : mNotesList) {
                    if (note != null && !note.doesAuthorIsMe() && !note.isReadStatus()) {
                        unreadCount++;
                    }
                }
            }
            BadgeController.getInstance().getUnreadNoteBadgeController().updateCount(unreadCount, true);
        }
    }

    private void startListingInfoActivity(ListingSummary listing) {
        List<String> listingIds = new ArrayList<>();
        listingIds.add(listing.getId());
        ((ShowListingHandler)requireActivity()).showListing(SearchMode.FROM_MESSAGES,
                listing, listingIds, getListingListFromListing(listing), new ArrayList<>(),
                FavoriteStatusType.FAVORITE, mContactId, ListingOpenStartState.EXPANDED);
    }

    /**
     * Creates a listings list to send to listing info activity from adapter
     *
     * @param pListing
     * @return
     */
    private List<ListingSummary> getListingListFromListing(ListingSummary pListing) {
        List<ListingSummary> listings = new ArrayList<>();
        listings.add(pListing);
        return listings;
    }

    /**
     * Tells the calling activity its data changed, then reloads from page 0 with the list kept
     * visible.
     */
    private void refreshListAndSetParentAsDirty() {
        // Warn the parent activity that data is dirty and need to be refresh
        requireActivity().setResult(Activity.RESULT_OK);
        loadNotesList(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_OPEN_LISTING_DETAILS) {
            // Reloads only when the listing screen reports that its parent list is dirty.
            if (data != null && data.getBooleanExtra(ListingInfoActivity.ResultExtraKey.PARENT_LISTINGS_LIST_IS_DIRTY.getKey(), false)) {
                // Warn the parent activity that data is dirty and need to be refresh
                refreshListAndSetParentAsDirty();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public enum ArgumentKey {
        /**
         * Id of the contact whose notes list is loaded.
         */
        CONTACT_ID,
        CONTACT_FULL_NAME,
        /**
         * Used when response are send here from listing info
         */
        LISTING,
        FLAG,
        NOTES_LIST_MODE;

        private final String key;

        ArgumentKey() {
            // Each key is the constant's own name, e.g. "CONTACT_ID", so renaming a constant
            // changes the bundle key.
            key = name();
        }

        public String getKey() {
            return key;
        }
    }
}
