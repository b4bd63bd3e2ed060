/*
 * Loads agents through the GetAgents network request, 35 per page, sorted by first and last name
 * and optionally filtered by name, and posts the growing list through LiveData. mCurrentAgentsList
 * is the list object posted each time: loading page 0 clears it and later pages append to it.
 * While another page loads, a null entry at its end serves as a loading placeholder. Only one
 * request is tracked: starting a new one cancels the previous one, and responses from cancelled
 * requests are ignored.
 */
package com.alsavia.ui.agent;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quanelor.data.agent.Agent;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.network.GetAgents;
import com.alsavia.ui.common.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class AgentListFragmentViewModel extends BaseViewModel {

    public static final Integer PAGE_SIZE = 35;

    private MutableLiveData<List<Agent>> mAgentsListLiveData = new MutableLiveData<>();
    private List<Agent> mCurrentAgentsList;
    private GetAgents mGetAgents;
    /**
     * This is -1 until init runs, so the first init call with any page triggers a load.
     */
    private int mCurrentPage = -1;
    private Context mContext;
    private String mCurrentSearchFilter = null;

    // We access the service trough koin inject
    private Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class);

    public AgentListFragmentViewModel(Context context){
        this.mContext = context;
        mCurrentAgentsList = new ArrayList<>();
    }

    /**
     * Restarts at page 0, whatever page is passed, when the page differs from the loaded one or a
     * non-null filter differs. For example, a fresh ViewModel at -1 loads on init(0, null), while
     * the same ViewModel given back its own page and filter does nothing. In free configuration
     * nothing loads until a filter is set.
     */
    public void init(int page, String searchFilter){
        if(page!= mCurrentPage || searchFilter!=null && !searchFilter.equals(mCurrentSearchFilter)){
            mCurrentPage = 0;

            //Set current filter
            mCurrentSearchFilter = searchFilter;

            //load first page unless free configuration without search text
            if(!getCurrentApplicationConfigInteractor.getValue().execute().isFree() || !TextUtils.isEmpty(mCurrentSearchFilter))
                loadFirstPage();
        }
    }

    LiveData<List<Agent>> getAgentList(){
        return mAgentsListLiveData;
    }

    int getCurrentPage(){
        return mCurrentPage;
    }

    String getCurrentSearchText(){
        return mCurrentSearchFilter;
    }

    /**
     * An empty filter always runs, so clearing the text resets the list. In free configuration
     * this cancels any request in flight and posts an empty list without starting a new request.
     */
    public void search(String searchFilter) {
        //skip a non-empty search equal to the current one
        boolean execute = TextUtils.isEmpty(searchFilter) || !searchFilter.equals(mCurrentSearchFilter);
        if(execute){
            //set current filter
            mCurrentSearchFilter = searchFilter;

            //Case free user with no search text
            if(getCurrentApplicationConfigInteractor.getValue().execute().isFree() && TextUtils.isEmpty(searchFilter)){
                cancelGetRequest(mGetAgents);
                //Post empty objects
                mCurrentAgentsList.clear();
                mCurrentPage = 0;
                _loading.postValue(false);
                mAgentsListLiveData.postValue(mCurrentAgentsList);
            }
            else {
                //launch search
                loadFirstPage();
            }
        }
    }

    public void loadFirstPage(){
        //load first page
        loadPage(0);
    }

    public void loadNextPage(){
        //load next page
        loadPage(mCurrentPage + 1);
    }

    /**
     * For example, loadNextPage with page 1 loaded sends page "2" with size "35". mCurrentPage
     * becomes 2 only when the response arrives. For page 0, the placeholder added first is removed
     * again by the clear.
     */
    private void loadPage(int page) {
        addSpinnerItemIfNeeded();
        if (page <= 0) {
            //Clear old data
            mCurrentAgentsList.clear();
            mCurrentPage = 0;
            //Post loading
            _loading.postValue(true);
        }

        cancelGetRequest(mGetAgents);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(GetAgents.RequestKey.LOOKUP.getKey(), GetAgents.LookupType.SUMMARY.getKey());
        parameters.put(GetAgents.RequestKey.PAGE.getKey(), Integer.toString(page));
        parameters.put(GetAgents.RequestKey.PAGE_SIZE.getKey(), PAGE_SIZE.toString());
        parameters.put(GetAgents.RequestKey.SORT_FILTER.getKey(), "FN_LN asc");
        if (!TextUtils.isEmpty(mCurrentSearchFilter)) {
            parameters.put(GetAgents.RequestKey.FIRSTNAME_LASTNAME.getKey(), mCurrentSearchFilter);
        }

        mGetAgents = new GetAgents(parameters, new GetAgents.Response() {
            @Override
            public void onResponse(GetRequest getRequest, List<Agent> pListAgents) {
                // Results from a cancelled request are dropped, so a stale page cannot be appended
                // after a newer search or refresh.
                if (!getRequest.isCanceled()) {

                    //Remove the loading placeholder if present
                    removeSpinnerItemIfNeeded();

                    //add new data
                    mCurrentAgentsList.addAll(pListAgents);
                    mCurrentPage = page;
                    _loading.postValue(false);
                    mAgentsListLiveData.postValue(mCurrentAgentsList);
                }
            }
        });

        NetworkRequestHelper.getInstance().addToRequestQueue(mGetAgents);
    }

    /**
     * Appends a null placeholder only when the list is non-empty and does not already end with
     * one, so repeated calls add at most one.
     */
    private void addSpinnerItemIfNeeded(){
        if(mCurrentAgentsList.size()>0 && mCurrentAgentsList.get(mCurrentAgentsList.size()-1)!=null) {
            mCurrentAgentsList.add(null);
            mAgentsListLiveData.postValue(mCurrentAgentsList);
        }
    }

    private void removeSpinnerItemIfNeeded(){
        if(mCurrentAgentsList.size()>0 && mCurrentAgentsList.get(mCurrentAgentsList.size()-1)==null)
            mCurrentAgentsList.remove(mCurrentAgentsList.size()-1);
    }

    protected void cancelGetRequest(GetRequest pGetRequest) {
        if (pGetRequest != null) {
            pGetRequest.cancel();
        }
    }
}
