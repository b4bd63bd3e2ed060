/*
 * Loads one contact by id and, once it arrives, fans out to two follow-up requests for
 * favorite-listing counts and the private-notes count, publishing each result through LiveData.
 * The contact request turns the loading flag on. It is turned off when the contact fails or comes
 * back empty, when the favorites request fails, or when processAfterAsyncRequest finds the
 * pending-request list empty after both follow-ups finish. Each request kind has its own field,
 * and starting a new one cancels the previous one and drops it from the pending list. The
 * follow-ups and sendGetBrandingMsg read mContact.getId(), so a contact must be loaded first. For
 * portal-content clients, a local broadcast receiver re-fetches favorite counts and is
 * unregistered in onCleared.
 */
package com.alsavia.ui.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.interactor.applicationconfig.IsPortalContentClientInteractor;
import com.quanelor.interactor.language.GetCurrentLanguageInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.quanelor.remotedatasource.getrequests.listings.GetFavorites;
import com.alsavia.data.Contact;
import com.alsavia.data.PrivateNote;
import com.alsavia.network.GetBrandingMsg;
import com.alsavia.network.GetBrandingMsgResponse;
import com.alsavia.network.GetContacts;
import com.alsavia.network.GetPrivateNotes;
import com.alsavia.ui.broadcastReceiver.NewFavoriteBroadcast;
import com.alsavia.ui.broadcastReceiver.NewFavoriteBroadcastReceiver;
import com.alsavia.ui.common.BaseViewModel;
import com.alsavia.ui.common.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ContactInfoFragmentViewModel extends BaseViewModel {

    /**
     * The last contact loaded. It is null until a response holds at least one contact, and it is
     * reset to null on an error or an empty result.
     */
    private Contact mContact;

    private Context mContext;

    private MutableLiveData<Contact> mContactLiveData = new MutableLiveData<>();
    private MutableLiveData<Map<FavoriteStatusType, Integer>> mFavoriteCountByStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Map<FavoriteStatusType, Integer>> mFavoriteUnreadCountByStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> mPrivateNotesCount = new MutableLiveData<>();

    private MutableLiveData<Event> mGetBrandingMsgResponse = new MutableLiveData<>();

    /**
     * Replaced wholesale by each successful favorites response and empty until the first one; it
     * is never cleared on error.
     */
    private Map<FavoriteStatusType, ArrayList<String>> mAllFavoritesByStatuses = new HashMap<>();

    private Map<FavoriteStatusType, ArrayList<String>> mUnreadFavoritesByStatuses = new HashMap<>();

    //async requests
    private List<GetRequest> mCurrentAsyncRequestsList = new ArrayList<>();
    /**
     * One field per request kind, so a new call can cancel the in-flight request of the same kind.
     */
    private GetContacts mGetContactsRequest;
    private GetFavorites mGetFavoritesRequest;
    private GetPrivateNotes mGetPrivateNotes;
    private GetBrandingMsg mGetBrandingMsg;

    /**
     * Non-null means a receiver is registered; it is created at most once per ViewModel.
     */
    private BroadcastReceiver mNewClientFavoritesBroadcastReceiver;

    public ContactInfoFragmentViewModel(Context context) {
        mContext = context;
    }

    /**
     * Re-fetches only when no contact is loaded or the id differs: after a successful load of
     * "42", a second init("42") sends nothing new.
     */
    public void init(String contactId) {
        if (mContact == null || !mContact.getId().equals(contactId)) {
            sendGetContactsRequest(contactId);
        }

        initBroadcastReceiver(contactId);
    }

    private void initBroadcastReceiver(String contactId) {
        Lazy<IsPortalContentClientInteractor> injectedIsPortalInteractor = KoinJavaComponent.inject(IsPortalContentClientInteractor.class);
        IsPortalContentClientInteractor IsPortalContentClientInteractor = injectedIsPortalInteractor.getValue();
        // The null check blocks a second registration on repeated init calls; the lambda keeps the
        // contactId from the call that created it.
        if (IsPortalContentClientInteractor.execute() && mNewClientFavoritesBroadcastReceiver == null) {
            mNewClientFavoritesBroadcastReceiver = new NewFavoriteBroadcastReceiver((favId, favListingStatus) -> {
                // Needs mContact because the counts request reads mContact.getId(); it fires only
                // when the broadcast's first value equals this contactId.
                if (contactId.equals(favId) && mContact != null) {
                    sendGetLinkedListingsCountRequest();
                }
            });
            LocalBroadcastManager.getInstance(mContext).registerReceiver(mNewClientFavoritesBroadcastReceiver,
                    new IntentFilter(NewFavoriteBroadcast.BROADCAST_ACTION));
        }
    }

    /**
     * Unlike init, always sends, even when the same contact is already loaded.
     */
    public void refreshContact(String contactId) {
        sendGetContactsRequest(contactId);
    }

    public void refreshLinkedListings() {
        sendGetLinkedListingsCountRequest();
    }

    public LiveData<Contact> getContact() {
        return mContactLiveData;
    }

    public LiveData<Map<FavoriteStatusType, Integer>> getFavoriteCountByStatus() {
        return mFavoriteCountByStatusLiveData;
    }

    public LiveData<Map<FavoriteStatusType, Integer>> getFavoritesUnreadCountByStatus() {
        return mFavoriteUnreadCountByStatusLiveData;
    }

    public LiveData<Integer> getPrivateNotesCount() {
        return mPrivateNotesCount;
    }

    public LiveData<Event> getBrandingMsgResponse() {
        return mGetBrandingMsgResponse;
    }

    public Map<FavoriteStatusType, ArrayList<String>> getAllFavoritesByStatuses() {
        return mAllFavoritesByStatuses;
    }

    public Map<FavoriteStatusType, ArrayList<String>> getUnreadFavoritesByStatuses() {
        return mUnreadFavoritesByStatuses;
    }

    //****************************************************************************************
    // GET API
    //****************************************************************************************

    /**
     * send the request to get the client information.
     */
    private void sendGetContactsRequest(String contactComplementaryId) {

        // Turned off by the error or empty branches below, or later by processAfterAsyncRequest
        // after both follow-ups end.
        _loading.postValue(true);

        cancelGetRequest(mGetContactsRequest);

        Map<String, Object> requestParams = new HashMap<>();
        // IDS carries the single id passed in, and LOOKUP asks for the FULL lookup type.
        requestParams.put(GetContacts.RequestKey.IDS.getKey(), contactComplementaryId);
        requestParams.put(GetContacts.RequestKey.LOOKUP.getKey(), GetContacts.LookupType.FULL.getKey());

        mGetContactsRequest = new GetContacts(requestParams, new GetContacts.Response() {
            @Override
            public boolean onResponseWithError(GetRequest originalRequest, int errorCode, String errorMessage, String errorExtra) {
                mContact = null;
                mContactLiveData.postValue(null);
                _loading.postValue(false);
                return false;
            }

            @Override
            public void onResponse(GetRequest originalRequest, List<Contact> contacts) {

                // Only the first contact is used; loading stays on until the two follow-ups
                // started here have finished.
                if (contacts.size() > 0) {
                    mContact = contacts.get(0);
                    mContactLiveData.postValue(mContact);
                    sendGetLinkedListingsCountRequest();
                    sendGetPrivateNotesRequest();
                } else {
                    mContact = null;
                    mContactLiveData.postValue(mContact);
                    _loading.postValue(false);
                }
            }
        }
        );

        NetworkRequestHelper.getInstance().addToRequestQueue(mGetContactsRequest);
    }

    /**
     * send the request to get the branding messages.
     */
    public void sendGetBrandingMsg() {

        _loading.postValue(true);

        cancelGetRequest(mGetBrandingMsg);

        Lazy<GetCurrentLanguageInteractor> injectedCurrentLanguageInteractor = KoinJavaComponent.inject(GetCurrentLanguageInteractor.class);

        // mContact.getId() is evaluated while building the request, so calling this before a
        // contact has loaded throws a NullPointerException.
        mGetBrandingMsg = new GetBrandingMsg(
                injectedCurrentLanguageInteractor.getValue().execute().getKey(),
                GetBrandingMsg.ContentFormat.INSTRUCTIONS, mContact.getId(),
                new GetBrandingMsg.Response() {
                    @Override
                    public boolean onResponseWithError(GetRequest originalRequest, int errorCode, String errorMessage, String errorExtra) {

                        _loading.postValue(false);
                        return super.onResponseWithError(originalRequest, errorCode, errorMessage, errorExtra);
                    }

                    @Override
                    public void onResponse(GetRequest originalRequest, String result, String rawContent, String brandingMsg, String frHeadline, String frBodyHTML, String rawResponse) {

                        // A successful branding response re-runs the whole contact load, including
                        // both follow-up requests.
                        if (mContact != null) {
                            refreshContact(mContact.getId());
                        }

                        _loading.postValue(false);

                        //Post the event
                        mGetBrandingMsgResponse.postValue(new Event(new GetBrandingMsgResponse(originalRequest, result, rawContent,
                                brandingMsg, frHeadline, frBodyHTML, rawResponse)));
                    }
                }
        );

        NetworkRequestHelper.getInstance().addToRequestQueue(mGetBrandingMsg);
    }

    /**
     * get the fresh list of private notes and update the private notes count display.
     */
    private void sendGetPrivateNotesRequest() {

        // Cancelling also removes the old notes request from the pending list, so the list holds
        // at most one notes request.
        cancelGetRequest(mGetPrivateNotes);

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put(GetPrivateNotes.RequestKey.CONTACT_ID.getKey(), mContact.getId());

        mGetPrivateNotes = new GetPrivateNotes(requestParams, new GetPrivateNotes.Response() {
            @Override
            public boolean onResponseWithError(GetRequest originalRequest, int errorCode, String errorMessage, String errorExtra) {
                // Removes itself from the pending list and lets processAfterAsyncRequest end
                // loading if nothing else is pending.
                mCurrentAsyncRequestsList.remove(mGetPrivateNotes);
                processAfterAsyncRequest();
                return false;
            }

            @Override
            public void onResponse(GetRequest originalRequest, List<PrivateNote> privateNotesArray) {
                mCurrentAsyncRequestsList.remove(mGetPrivateNotes);
                // The count is just the size of the returned list, so an empty list posts 0.
                mPrivateNotesCount.postValue(privateNotesArray.size());
                processAfterAsyncRequest();
            }
        });
        // Added before queueing, so the callback's remove always finds this request in the list.
        mCurrentAsyncRequestsList.add(mGetPrivateNotes);

        // Add the request to the RequestQueue.
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetPrivateNotes);
    }

    /**
     * refresh the linked listings count.
     */
    private void sendGetLinkedListingsCountRequest() {

        cancelGetRequest(mGetFavoritesRequest);

        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put(GetFavorites.RequestKey.CONTACT_ID.getKey(), mContact.getId());
        mGetFavoritesRequest = new GetFavorites(requestParams, new GetFavorites.Response() {
            @Override
            public boolean onResponseWithError(GetRequest originalRequest, int errorCode, String errorMessage, String errorExtra) {
                // On error the status counts become an empty map and loading is forced off even if
                // the notes request is still pending; the unread counts and stored maps keep their
                // old values.
                mCurrentAsyncRequestsList.remove(mGetFavoritesRequest);
                mFavoriteCountByStatusLiveData.postValue(new HashMap<>());
                _loading.postValue(false);
                return super.onResponseWithError(originalRequest, errorCode, errorMessage, errorExtra);
            }

            @Override
            public void onResponse(GetRequest originalRequest, Map<FavoriteStatusType, ArrayList<String>> favoritesByListingStatus,
                                   Map<FavoriteStatusType, ArrayList<String>> unreadFavoritesByListingStatus,
                                   Map<FavoriteStatusType, Integer> favoritesCountByListingStatus, int unreadFavoritesCount) {
                mCurrentAsyncRequestsList.remove(mGetFavoritesRequest);
                mFavoriteCountByStatusLiveData.postValue(favoritesCountByListingStatus);

                // Stores the response's maps themselves, which the two public getters return
                // directly.
                mAllFavoritesByStatuses = favoritesByListingStatus;
                mUnreadFavoritesByStatuses = unreadFavoritesByListingStatus;

                // The unread count per status is the size of each list: {A: [x, y], B: []} becomes
                // {A: 2, B: 0}.
                Map<FavoriteStatusType, Integer> unreadFavoritesCountByListingStatus = new HashMap<>();
                for (FavoriteStatusType favoriteStatusType : unreadFavoritesByListingStatus.keySet()) {
                    unreadFavoritesCountByListingStatus.put(favoriteStatusType, unreadFavoritesByListingStatus.get(favoriteStatusType).size());
                }

                mFavoriteUnreadCountByStatusLiveData.postValue(unreadFavoritesCountByListingStatus);

                processAfterAsyncRequest();
            }
        });
        mCurrentAsyncRequestsList.add(mGetFavoritesRequest);

        // Add the request to the RequestQueue.
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetFavoritesRequest);
    }

    /**
     * stop loading if there are no pending async requests.
     */
    private void processAfterAsyncRequest() {
        // Loading ends only when no tracked follow-up request is still pending.
        if (mCurrentAsyncRequestsList.size() == 0) {
            _loading.postValue(false);
        }
    }


    /**
     * cancel the previous request if there is one & remove the request from the list of current async request
     *
     * @param getRequestToCancel request to cancel
     */
    protected void cancelGetRequest(GetRequest getRequestToCancel) {
        // Removing the request from the pending list keeps processAfterAsyncRequest from waiting
        // on a request that was cancelled; null is ignored.
        if (getRequestToCancel != null) {
            mCurrentAsyncRequestsList.remove(getRequestToCancel);
        }
        if (getRequestToCancel != null) {
            getRequestToCancel.cancel();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Unregistered through the same context it was registered with, so the receiver does not
        // outlive the ViewModel.
        if (mNewClientFavoritesBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mNewClientFavoritesBroadcastReceiver);
            mNewClientFavoritesBroadcastReceiver = null;
        }
    }
}
