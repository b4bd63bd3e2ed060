/*
 * Keeps a paged, searchable contact list for a screen and publishes it through LiveData. It also
 * sends contact deletions, whose results come back as one-shot events. init or search restarts at
 * page 0, and loadNextPage appends the following page. Each load cancels the previous contact
 * request, so only the latest response is applied. While a page is pending, a trailing null is
 * kept in the shared list as a spinner marker, and the same list instance is posted every time.
 */
package com.alsavia.ui.contact;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.data.Contact;
import com.alsavia.network.DeleteContacts;
import com.alsavia.network.DeleteContactsResponse;
import com.alsavia.network.GetContacts;
import com.alsavia.ui.common.BaseViewModel;
import com.alsavia.ui.common.Event;
import com.alsavia.ui.common.controller.badge.BadgeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

public class ContactListFragmentViewModel extends BaseViewModel {
    /**
     * Number of contacts requested per page; sent as a string among the request parameters.
     */
    public final static Integer PAGE_SIZE = 35;
    private MutableLiveData<List<Contact>> mContactsListLiveData = new MutableLiveData<>();
    /**
     * -1 means no page loaded yet; set to 0 when a first-page load starts, otherwise only once a
     * page's response arrives.
     */
    private int mCurrentPage = -1;
    /**
     * Contacts from all loaded pages, possibly followed by a null spinner marker; this one
     * instance is what observers receive.
     */
    private List<Contact> mCurrentContactsList;
    private String mCurrentSearchText;
    private GetContacts mGetContacts;
    private DeleteContacts mDeleteContacts;

    private MutableLiveData<Event> mDeleteContactsResponse = new MutableLiveData<>();

    private Context mContext;

    public ContactListFragmentViewModel(Context context) {
        this.mContext = context;
        this.mCurrentContactsList = new ArrayList<>();
        this.mCurrentSearchText = "";
    }

    public void init()
    {
        mCurrentPage = -1;
        // The first page loads only when the current application config is not free; otherwise the
        // list stays empty and mCurrentPage stays -1.
        if ( !KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class).getValue()
                .execute().isFree() )
            loadFirstPage(true);
    }

    public void init(int contactsBeforeSearch, String searchText)
    {
        // Reloads only when the given page differs from mCurrentPage or the search text changed; a
        // null searchText never counts as a change. For example, init(2, "an") with mCurrentPage 2
        // and text "an" does nothing.
        if ( contactsBeforeSearch != mCurrentPage || ( searchText != null && !searchText.equals(mCurrentSearchText) ) ) {
            mCurrentPage = 0;
            mCurrentSearchText = searchText;

            loadFirstPage(true);
        }
    }

    LiveData<List<Contact>> getContactList() {
        return mContactsListLiveData;
    }

    int getCurrentPage() { return mCurrentPage; }

    String getCurrentSearchText() { return mCurrentSearchText; }

    public void search(String searchText) {
        mCurrentSearchText = searchText;
        loadFirstPage(true);
    }

    void loadFirstPage(boolean showLoading) {
        loadPage(0, showLoading);
    }

    void loadNextPage(boolean showLoading) {
        // Requests the page after the last one that arrived, so two calls before a response ask
        // for the same page and the second cancels the first.
        loadPage(mCurrentPage + 1, showLoading);
    }

    private void loadPage(int page, boolean showLoading) {
        // Marks a pending load with a trailing null; for a first-page load the clear below removes
        // it again.
        addSpinnerItemIfNeeded();

        // Any page at or below 0 restarts the list, dropping earlier contacts, and shows the
        // loading indicator only when asked.
        if ( page <= 0 ) {
            mCurrentContactsList.clear();
            mCurrentPage = 0;

            if (showLoading)
                _loading.postValue(true);
        }

        // The cancelled request's callback sees isCanceled and does nothing, so a stale page is
        // never appended after a newer load starts.
        cancelGetRequest(mGetContacts);

        Map<String, Object> map = new HashMap();
        map.put(GetContacts.RequestKey.LOOKUP.getKey(), GetContacts.LookupType.SUMMARY.getKey());
        map.put(GetContacts.RequestKey.PAGE.getKey(), Integer.toString(page));
        map.put(GetContacts.RequestKey.PAGE_SIZE.getKey(), PAGE_SIZE.toString());
        map.put(GetContacts.RequestKey.SORT_FILTER.getKey(), "UNREAD_FIRST asc");

        // A null or empty search text sends no name filter.
        if ( !TextUtils.isEmpty(mCurrentSearchText) )
            map.put(GetContacts.RequestKey.FIRSTNAME_LASTNAME.getKey(), mCurrentSearchText);

        mGetContacts = new GetContacts(map, new GetContacts.Response() {
            @Override
            public void onResponse(GetRequest request, final List<Contact> contacts) {
                if ( !request.isCanceled() ) {
                    // The badge count is refreshed only when the first page arrives.
                    if ( page == 0 )
                        BadgeController.getInstance().getContactBadgeController().refreshCount(true);

                    // The marker must go before appending, or the null would end up in the middle
                    // of the list.
                    removeSpinnerItemIfNeeded();

                    mCurrentContactsList.addAll(contacts);
                    mCurrentPage = page;
                    _loading.postValue(false);

                    // Posts the same accumulated list object each time rather than a new one.
                    mContactsListLiveData.postValue(mCurrentContactsList);
                }
            }
        });

        NetworkRequestHelper.getInstance().addToRequestQueue(mGetContacts);
    }

    private void addSpinnerItemIfNeeded() {
        // Adds the marker only to a non-empty list that does not already end in null, so repeated
        // calls never stack markers.
        if ( mCurrentContactsList.size() > 0 && mCurrentContactsList.get(mCurrentContactsList.size() - 1) != null ) {
            mCurrentContactsList.add(null);
            mContactsListLiveData.setValue(mCurrentContactsList);
        }
    }

    private void removeSpinnerItemIfNeeded() {
        if ( mCurrentContactsList.size() > 0 && mCurrentContactsList.get(mCurrentContactsList.size() - 1) == null )
            mCurrentContactsList.remove(mCurrentContactsList.size() - 1);
    }

    LiveData<Event> deleteContactsResponse() { return mDeleteContactsResponse; }

    /**
     * Cancels any earlier delete first, so only the latest delete can post a result event.
     */
    void deleteContacts(List<String> savedSearchIdsToDelete, boolean deleteByIds) {
        cancelGetRequest(mDeleteContacts);

        mDeleteContacts = new DeleteContacts(savedSearchIdsToDelete, deleteByIds, new DeleteContacts.Response() {
            @Override
            public boolean onResponseWithError(GetRequest request, int networkCode, String clientCode, String clientMsg) {
                // On error only the loading indicator is cleared and no event is posted; the
                // default error handling still runs.
                _loading.postValue(false);
                return super.onResponseWithError(request, networkCode, clientCode, clientMsg);
            }

            @Override
            public void onResponse(GetRequest request, final List<String> deletedContacts, final List<String> serverFailedIds, final List<String> clientFailedIds) {
                // Wrapped in an Event so the result is handled once; the ID lists are passed on as
                // received.
                mDeleteContactsResponse.postValue(new Event(new DeleteContactsResponse(
                        request,
                        deletedContacts,
                        serverFailedIds,
                        clientFailedIds)));
            }
        });

        NetworkRequestHelper.getInstance().addToRequestQueue(mDeleteContacts);
    }

    /**
     * Tolerates null because both request fields stay null until their first request.
     */
    protected void cancelGetRequest(GetRequest getRequest) {
        if ( getRequest != null )
            getRequest.cancel();
    }
}
