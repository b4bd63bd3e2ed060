/*
 * Shows a read-only search action bar: the current location tokens appear as one comma-separated
 * line sized to the measured layout width, plus a "x more" counter, an optional back button, an
 * optional action button and an option menu button. Every click is forwarded to a listener
 * resolved in onAttach, either the parent fragment or the host context. Tokens arrive through
 * newInstance arguments, are replaced by saved state on recreation, are held in currentTokens and
 * are written back in onSaveInstanceState. Binding is assigned in onCreateView, so the public
 * methods must only be called once the view exists.
 */
package com.alsavia.ui.search.suggestion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.quanelor.data.LabelKey
import com.quanelor.data.search.suggestion.Emplacement
import com.alsavia.R
import com.alsavia.databinding.SearchSuggestionActionbarReadonlyFragBinding
import com.alsavia.ui.common.BaseFragment
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.common.extensionfunctions.dpToPx
import com.alsavia.ui.search.suggestion.utils.SearchSuggestionReadOnlyTextGenerator
import com.alsavia.ui.utils.UIUtil
import java.io.Serializable
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin

class SearchSuggestionReadOnlyFragment : BaseFragment() {

    /**
     * Contract the host must implement; each click handler calls it through a safe call, so clicks
     * do nothing while the fragment is detached.
     */
    interface OnFragmentEventListener {

        fun onBackButtonClicked()

        fun onActionButtonClicked()

        fun onActionMenuClicked(anchorView: View)

        fun onAutoCompleteTextClicked()

    }

    companion object {

        /**
         * Packs tokens, back-arrow flag and action label into the arguments; the list is cast to
         * Serializable, so a list type that is not Serializable makes this call throw
         * ClassCastException.
         */
        @JvmStatic
        fun newInstance(
            currentTokens: List<Emplacement>,
            isBackArrowEnabled: Boolean,
            actionLabel: String
        ): SearchSuggestionReadOnlyFragment {
            val fragment = SearchSuggestionReadOnlyFragment()
            val args = Bundle()
            args.putSerializable(ArgumentKey.CURRENT_TOKENS.key, currentTokens as Serializable)
            args.putBoolean(ArgumentKey.IS_BACK_ARROW_VISIBLE.key, isBackArrowEnabled)
            args.putString(ArgumentKey.ACTION_LABEL.key, actionLabel)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Bundle keys are the constant names themselves, e.g. CURRENT_TOKENS.key is "CURRENT_TOKENS".
     */
    enum class ArgumentKey {
        CURRENT_TOKENS,
        IS_BACK_ARROW_VISIBLE,
        ACTION_LABEL;

        val key: String

        init {
            key = name
        }
    }

    /**
     * Keys for the saved-state bundle; its single key has the same string as the argument key but
     * is read from a different bundle.
     */
    enum class SavedInstanceKey {
        CURRENT_TOKENS;

        val key: String

        init {
            key = name
        }
    }

    /*****************
     * CALLBACK
     */

    private var callback: OnFragmentEventListener? = null

    /**
     * The parent fragment wins over the host context; if neither implements the listener,
     * attaching fails with ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = parentFragment as? OnFragmentEventListener
            ?: (context as? OnFragmentEventListener
            ?: throw ClassCastException(context.toString() + " must implement " + OnFragmentEventListener::class.java.name))
    }

    /**
     * Dropping the reference makes late clicks after detach fall through the safe calls.
     */
    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    /*****************
     * ATTRIBUTS
     */

    private val CHIP_SEPARATOR = ", "
    /**
     * Tokens currently shown; kept as a field so it outlives a view recreation, filled in
     * initAutoCompleteLayout, emptied by reset and saved in onSaveInstanceState.
     */
    private val currentTokens = ArrayList<Emplacement>()
    /**
     * Assigned in onCreateView; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SearchSuggestionActionbarReadonlyFragBinding


    /*****************
     * LIFE CYLCE
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchSuggestionActionbarReadonlyFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * All four steps read binding, which onCreateView has just assigned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Define views
        initToolbar()

        // Show current tokens
        initAutoCompleteLayout(savedInstanceState)

        // Set action label
        initActionButton()

        // Show action menu
        initOptionMenuButton()
    }

    /**
     * Stored so that initAutoCompleteLayout prefers these tokens over the original arguments when
     * the fragment is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(SavedInstanceKey.CURRENT_TOKENS.key,
            currentTokens as Serializable
        )
        super.onSaveInstanceState(outState)
    }

    /*****************
     * UI
     */

    /**
     * Init dynamic toolbar's elements.
     */
    private fun initToolbar() {

        // Show the close (back) icon(s)
        initToolbarBackButtonVisibility()

        // Set Action bar color
        val brandingColorProvider: BrandingColorProvider by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            SearchSuggestionReadOnlyFragmentInitToolbarInlinedInjectDefaultClosure(this, null, null)
        )
        // Reading the delegate here is its first access, so the provider is resolved once per
        // initToolbar call.
        binding.rootLayout.setBackgroundColor(brandingColorProvider.getPrimaryColor())
    }

    /**
     * Init the status of the close (back) button.
     */
    private fun initToolbarBackButtonVisibility() {

        // Show the "back" button ?
        val isBackButtonVisible =
            arguments != null && arguments?.getBoolean(ArgumentKey.IS_BACK_ARROW_VISIBLE.key, false) == true
        // Missing arguments or a missing flag both give GONE, so the button takes no space.
        binding.suggestionSearchBackButton.visibility = if (isBackButtonVisible) View.VISIBLE else View.GONE

        // Init "back button" callback
        binding.suggestionSearchBackButton.setOnClickListener {
            callback?.onBackButtonClicked()
        }
    }

    /*****************
     * ACTIONBAR ACTION
     */

    /**
     * Show action button
     */
    private fun initActionButton() {
        // Show the action button ?
        val actionLabel = arguments?.getString(ArgumentKey.ACTION_LABEL.key, "") ?: ""
        // An empty or missing label hides the button; the click listener below is still set, but a
        // GONE view receives no clicks.
        if (actionLabel.isNotEmpty()) {

            // Set action button label
            binding.filterButton.text = actionLabel
            // Show action button
            binding.filterButton.visibility = View.VISIBLE
            // Get primary color
            val brandingColorProvider: BrandingColorProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                // Runs only when getPrimaryColor is first read below, fetching the provider from
                // the Koin root scope.
                getKoin().scopeRegistry.rootScope.get()
            }
            // Override TextView attributes
            binding.filterButton.setTextColor(brandingColorProvider.getPrimaryColor())
        } else {
            binding.filterButton.visibility = View.GONE
        }

        binding.filterButton.setOnClickListener {
            callback?.onActionButtonClicked()
        }
    }

