/*
 * Runs a search screen in which the user types a query, picks emplacements as chips or picks a
 * single place, and then finishes the host activity with the choice as its result. Each text edit
 * sends the query and the map bounds from the fragment arguments to the view model. The view
 * model's LiveData streams then drive the adapters, the chip row, the progress bar and the
 * visibility of each section. The selected emplacements live in the view model and are shared by
 * the adapters, the chips and every finish path. The fragment must be built through newInstance,
 * because the search bounds come only from its arguments.
 */
package com.alsavia.ui.search.suggestion

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.quanelor.data.LabelKey
import com.quanelor.data.search.LatLngBounds
import com.quanelor.data.search.suggestion.Emplacement
import com.quanelor.data.search.suggestion.Place
import com.alsavia.R
import com.alsavia.databinding.SearchSuggestionFragmentBinding
import com.alsavia.network.error.ServiceErrorObserver
import com.alsavia.ui.common.component.DividerItemDecoration
import com.alsavia.ui.common.extensionfunctions.dpToPx
import com.alsavia.ui.search.suggestion.emplacement.EmplacementSuggestionAdapter
import com.alsavia.ui.search.suggestion.emplacement.OnEmplacementSuggestionResultClickListener
import com.alsavia.ui.search.suggestion.place.PlaceSuggestionAdapter
import com.alsavia.ui.utils.TextFormatterUtil
import com.alsavia.ui.utils.UIUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchSuggestionFragment : Fragment() {

    private val searchSuggestionViewModel by viewModel<SearchSuggestionViewModel>()
    private lateinit var binding: SearchSuggestionFragmentBinding

    private val searchAutoCompleteTextOnEditorActionListener =
        TextView.OnEditorActionListener { _, actionCode, event ->
            if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || actionCode == EditorInfo.IME_ACTION_DONE) {
                // Fires on the hardware Enter key or the IME Done action. It returns false, so the
                // event is not consumed and the text view still runs its default handling.
                finishWithEmplacementSelections(searchSuggestionViewModel.emplacementSelections.value)
            }
            false
        }

    private val searchAutoCompleteTextChangeListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        // Each edit sends a search, including the empty query left after clearing the field. If
        // the arguments hold no bounds, getSearchBounds yields null and no search is sent at all.
        override fun afterTextChanged(editable: Editable) {
            getSearchBounds()?.let {
                searchSuggestionViewModel.searchSuggestion(
                    query = editable?.toString().orEmpty(),
                    bounds = it
                )
            }
        }
    }

    /**
     * Handed to the emplacement adapter. Adding or removing an item only changes the view model's
     * selections, which observeSelections then shows. Returning a single item ends the screen at
     * once with a one-element list, whatever else was selected.
     */
    private val emplacementSuggestionClickListener = object : OnEmplacementSuggestionResultClickListener {

        override fun onRemoveItem(suggestion: Emplacement) {
            searchSuggestionViewModel.removeSelection(suggestion)
        }

        override fun onAddItem(suggestion: Emplacement) {
            searchSuggestionViewModel.addSelection(suggestion)
        }

        override fun onReturnSelection(suggestion: Emplacement) {
            finishWithEmplacementSelections(listOf(suggestion))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchSuggestionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Views are set up before the observers are registered. The observers cast the RecyclerView
     * adapters, so each adapter has to be assigned first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackArrow()
        setupBackgroundClickListener()
        setupSearchAutoCompleteTextView()
        // The initial selections are copied from the arguments into the view model only on first
        // creation, not when the fragment is restored from saved state.
        if (savedInstanceState == null) setupInitialSelections()
        // One flag controls both whether the Done button shows and whether the emplacement list is
        // set up at all.
        val emplacementAvailable = searchSuggestionViewModel.isSearchSuggestionEmplacementAvailable()
        setupDoneButton(emplacementAvailable)
        // emplacement search
        if (emplacementAvailable) initSearchSuggestionEmplacement()
        // place search
        if (searchSuggestionViewModel.isSearchSuggestionPlaceAllowed()) initSearchSuggestionPlace()
        observeSelections()
        observeSelectedPlace()
        observeLoading()
        observeExceptions()
    }

    /*
     * ************** BINDING UI ***********************
     */

    private fun setupBackgroundClickListener() {
        // Tapping outside the content confirms the current selections, in the same way as the Done
        // button.
        binding.rootLayout.setOnClickListener {
            finishWithEmplacementSelections(searchSuggestionViewModel.emplacementSelections.value)
        }
    }

    private fun setupBackArrow() = binding.suggestionSearchBackImageButton.setOnClickListener {
        // The back arrow discards any changes and returns the selections the screen was opened
        // with.
        finishWithEmplacementSelections(searchSuggestionViewModel.initialSelection)
    }

    private fun setupDoneButton(isSearchSuggestionEmplacementAvailable: Boolean) {
        binding.doneButton.run {
            // INVISIBLE, rather than GONE, keeps the button's space in the layout when emplacement
            // search is unavailable.
            visibility = if (isSearchSuggestionEmplacementAvailable) View.VISIBLE else View.INVISIBLE
            setOnClickListener {
                finishWithEmplacementSelections(searchSuggestionViewModel.emplacementSelections.value)
            }
        }
    }

    private fun setupSearchAutoCompleteTextView() {
        binding.autoCompleteTextView.run {
            hint = UIUtil.getLabelOrLocalString(resources, LabelKey.EMPLACEMENT_AUTO_COMPLETE_PLACE_HOLDER, R.string.search_suggestion_actionbar_hint)
            setSingleLine(true)
            imeOptions = EditorInfo.IME_ACTION_DONE
            setOnEditorActionListener(searchAutoCompleteTextOnEditorActionListener)
            requestFocus()
            addAutoCompleteTextChangedListener()
        }
    }

    /**
     * Yields null when the bounds argument is absent. This is the case that stops text changes
     * from searching.
     */
    private fun getSearchBounds() = arguments?.getSerializable(INITIAL_BOUNDS_INTENT_KEY) as LatLngBounds?

    private fun getInitialSelections() = (
            arguments?.getSerializable(INITIAL_SUGGESTIONS_INTENT_KEY) as Array<Emplacement>?
    )?.toList() ?: emptyList()

    private fun addAutoCompleteTextChangedListener() {
        binding.autoCompleteTextView.addTextChangedListener(searchAutoCompleteTextChangeListener)
    }

    private fun setupEmplacementSuggestionRecyclerView() =
        binding.emplacementSuggestionsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            isNestedScrollingEnabled = false
            adapter = EmplacementSuggestionAdapter(emplacementSuggestionClickListener)
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    RecyclerView.VERTICAL,
                    RECYCLER_VIEW_DIVIDER_MARGIN_START_DP.dpToPx, 0, null
                )
            )
        }

    private fun setupEmplacementSuggestionTitle() {
        binding.emplacementsTextView.text = UIUtil.getLabelOrLocalString(resources, LabelKey.EMPLACEMENT_AUTO_COMPLETE_TITLE, R.string.search_suggestion_emplacements_label)
    }

    private fun setupEmplacementSuggestionShowMoreButton() {
        // These buttons only ask the view model for more or fewer items. Their visibility comes
        // from the two observers registered in initSearchSuggestionEmplacement.
        binding.showMoreButton.setOnClickListener {
            searchSuggestionViewModel.showMoreEmplacementSuggestions()
        }
        binding.showLessButton.setOnClickListener {
            searchSuggestionViewModel.showLessEmplacementSuggestions()
        }
    }

    private fun setupPlaceSuggestionRecyclerView() =
        binding.placeSuggestionsRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            isNestedScrollingEnabled = false
            // A place tap does not finish the screen directly. It requests details, and the screen
            // finishes when selectedPlaceDetails emits.
            adapter = PlaceSuggestionAdapter {
                searchSuggestionViewModel.getPlaceDetails(it)
            }
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    RecyclerView.VERTICAL,
                    0, 0, null
                )
            )
        }

    private fun setupPlaceSuggestionTitle() {
        binding.placeSuggestionsLabel.text = UIUtil.getLabelOrLocalString(resources, LabelKey.POI_AUTO_COMPLETE_TITLE, R.string.search_suggestion_places_label)
    }

    private fun updateChipsViewGroup(selections: List<Emplacement>) {
        binding.suggestionsChipGroup.run {
            // The chips are rebuilt from scratch on every selection change. Each chip keeps its
            // emplacement in its tag.
            removeAllViews()
            selections.forEach { addView(getChip(it)) }
            invalidate()
        }
        // Scroll to the end of the chip group on each selection
        binding.chipGroupScrollView.post { binding.chipGroupScrollView.fullScroll(View.FOCUS_DOWN) }
        handleDividerVisibility()
    }

    private fun getChip(emplacement: Emplacement) =
        Chip(context).apply {
            tag = emplacement
            text = TextFormatterUtil().removeHtmlTagsFromText(emplacement.labelWithSearchTag)
            isCloseIconVisible = true
            // Removal goes through the view model, and the selection observer then rebuilds this
            // row without the chip.
            setOnCloseIconClickListener { searchSuggestionViewModel.removeSelection(emplacement) }
        }

    /*
     * ************** INIT INITIAL SEARCH SUGGESTION ***********************
     */

    private fun setupInitialSelections() {
        val initialSelections = getInitialSelections()
        searchSuggestionViewModel.setInitialSelection(initialSelections)
        // Each initial item is added through addSelection, the same path a user tap takes.
        initialSelections.forEach { searchSuggestionViewModel.addSelection(it) }
    }

    /*
     * ************** OBSERVERS ***********************
     */

    private fun observeSelections() {
        searchSuggestionViewModel.emplacementSelections.observe(viewLifecycleOwner) {
            updateChipsViewGroup(it)
            (binding.emplacementSuggestionsRecyclerView.adapter as EmplacementSuggestionAdapter?)?.updateSelections(it)
        }
    }

    private fun observeSelectedPlace() {
        searchSuggestionViewModel.selectedPlaceDetails.observe(viewLifecycleOwner) {
            // Any emission ends the screen. A null place still finishes with RESULT_OK, but the
            // intent carries no place extra.
            finishWithPlaceSelection(it)
        }
    }

    private fun observeEmplacementSuggestionResults() {
        searchSuggestionViewModel.emplacementSuggestions.observe(viewLifecycleOwner) {
            (binding.emplacementSuggestionsRecyclerView.adapter as EmplacementSuggestionAdapter).update(it)
            val visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            // isVisible = false maps to GONE, matching the label's visibility, so an empty list
            // takes no space.
            binding.emplacementSuggestionsRecyclerView.isVisible = it.isNotEmpty()
            binding.emplacementsTextView.visibility = visibility
            handleSearchResultsVisibility()
        }
    }

    private fun observeEmplacementSuggestionShowMoreButtonVisibility() {
        searchSuggestionViewModel.isShowMoreEmplacementSuggestionAvailable
            .observe(viewLifecycleOwner) { binding.showMoreButton.isVisible = it }
    }

    private fun observeEmplacementSuggestionShowLessButtonVisibility() {
        searchSuggestionViewModel.isShowLessEmplacementSuggestionAvailable
            .observe(viewLifecycleOwner) { binding.showLessButton.isVisible = it }
    }

    private fun observePlaceSuggestionResults() {
        searchSuggestionViewModel.placeSuggestions.observe(viewLifecycleOwner) {
            (binding.placeSuggestionsRecyclerView.adapter as PlaceSuggestionAdapter).update(it)
            val visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            binding.placeSuggestionsRecyclerView.isVisible = it.isNotEmpty()
            binding.placeSuggestionsLabel.visibility = visibility
            handleSearchResultsVisibility()
        }
    }

    private fun handleSearchResultsVisibility() {
        // The whole suggestions block shows when either list has items. For example, zero
        // emplacements and two places keep it visible.
        binding.suggestionsLayout.isVisible = containSearchResults()
        handleDividerVisibility()
    }

    /**
     * A null selection value counts the same as an empty list.
     */
    private fun containSelections() = searchSuggestionViewModel.emplacementSelections.value.isNullOrEmpty().not()

    /**
     * The current LiveData values are read directly, so the result reflects whatever each stream
     * last emitted, and null counts as empty.
     */
    private fun containSearchResults(): Boolean {
        val emplacementSuggestions = searchSuggestionViewModel.emplacementSuggestions
        val placeSuggestions = searchSuggestionViewModel.placeSuggestions
        return emplacementSuggestions.value.isNullOrEmpty().not() || placeSuggestions.value.isNullOrEmpty().not()
    }

    private fun observeLoading() {
        searchSuggestionViewModel.loading.observe(viewLifecycleOwner) {
            // INVISIBLE keeps the progress bar's space, so the layout does not shift while loading
            // toggles.
            binding.progressBar.visibility = if (it) View.VISIBLE else View.INVISIBLE
            handleDividerVisibility()
        }
    }

    private fun handleDividerVisibility() {
        // The divider shows if any one source has content. A null loading value counts as not
        // loading. For example, with loading false, no selections and one place result, the
        // divider is visible.
        binding.divider.isVisible =
            searchSuggestionViewModel.loading.value == true ||
                    containSelections() ||
                    containSearchResults()
    }

    private fun observeExceptions() {
        // Service errors are handed to ServiceErrorObserver together with the host activity and
        // the child fragment manager.
        searchSuggestionViewModel.exception.observe(viewLifecycleOwner, ServiceErrorObserver(requireActivity(), childFragmentManager))
    }

    /**
     * A null list still sets RESULT_OK, but with no selections extra. A non-null list, even an
     * empty one, is stored as an array under EMPLACEMENT_SELECTIONS_KEY.
     */
    private fun finishWithEmplacementSelections(emplacementSelections: List<Emplacement>?) {
        Intent().apply {
            emplacementSelections?.let { putExtra(EMPLACEMENT_SELECTIONS_KEY, emplacementSelections.toTypedArray()) }
            activity?.setResult(Activity.RESULT_OK, this)
        }
        // finish is called outside the apply block, after setResult, so the result is in place
        // before the activity closes.
        activity?.finish()
    }

    private fun finishWithPlaceSelection(place: Place?) {
        Intent().apply {
            place?.let { putExtra(PLACE_SELECTION_KEY, it) }
            activity?.setResult(Activity.RESULT_OK, this)
        }
        activity?.finish()
    }

    /**
     * Called only when the view model allows place search. Otherwise the place list keeps no
     * adapter and no observer.
     */
    private fun initSearchSuggestionPlace() {
        setupPlaceSuggestionRecyclerView()
        setupPlaceSuggestionTitle()
        observePlaceSuggestionResults()
    }

    /**
     * The show-less listener is also wired inside setupEmplacementSuggestionShowMoreButton, so
     * both paging buttons depend on this branch.
     */
    private fun initSearchSuggestionEmplacement() {
        setupEmplacementSuggestionRecyclerView()
        setupEmplacementSuggestionTitle()
        setupEmplacementSuggestionShowMoreButton()
        observeEmplacementSuggestionResults()
        observeEmplacementSuggestionShowMoreButtonVisibility()
        observeEmplacementSuggestionShowLessButtonVisibility()
    }

    companion object {

        /**
         * The two public keys are the ones a caller reads from the result intent. The private keys
         * only link newInstance to the argument getters.
         */
        const val EMPLACEMENT_SELECTIONS_KEY = "current_emplacements"
        const val PLACE_SELECTION_KEY = "current_place"
        private const val INITIAL_BOUNDS_INTENT_KEY = "initial_bounds"
        private const val INITIAL_SUGGESTIONS_INTENT_KEY = "initial_suggestions"
        private const val RECYCLER_VIEW_DIVIDER_MARGIN_START_DP = 50f

        /**
         * The selections are stored as an array and turned back into a list by
         * getInitialSelections. The bounds are later read on every text change.
         */
        fun newInstance(selections: List<Emplacement>, bounds: LatLngBounds) = SearchSuggestionFragment().apply {
            arguments = Bundle().apply {
                putSerializable(INITIAL_SUGGESTIONS_INTENT_KEY, selections.toTypedArray())
                putSerializable(INITIAL_BOUNDS_INTENT_KEY, bounds)
            }
        }
    }
}
