/*
 * Shows a list of saved searches, or of matrix searches when the SEARCH_TYPE argument names
 * MATRIX_SEARCH. A SavedSearchViewModel supplies loading and list LiveData, which drive the
 * refresh spinner and the adapter. Taps open SearchResultsActivity. In the non-matrix case, a long
 * press switches the ListView into multiple-choice mode and reports that mode and the selection
 * count to the host through SavedSearchFragmentListener. The host later calls delete() or
 * resetSelection() to leave that mode. The list's choice mode is the only record of whether delete
 * mode is on, so the click handlers check it first.
 */
package com.alsavia.ui.savedsearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.quanelor.data.search.SearchMode
import com.alsavia.R
import com.alsavia.data.SavedSearch
import com.alsavia.databinding.SaveSearchListBinding
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.ui.search.SearchActivity
import com.alsavia.ui.search.results.SearchResultsActivity
import com.alsavia.ui.search.results.SearchResultsFragment
import com.alsavia.ui.utils.UIUtil

class SavedSearchFragment : Fragment() {

    /**
     * Resolved in onAttach from the parent fragment or the hosting context and cleared in
     * onDetach, so notifications are skipped while detached.
     */
    private var fragmentListener: SavedSearchFragmentListener? = null
    private lateinit var viewModel: SavedSearchViewModel

    /**
     * Set in onViewCreated from the arguments; it stays false when there are no arguments or
     * another type name is given.
     */
    private var _isMatrix = false
    val isMatrix: Boolean
        get() = _isMatrix

    private lateinit var binding: SaveSearchListBinding
    /**
     * Lazy, so requireContext() runs only once the fragment is attached; the adapter starts empty
     * and observeLocalSearch refills it.
     */
    private val  savedSearchesListAdapter : SavedSearchItemAdapter by lazy { SavedSearchItemAdapter(requireContext(), R.layout.save_search_list_item, ArrayList()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SaveSearchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Compares names as strings because newInstance stores SavedSearchType.name.
            _isMatrix = it.getString(SEARCH_TYPE) == SavedSearchType.MATRIX_SEARCH.name
        }
        // The factory receives the matrix flag, and the view model must exist before the observers
        // below are registered and before the first load.
        viewModel = ViewModelProvider(this, SavedSearchViewModelFactory(_isMatrix)).get(SavedSearchViewModel::class.java)
        setupSaveSearchList()
        setupSwipeRefreshLayout()
        observeLoading()
        observeLocalSearch()
        // Posting runs the first load on a later pass of the main loop instead of inside
        // onViewCreated.
        binding.savedSearchesList.post {
            performLoading()
        }
    }

