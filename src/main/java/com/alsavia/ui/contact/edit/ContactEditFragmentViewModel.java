/*
 * Holds one contact being edited and runs the network requests that load, add, update and delete
 * it. The id form of init loads an existing contact through a full lookup. The name form of init
 * builds a local contact with id "new" from an owner's name and tax billing address. Both forms
 * publish the contact through getContact. The add, update and delete calls queue requests whose
 * replies arrive as Event objects on their own LiveData. Every failure posts to the shared _error
 * stream and turns the shared _loading flag off.
 */
package com.alsavia.ui.contact.edit;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quanelor.data.FetchDataError;
import com.quanelor.data.address.Address;
import com.quanelor.data.listing.offmarket.offmarketlisting.OwnerInfo;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.data.Contact;
import com.alsavia.network.AddContacts;
import com.alsavia.network.AddContactsResponse;
import com.alsavia.network.DeleteContacts;
import com.alsavia.network.DeleteContactsResponse;
import com.alsavia.network.GetContacts;
import com.alsavia.network.UpdateContacts;
import com.alsavia.network.UpdateContactsResponse;
import com.alsavia.ui.common.BaseViewModel;
import com.alsavia.ui.common.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactEditFragmentViewModel extends BaseViewModel {

    /**
     * Id given to the id form of init; deleteContact sends this id and no other.
     */
    private String            mContactId;
    /**
     * The last request of each kind is kept so that a new call can cancel the one still in flight
     * before replacing it.
     */
    private GetContacts       mGetContactsRequest;
    private AddContacts       mAddContacts;
    private UpdateContacts    mUpdateContacts;
    /**
     * Receives null when a lookup fails or finds nothing, so observers must handle a missing
     * contact.
     */
    private MutableLiveData<Contact> mContactLiveData    = new MutableLiveData<>();
    /**
     * Reply channels for the three write requests; each value is an Event wrapping the request
     * together with its per-contact result maps or lists.
     */
    private MutableLiveData<Event> mAddContactsResponse = new MutableLiveData<>();
    private MutableLiveData<Event> mUpdateContactsResponse = new MutableLiveData<>();
    private MutableLiveData<Event> mDeleteContactsResponse = new MutableLiveData<>();

    /**
     * Most recently loaded or built contact; init compares its id with the requested one to decide
     * whether to fetch.
     */
    private Contact mContact;
    private Context mContext;

    public ContactEditFragmentViewModel(Context pContext) {
        mContext = pContext;
    }

    //region +++++ Observe data +++++
    public LiveData<Event> addContactsResponse(){
        return mAddContactsResponse;
    }

    public LiveData<Event> updateContactsResponse(){
        return mUpdateContactsResponse;
    }

    public LiveData<Event> deleteContactsResponse(){
        return mDeleteContactsResponse;
    }
    public LiveData<Contact> getContact() {
        return mContactLiveData;
    }
    //endregion

    public void init(String pContactId) {
        mContactId = pContactId;
        // Fetches only when nothing is cached or the cached contact has another id. Asking for the
        // same id again reuses mContact without a request and without reposting it.
        if (mContact == null || !mContact.getId().equals(mContactId)) {
            sendGetContactsRequest(mContactId);
        }
    }

    /**
     * Builds a contact with id "new" and posts it directly, with no network request.
     */
    public void init(String pFullName, OwnerInfo ownerInfo) {
        mContact = new Contact();
        mContact.setId("new");
        // Only the first two space-separated words are used: "A B C" gives first name A and last
        // name B, while a single word "A" fills both names with A.
        String[] split = pFullName.split(" ");
        if(split.length >= 1){
            mContact.setFirstName(split[0]);
            mContact.setLastName(split[0]);
        }
        if(split.length >= 2){
            mContact.setLastName(split[1]);
        }
        // The owner's billing street, city/state and zip fill the address, the other text fields
        // are empty strings, and the final flag is passed as true.
        Address address = new Address("", ownerInfo.getTaxBillingAddress(), "", ownerInfo.getTaxBillingCityState(), "", "", "",
                                      ownerInfo.getTaxBillingZip(), true);
        List<Address> list = new ArrayList<>();
        list.add(address);
        mContact.setAddresses(list);
        mContactLiveData.postValue(mContact);
    }

    private void sendGetContactsRequest(String pContactId) {
        _loading.postValue(true);
        // Cancels any earlier lookup before a new one is created and queued.
        cancelGetRequest(mGetContactsRequest);
        Map<String, Object> params = new HashMap<>();

        params.put(GetContacts.RequestKey.IDS.getKey(), pContactId);
        params.put(GetContacts.RequestKey.LOOKUP.getKey(), GetContacts.LookupType.FULL.getKey());
        mGetContactsRequest = new GetContacts(params, new GetContacts.Response() {
            @Override
            public boolean onResponseWithError(GetRequest getRequest, int pHttpStatusCode, String pErrorCode, String pErrorMessage) {
                // A failed lookup clears the cached contact and posts null, so the next init with
                // the same id fetches again.
                mContact = null;
                mContactLiveData.postValue(mContact);
                _loading.postValue(false);
                _error.postValue(new FetchDataError(pHttpStatusCode, pErrorCode, pErrorMessage, null));
                return false;
            }

            @Override
            public void onResponse(GetRequest getRequest, List<Contact> pData) {
                // Only the first returned contact is kept; an empty list is handled like a failed
                // lookup but posts no error.
                if (pData.size() > 0) {
                    mContact = pData.get(0);
                    mContactLiveData.postValue(mContact);
                } else {
                    mContact = null;
                    mContactLiveData.postValue(mContact);
                }
                _loading.postValue(false);
            }
        });

        NetworkRequestHelper.getInstance().addToRequestQueue(mGetContactsRequest);
    }

    /**
     * Attempts to add a new contact
     *
     * @param pContact contact to add
     */
    public void addContact(Contact pContact) {
        _loading.postValue(true);

        // The add request takes a list, so the single contact goes in as a one-element list.
        List<Contact> contacts = new ArrayList<>();
        contacts.add(pContact);
        cancelGetRequest(mAddContacts);
        mAddContacts = new AddContacts(contacts, true, new AddContacts.Response() {
            @Override
            public boolean onResponseWithError(GetRequest getRequest, int pHttpStatusCode, String pErrorCode, String pErrorMessage) {
                _loading.postValue(false);
                _error.postValue(new FetchDataError(pHttpStatusCode, pErrorCode, pErrorMessage, null));
                return false;
            }

            @Override
            public void onResponse(GetRequest getRequest, Map<String, String> successMap, Map<String, String> errorsMap) {
                _loading.postValue(false);
                // Both maps are passed on unchanged inside the Event, so judging success for the
                // contact is left to the observer.
                mAddContactsResponse.postValue(new Event(new AddContactsResponse(getRequest, successMap, errorsMap)));
            }
        });

        NetworkRequestHelper.getInstance().addToRequestQueue(mAddContacts);
    }

    /**
     * Attempts to update existing contact
     *
     * @param pContact contact to update
     */
    public void updateContact(Contact pContact) {
        _loading.postValue(true);

        List<Contact> contacts = new ArrayList<>();
        contacts.add(pContact);
        cancelGetRequest(mUpdateContacts);
        // Same flow as addContact, but the reply carries a success map and a plain error list.
        mUpdateContacts = new UpdateContacts(contacts, new UpdateContacts.Response() {

            @Override
            public boolean onResponseWithError(GetRequest getRequest, int pHttpStatusCode, String pErrorCode, String pErrorMessage) {
                _loading.postValue(false);
                _error.postValue(new FetchDataError(pHttpStatusCode, pErrorCode, pErrorMessage, null));
                return false;
            }

            @Override
            public void onResponse(GetRequest getRequest, Map<String, String> successMap, List<String> errorList) {
                _loading.postValue(false);
                mUpdateContactsResponse.postValue(new Event(new UpdateContactsResponse(getRequest, successMap, errorList)));
            }
        });

        NetworkRequestHelper.getInstance().addToRequestQueue(mUpdateContacts);
    }

    public void deleteContact(boolean pRemotely) {
        List<String> contactIds = new ArrayList<>();
        // The one id deleted is the one recorded by the id form of init; pRemotely is forwarded to
        // the request unchanged.
        contactIds.add(mContactId);

        cancelGetRequest(mUpdateContacts);
        DeleteContacts deleteContacts = new DeleteContacts(contactIds, pRemotely, new DeleteContacts.Response() {
            @Override
            public boolean onResponseWithError(GetRequest getRequest, int pHttpStatusCode, String pErrorCode, String pErrorMessage) {
                _loading.postValue(false);
                _error.postValue(new FetchDataError(pHttpStatusCode, pErrorCode, pErrorMessage, null));
                return false;
            }

            @Override
            public void onResponse(GetRequest getRequest, List<String> successList, List<String> updatesList, List<String> errorsList) {
                _loading.postValue(false);
                mDeleteContactsResponse.postValue(new Event(new DeleteContactsResponse(getRequest, successList, updatesList, errorsList)));

            }
        });
        // The delete request is queued without being stored in a field.
        NetworkRequestHelper.getInstance().addToRequestQueue(deleteContacts);
    }

    /**
     * Null-tolerant cancel, because each request field is null until the first call of its kind.
     */
    protected void cancelGetRequest(GetRequest getRequest) {
        if (getRequest != null) {
            getRequest.cancel();
        }
    }
}