    /**
     * Update the action button label
     */
    fun updateActionButton(actionLabel: String) {
        // Only the text changes; a button hidden by initActionButton because its label was empty
        // stays hidden.
        binding.filterButton.text = actionLabel
    }

    /**
     * Init the option menu button.
     */
    private fun initOptionMenuButton() {
        binding.optionMenuButton.setOnClickListener {
            // Hands over the anchor view rather than the clicked button, so the listener can
            // position its popup on customPopupMenuAnchor.
            callback?.onActionMenuClicked(binding.customPopupMenuAnchor)
        }
    }

    /*****************
     * AUTO COMPLETE TEXT
     */

    /**
     * Init the current tokens from the arguments or the saved state and show them.
     */
    private fun initAutoCompleteLayout(savedInstanceState: Bundle?) {

        // Init "current token"
        val bundle = arguments

        // Arguments supply the starting tokens; a non-null saved state replaces them entirely,
        // even when the saved list is empty.
        val tokensFromArguments: MutableList<Emplacement> = mutableListOf()
        if (bundle != null) {
            tokensFromArguments.addAll(bundle.getSerializable(ArgumentKey.CURRENT_TOKENS.key) as List<Emplacement>)
        }
        if (savedInstanceState != null) {
            tokensFromArguments.clear()
            tokensFromArguments.addAll(savedInstanceState.getSerializable(SavedInstanceKey.CURRENT_TOKENS.key) as List<Emplacement>)
        }
        // Cleared first because the field survives view recreation, so adding without clearing
        // would duplicate tokens.
        currentTokens.clear()
        currentTokens.addAll(tokensFromArguments)
        bindAutoCompleteText(currentTokens)

        // Auto complete text callback
        binding.suggestionSearchLayout.setOnClickListener {
            callback?.onAutoCompleteTextClicked()
        }
    }

