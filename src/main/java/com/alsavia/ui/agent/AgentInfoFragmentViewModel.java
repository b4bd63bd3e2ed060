/*
 * Loads one agent by id for an agent info screen and exposes it through LiveData, along with a
 * buyer-side count, an unread-suggestions count and the result of adding a contact. init starts a
 * GetAgents lookup unless the same agent is already held. A successful lookup stores the agent
 * and, when buyer side is available, requests listing ids for that agent's board id and posts how
 * many came back. On free configurations with complete public login info, a favorites request
 * counts unread suggested listings. That request reruns on each new-favorite local broadcast once
 * initMyAgentSuggestionsBroadcastReceiver has registered, and onCleared unregisters the receiver.
 */
package com.alsavia.ui.agent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quanelor.data.agent.Agent;
import com.quanelor.data.agent.AgentListingConfig;
import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.data.listing.listingstatus.ListingStatusGroupKt;
import com.quanelor.data.user.UserFeaturePermissionType;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.search.statustranslator.TranslateStatusKeyToLookupKeyInteractor;
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.quanelor.remotedatasource.getrequests.listings.GetFavorites;
import com.quanelor.remotedatasource.getrequests.listings.GetListingIds;
import com.quanelor.remotedatasource.getrequests.listings.GetListingsCommon;
import com.alsavia.data.Contact;
import com.alsavia.network.AddContacts;
import com.alsavia.network.GetAgents;
import com.alsavia.ui.broadcastReceiver.NewFavoriteBroadcast;
import com.alsavia.ui.broadcastReceiver.NewFavoriteBroadcastReceiver;
import com.alsavia.ui.common.BaseViewModel;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.controller.badge.BadgeController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import static org.koin.java.KoinJavaComponent.inject;

public class AgentInfoFragmentViewModel extends BaseViewModel
{
    private MutableLiveData<Agent> mAgentLiveData = new MutableLiveData<>();
    /**
     * Holds the unread suggested count, posted as 0 whenever the count cannot be fetched.
     */
    private MutableLiveData<Integer> mAgentSuggestionsUnreadCount = new MutableLiveData<>();
    private MutableLiveData<Integer> mBuyerSideListingsCount = new MutableLiveData<>();
    /**
     * Holds the id returned for an added contact, or null on error or when the response lacks that
     * contact.
     */
    private MutableLiveData<String> mAddMemberToContacts = new MutableLiveData<>();
    
    /**
     * Holds the last loaded agent, which init compares against so the same id is not fetched
     * twice.
     */
    private Agent mAgent;
    /**
     * Tracks buyer-side listing requests still in flight. Each request removes itself from the
     * list when it answers.
     */
    private List<GetRequest> mCurrentAsyncRequestsList = new ArrayList<>();
    /**
     * Kept so that a new lookup can cancel the previous one.
     */
    private GetAgents mGetAgentsRequest;
    private BroadcastReceiver mMyAgentSuggestionsBroadcastReceiver;
    private Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = inject(GetCurrentApplicationConfigInteractor.class);
    /**
     * Decides whether the id given to init is sent as a board id or as a plain id.
     */
    private boolean isBoardProfileId = false;
    
    public void init (String agentId, boolean isBoardProfileId)
    {
        this.isBoardProfileId = isBoardProfileId;
        // The flag is stored before this check, so it applies to the next lookup even when this
        // call skips one. A null agentId never equals a held agent's id, so it always triggers a
        // lookup.
        if (mAgent == null || !mAgent.getId().equals(agentId))
        {
            sendGetAgentsRequest(agentId);
        }
    }
    
    public LiveData<Agent> getAgent ()
    {
        return mAgentLiveData;
    }
    
    public LiveData<Integer> getAgentSuggestionsUnreadCount ()
    {
        return mAgentSuggestionsUnreadCount;
    }
    
    public LiveData<Integer> getBuyerSideCount ()
    {
        return mBuyerSideListingsCount;
    }
    
    public LiveData<String> getAddMemberToContactsReturnedId ()
    {
        return mAddMemberToContacts;
    }
    
