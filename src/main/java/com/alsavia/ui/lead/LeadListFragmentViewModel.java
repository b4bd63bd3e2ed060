/*
 * Keeps the lead list state for the list screen: the page reached, the status filter, the search
 * text and the rows fetched so far. Each load sends a GetLeads request through
 * NetworkRequestHelper with the page, PAGE_SIZE, the status keys and a status sort, cancelling any
 * request still pending; the response appends its rows and posts them, filtered by the search
 * text, to the LiveData the fragment observes. Page 0 clears the rows first, later pages append,
 * with a null spinner row at the end while loading. A local broadcast receiver, registered once
 * and removed in onCleared, reloads page 0 when a new lead is announced.
 */
package com.alsavia.ui.lead;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quanelor.data.lead.LeadStatus;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.data.Lead;
import com.alsavia.network.GetLeads;
import com.alsavia.ui.broadcastReceiver.NewLeadBroadcast;
import com.alsavia.ui.broadcastReceiver.NewLeadBroadcastReceiver;
import com.alsavia.ui.common.BaseViewModel;
import com.alsavia.ui.common.controller.badge.BadgeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class LeadListFragmentViewModel extends BaseViewModel
{
    /**
     * Sent as the request's page size and also used by the fragment to decide whether another page
     * exists.
     */
    public final static Integer PAGE_SIZE = 35;
    private MutableLiveData<List<Lead>> mLeadsListLiveData = new MutableLiveData<>();
    /**
     * All fetched rows, unfiltered, possibly ending in a null spinner row; with no search text the
     * LiveData receives this very instance.
     */
    private List<Lead> mCurrentLeadsList;
    /**
     * Starts at -1, is set to 0 when page 0 starts, and to a page's number once that page's
     * response arrives.
     */
    private int mCurrentPage = -1;
    /**
     * Changed in place and handed out by getCurrentFilterList, so holders of it see later changes.
     */
    private ArrayList<LeadStatus> mCurrentStatusesFilterList;
    private String mCurrentSearchText;
    private GetLeads mGetLeads;
    private NewLeadBroadcastReceiver mNewLeadBroadcastReceiver;
    private Context mContext;

    public LeadListFragmentViewModel(Context context)
    {
        mContext = context;
        mCurrentLeadsList = new ArrayList<>();
        mCurrentStatusesFilterList = new ArrayList<>();
        mCurrentSearchText = "";
    }

    public void init()
    {
        Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class);

        // For a free configuration nothing is loaded and the page stays -1, but the receiver is
        // still registered.
        mCurrentPage = -1;

        // The list is only loaded for non-free configurations.
        if(!getCurrentApplicationConfigInteractor.getValue().execute().isFree())
        {
            loadFirstPage();
        }

        initBroadcastReceiver();
    }

    public void init(int currentPage, List<LeadStatus> filterStatuses, String textSearch)
    {
        // In a new view model the page is -1: a saved page 2 sets it to 0, then 2 != 0 forces a
        // reload of page 0. A view model with the same page and filters keeps its rows and reloads
        // nothing.
        if(currentPage != mCurrentPage)
        {
            mCurrentPage = 0;
        }

        // Taken even when nothing reloads; it applies from the next post onward.
        mCurrentSearchText = textSearch;

        // We check if the filters has changed, else, we don't reload the list.
        boolean isSameFilters = compareFiltersList(mCurrentStatusesFilterList, filterStatuses);

        if(currentPage != mCurrentPage || !isSameFilters)
        {
            mCurrentPage = 0;
            mCurrentStatusesFilterList.clear();
            mCurrentStatusesFilterList.addAll(filterStatuses);
            loadFirstPage();
        }

        initBroadcastReceiver();
    }

    private void initBroadcastReceiver()
    {
        // Registered at most once per view model, though both init methods call this.
        if(mNewLeadBroadcastReceiver == null)
        {
            // Reload the leads when a new lead is broadcast.
            mNewLeadBroadcastReceiver = new NewLeadBroadcastReceiver(new NewLeadBroadcastReceiver.OnReceiveListener()
            {
                @Override
                public void onReceived(int leadsCount)
                {
                    loadFirstPage();
                }
            });
            LocalBroadcastManager.getInstance(mContext).registerReceiver(mNewLeadBroadcastReceiver, new IntentFilter(NewLeadBroadcast.BROADCAST_ACTION));
        }
    }

    LiveData<List<Lead>> getLeadList()
    {
        return mLeadsListLiveData;
    }

    int getCurrentPage()
    {
        return mCurrentPage;
    }

    String getCurrentSearchText()
    {
        return mCurrentSearchText;
    }

    boolean isDefaultFilter()
    {
        // Order does not matter: New and Pending equals Pending and New.
        return compareFiltersList(mCurrentStatusesFilterList, getDefaultFilterList());
    }

    private boolean compareFiltersList(List<LeadStatus> list1, List<LeadStatus> list2)
    {
        if(list1 == null && list2 == null)
        {
            return true;
        }

        if(list1 == null || list2 == null)
        {
            return false;
        }

        // After the null checks, equal sizes plus every item of the first being found in the
        // second, by equals, count as the same filter.
        if(list1.size() != list2.size())
        {
            return false;
        }

        for(LeadStatus status1 : list1)
        {
            boolean statusFound = false;
            for(LeadStatus status2 : list2)
            {
                if(status1.equals(status2))
                {
                    statusFound = true;
                }
            }

            if(!statusFound)
            {
                return false;
            }
        }

        return true;
    }

    private ArrayList<LeadStatus> getDefaultFilterList()
    {
        // New instances on each call, so comparisons and contains rely on LeadStatus.equals rather
        // than identity.
        ArrayList<LeadStatus> defaultList = new ArrayList<>();
        defaultList.add(new LeadStatus.New());
        defaultList.add(new LeadStatus.Pending());

        return defaultList;
    }

    ArrayList<LeadStatus> getCurrentFilterList()
    {
        // Returns the live list, not a copy; the fragment saves it and builds its dialog from it.
        return mCurrentStatusesFilterList;
    }

    // region [Filters]
    void searchByStatuses(List<LeadStatus> leadsStatusesFilter)
    {
        mCurrentStatusesFilterList.clear();
        mCurrentStatusesFilterList.addAll(leadsStatusesFilter);
        // Always reloads from page 0; an empty list becomes the default filter in loadPage.
        loadFirstPage();
    }

    void filterListByText(String searchText)
    {
        mCurrentSearchText = searchText;
        // Refilters only the rows already fetched, without a new request, so unloaded pages are
        // not searched.
        mLeadsListLiveData.postValue(filterLeadList(mCurrentLeadsList));
    }
    // endregion [Filters]

    // region [Paging]
    void loadFirstPage()
    {
        loadPage(0);
    }

    void loadNextPage()
    {
        loadPage(mCurrentPage + 1);
    }
    // endregion [Paging]

    // region [Method]
    private void loadPage(int page)
    {
        // We add a null object to the list so that a loading item can be displayed.
        addSpinnerItemIfNeeded();

        // Page 0 clears the rows, which also drops the spinner row just added, and sets the
        // loading flag that hides the list.
        if(page <= 0)
        {
            mCurrentLeadsList.clear();
            mCurrentPage = 0;
            _loading.postValue(true);
        }

        // Only one request is live at a time; the cancelled one's response is ignored through the
        // isCanceled check.
        cancelGetRequest(mGetLeads);

        Map<String, Object> request = new HashMap<>();
        request.put(GetLeads.RequestKey.LOOKUP.getKey(), GetLeads.LookupType.SUMMARY.getKey());
        request.put(GetLeads.RequestKey.PAGE.getKey(), Integer.toString(page));
        request.put(GetLeads.RequestKey.PAGE_SIZE.getKey(), PAGE_SIZE.toString());
        request.put(GetLeads.RequestKey.SORT_FILTER.getKey(), "STATUS asc");

        // An empty filter is filled with New and Pending here, so every request carries statuses.
        if(mCurrentStatusesFilterList.size() == 0)
        {
            mCurrentStatusesFilterList.addAll(getDefaultFilterList());
        }
        request.put(GetLeads.RequestKey.LEAD_STATUSES.getKey(), getStatusFilterListForGetLeads());

        mGetLeads = new GetLeads(request, new GetLeads.Response()
        {
            @Override
            public void onResponse(GetRequest request, List<Lead> results)
            {
                // If the request is canceled, we do nothing.
                if(request.isCanceled())
                {
                    return;
                }

                // Only a page 0 result refreshes the new-lead badge count.
                if(page == 0)
                {
                    // We update the badge counters.
                    BadgeController.getInstance().getNewLeadBadgeController().refreshCount(true);
                }

                removeSpinnerItemIfNeeded();
                mCurrentLeadsList.addAll(results);
                // The page advances only on response, so loadNextPage while a request is pending
                // asks for that same page again.
                mCurrentPage = page;
                _loading.postValue(false);
                mLeadsListLiveData.postValue(filterLeadList(mCurrentLeadsList));
            }
        });

        NetworkRequestHelper.getInstance().addToRequestQueue(mGetLeads);
    }

    private String getStatusFilterListForGetLeads()
    {
        StringBuilder sb = new StringBuilder();

        // Keys joined by commas without a trailing comma: two statuses give their two keys as
        // first,second.
        for(LeadStatus status : mCurrentStatusesFilterList)
        {
            if(sb.length() != 0)
            {
                sb.append(",");
            }

            sb.append(status.getKey());
        }

        return sb.toString();
    }

    /**
     * Returns the same list instance when there is no search text. Otherwise the match is a
     * case-insensitive substring of the full name. A null spinner row in the list is kept.
     */
    private List<Lead> filterLeadList(List<Lead> leasdList)
    {
        if(TextUtils.isEmpty(mCurrentSearchText))
        {
            return leasdList;
        }

        List<Lead> filteredList = new ArrayList<>();

        for(Lead lead : leasdList)
        {
            if(lead == null || lead.getFullName().toLowerCase().contains(mCurrentSearchText.toLowerCase()))
            {
                filteredList.add(lead);
            }
        }

        return filteredList;
    }

    /**
     * A null spinner item is added at the end of the list while the next page is loading.
     */
    private void addSpinnerItemIfNeeded()
    {
        // Only a non-empty list not already ending in null gets the spinner, so repeated loads add
        // at most one; it is posted unfiltered so the spinner shows at once.
        if(mCurrentLeadsList.size() > 0 && mCurrentLeadsList.get(mCurrentLeadsList.size() - 1) != null)
        {
            mCurrentLeadsList.add(null);
            mLeadsListLiveData.postValue(mCurrentLeadsList);
        }
    }

    private void removeSpinnerItemIfNeeded()
    {
        // Removes just the trailing null, if any, before the new rows are appended.
        if(mCurrentLeadsList.size() > 0 && mCurrentLeadsList.get(mCurrentLeadsList.size() - 1) == null)
        {
            mCurrentLeadsList.remove(mCurrentLeadsList.size() - 1);
        }
    }

    protected void cancelGetRequest(GetRequest getRequest)
    {
        if(getRequest != null)
        {
            getRequest.cancel();
        }
    }
    // endregion Method

    @Override
    protected void onCleared()
    {
        super.onCleared();

        // Unregisters with the same context used for registration, so announcements stop reaching
        // a cleared view model.
        if(mNewLeadBroadcastReceiver != null)
        {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mNewLeadBroadcastReceiver);
            mNewLeadBroadcastReceiver = null;
        }
    }
}
