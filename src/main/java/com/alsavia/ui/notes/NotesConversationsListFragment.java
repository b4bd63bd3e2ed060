/*
 * Shows a paged list of note conversations, loaded from the server 35 at a time, and opens a
 * conversation screen when a row is tapped or when the host asks for one contact's conversation to
 * open on its own. onActivityCreated reads the arguments, builds the adapter over mEntries and
 * loads page 0. Scrolling, pull-to-refresh, new-message broadcasts and a return from a
 * conversation all lead back into loadPage. mEntries is shared by the adapter and the loaders, and
 * a null at its end stands for a loading row. The add menu item starts a contact picker, whose
 * result either opens the conversation at once or first runs a branding request and a share
 * screen, with mContactId and mContactFullName carrying the chosen contact between these activity
 * results.
 */
package com.alsavia.ui.notes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quanelor.data.listing.ListingSummary;
import com.quanelor.interactor.language.GetCurrentLanguageInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.data.Conversation;
import com.alsavia.data.Note;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.network.GetBadgeCount;
import com.alsavia.network.GetBrandingMsg;
import com.alsavia.network.GetConversations;
import com.alsavia.network.GetNotes;
import com.alsavia.ui.broadcastReceiver.NewMessageBroadcast;
import com.alsavia.ui.broadcastReceiver.NewMessageBroadcastReceiver;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.EndlessScrollListener;
import com.alsavia.ui.common.component.AppSwipeRefreshLayout;
import com.alsavia.ui.common.controller.badge.BadgeController;
import com.alsavia.ui.contact.ContactsActivity;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.SelectListingsColorActivity;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/*
 * Fragment to show all notes conversations
 *
*/
public class NotesConversationsListFragment extends BaseFragment {

    /**
     * Keys for the contact fields written in onSaveInstanceState and read back in onCreate; each
     * key string equals the constant's name.
     */
    public enum SavedStateKey {
        CONTACT_ID,
        CONTACT_FULL_NAME;
        private final String key;