    public void initMyAgentSuggestionsBroadcastReceiver ()
    {
        // Registration happens at most once, because the null check blocks repeat calls. It also
        // requires a free configuration and complete public login info, which are the same
        // conditions sendGetLinkedListingsCountRequest checks.
        if (getCurrentApplicationConfigInteractor.getValue().execute().isFree() && SettingsHelper.hasCompletePublicLoginInfos() && mMyAgentSuggestionsBroadcastReceiver == null)
        {
            // The broadcast's user and listing ids are ignored. Any new favorite simply triggers a
            // fresh count.
            mMyAgentSuggestionsBroadcastReceiver = new NewFavoriteBroadcastReceiver((userId, listingId) -> sendGetLinkedListingsCountRequest());
            LocalBroadcastManager.getInstance(inject(Context.class).getValue()).registerReceiver(mMyAgentSuggestionsBroadcastReceiver, new IntentFilter(NewFavoriteBroadcast.BROADCAST_ACTION));
        }
    }
    
    private void sendGetAgentsRequest (String id)
    {
        // Loading is set true here and set false in both callbacks below.
        _loading.postValue(true);
        // The previous lookup is canceled before the new one replaces it in mGetAgentsRequest.
        cancelGetRequest(mGetAgentsRequest);
        Map<String, Object> params = new HashMap<>();
        if (isBoardProfileId)
        {
            params.put(GetAgents.RequestKey.BOARD_ID.getKey(), id);
        }
        else
        {
            params.put(GetAgents.RequestKey.ID.getKey(), id);
        }
        params.put(GetAgents.RequestKey.LOOKUP.getKey(), GetAgents.LookupType.FULL.getKey());
        
        mGetAgentsRequest = new GetAgents(params, new GetAgents.Response()
        {
            @Override
            public boolean onResponseWithError (GetRequest request, int responseCode, String responseMessage, String origin)
            {
                // On error the held agent is cleared and null is posted, so observers see a failed
                // lookup as no agent. Returning false does not mark the error as handled.
                mAgent = null;
                mAgentLiveData.postValue(mAgent);
                _loading.postValue(false);
                return false;
            }
            
            @Override
            public void onResponse (GetRequest request, List<Agent> agents)
            {
                // Only the first agent is used. An empty list posts null, just like an error.
                if (agents.size() > 0)
                {
                    mAgent = agents.get(0);
                    mAgentLiveData.postValue(mAgent);
                    // When buyer side is unavailable, mBuyerSideListingsCount is never set for
                    // this agent.
                    if (isBuyerSideAvailable())
                    {
                        requestBuyerSideListings(mAgent.getBoardId());
                    }
                }
                else
                {
                    mAgent = null;
                    mAgentLiveData.postValue(mAgent);
                }
                _loading.postValue(false);
            }
        });
        
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetAgentsRequest);
    }
    
    public boolean isBuyerSideAvailable ()
    {
        // Buyer side needs both the permission and a non-free configuration. Suggestions need a
        // free one, so on any one configuration at most one of the two counts is requested.
        return inject(IsUserFeatureAllowedInteractor.class).getValue().execute(UserFeaturePermissionType.DISPLAY_AGENT_BUYER_SIDE) &&
                
                !getCurrentApplicationConfigInteractor.getValue().execute().isFree();
    }
    
    /**
     * This method is static and uses no instance state. It combines the agent's board id, wrapped
     * as a one-item unmodifiable list, with lookup keys translated from the status keys of the
     * config's groups.
     */
    public static Map<String, Object> getAgentListingsCriteria (String boardId, AgentListingConfig agentListingConfig)
    {
        Map<String, Object> criteria = new HashMap<>();
        criteria.put(GetListingsCommon.RequestKey.AGENT_BOARD_IDS.getKey(), UnmodifiableListHelper.listOf(boardId));
        Lazy<TranslateStatusKeyToLookupKeyInteractor> translateStatusKeyToLookupKeyInteractorLazy = inject(TranslateStatusKeyToLookupKeyInteractor.class);
        List<String> listingStatus = ListingStatusGroupKt.toStatusKeys(agentListingConfig.getGroups());
        criteria.put(GetListingsCommon.RequestKey.STATUSES.getKey(), translateStatusKeyToLookupKeyInteractorLazy.getValue().execute(listingStatus));
        return criteria;
    }
    
    public static Map<String, Object> getAgentBuyerSideCriteria (String boardId)
    {
        Map<String, Object> criteria = new HashMap<>();
        criteria.put(GetListingsCommon.RequestKey.AGENT_BOARD_IDS.getKey(), UnmodifiableListHelper.listOf(boardId));
        criteria.put(GetListingsCommon.RequestKey.LISTING_OR_SELLING.getKey(), "s");
        return criteria;
    }
    
    public void sendGetLinkedListingsCountRequest ()
    {
        // In the else branch 0 is posted, so observers always receive a value.
        if (getCurrentApplicationConfigInteractor.getValue().execute().isFree() && SettingsHelper.hasCompletePublicLoginInfos())
        {
            final HashMap<String, Object> params = new HashMap<>();
            params.put(GetFavorites.RequestKey.CONTACT_ID.getKey(), SettingsHelper.getPublicClientContactId());
            
            GetFavorites getFavoritesRequest = new GetFavorites(params, new GetFavorites.Response()
            {
                @Override
                public boolean onResponseWithError (GetRequest request, int responseCode, String responseMessage, String origin)
                {
                    mAgentSuggestionsUnreadCount.postValue(0);
                    // Posting 0 first clears any earlier count before the default error handling
                    // runs.
                    return super.onResponseWithError(request, responseCode, responseMessage, origin);
                }
                
                @Override
                public void onResponse (GetRequest request, Map<FavoriteStatusType, ArrayList<String>> favorites, Map<FavoriteStatusType, ArrayList<String>> unreadFavorites, Map<FavoriteStatusType, Integer> unreadInFolders, int hasMoreMatches)
                {
                    // Only unread favorites in the SUGGESTED group are counted, and a missing
                    // entry counts as 0. For example, three unread suggested ids set both the
                    // badge and the LiveData to 3.
                    ArrayList<String> suggestedListings = unreadFavorites.get(FavoriteStatusType.SUGGESTED);
                    int count = suggestedListings != null ? suggestedListings.size() : 0;
                    BadgeController.getInstance().getMyAgentSuggestedBadgeController().updateCount(count, false);
                    mAgentSuggestionsUnreadCount.postValue(count);
                }
            });
            NetworkRequestHelper.getInstance().addToRequestQueue(getFavoritesRequest);
        }
        else
        {
            mAgentSuggestionsUnreadCount.postValue(0);
        }
    }
    
    /**
     * The null check lets the first lookup call this when no earlier request exists.
     */
    protected void cancelGetRequest (GetRequest request)
    {
        if (request != null)
        {
            request.cancel();
        }
    }
    
    @Override
    protected void onCleared ()
    {
        super.onCleared();
        if (mMyAgentSuggestionsBroadcastReceiver != null)
        {
            // The receiver is removed through the same injected Context used to register it. The
            // field is then reset.
            LocalBroadcastManager.getInstance(inject(Context.class).getValue()).unregisterReceiver(mMyAgentSuggestionsBroadcastReceiver);
            mMyAgentSuggestionsBroadcastReceiver = null;
        }
    }
    
    private void requestBuyerSideListings (String boardId)
    {
        GetListingIds getListingIds = new GetListingIds(getAgentBuyerSideCriteria(boardId), new GetListingIds.Response()
        {
            @Override
            public boolean onResponseWithError (GetRequest request, int responseCode, String responseMessage, String origin)
            {
                // setValue, unlike the postValue calls elsewhere in this class, must be called on
                // the main thread, so this relies on the callback arriving there. Returning true
                // reports the error as handled, unlike the other callbacks in this class.
                mBuyerSideListingsCount.setValue(0);
                mCurrentAsyncRequestsList.remove(request);
                return true;
            }
            
            @Override
            public void onResponse (GetRequest request, List<String> listingIds, int totalListings, int totalMatches)
            {
                // The count is the number of ids returned, not totalListings or totalMatches.
                mBuyerSideListingsCount.setValue(listingIds.size());
                mCurrentAsyncRequestsList.remove(request);
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(getListingIds);
        // The request is added after queueing, and its callbacks remove it again.
        mCurrentAsyncRequestsList.add(getListingIds);
    }
    
    public void sendAddMemberToContactsRequest (final Contact contact)
    {
        AddContacts addContactsRequest = new AddContacts(Collections.singletonList(contact), true, new AddContacts.Response()
        {
            @Override
            public boolean onResponseWithError (GetRequest request, int responseCode, String responseMessage, String origin)
            {
                mAddMemberToContacts.postValue(null);
                return super.onResponseWithError(request, responseCode, responseMessage, origin);
            }
            
            @Override
            public void onResponse (GetRequest request, Map<String, String> addedContactsIds, Map<String, String> errors)
            {
                // The new id is looked up by the contact's own id. Null is posted when the
                // response has no entry for that contact.
                mAddMemberToContacts.postValue(addedContactsIds.get(contact.getId()));
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(addContactsRequest);
    }
}