    private fun setupSwipeRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            performLoading()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            logGoogleAnalyticsScreen()
        }
    }

    fun performLoading() {
        viewModel.load()
    }

    /**
     * Posts the screen-name update to run later on the current thread's looper; the Boolean is
     * only whether the post was queued, and setUserVisibleHint ignores it.
     */
    private fun logGoogleAnalyticsScreen(): Boolean {
        return Handler().post {
                    val screenName =
                        if (_isMatrix) {
                            ScreenNameUtil.TrackedScreen.MATRIX_SEARCHES_LIST.screenName
                        } else {
                            ScreenNameUtil.TrackedScreen.SAVED_SEARCHES_LIST.screenName
                        }
                    UIUtil.getBaseAppCompatActivity(requireActivity()).setCurrentScreenName(screenName)

                }
    }

    private fun setupSaveSearchList() {
        binding.savedSearchesList.choiceMode = AbsListView.CHOICE_MODE_NONE
        binding.savedSearchesList.adapter = savedSearchesListAdapter
        // In multiple-choice mode the ListView has already toggled the tapped row, so only the new
        // count is reported; otherwise the tap opens the search.
        binding.savedSearchesList.setOnItemClickListener { _, _, position, _ ->
            if (isMultiSelectMode()) {
                notifyActivityNbItemSelectedChanged()
            } else {
                savedSearchClicked(binding.savedSearchesList.getItemAtPosition(position) as SavedSearch)
            }
        }
        // Matrix lists never enter delete mode; returning true still consumes the long press.
        binding.savedSearchesList.setOnItemLongClickListener { _, _, position, _ ->
            if (_isMatrix) {
                return@setOnItemLongClickListener true
            }
            startDeleteMode()
            // startDeleteMode must run first because setItemChecked does nothing while the list is
            // in CHOICE_MODE_NONE, so the pressed row would not be selected.
            binding.savedSearchesList.setItemChecked(position, !binding.savedSearchesList.isItemChecked(position))
            notifyActivityNbItemSelectedChanged()
            true
        }
    }

    /**
     * Does nothing when multiple-choice mode is already on, so the host hears of delete mode only
     * on entry.
     */
    fun startDeleteMode() {
        if (!isMultiSelectMode()) {
            binding.savedSearchesList.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
            notifyActivityOfDeleteModeEnabled()
            notifyActivityNbItemSelectedChanged()
        }
    }

    private fun notifyActivityNbItemSelectedChanged() {
        var nbItemSelected = 0
        // The total is sent even when it is zero, so the host can react to an emptied selection.
        for (i in 0..binding.savedSearchesList.adapter.count) {
            if (binding.savedSearchesList.isItemChecked(i)) {
                nbItemSelected++
            }
        }
        fragmentListener?.nbItemSelectedChanged(nbItemSelected)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the listener takes precedence over the hosting
        // activity; if neither does, attaching fails with ClassCastException.
        fragmentListener = when {
            parentFragment is SavedSearchFragmentListener -> parentFragment as SavedSearchFragmentListener
            context is SavedSearchFragmentListener -> context
            else -> throw ClassCastException(context.toString()
                    + " must implement "
                    + SavedSearchFragmentListener::class.java.name)
        }

    }

    override fun onDetach() {
        super.onDetach()
        fragmentListener = null
    }

    private fun notifyActivityOfDeleteModeEnabled() {
        fragmentListener?.enableDeleteMode()
    }

    private fun isMultiSelectMode(): Boolean {
        return binding.savedSearchesList.choiceMode == AbsListView.CHOICE_MODE_MULTIPLE
    }

    private fun savedSearchClicked(savedSearch: SavedSearch) {
        if (_isMatrix) {
            showMatrixSearchResult(savedSearch)
        } else {
            showSavedSearchDetail(savedSearch)
        }
    }

    private fun showMatrixSearchResult(savedSearch: SavedSearch) {
        val i = Intent(requireContext(), SearchResultsActivity::class.java)
        // Matrix results get only the saved search id under the savedSearchID key; the map is
        // passed as a HashMap so it can go in as a Serializable extra.
        val criteria = mutableMapOf(MATRIX_SEARCH_CRITERIA_KEY to savedSearch.id)
        i.putExtra(SearchActivity.IntentKey.INITIAL_SEARCH_CRITERIA.key, criteria as HashMap<*, *>)
        i.putExtra(SearchResultsActivity.IntentKey.VIEWMODE.key, SearchMode.MATRIX_SEARCH)
        startActivity(i)
    }

    private fun showSavedSearchDetail(savedSearch: SavedSearch) {
        val i = Intent(requireContext(), SearchResultsActivity::class.java)
        i.putExtra(SearchResultsFragment.ArgumentKey.SAVED_SEARCH.key, savedSearch)
        i.putExtra(SearchResultsActivity.IntentKey.VIEWMODE.key, SearchMode.SAVED_SEARCH)
        // Started for a result so that an OK reply under REQUEST_CODE_SEARCH_UPDATED reloads the
        // list in onActivityResult.
        startActivityForResult(i, REQUEST_CODE_SEARCH_UPDATED)
    }

    companion object {

        private const val SEARCH_TYPE = "SEARCH_TYPE"

        /**
         * Create the fragment through this method, because onViewCreated reads the list type back
         * from the arguments.
         */
        fun newInstance(pSearchType: SavedSearchType): SavedSearchFragment {
            val instance = SavedSearchFragment()
            val arguments = Bundle()
            arguments.putString(SEARCH_TYPE, pSearchType.name)
            instance.arguments = arguments
            return instance
        }

        private const val REQUEST_CODE_SEARCH_UPDATED = 0
        private const val MATRIX_SEARCH_CRITERIA_KEY = "savedSearchID"
    }

    override fun onActivityResult(pRequestCode: Int, pResultCode: Int, pData: Intent?) {
        // Non-OK results return before the superclass call; only an OK result for the saved-search
        // request triggers a reload.
        if (pResultCode != Activity.RESULT_OK) {
            return
        }
        when (pRequestCode) {
            REQUEST_CODE_SEARCH_UPDATED -> {
                viewModel.load()
            }
        }
        super.onActivityResult(pRequestCode, pResultCode, pData)
    }

    private fun observeLoading() {
        // Null states are ignored and leave the spinner as it was.
        viewModel.loading.observe(requireActivity()) { loadingState ->
            if (loadingState != null) {
                updateLoadingState(loadingState)
            }
        }

    }
    /**
     * Both LOADING and DELETE show the refresh spinner; only NONE hides it.
     */
    private fun updateLoadingState(loadingState: SavedSearchLoadingType) {
        when (loadingState) {
            SavedSearchLoadingType.NONE -> {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            SavedSearchLoadingType.LOADING -> {
                binding.swipeRefreshLayout.isRefreshing = true
            }
            SavedSearchLoadingType.DELETE -> {
                binding.swipeRefreshLayout.isRefreshing = true
            }
        }
    }

    private fun observeLocalSearch() {
        // Each non-null list replaces the adapter contents entirely, and the empty-state text is
        // shown only for an empty list; a null value leaves both unchanged.
        viewModel.saveSearch.observe(requireActivity()) { list ->
            if (list != null) {
                savedSearchesListAdapter.clear()
                savedSearchesListAdapter.addAll(list)
                savedSearchesListAdapter.notifyDataSetChanged()

                val isListEmpty = list.isEmpty()
                if (!isListEmpty) {
                    binding.emptyListTextView.visibility = View.GONE
                } else {
                    binding.emptyListTextView.visibility = View.VISIBLE
                    binding.emptyListTextView.text = getString(R.string.save_search_none_found)
                }
            }
        }
    }

    /**
     * Unchecks rows while still in multiple-choice mode, then posts the switch back to
     * CHOICE_MODE_NONE so it runs after the current message; no count update is sent to the
     * listener.
     */
    fun resetSelection() {
        uncheckAll()
        Handler().post {
            binding.savedSearchesList.choiceMode =
                AbsListView.CHOICE_MODE_NONE
        }
    }

    private fun uncheckAll() {
        for (i in 0..binding.savedSearchesList.adapter.count) {
            binding.savedSearchesList.setItemChecked(i, false)
        }
    }

    /**
     * The selection is collected before the dialog opens, so the list deleted is the same one
     * whose size the dialog shows; on confirmation the callback also clears the checks and leaves
     * delete mode, as resetSelection does.
     */
    fun delete() {
        val selectedSearch = getSelectedSearch()
        DeleteSavedSearchConfirmationDialog.newInstance(selectedSearch.size) {
            viewModel.deleteSavedSearch(selectedSearch)
            uncheckAll()
            Handler().post {
                binding.savedSearchesList.choiceMode = AbsListView.CHOICE_MODE_NONE
            }

        }.show(requireActivity().supportFragmentManager, "edit_action_dialog")

    }

    /**
     * Returns the checked rows in list order, cast to SavedSearch; the list is empty when none are
     * checked.
     */
    private fun getSelectedSearch(): List<SavedSearch> {
        val selection = ArrayList<SavedSearch>()
        for (i in 0..binding.savedSearchesList.adapter.count) {
            if (binding.savedSearchesList.isItemChecked(i)) {
                selection.add(binding.savedSearchesList.getItemAtPosition(i) as SavedSearch)
            }
        }
        return selection
    }

}