        SavedStateKey( ) {
            key = name();
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Keys for the fragment arguments built by getBundle and read in onActivityCreated; FLAG is
     * neither written nor read in this class.
     */
    public enum ArgumentKey {
        CONTACT_ID,
        CONTACT_FULL_NAME,
        LISTING,
        FLAG;
        private final String key;

        ArgumentKey() {
            key = name();
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * The loaders change this list in place and then call notifyDataSetChanged on the adapter
     * built over it. It holds the conversations of every page loaded so far, plus a trailing null
     * while a next page is loading.
     */
    private List<Conversation> mEntries = new ArrayList<>();
    private ListView mListView;
    private TextView mEmptyTextView;

    private NotesConversationListAdapter mAdapter;
    /**
     * Zero-based index of the last page loaded. A page 0 request resets it at once, but later
     * pages set it only in onResponse, so a failed next page leaves it unchanged and the same page
     * is requested again on the next scroll trigger.
     */
    private int mCurrentPage;
    private AppSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * These are kept so that a newer request of the same kind, or onPause, can cancel the one
     * still in flight.
     */
    private GetConversations mGetConversations;
    private GetBrandingMsg mGetBrandingMsg;
    private GetBadgeCount mGetUnreadMessageBadgeCount;
    private MenuItem mAddMenuItem;

    private ProgressDialog mProgressDialog;

    private NewMessageBroadcastReceiver mNewMessageBroadcastReceiver;

    /**
     * Contact from the arguments or from the contact picker; it is kept until the share screen
     * returns so the conversation can be opened afterwards, and it is saved in
     * onSaveInstanceState.
     */
    private String mContactId = null;
    private String mContactFullName = null;
    /**
     * Optional listing from the arguments; when set it switches the page title and is passed on to
     * every conversation opened from here.
     */
    private ListingSummary mListing = null;

    // the callback provided by the parent fragment or the activity
    private NotesConversationsCallback mNotesConversationsCallback;

    /**
     * Implemented by the parent fragment or the host activity, as onAttach checks. After a page
     * loads, the fragment asks it for a contact id whose conversation should open on its own, then
     * tells it to clear that id so it opens only once.
     */
    public interface NotesConversationsCallback {
        String getAutoOpenConversationForContact();

        void clearAutoOpenConversationForContact();
    }

    /**
     * Sent as the page size with every request, and also used in onLoadMore to judge whether
     * further pages exist.
     */
    private static final Integer PAGE_SIZE = 35;

    /**
     * Request codes passed to the activity's startActivityForResult and matched again in
     * onActivityResult.
     */
    public static final int OPEN_CONVERSATION_REQUEST_CODE = 1;
    public static final int OPEN_SHARE_BEFORE_CONVERSATION_REQUEST_CODE = 2;


    public static NotesConversationsListFragment newInstance() {
        return new NotesConversationsListFragment();
    }

    /**
     * Builds the fragment for one contact and, optionally, one listing.
     */
    public static NotesConversationsListFragment newInstance(String pContactId, String pContactFullName, @Nullable ListingSummary pListing) {
        NotesConversationsListFragment f = new NotesConversationsListFragment();
        f.setArguments(getBundle(pContactId, pContactFullName, pListing));

        return f;
    }

    /**
     * All three keys are always written, even when a value is null, so the containsKey checks in
     * onActivityCreated pass and the argument values replace any restored ones.
     */
    public static Bundle getBundle(String pContactId, String pContactFullName, @Nullable ListingSummary pListing) {
        Bundle agrs = new Bundle(2);
        agrs.putString(ArgumentKey.CONTACT_ID.getKey(), pContactId);
        agrs.putString(ArgumentKey.CONTACT_FULL_NAME.getKey(), pContactFullName);
        agrs.putSerializable(ArgumentKey.LISTING.getKey(), pListing);
        return agrs;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only looks up the views; onActivityCreated fills the list later and relies on these
        // fields being set.
        final View view = inflater.inflate(R.layout.notes_conversation_list_frag, container, false);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mListView = view.findViewById(R.id.notesListView);
        mEmptyTextView = view.findViewById(R.id.emptyTextView);
        mEmptyTextView.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the contact kept between the picker, share and conversation steps.
        // onActivityCreated runs afterwards and overrides these with argument values whenever the
        // arguments carry the keys.
        if (savedInstanceState != null) {
            mContactId = savedInstanceState.getString(SavedStateKey.CONTACT_ID.getKey());
            mContactFullName = savedInstanceState.getString(SavedStateKey.CONTACT_FULL_NAME.getKey());
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Bundle extras = getArguments();
        if (extras != null) {
            if (extras.containsKey(ArgumentKey.CONTACT_ID.getKey())) {
                mContactId = extras.getString(ArgumentKey.CONTACT_ID.getKey());
            }

            if (extras.containsKey(ArgumentKey.CONTACT_FULL_NAME.getKey())) {
                mContactFullName = extras.getString(ArgumentKey.CONTACT_FULL_NAME.getKey());
            }

            if (extras.containsKey(ArgumentKey.LISTING.getKey())) {
                mListing = (ListingSummary) extras.getSerializable(ArgumentKey.LISTING.getKey());
            }
        }

        setHasOptionsMenu(true);

        // The title depends only on whether a listing was passed in.
        String baseTitle = getString(R.string.notes_title);
        if (mListing != null) {
            baseTitle = getString(R.string.notes_with_listing_title);
        }

        // sets title of the page
        UIUtil.setActionBarTitle(getActivity(), baseTitle);

        // default
        mListView.setChoiceMode(ListView.CHOICE_MODE_NONE);

        // The list is replaced here, before the adapter is created over it, so the adapter and the
        // loaders share this one instance.
        mEntries = new ArrayList<>();
        mAdapter = new NotesConversationListAdapter(getActivity(), R.layout.notes_conversation_list_item, mEntries);
        mListView.setAdapter(mAdapter);

        // Hides the list and shows the refresh indicator until the first page arrives.
        setListShown(false);

        // PAGE_SIZE / 2 is integer division, so the listener is given 17.
        mListView.setOnScrollListener(new EndlessScrollListener(Math.round(PAGE_SIZE / 2)) {

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // A full page suggests more pages exist. After page 0 returns 35 entries, 35 >= (0
                // + 1) * 35, so page 1 is requested; if only 20 came back, 20 < 35 and scrolling
                // loads nothing more.
                if (mEntries.size() >= (mCurrentPage + 1) * PAGE_SIZE) {
                    loadNextPage();
                }
            }
        });

        // when click on row => open conversation
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes mEntries directly, the same list the adapter shows.
            final Conversation item = mEntries.get(position);
            final String contactId = item.getContactId();
            final String contactFullName = item.getConversationName();
            openConversation(contactId, contactFullName);
        });

        // Pull-to-refresh restarts from page 0 and drops everything loaded so far.
        mSwipeRefreshLayout.setOnRefreshListener(this::loadFirstPage);

        loadFirstPage();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The parent fragment takes precedence over the activity when both implement the callback;
        // with neither, attaching fails with a ClassCastException.
        if (getParentFragment() instanceof NotesConversationsCallback) {
            mNotesConversationsCallback = (NotesConversationsCallback) getParentFragment();
        } else if (context instanceof NotesConversationsCallback) {
            mNotesConversationsCallback = (NotesConversationsCallback) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement " + NotesConversationsCallback.class.getName());
        }
    }

    public void openConversation(String pContactId, String pContactFullName) {
        // A null or empty contact id opens nothing.
        if (!TextUtils.isEmpty(pContactId)) {
            final Intent intent = new Intent(getActivity(), NotesActivity.class);
            intent.putExtra(NotesActivity.IntentKey.CONTACT_ID.getKey(), pContactId);
            intent.putExtra(NotesActivity.IntentKey.CONTACT_FULL_NAME.getKey(), pContactFullName);
            intent.putExtra(NotesActivity.IntentKey.LISTING.getKey(), mListing);
            intent.putExtra(NotesActivity.IntentKey.VIEWMODE.getKey(), NotesActivity.ViewMode.NOTES_LIST);
            // Started from the activity rather than the fragment, so the result comes back through
            // the activity's onActivityResult with OPEN_CONVERSATION_REQUEST_CODE.
            requireActivity().startActivityForResult(intent, OPEN_CONVERSATION_REQUEST_CODE);
        }
    }


    private void initBroadcastReceiver() {
        // Any new-message broadcast reloads from page 0; the contact id and badge count it carries
        // are ignored.
        mNewMessageBroadcastReceiver = new NewMessageBroadcastReceiver(new NewMessageBroadcastReceiver.OnReceiveListener() {
            @Override
            public void onReceived(String contactId, int badgeCount) {
                loadFirstPage();
            }
        });

        // Registered in onResume and unregistered in onPause, so broadcasts trigger reloads only
        // while the fragment is resumed.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mNewMessageBroadcastReceiver, new IntentFilter(NewMessageBroadcast.BROADCAST_ACTION));
    }

    @Override
    public void onResume() {
        super.onResume();

        // to make sure that the toolbar was not hidden
        final BaseAppCompatActivity act = UIUtil.getBaseAppCompatActivity(getActivity());
        if (act != null && act.getToolbar() != null) {
            act.getToolbar().setVisibility(View.VISIBLE);
        }

        // init broadcast for new messages
        initBroadcastReceiver();

        sendScreenToAnalytics();
    }

    private void sendScreenToAnalytics() {
        final BaseAppCompatActivity baseAppCompatActivity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (baseAppCompatActivity != null) {
            baseAppCompatActivity.setCurrentScreenName(ScreenNameUtil.TrackedScreen.CONVERSATIONS_LIST.getScreenName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // unregister the broadcast
        if (mNewMessageBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNewMessageBroadcastReceiver);
            mNewMessageBroadcastReceiver = null;
        }

        // Cancels the pending conversation, branding and badge requests. Nothing restarts them on
        // resume, so a page that was loading at pause is fetched again only by a later scroll,
        // refresh or broadcast.
        cancelGetRequest(mGetConversations);
        cancelGetRequest(mGetBrandingMsg);
        cancelGetRequest(mGetUnreadMessageBadgeCount);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the contact is saved; the listing comes back from the arguments and the
        // conversations are reloaded.
        outState.putString(SavedStateKey.CONTACT_ID.getKey(), mContactId);
        outState.putString(SavedStateKey.CONTACT_FULL_NAME.getKey(), mContactFullName);
    }

    /**
     * Control whether the list is being displayed. You can make it not displayed if you are waiting for the initial data to show in it. During this time the refresh indicator will be shown instead.
     *
     * @param pShown If true, the list view is shown; if false, the refresh indicator.
     */
    private void setListShown(boolean pShown) {
        // The empty label is hidden while loading, but showing the list does not bring it back;
        // showHideEmptyLayout decides that.
        if (!pShown) {
            mEmptyTextView.setVisibility(View.GONE);
        }
        mListView.setVisibility(pShown ? View.VISIBLE : View.GONE);
        mSwipeRefreshLayout.setRefreshing(!pShown);
    }

    /**
     * show the empty label if the list is empty - hide it otherwise
     */
    private void showHideEmptyLayout() {
        // It is called only after a response leaves the list empty, so in practice it shows the
        // label.
        if (mEntries.size() == 0) {
            mEmptyTextView.setVisibility(View.VISIBLE);
        } else {
            mEmptyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Show the refresh indicator
     */
    private void showProgressDialog() {
        // Uses the swipe layout's refresh indicator; mProgressDialog plays no part in this.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Hide the refresh indicator
     */
    private void hideProgressDialog() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * load the first page
     */
    private void loadFirstPage() {
        loadPage(0);
    }

    /**
     * load the next page
     */
    private void loadNextPage() {
        loadPage(mCurrentPage + 1);
    }

    /**
     * load the conversations of a certain page
     *
     * @param pPage the page to be loaded
     */
    private void loadPage(final int pPage) {
        // cancel previous requests
        cancelGetRequest(mGetConversations);

        // Appends the loading row before the request is sent; for page 0 the clear below removes
        // it again.
        addSpinnerItemIfNeeded();

        // Page 0 starts over: the list is emptied, the refresh indicator is shown, and
        // mCurrentPage is reset at once rather than on response.
        if (pPage == 0) {
            setListShown(false);

            mEntries.clear();
            mAdapter.notifyDataSetChanged();

            mCurrentPage = pPage;
        }

        // prepare parameters
        final Map<String, Object> params = new HashMap<>();
        // Page and page size are sent as strings, for example "1" and "35" for the second page.
        params.put(GetConversations.RequestKey.PAGE.getKey(), Integer.toString(pPage));
        params.put(GetConversations.RequestKey.PAGE_SIZE.getKey(), PAGE_SIZE.toString());
        List<String> authorIds = new ArrayList<>();
        authorIds.add(Note.Author.CLIENT.getKey());
        authorIds.add(Note.Author.BROKER.getKey());
        // The author filter uses GetNotes' request key and lists both client and broker keys, so
        // conversations by either author are requested.
        params.put(GetNotes.RequestKey.AUTHOR_IDS.getKey(), authorIds);

        // Request the list of conversations
        mGetConversations = new GetConversations(params, new GetConversations.Response() {
            @Override
            public boolean onResponseWithError(GetRequest request, int errorCode, String errorMessage, String extraInfo) {
                // On error only the refresh indicator is hidden: after a page 0 failure the list
                // stays hidden, and after a later-page failure the trailing null row stays in the
                // list.
                hideProgressDialog();
                return false;
            }

            @Override
            public void onResponse(GetRequest request, final List<Conversation> result, int statusCode) {
                // The loading row is removed before appending, otherwise the null would end up in
                // the middle of the list.
                removeSpinnerItemIfNeeded();

                mEntries.addAll(result);
                // If the adapter is null, a new one is built over mEntries with the current
                // context.
                if (mAdapter == null) {
                    mAdapter = new NotesConversationListAdapter(getContext(), R.layout.notes_conversation_list_item, mEntries);
                    mListView.setAdapter(mAdapter);
                }
                mAdapter.notifyDataSetChanged();

                setListShown(true);

                // Set only on success, so the check in onLoadMore counts only pages that really
                // arrived.
                mCurrentPage = pPage;

                if (mEntries.size() == 0) {
                    showHideEmptyLayout();
                }

                //load auto open of a conversation
                final String autoOpenConversationForContact = mNotesConversationsCallback.getAutoOpenConversationForContact();
                // Only this page's conversations are searched, and the request is cleared even
                // when none matches, so a contact on a later page is not opened automatically.
                if (!TextUtils.isEmpty(autoOpenConversationForContact)) {
                    //clear the auto open for the next
                    mNotesConversationsCallback.clearAutoOpenConversationForContact();
                    for (Conversation conversation : result) {
                        if (autoOpenConversationForContact.equals(conversation.getContactId())) {
                            openConversation(conversation.getContactId(), conversation.getConversationName());
                        }
                    }
                }
            }
        });

        // add the request to the queue
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetConversations);

        // send request for badge count
        if (pPage == 0) {
            // The badge count is refreshed only along with page 0, that is on first load, refresh,
            // broadcasts and return from a conversation.
            sendGetBadgeCount();
        }
    }

    /**
     * Add the spinner to the list if it is not already there
     */
    private void addSpinnerItemIfNeeded() {
        // A null is added only when the list has items and its last item is not already null, so
        // there is at most one loading row and an empty list gets none.
        if (mEntries.size() > 0 && mEntries.get(mEntries.size() - 1) != null) {
            mEntries.add(null);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Remove spinner to the list if it is already there
     */
    private void removeSpinnerItemIfNeeded() {
        // Only a trailing null is removed; real entries are never touched.
        if (mEntries.size() > 0 && mEntries.get(mEntries.size() - 1) == null) {
            mEntries.remove(mEntries.size() - 1);
        }
    }

    /**
     * Send request to get badge count
     */
    private void sendGetBadgeCount() {
        // GetBadgeCount decides whether a badge request may be sent at all.
        if (!GetBadgeCount.canSendBadgeCount()) {
            return;
        }

        cancelGetRequest(mGetUnreadMessageBadgeCount);

        List<GetBadgeCount.BadgeFilter> filters = new ArrayList<>();
        filters.add(GetBadgeCount.BadgeFilter.MESSAGES_UNREAD_COUNT);
        mGetUnreadMessageBadgeCount = new GetBadgeCount(filters, new GetBadgeCount.Response() {
            @Override
            public void onResponse(GetRequest request, Map<GetBadgeCount.BadgeFilter, Integer> result) {

                // Reads the count for MESSAGES_UNREAD_COUNT, the only filter requested above.
                final int count = result.get(GetBadgeCount.BadgeFilter.MESSAGES_UNREAD_COUNT);

                // update unread message badge controller
                BadgeController.getInstance().getUnreadNoteBadgeController().updateCount(count, true);
            }

            @Override
            public boolean onResponseWithError(GetRequest request, int errorCode, String errorMessage, String extraInfo) {
                return true;
            }
        });

        // add the request to the queue
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetUnreadMessageBadgeCount);
    }


    /**
     * Shows the refresh indicator, requests branding texts in the current language, then opens the
     * share screen with the contact and those texts. Its result returns with
     * OPEN_SHARE_BEFORE_CONVERSATION_REQUEST_CODE, and onActivityResult then opens the
     * conversation.
     */
    private void openShareBrandingIntent(final String pContactId, final String pContactFullName, final String pContactEmail, final String pContactCellularPhone, final String pContactBrandAndShareUrl) {
        showProgressDialog();

        cancelGetRequest(mGetBrandingMsg);
        // The language interactor is fetched from Koin on each call, and its current language key
        // is put into the request.
        Lazy<GetCurrentLanguageInteractor> getCurrentLanguageInteractorLazy = KoinJavaComponent.inject(GetCurrentLanguageInteractor.class);
        mGetBrandingMsg = new GetBrandingMsg(getCurrentLanguageInteractorLazy.getValue().execute().getKey(), GetBrandingMsg.ContentFormat.INSTRUCTIONS, pContactId, new GetBrandingMsg.Response() {

            @Override
            public boolean onResponseWithError(GetRequest request, int errorCode, String errorMessage, String extraInfo) {
                hideProgressDialog();
                return super.onResponseWithError(request, errorCode, errorMessage, extraInfo);
            }

            @Override
            public void onResponse(GetRequest request, String pSubjectText, String pFriendEmailTitle, String pFriendEmailTitleAlt, String pButtonLabel, String pButtonLabelAlt, String pEmailContent) {

                hideProgressDialog();

                // Of the two button labels, the first is passed as the SMS label and the
                // alternative one as the email label.
                Intent intent = new Intent(getActivity(), SelectListingsColorActivity.class);
                intent.putExtra(SelectListingsColorActivity.IntentKey.GO_TO_SHARED_FRAGMENT.getKey(), true);
                intent.putExtra(SelectListingsColorActivity.IntentKey.CONTACT_ID.getKey(), pContactId);
                intent.putExtra(SelectListingsColorActivity.IntentKey.CONTACT_FULL_NAME.getKey(), pContactFullName);
                intent.putExtra(SelectListingsColorActivity.IntentKey.CONTACT_SMS_NUMBER.getKey(), pContactCellularPhone);
                intent.putExtra(SelectListingsColorActivity.IntentKey.CONTACT_EMAIL.getKey(), pContactEmail);
                intent.putExtra(SelectListingsColorActivity.IntentKey.FULL_BRAND_CODE_URL.getKey(), pContactBrandAndShareUrl);
                intent.putExtra(SelectListingsColorActivity.IntentKey.SHARE_FRAGMENT_SUBJECT.getKey(), pSubjectText);
                intent.putExtra(SelectListingsColorActivity.IntentKey.SHARE_FRAGMENT_TITLE_LINK.getKey(), pFriendEmailTitle);
                intent.putExtra(SelectListingsColorActivity.IntentKey.SHARE_FRAGMENT_CONTENT.getKey(), pEmailContent);
                intent.putExtra(SelectListingsColorActivity.IntentKey.SHARE_FRAGMENT_SMS_BUTTON_LABEL.getKey(), pButtonLabel);
                intent.putExtra(SelectListingsColorActivity.IntentKey.SHARE_FRAGMENT_EMAIL_BUTTON_LABEL.getKey(), pButtonLabelAlt);

                requireActivity().startActivityForResult(intent, OPEN_SHARE_BEFORE_CONVERSATION_REQUEST_CODE);
            }
        });

        // add the request to the queue
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetBrandingMsg);
    }

    // Creates main menu actions.
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {

        inflater.inflate(R.menu.notes_conversations_list, menu);

        // The item is kept so onOptionsItemSelected can compare item ids; it is set only once the
        // menu has been inflated.
        mAddMenuItem = menu.findItem(R.id.menu_add);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == mAddMenuItem.getItemId()) {

            // Clears any earlier contact so that only the picker's result fills these fields.
            mContactId = null;
            mContactFullName = null;
            Intent i = new Intent(getActivity(), ContactsActivity.class);
            i.putExtra(ContactsActivity.IntentKey.SELECT_BRANDING_ACTIVATED_ONLY.getKey(), true);
            // This request code marks the contact picker result handled in onActivityResult.
            requireActivity().startActivityForResult(i, ContactsActivity.REQUEST_CODE_CONTACT_ID);

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // When the fragment is not added, the result goes only to the superclass.
        if (!isAdded()) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        // A picker result with no data intent is not handled here.
        if (requestCode == ContactsActivity.REQUEST_CODE_CONTACT_ID && data != null) {
            // receive the selected contact
            if (data.hasExtra(ContactsActivity.ResultKey.ID.getKey())) {
                mContactId = data.getStringExtra(ContactsActivity.ResultKey.ID.getKey());
            }

            if (data.hasExtra(ContactsActivity.ResultKey.FULL_NAME.getKey())) {
                mContactFullName = data.getStringExtra(ContactsActivity.ResultKey.FULL_NAME.getKey());
            }

            // check whether we must open the share intent before the note intent
            if (data.hasExtra(ContactsActivity.ResultKey.MUST_OPEN_SHARE_INTENT.getKey())) {
                // Only the presence of the MUST_OPEN_SHARE_INTENT extra matters, not its value;
                // email, phone and URL may each stay null.
                String contactEmail = null;
                if (data.hasExtra(ContactsActivity.ResultKey.EMAIL.getKey())) {
                    contactEmail = data.getStringExtra(ContactsActivity.ResultKey.EMAIL.getKey());
                }
                String contactCellular = null;
                if (data.hasExtra(ContactsActivity.ResultKey.CELLULAR.getKey())) {
                    contactCellular = data.getStringExtra(ContactsActivity.ResultKey.CELLULAR.getKey());
                }

                String contactBrandAndShareUrl = null;
                if (data.hasExtra(ContactsActivity.ResultKey.BRAND_AND_SHARE_URL.getKey())) {
                    contactBrandAndShareUrl = data.getStringExtra(ContactsActivity.ResultKey.BRAND_AND_SHARE_URL.getKey());
                }

                openShareBrandingIntent(mContactId, mContactFullName, contactEmail, contactCellular, contactBrandAndShareUrl);
            } else {
                openConversation(mContactId, mContactFullName);
            }

        } else if (requestCode == OPEN_SHARE_BEFORE_CONVERSATION_REQUEST_CODE) {
            // Opens the conversation for the contact chosen before the share screen, whatever
            // result code the share screen returned.
            openConversation(mContactId, mContactFullName);
            // reset the values
            mContactId = null;
            mContactFullName = null;
        } else if (requestCode == OPEN_CONVERSATION_REQUEST_CODE) {
            // Returning from a conversation reloads the list from page 0.
            loadFirstPage();
        }

        // The superclass also receives every result handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