    /**
     * Show the given [Emplacement]s, or reset the text when there are none.
     */
    private fun bindAutoCompleteText(emplacements: List<Emplacement>) {
        // With no tokens the hint is shown at once; otherwise binding waits for layout.
        if (emplacements.isEmpty()) resetAutoCompleteText()
        else bindAutoCompleteTextWhenReady(emplacements)
    }

    /**
     * Reset emplacements values.
     */
    private fun resetAutoCompleteText() {
        clearAutoCompleteText()
    }

    /**
     * Refresh emplacements search location text once the layout is ready
     */
    private fun bindAutoCompleteTextWhenReady(emplacements: List<Emplacement>) {
        // The generator needs the layout width, which is 0 until the view is measured, so the work
        // is deferred to a global layout pass.
        binding.suggestionSearchLayout.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val mContext = context
                // When the fragment has no context, the listener is left registered and tries
                // again on the next layout pass.
                if (mContext != null) {
                    // Apply text on view (auto reduced)
                    val searchSuggestionTextGenerator = SearchSuggestionReadOnlyTextGenerator(
                        mContext,
                        emplacements,
                        CHIP_SEPARATOR,
                        binding.autoCompleteReadOnlyTextView.textSize.toInt(),
                        binding.suggestionSearchLayout.width
                    )

                    // Update current search location view with generator text
                    binding.autoCompleteReadOnlyTextView.text = searchSuggestionTextGenerator.visibleChipsAsText
                    // Clearing the hint keeps the placeholder from showing alongside the token
                    // text.
                    binding.autoCompleteReadOnlyTextView.hint = ""

                    // Display x more text
                    bindXMore(searchSuggestionTextGenerator.notVisibleChipsCount)
                    // Removed after the first successful bind, so later width changes do not
                    // rebuild the text.
                    binding.suggestionSearchLayout.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    /**
     * Clean the search location view and show the hint.
     */
    private fun clearAutoCompleteText() {
        binding.autoCompleteReadOnlyTextView.text = ""
        binding.autoCompleteReadOnlyTextView.hint = UIUtil.getLabelOrLocalString(
            resources,
            LabelKey.EMPLACEMENT_AUTO_COMPLETE_PLACE_HOLDER,
            R.string.search_suggestion_actionbar_hint
        )
        // No counter is shown, so the right padding returns to 0, the same as the count-zero
        // branch of bindXMore.
        binding.xMoreTextView.visibility = View.GONE
        binding.autoCompleteReadOnlyTextView.setPadding(
            binding.autoCompleteReadOnlyTextView.paddingLeft,
            binding.autoCompleteReadOnlyTextView.paddingTop,
            0f.dpToPx,
            binding.autoCompleteReadOnlyTextView.paddingBottom
        )
    }

    private fun bindXMore(count: Int) {
        // The text is set even for 0, but in that case the view is hidden below.
        binding.xMoreTextView.text = getString(R.string.search_suggestion_actionbar_x_more_chips, count)
        when {
            // For example, count 3 shows the counter and sets a right padding of 32 dp, converted
            // to px, so the text does not run under it.
            count > 0 -> {
                binding.xMoreTextView.visibility = View.VISIBLE
                binding.autoCompleteReadOnlyTextView.setPadding(
                    binding.autoCompleteReadOnlyTextView.paddingLeft,
                    binding.autoCompleteReadOnlyTextView.paddingTop,
                    32f.dpToPx,
                    binding.autoCompleteReadOnlyTextView.paddingBottom
                )
            }
            else -> {
                binding.xMoreTextView.visibility = View.GONE
                binding.autoCompleteReadOnlyTextView.setPadding(
                    binding.autoCompleteReadOnlyTextView.paddingLeft,
                    binding.autoCompleteReadOnlyTextView.paddingTop,
                    0f.dpToPx,
                    binding.autoCompleteReadOnlyTextView.paddingBottom
                )
            }
        }
    }

    /*****************
     * PUBLIC
     */

    fun showActionMenuButton() {
        // Option menu visibility is changed only by these two methods; both need binding to be
        // assigned.
        binding.optionMenuButton.visibility = View.VISIBLE
    }

    fun hideActionMenuButton() {
        binding.optionMenuButton.visibility = View.GONE
    }

    /**
     * Empties the shared token list and shows the placeholder hint; onSaveInstanceState will then
     * save an empty list.
     */
    fun reset() {
        currentTokens.clear()
        bindAutoCompleteText(currentTokens)
    }
}
