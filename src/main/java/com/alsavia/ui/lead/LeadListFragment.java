/*
 * Shows a paged, searchable, status-filtered list of leads and reports the tapped lead to a
 * listener found in onAttach, either the parent fragment or the host context. The fragment owns
 * the views and the adapter's backing list, while LeadListFragmentViewModel owns the page, the
 * filters and the fetched rows; each LiveData update is copied into that list and redrawn. Typing
 * in the toolbar's search view, the status dialog, swipe-to-refresh, scrolling near the end and a
 * return from background all become view model calls. The checked row is kept in step with the
 * listener's selected profile id, and page, search text and filters go into the saved instance
 * state.
 */
package com.alsavia.ui.lead;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quanelor.core.DataUtil;
import com.quanelor.data.lead.LeadStatus;
import com.quanelor.data.lead.LeadStatusLabel;
import com.quanelor.interactor.lead.GetAllLeadStatusLabelsInteractor;
import com.alsavia.BaseDefaultApp;
import com.alsavia.R;
import com.alsavia.data.Lead;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.EndlessScrollListener;
import com.alsavia.ui.common.component.AppSwipeRefreshLayout;
import com.alsavia.ui.profile.BackPressHandledByInterface;
import com.alsavia.ui.profile.OnProfileListFragmentEventListener;
import com.alsavia.ui.profile.RefreshableListInterface;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class LeadListFragment extends BaseFragment implements SearchView.OnQueryTextListener, ListView.OnItemClickListener, RefreshableListInterface, BackPressHandledByInterface
{
    /**
     * Set in onAttach and cleared in onDetach; initListView, the list observer and
     * selectOrClearSelectedLeadIfNeeded use it without a null check, so they rely on the fragment
     * being attached.
     */
    private OnProfileListFragmentEventListener mCallback;
    private ListView mLeadListView;
    /**
     * Backing list handed to the adapter; the list observer refills it in place instead of
     * replacing it, so the adapter keeps seeing the same instance.
     */
    private List<Lead> mLeadsList = new ArrayList<>();
    private LeadListAdapter mAdapter;

    private AppSwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mEmptyTextView;

    private LeadListFragmentViewModel mViewModel;
    /**
     * Found in the activity's toolbar rather than this fragment's layout, and stays null when
     * there is no toolbar or no such view there.
     */
    private SearchView mSearchView;

    public static LeadListFragment newInstance()
    {
        return new LeadListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which adds the filter action.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lead_list_frag, container, false);

        // Runs before the views are looked up because it only touches the activity toolbar; the
        // saved state decides whether the query is reset.
        initSearchableToolbar(savedInstanceState);

        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mLeadListView = view.findViewById(R.id.leadListView);

        mEmptyTextView = view.findViewById(R.id.emptyTextView);
        mEmptyTextView.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Order matters: the adapter must exist before the view model's observer calls
        // notifyDataSetChanged, and the title reads the view model's filter, so it comes last.
        initListView();
        initViewModel(savedInstanceState);
        initSwipeRefreshLayout();
        updateActionBarTitle();
    }

    private void initListView()
    {
        // Single choice mode is only turned on when the listener allows a selected profile;
        // otherwise taps never leave a row checked.
        if(mCallback.isProfileSelectable())
        {
            mLeadListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }

        initPaging();
        mLeadListView.setOnItemClickListener(this);

        // An adapter already set on the ListView is reused; otherwise a new one is built over
        // mLeadsList so the observer's changes show after notifyDataSetChanged.
        mAdapter = (LeadListAdapter) mLeadListView.getAdapter();
        // Define ListAdapter if it hasn't been set yet.
        if(mAdapter == null)
        {
            mAdapter = new LeadListAdapter(getActivity(), R.layout.common_label_list_item, mLeadsList);
            mLeadListView.setAdapter(mAdapter);
        }
    }

    private void initPaging()
    {
        // With PAGE_SIZE 35 the integer division gives 17, and Math.round leaves it at 17; this is
        // the threshold passed to EndlessScrollListener.
        int visibleThreshold = Math.round(LeadListFragmentViewModel.PAGE_SIZE / 2);
        mLeadListView.setOnScrollListener(new EndlessScrollListener(visibleThreshold)
        {
            @Override
            public void onLoadMore(int page, int totalItemsCount)
            {
                // Asks for another page only when the rows fill every page so far: on page 0 with
                // 35 rows, 35 >= (0 + 1) * 35 so page 1 is requested; with 20 rows the last page
                // has been reached and nothing loads. A trailing null spinner row counts toward
                // the size.
                if(mLeadsList.size() >= ((mViewModel.getCurrentPage() + 1) * LeadListFragmentViewModel.PAGE_SIZE))
                {
                    mViewModel.loadNextPage();
                }
            }
        });
    }

    private void initSearchableToolbar(Bundle savedInstanceState)
    {
        BaseAppCompatActivity activity = UIUtil.getBaseAppCompatActivity(getActivity());

        if(activity != null && activity.getToolbar() != null)
        {
            mSearchView = activity.getToolbar().findViewById(R.id.searchView);
        }

        if(mSearchView != null)
        {
            // Show the searchView.
            mSearchView.setVisibility(View.VISIBLE);

            // On a fresh start the toolbar's search view may still be expanded with old text, so
            // it is cleared and collapsed; after a restore the query is left as it was.
            if(savedInstanceState == null)
            {
                // Detach the listener so that resetting the query doesn't trigger a search.
                mSearchView.setOnQueryTextListener(null);
                if(!mSearchView.isIconified())
                {
                    mSearchView.setQuery("", false);
                    mSearchView.setIconified(true);
                }
            }

            // Reattached in both cases so typing always reaches onQueryTextChange.
            mSearchView.setOnQueryTextListener(this);
            // Lets the expanded search view use the full toolbar width, placed at the end.
            mSearchView.setMaxWidth(Integer.MAX_VALUE);
            mSearchView.setLayoutParams(new Toolbar.LayoutParams(Gravity.END));
        }
    }

    private void initViewModel(Bundle savedInstanceState)
    {
        // The factory supplies the context the view model needs for its broadcast receiver; the
        // view model can outlive this view, so it may already hold rows.
        mViewModel = ViewModelProviders.of(this, new LeadListFragmentViewModelFactory(requireContext())).get(LeadListFragmentViewModel.class);

        // Tied to the view's lifecycle so the observer goes away with the view and is added again
        // for the next one.
        mViewModel.getLeadList().observe(getViewLifecycleOwner(), leads -> {
            mLeadsList.clear();
            if(leads != null)
            {
                mLeadsList.addAll(leads);
            }
            mAdapter.notifyDataSetChanged();
            // notifyDataSetChanged() removes the check on the selected item, so we re-set it
            // (or clear it if the selected profile is no longer in the list).
            if(!TextUtils.isEmpty(mCallback.getSelectedProfileId()))
            {
                selectOrClearSelectedLeadIfNeeded(false);
            }
            // The scroll listener is replaced with a fresh one after every update.
            initPaging();

            if(mLeadsList.size() == 0)
            {
                showEmptyLayout();
            }
            else
            {
                hideEmptyLayout();
            }
        });

        // Loading true hides the list and shows the refresh spinner; false or null shows the list
        // again.
        mViewModel.getLoading().observe(getViewLifecycleOwner(), loading -> setListShown(loading == null || !loading));

        // A fresh start runs a full init; after a restore the saved page, status filter and search
        // text let the view model decide whether to reload.
        if(savedInstanceState == null)
        {
            mViewModel.init();
        }
        else
        {
            String currentSearchText = savedInstanceState.getString(SaveInstanceStateKey.SEARCH_FILTER.getKey());
            int currentPage = savedInstanceState.getInt(SaveInstanceStateKey.CURRENT_PAGE.getKey());
            // Cast back to the ArrayList that onSaveInstanceState stored from
            // getCurrentFilterList.
            ArrayList<LeadStatus> statuses = (ArrayList<LeadStatus>) savedInstanceState.getSerializable(SaveInstanceStateKey.STATUS_FILTER.getKey());
            mViewModel.init(currentPage, statuses, currentSearchText);
        }
    }

    private void initSwipeRefreshLayout()
    {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull reloads from page 0 with the current filters, dropping the pages already
            // fetched.
            mViewModel.loadFirstPage();
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Skipped when state is saved before onActivityCreated has created the view model.
        if(mViewModel != null)
        {
            outState.putString(SaveInstanceStateKey.SEARCH_FILTER.getKey(), mViewModel.getCurrentSearchText());
            outState.putSerializable(SaveInstanceStateKey.STATUS_FILTER.getKey(), mViewModel.getCurrentFilterList());
            outState.putInt(SaveInstanceStateKey.CURRENT_PAGE.getKey(), mViewModel.getCurrentPage());
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // The callback is either the parent fragment or, otherwise, the @context.
        if(getParentFragment() instanceof OnProfileListFragmentEventListener)
        {
            mCallback = (OnProfileListFragmentEventListener) getParentFragment();
        }
        else if(context instanceof OnProfileListFragmentEventListener)
        {
            mCallback = (OnProfileListFragmentEventListener) context;
        }
        else
        {
            // Failing at attach time means the later unchecked uses of mCallback never meet a
            // missing listener while attached.
            throw new ClassCastException(context.toString()
                + " must implement " + OnProfileListFragmentEventListener.class.getName());
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // onItemClick and clearSelectedLeadId check for null after this; the other uses do not.
        mCallback = null;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Reloads only on a return from background, so a plain restart keeps the pages already
        // loaded.
        if(BaseDefaultApp.wasInBackground())
        {
            refreshList();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Passes true so the listener is told to clear its selection when a row is still checked
        // but no profile id is selected.
        selectOrClearSelectedLeadIfNeeded(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.lead_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if(id == R.id.menu_filter_leads)
        {
            showLeadStatusesDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * We use onQueryTextChange() instead of onQueryTextSubmit() because we want to display results live instead of waiting for a submit.
     */
    @Override
    public boolean onQueryTextChange(String newText)
    {
        // The newText can be null.
        if(!DataUtil.getValueOrEmpty(newText).equals(DataUtil.getValueOrEmpty(mViewModel.getCurrentSearchText())))
        {
            // Any real change of text drops the checked row and the listener's selection before
            // the rows are refiltered.
            clearSelectedLeadId(true);
            triggerTextSearch();
        }

        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Lead item = (Lead) mLeadListView.getItemAtPosition(position);

        if(mCallback != null)
        {
            if(mCallback.isProfileSelectable())
            {
                mLeadListView.setItemChecked(position, true);
            }

            mCallback.onProfileSelected(item);
        }
    }

    @Override
    public void refreshList()
    {
        mViewModel.loadFirstPage();
    }

    private void showEmptyLayout()
    {
        mEmptyTextView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyLayout()
    {
        mEmptyTextView.setVisibility(View.GONE);
    }

    private void setListShown(boolean shown)
    {
        // While loading, the empty text is hidden as well; the list observer shows it again if the
        // loaded result is empty.
        if(!shown)
        {
            mEmptyTextView.setVisibility(View.GONE);
        }

        mLeadListView.setVisibility(shown ? View.VISIBLE : View.GONE);
        mSwipeRefreshLayout.setRefreshing(!shown);
    }

    public void selectOrClearSelectedLeadIfNeeded(boolean triggerCallback)
    {
        // A selected id rechecks its row; with no id, a leftover check is cleared, and the
        // listener hears of it only when triggerCallback is true.
        if(!TextUtils.isEmpty(mCallback.getSelectedProfileId()))
        {
            selectLeadInListView(mCallback.getSelectedProfileId());
        }
        else if(mLeadListView.getCheckedItemCount() > 0)
        {
            clearSelectedLeadId(triggerCallback);
        }
    }

    private void selectLeadInListView(String leadId)
    {
        // Only select when both the view and the adapter exist.
        boolean showedSelectedLead = (getView() != null & mAdapter != null);
        if(showedSelectedLead)
        {
            int itemIndex = -1;
            List<Lead> items = mAdapter.getData();
            if(!DataUtil.isEmpty(items))
            {
                for(int i = 0; i < items.size(); i++)
                {
                    // Every matching row is checked. With CHOICE_MODE_SINGLE, the last match wins.
                    // The null spinner row is skipped.
                    if(items.get(i) != null && items.get(i).getId().equals(leadId))
                    {
                        mLeadListView.setItemChecked(i, true);
                        itemIndex = i;
                    }
                }
            }

            // No row matched, for example after a filter change, so the check is cleared without
            // calling the listener back.
            if(itemIndex == -1)
            {
                clearSelectedLeadId(false);
            }
        }
    }

    private void clearSelectedLeadId(boolean triggerCallback)
    {
        if(mLeadListView != null)
        {
            mLeadListView.setItemChecked(-1, true);
        }

        // Callers that only sync the list with the listener's state pass false, so the listener is
        // not told about a change it already made.
        if(mCallback != null && triggerCallback)
        {
            mCallback.clearSelectedProfile();
        }
    }

    //region Filters
    private void updateActionBarTitle()
    {
        String title = getString(R.string.leads_title);
        // The default filter is New plus Pending in any order; any other set shows the filtered
        // title.
        if(!mViewModel.isDefaultFilter())
        {
            title = getString(R.string.leads_filtered_title);
        }
        UIUtil.setActionBarTitle(getActivity(), title);
    }

    private void showLeadStatusesDialog()
    {
        // Labels are fetched from the injected interactor each time, and their order fixes the
        // index the checkbox callback uses.
        List<LeadStatusLabel> leadStatusesLabels = KoinJavaComponent.<GetAllLeadStatusLabelsInteractor>inject(GetAllLeadStatusLabelsInteractor.class).getValue().execute();

        List<CharSequence> statusesCheckBoxesLabels = new ArrayList<>();

        int indexPosition = 0;
        // Parallel to the labels: with labels for New, Pending and a third status and a filter of
        // New and Pending, this becomes true, true, false.
        boolean[] checkedItems = new boolean[leadStatusesLabels.size()];
        for(LeadStatusLabel leadStatusLabel : leadStatusesLabels)
        {
            checkedItems[indexPosition] = mViewModel.getCurrentFilterList().contains(leadStatusLabel.getLeadStatus());
            statusesCheckBoxesLabels.add(leadStatusLabel.getLabel());
            indexPosition++;
        }

        CharSequence[] items = statusesCheckBoxesLabels.toArray(new CharSequence[statusesCheckBoxesLabels.size()]);
        // A copy, so checkbox changes reach the view model only on OK; Cancel just dismisses and
        // the copy is dropped.
        List<LeadStatus> selectedStatuses = new ArrayList<>(mViewModel.getCurrentFilterList());

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireActivity())
            .setTitle(getString(R.string.leads_filters_dialog_title))
            .setMultiChoiceItems(items, checkedItems, (dialogInterface, indexSelected, isChecked) -> {
                if(isChecked)
                {
                    selectedStatuses.add(leadStatusesLabels.get(indexSelected).getLeadStatus());
                }
                else
                {
                    selectedStatuses.remove(leadStatusesLabels.get(indexSelected).getLeadStatus());
                }
            })
            .setPositiveButton(getString(R.string.common_ok), (dialog, whichButton) -> {
                // An all-unchecked choice is sent as an empty list, which loadPage turns into the
                // default New and Pending filter.
                clearSelectedLeadId(true);
                mViewModel.searchByStatuses(selectedStatuses);
                updateActionBarTitle();
            })
            .setNegativeButton(getString(R.string.common_cancel), (dialog, which) -> dialog.dismiss());

        dialogBuilder.show();
    }

    private void triggerTextSearch()
    {
        if(mSearchView != null)
        {
            String searchTerm = null;

            //trigger text search
            String query = mSearchView.getQuery().toString();
            // An empty query becomes null so it matches a null current text; the raw query,
            // possibly empty, is still what gets passed on.
            searchTerm = (!TextUtils.isEmpty(query) ? query : null);

            //if the searchTerm didn't change, just leave the results the same
            String currentSearchFilter = mViewModel.getCurrentSearchText();
            if(currentSearchFilter == null && searchTerm == null)
            {
                return;
            }
            else if(currentSearchFilter != null && currentSearchFilter.equals(searchTerm))
            {
                return;
            }

            // Filters rows already held by the view model; no request is sent.
            mViewModel.filterListByText(query);
        }
    }
    //endregion Filters

    @Override
    public boolean mustHandleBackPressFromParent()
    {
        // An open search is cleared and collapsed and false is returned; otherwise true leaves the
        // back press to the caller.
        if(mSearchView != null && !mSearchView.isIconified())
        {
            mSearchView.setQuery("", false);
            mSearchView.setIconified(true);

            return false;
        }

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query)
    {
        // Submits are consumed and ignored because the search already runs on each text change.
        return true;
    }

    private enum SaveInstanceStateKey
    {
        CURRENT_PAGE, SEARCH_FILTER, STATUS_FILTER;

        /**
         * The key is the constant's name, so renaming a constant changes the key under which state
         * is saved and read.
         */
        public String getKey()
        {
            return name();
        }
    }
}
