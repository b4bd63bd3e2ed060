/*
 * Shows a searchable, paged list of agents inside a host that must act as the agent-list listener,
 * and reports item clicks and selection changes to that host. Views are bound in onCreateView.
 * onActivityCreated then wires the toolbar search view, the adapter, the debounce handler and the
 * ViewModel, in an order where the adapter exists before any ViewModel observer can fire. Typing
 * is delayed through a Handler message before it reaches the ViewModel, and scrolling near the end
 * asks the ViewModel for the next page. The ViewModel owns the loaded agents and posts them
 * through LiveData, and each post refills mAgentsList, the list the adapter was built on.
 */
package com.alsavia.ui.agent;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.quanelor.core.DataUtil;
import com.quanelor.data.agent.Agent;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.language.GetCurrentLanguageInteractor;
import com.alsavia.R;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseNavigationFragment;
import com.alsavia.ui.common.EndlessScrollListener;
import com.alsavia.ui.common.component.AppSwipeRefreshLayout;
import com.alsavia.ui.profile.BackPressHandledByInterface;
import com.alsavia.ui.profile.OnAgentListFragmentEventListener;
import com.alsavia.ui.profile.OnProfileListFragmentEventListener;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class AgentListFragment extends BaseNavigationFragment implements SearchView.OnQueryTextListener, AdapterView.OnItemClickListener, BackPressHandledByInterface {

    /**
     * The `what` id of the pending delayed-search message, so an earlier pending search can be
     * removed when a new key is typed or the fragment pauses.
     */
    private static final int SEARCH_TRIGGER_ID = 1;
    /**
     * Quiet period after the last text change before a search runs; three letters typed within
     * this window trigger a single search 750 ms after the last one.
     */
    private static final long SEARCH_TRIGGER_DELAY_IN_MS = 750;

    private OnAgentListFragmentEventListener mCallback;
    /**
     * The same list object passed to the adapter; the list observer clears and refills it and
     * never reassigns it.
     */
    private List<Agent> mAgentsList = new ArrayList<Agent>();
    private AgentListAdapter mAdapter;
    private SearchView mSearchView;
    private ListView mAgentListView;
    private TextView mEmptyTextView;
    private String mCurrentSearchText;
    /**
     * Page index restored from saved state and passed to ViewModel.init; it is 0 for a fresh
     * fragment and is updated by the scroll listener.
     */
    private int mCurrentPage = 0;
    private AgentListFragmentViewModel mViewModel;
    private AppSwipeRefreshLayout mSwipeRefreshLayout;

    // We access the service trough koin inject
    private Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class);

    /**
     * Created in onActivityCreated; onQueryTextChange and onPause use it to post and drop delayed
     * searches.
     */
    private Handler mDelayedSearchHandler;

    public AgentListFragment() {
        super();
    }

    public static AgentListFragment newInstance() {
        return new AgentListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.agent_list_frag, container, false);

        mSwipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        mAgentListView = v.findViewById(R.id.agentListView);
        mEmptyTextView = v.findViewById(R.id.emptyTextView);

        //Enable the search view in ontopmenu
        setHasOptionsMenu(true);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initActionBar();

        // init the search view
        initSearchableToolbar(savedInstanceState);

        // Single-choice mode is set only when the host allows selecting a profile, so onItemClick
        // can mark the tapped row as checked.
        if (mCallback.isProfileSelectable()) {
            mAgentListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }

        //for endless scrolling
        initPaging();

        mAgentListView.setOnItemClickListener(this);

        // Reuses an adapter already on the ListView, or else builds one over mAgentsList. This
        // must happen before initViewModel, because the list observer calls
        // mAdapter.notifyDataSetChanged.
        mAdapter = (AgentListAdapter) mAgentListView.getAdapter();
        if (mAdapter == null) {
            mAdapter = new AgentListAdapter(getActivity(), R.layout.common_label_list_item, mAgentsList);
            mAgentListView.setAdapter(mAdapter);
        }

        // Runs the delayed search. It reads the query when the message fires, not when the key was
        // typed, and skips the search if the fragment is no longer added or there is no search
        // view.
        mDelayedSearchHandler = new Handler(message -> {
            if (message.what == SEARCH_TRIGGER_ID && isAdded() && mSearchView != null) {
                mCurrentSearchText = mSearchView.getQuery().toString();
                mViewModel.search(mCurrentSearchText);
            }
            return false;
        });

        initViewModel(savedInstanceState);
        initSwipeRefreshLayout();

        setEmptyTextAgentVsClient();

        //Free configuration shows the list right away
        if (getCurrentApplicationConfigInteractor.getValue().execute().isFree())
            setListShown(true);
    }

    private void initPaging() {
        // The threshold given to the scroll listener is PAGE_SIZE / 2 in integer division, so 35
        // becomes 17.
        mAgentListView.setOnScrollListener(new EndlessScrollListener(Math.round(AgentListFragmentViewModel.PAGE_SIZE / 2)) {

            // Asks for another page only when the pages loaded so far were full. With ViewModel
            // page 0 and 35 items, 35 >= 1 * 35 loads page 1; with 20 items nothing is requested,
            // so a short page ends paging.
            @Override
            public void onLoadMore(int page, int totalItemCount) {
                // Load more only if the current page was full
                if (mAgentsList.size() >= (mViewModel.getCurrentPage() + 1) * AgentListFragmentViewModel.PAGE_SIZE) {
                    mCurrentPage = page;
                    mViewModel.loadNextPage();
                }
            }
        });
    }

    /**
     * Looks for the search view in the host activity's toolbar; without that activity or toolbar,
     * mSearchView stays null and searching is off.
     */
    private void initSearchableToolbar(Bundle savedInstanceState) {
        BaseAppCompatActivity baseAppCompatActivity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (baseAppCompatActivity != null && baseAppCompatActivity.getToolbar() != null) {
            mSearchView = baseAppCompatActivity.getToolbar().findViewById(R.id.searchView);
        }

        if (mSearchView != null) {
            mSearchView.setVisibility(View.VISIBLE);

            // On a fresh start, a search view left expanded is cleared and collapsed. The listener
            // is detached first so setQuery does not call onQueryTextChange, which needs
            // mViewModel and mDelayedSearchHandler, both created later in onActivityCreated.
            if (savedInstanceState == null) {

                mSearchView.setOnQueryTextListener(null);

                if (!mSearchView.isIconified()) {
                    mSearchView.setQuery("", false);
                    mSearchView.setIconified(true);
                }
            }

            mSearchView.setOnQueryTextListener(this);
            // Lets the expanded search view take the full toolbar width, anchored at the end.
            mSearchView.setMaxWidth(Integer.MAX_VALUE);
            mSearchView.setLayoutParams(new Toolbar.LayoutParams(Gravity.END));
        }
    }

    /**
     * Gets the ViewModel scoped to this fragment through a factory built with the context, and
     * observes its list and loading state with the view lifecycle owner. It then calls init with
     * the page and filter from saved state, or page 0 and null on a fresh start.
     */
    private void initViewModel(Bundle savedInstanceState) {
        mViewModel = ViewModelProviders.of(this,
                new AgentListFragmentViewModelFactory(requireContext()))
                .get(AgentListFragmentViewModel.class);

        // Each post carries the whole list. mAgentsList is rebuilt from it, and a null post leaves
        // it empty. A new scroll listener is installed after every update.
        mViewModel.getAgentList().observe(getViewLifecycleOwner(), agents -> {

            mAgentsList.clear();

            if (agents != null) {
                mAgentsList.addAll(agents);
            }

            // The list is fully rebuilt each time
            mAdapter.notifyDataSetChanged();

            // restore paging
            initPaging();

            setEmptyTextAgentVsClient();
        });

        // A null or false loading value shows the list; true hides both the list and the empty
        // text.
        mViewModel.getLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading == null || !isLoading) {
                setListShown(true);
            } else {
                setListShown(false);
            }
        });

        if (savedInstanceState != null) {
            mCurrentSearchText = savedInstanceState.getString(SaveInstanceStateKey.SEARCH_FILTER.getKey());
            mCurrentPage = savedInstanceState.getInt(SaveInstanceStateKey.CURRENT_PAGE.getKey());
        }
        mViewModel.init(mCurrentPage, mCurrentSearchText);
    }

    private void initSwipeRefreshLayout() {
        // Pull-to-refresh reloads from page 0 with the current filter.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mViewModel.loadFirstPage());
    }

    /**
     * Saves the ViewModel's page and filter rather than this fragment's fields, so the restored
     * values are the ones actually loaded. When the same ViewModel survives, init finds them
     * unchanged and does not reload.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewModel != null) {
            outState.putString(SaveInstanceStateKey.SEARCH_FILTER.getKey(), mViewModel.getCurrentSearchText());
            outState.putInt(SaveInstanceStateKey.CURRENT_PAGE.getKey(), mViewModel.getCurrentPage());
        }
    }

    /**
     * Takes the listener from the parent fragment first, then from the host context; otherwise it
     * throws ClassCastException, so this fragment cannot run without a listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getParentFragment() instanceof OnProfileListFragmentEventListener) {
            mCallback = (OnAgentListFragmentEventListener) getParentFragment();
        } else if (context instanceof OnProfileListFragmentEventListener) {
            mCallback = (OnAgentListFragmentEventListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement " + OnAgentListFragmentEventListener.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }

    /**
     * Drops a pending delayed search so it does not fire while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mDelayedSearchHandler != null) {
            mDelayedSearchHandler.removeMessages(SEARCH_TRIGGER_ID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        selectOrClearSelectedAgentIfNeeded();
        sendScreenToAnalytics();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    private void sendScreenToAnalytics() {
        BaseAppCompatActivity baseActivity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (baseActivity != null) {
            baseActivity.setCurrentScreenName(ScreenNameUtil.TrackedScreen.AGENTS_LIST.getScreenName());
        }
    }

    /**
     * Returning true marks a submit as handled with no further action; searches are started only
     * by text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    /**
     * Only text that differs from the ViewModel's current filter schedules a search. It clears the
     * selection, drops any pending search and posts a new one, which restarts the 750 ms wait.
     * Returning false leaves default handling to the search view.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        if (!DataUtil.getValueOrEmpty(newText).equals(DataUtil.getValueOrEmpty(mViewModel.getCurrentSearchText()))) {
            clearSelectedAgent();
            mDelayedSearchHandler.removeMessages(SEARCH_TRIGGER_ID);
            mDelayedSearchHandler.sendEmptyMessageDelayed(SEARCH_TRIGGER_ID, SEARCH_TRIGGER_DELAY_IN_MS);
        }

        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Checks the row only when the host allows selection, then passes the agent at that
        // position to the host.
        if (mCallback != null) {
            if (mCallback.isProfileSelectable()) {
                mAgentListView.setItemChecked(position, true);
            }
            mCallback.onListItemClicked((Agent) mAgentListView.getItemAtPosition(position));
        }
    }

    /**
     * Hiding the list also hides the empty text; showing the list leaves the empty text to
     * setEmptyTextAgentVsClient.
     */
    private void setListShown(boolean shown) {
        mAgentListView.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (!shown) {
            mEmptyTextView.setVisibility(View.GONE);
        }
    }

    private void clearSelectedAgent() {
        clearSelectedAgentId();
        if (mCallback != null) {
            mCallback.clearSelectedProfile();
        }
    }

    /**
     * Syncs the ListView with the host's selected id. If the host has an id and no row is checked,
     * the matching row is checked. If the host has no id and a row is checked, the check is
     * cleared.
     */
    public void selectOrClearSelectedAgentIfNeeded() {
        if (!TextUtils.isEmpty(mCallback.getSelectedProfileId())) {
            if (mAgentListView.getCheckedItemCount() == 0) {
                selectAgentInListView(mCallback.getSelectedProfileId());
            }
        } else {
            if (mAgentListView.getCheckedItemCount() > 0) {
                clearSelectedAgentId();
            }
        }
    }

    /**
     * Checks each row whose agent id equals agentId, and does nothing when there is no view or no
     * adapter.
     */
    private void selectAgentInListView(String agentId) {
        if (getView() != null && mAdapter != null) {
            List<Agent> listElements = mAdapter.getData();
            if (!DataUtil.isEmpty(listElements)) {
                for (int i = 0; i < listElements.size(); i++) {
                    if (listElements.get(i).getId().equals(agentId)) {
                        mAgentListView.setItemChecked(i, true);
                    }
                }
            }
        }
    }

    private void clearSelectedAgentId() {
        if (mAgentListView != null) {
            mAgentListView.setItemChecked(ListView.INVALID_POSITION, true);
        }
    }

    /**
     * In free configuration, the title is a formatted string whose argument depends on whether the
     * current language key equals French; other configurations use a fixed title.
     */
    private void initActionBar() {

        String title;
        if (getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
            // We access the service trough koin inject
            Lazy<GetCurrentLanguageInteractor> getCurrentLanguageInteractor = KoinJavaComponent.inject(GetCurrentLanguageInteractor.class);
            title = getString(R.string.agent_list_public_title, UIUtil.getAgentString(getResources(), !Locale.FRENCH.getLanguage().equalsIgnoreCase(getCurrentLanguageInteractor.getValue().execute().getKey())));
        } else {
            title = getString(R.string.agent_list_title);
        }

        UIUtil.setActionBarTitle(getActivity(), title);
    }

    /**
     * Acts only when the adapter is missing or empty. With a search filter it shows the no-results
     * message; in free configuration without a filter it shows the search hint; otherwise it hides
     * the text.
     */
    private void setEmptyTextAgentVsClient() {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            int visibility;
            if (!TextUtils.isEmpty(mViewModel.getCurrentSearchText())) {
                mEmptyTextView.setText(getString(R.string.agent_list_no_results_message, UIUtil.getAgentString(getResources(), false)));
                visibility = View.VISIBLE;
            } else if (getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
                mEmptyTextView.setText(getString(R.string.agent_list_search_hint));
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            mEmptyTextView.setVisibility(visibility);
        } else {
            mEmptyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * When the search view is expanded, back clears and collapses it and returns false; otherwise
     * it returns true, leaving the back press to the parent.
     */
    @Override
    public boolean mustHandleBackPressFromParent() {
        if (mSearchView != null && !mSearchView.isIconified()) {
            mSearchView.setQuery("", false);
            mSearchView.setIconified(true);
            return false;
        }

        return true;
    }

    /**
     * The enum constant names serve as the Bundle keys for the saved page and filter.
     */
    private enum SaveInstanceStateKey {
        CURRENT_PAGE,
        SEARCH_FILTER;

        public String getKey() {
            return name();
        }
    }
}
