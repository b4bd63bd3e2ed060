package com.alsavia.ui.lead;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quanelor.data.lead.LeadStatus;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.data.Contact;
import com.alsavia.data.Lead;
import com.alsavia.network.GetLeads;
import com.alsavia.network.UpdateLeads;
import com.alsavia.ui.broadcastReceiver.NewLeadBroadcast;
import com.alsavia.ui.broadcastReceiver.NewLeadBroadcastReceiver;
import com.alsavia.ui.common.BaseViewModel;
import com.alsavia.ui.common.controller.badge.BadgeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.koin.java.KoinJavaComponent;

/**
 * Loads a single lead, automatically moves a New lead to Pending, and reports when the parent list
 * needs a refresh.
 */
public class LeadInfoFragmentViewModel extends BaseViewModel {

	/** GetLeads web request **/
	private GetLeads mGetLeadsRequest;
	private NewLeadBroadcastReceiver mNewLeadBroadcastReceiver;
	private Lead mLead;
	private String mLeadId;
	private MutableLiveData<Lead> mLeadLiveData = new MutableLiveData<>();
	private MutableLiveData<Boolean> mIsParentListDirty = new MutableLiveData<>();


	public void init(String leadId) {
		mLeadId = leadId;
		// Skips the fetch when the same lead is already loaded, for example after a configuration
		// change.
		if (mLead == null || !mLead.getId().equals(leadId)) {
			sendGetLeadsRequest(leadId);
		}
		initBroadcastReceiver();
	}

	private void initBroadcastReceiver() {
		// Registered once per view model and removed in onCleared; a new-lead broadcast only marks
		// the parent list dirty.
		if(mNewLeadBroadcastReceiver == null){
			mNewLeadBroadcastReceiver = new NewLeadBroadcastReceiver(broadcastIntent -> {
				mIsParentListDirty.postValue(true);
			});
			LocalBroadcastManager.getInstance(KoinJavaComponent.inject(Context.class).getValue())
					.registerReceiver(mNewLeadBroadcastReceiver, new IntentFilter(NewLeadBroadcast.BROADCAST_ACTION));
		}
	}

	void refreshLeadInfo() {
		sendGetLeadsRequest(mLeadId);
	}

	MutableLiveData<Boolean> isParentListDirty() {
		return mIsParentListDirty;
	}

	public MutableLiveData<Lead> getLead() {
		return mLeadLiveData;

	}

	/**
	 * Send the GetLeads web request with given lead Ids and the FULL lookup true
	 *
	 * @param leadId  The lead id
	 */
	private void sendGetLeadsRequest(final String leadId) {
		// The previous request is cancelled before a new one starts, so a slow earlier answer
		// cannot overwrite a newer one.
		_loading.postValue(true);

		// Cancel any currently executing requests.
		cancelGetRequest(mGetLeadsRequest);

		Map<String, Object> requestValues = new HashMap<>();

		requestValues.put(GetLeads.RequestKey.LOOKUP.getKey(), GetLeads.LookupType.FULL.getKey());
		requestValues.put(GetLeads.RequestKey.IDS.getKey(), leadId);

		mGetLeadsRequest = new GetLeads(requestValues, new GetLeads.Response() {

			@Override
			public boolean onResponseWithError(GetRequest request, int status, @Nullable String message, @Nullable String error_description) {
				// On error null is posted, and the fragment then shows its not-found state.
				mLead = null;
				mLeadLiveData.postValue(mLead);
				_loading.postValue(false);
				return super.onResponseWithError(request, status, message, error_description);
			}


			@Override
			public void onResponse(GetRequest request, List<Lead> leads) {
				// A canceled response posts nothing; an empty one posts null so the not-found state shows.
				if (!request.isCanceled() && leads.size() > 0) {
					// Get the new lead data
					mLead = leads.get(0);
					// Opening a New lead marks it Pending and fetches it again; loading stays on
					// until that second fetch posts the lead.
					if (mLead.getStatus() instanceof LeadStatus.New) {
						updateLeadsStatusesWebRequest(new LeadStatus.Pending(), mLead.getId());
					} else {
						mLeadLiveData.postValue(mLead);
						_loading.postValue(false);
					}
				} else if (!request.isCanceled()) {
					mLead = null;
					mLeadLiveData.postValue(mLead);
					_loading.postValue(false);
				}
			}
		});
		NetworkRequestHelper.getInstance().addToRequestQueue(mGetLeadsRequest);
	}


	/**
	 * Update leads statuses into one web request
	 *
	 * @param status The new status selected/clicked
	 * @param leadId The lead id to update status
	 */
	private void updateLeadsStatusesWebRequest(LeadStatus status, String leadId) {
		// Fill the map of parameters
		Map<String, String> charItem = new HashMap<>();
		charItem.put(UpdateLeads.RequestKey.LEADS_LEAD_ID.getKey(), leadId);

		// Add it in the list of items and execute the web request
		List<Map<String, String>> requestParameters = new ArrayList<>();
		requestParameters.add(charItem);
		UpdateLeads updateStatusRequest = new UpdateLeads(status, false, requestParameters, new UpdateLeads.Response() {

			@Override
			public boolean onResponseWithError(GetRequest request, int status, @Nullable String message, @Nullable String error_description) {
				mLeadLiveData.postValue(mLead);
				_loading.postValue(false);
				return super.onResponseWithError(request, status, message, error_description);
			}


			@Override
			public void onResponse(GetRequest request, HashMap<String, ArrayList<Contact>> leadIdsMap, List<String> removedLeadId) {
				// The status changed on the server, so the list that shows the lead is marked out
				// of date.
				mIsParentListDirty.postValue(true);
				// Refresh the new lead badge
				BadgeController.getInstance().getNewLeadBadgeController().refreshCount(true);
				sendGetLeadsRequest(leadId);
			}
		});
		NetworkRequestHelper.getInstance().addToRequestQueue(updateStatusRequest);
	}


	/**
	 * Cancel any get request that can run further
	 *
	 * @param getRequest The get request
	 */
	protected void cancelGetRequest(final GetRequest getRequest) {

		if (getRequest != null) {
			getRequest.cancel();
		}
	}

	@Override
	protected void onCleared() {
		super.onCleared();
		// Unregisters with the same application Context it was registered with.
		if(mNewLeadBroadcastReceiver != null){
			LocalBroadcastManager.getInstance(KoinJavaComponent.inject(Context.class).getValue()).unregisterReceiver(mNewLeadBroadcastReceiver);
			mNewLeadBroadcastReceiver = null;
		}
	}
}
