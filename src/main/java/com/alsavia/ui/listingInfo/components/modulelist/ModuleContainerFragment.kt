/*
 * Provides the shared shell for one collapsible section of a listing detail screen, with a header
 * row, an open/close chevron and a content frame that subclasses fill. A subclass instance is
 * passed through newInstance, which attaches its ListingModuleConfig as an argument. onCreate
 * reads that config and decides whether content starts visible, then lets saved state override it.
 * onViewCreated sets up the header for the config's state and then calls fillModuleContent, which
 * can hand views to setContent. The open/closed and more/less flags survive recreation through
 * onSaveInstanceState.
 */
package com.alsavia.ui.listingInfo.components.modulelist

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.quanelor.data.listing.ListingDetail
import com.quanelor.data.listing.module.ListingModuleConfig
import com.quanelor.data.listing.module.ListingModuleState
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.databinding.ListingInfoModuleContainerFragBinding
import com.alsavia.ui.common.BaseFragment
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.common.extensionfunctions.dpToPx
import com.alsavia.ui.common.extensionfunctions.findParentOfType
import com.alsavia.ui.listingInfo.ListingInfoFragment
import com.alsavia.ui.utils.UIUtil
import org.koin.android.ext.android.inject

/**
 * Container of module
 */
abstract class ModuleContainerFragment : BaseFragment() {

    private lateinit var binding: ListingInfoModuleContainerFragBinding
    protected lateinit var listingModuleConfig: ListingModuleConfig
    private var isContentVisible = false
    /**
     * Stays 0 until the runnable posted in onViewCreated runs after layout.
     */
    private var moduleContentWidthPx = 0 // Initial module content width in pixels
    private var isMoreCurrentlyOpened = false
    /**
     * Lazy, so the parent lookup happens on first use; the !! throws if no ListingInfoFragment
     * encloses this fragment. Scoping to that parent gives every module the same
     * ModuleListViewModel.
     */
    private val moduleListViewModel by lazy {
        ViewModelProvider(findParentOfType<ListingInfoFragment>()!!).get(ModuleListViewModel::class.java)
    }

    protected val listing: ListingDetail?
        get() = moduleListViewModel.listing

    companion object {
        /**
         * Takes an already built subclass instance and returns that same object with its arguments
         * replaced.
         */
        fun newInstance(frag: ModuleContainerFragment, listingModuleConfig: ListingModuleConfig) : ModuleContainerFragment {
            val bundle = Bundle(2).apply {
                putSerializable(ArgumentKey.MODULE_ITEM.key, listingModuleConfig)
            }

            val fragment = frag
            fragment.arguments = bundle
            return fragment
        }
    }

    enum class ArgumentKey {
        MODULE_ITEM;

        /**
         * The key is the constant's name, so MODULE_ITEM maps to "MODULE_ITEM".
         */
        val key: String
            get() {
                return this.toString()
            }
    }

    enum class SavedStateKey(val key: String) {
        IS_CURRENT_CONTENT_VISIBLE("is_content_visible"),
        IS_MORE_CURRENTLY_OPENED("is_more_opened"),
    }

    /**
     * Called at the end of every onViewCreated, after the header is bound, so a recreated view is
     * filled again.
     */
    abstract fun fillModuleContent()

    /*TOOL BOX-------------------------------------------------------------------------------------*/

    /**
     * Use isMoreOrLessAvailable = true in module and this button will append below its content
     */
    private fun getMoreOrLessButton(getMoreButton: Boolean) : Button {
        // The label comes from the parameter, but a click checks the live isMoreCurrentlyOpened
        // flag, so the action follows the current state. The base class does not relabel the
        // button.
        return Button(
                requireContext(),
                null,
                R.attr.borderlessButtonStyle
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val pad = 10f.dpToPx
            setPadding(0, pad, 0, pad)
            text = getString(if (getMoreButton) R.string.listing_module_text_more_button else R.string.listing_module_text_less_button)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            val brandingColorProvider: BrandingColorProvider by this@ModuleContainerFragment.inject()
            setTextColor(brandingColorProvider.getAccentColor())
            gravity = Gravity.CENTER
            setOnClickListener {
                if(isMoreCurrentlyOpened) showLessContent() else showMoreContent()
            }
        }
    }

    protected open fun isMoreOrLessAvailable() : Boolean { return false }

    /**
     * Subclass overrides that skip super leave the flag unchanged. The next click then repeats the
     * same action, and the wrong state is saved.
     */
    protected open fun showMoreContent() {
        isMoreCurrentlyOpened = true
    }

    protected open fun showLessContent() {
        isMoreCurrentlyOpened = false
    }

    /*==========================================================================================*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // If arguments are null, listingModuleConfig is never set and later reads throw
            // UninitializedPropertyAccessException. A missing or wrongly typed entry fails this
            // cast.
            listingModuleConfig = it.getSerializable(ArgumentKey.MODULE_ITEM.key) as ListingModuleConfig
            isContentVisible = listingModuleConfig.state == ListingModuleState.ALWAYS_OPEN
            isMoreCurrentlyOpened = false
        }

        // Saved values win over the ones derived from the config. Missing keys fall back to closed
        // for more/less and to the ALWAYS_OPEN rule for visibility.
        savedInstanceState?.let {
            isMoreCurrentlyOpened = it.getBoolean(SavedStateKey.IS_MORE_CURRENTLY_OPENED.key, false)
            isContentVisible = it.getBoolean(SavedStateKey.IS_CURRENT_CONTENT_VISIBLE.key, listingModuleConfig.state == ListingModuleState.ALWAYS_OPEN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListingInfoModuleContainerFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers the width read until after layout. Reading it now would usually give 0.
        binding.tabTableLayout.post {
            moduleContentWidthPx = view.findViewById<FrameLayout>(R.id.contentFrameLayout)!!.width
        }

        // A recreated view is new too, so the header is set up each time, with the restored
        // isContentVisible after recreation.
        bindBaseModuleInfo(isOpen = isContentVisible)

        fillModuleContent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both flags are restored in onCreate on recreation.
        outState.putBoolean(SavedStateKey.IS_CURRENT_CONTENT_VISIBLE.key, isContentVisible)
        outState.putBoolean(SavedStateKey.IS_MORE_CURRENTLY_OPENED.key, isMoreCurrentlyOpened)
    }

    protected open fun notifyModuleLoaded() {
        moduleListViewModel.notifyModuleLoaded()
    }

    private fun bindBaseModuleInfo(isOpen: Boolean) {
        isContentVisible = isOpen
        // The empty subtitle hides the subtitle view.
        bindTabTitleAndSubTitle(listingModuleConfig.title, "")

        binding.topDividerView.visibility = View.VISIBLE

        // ALWAYS_OPEN shows no chevron and no click handling. CLOSED makes the header a toggle.
        // Any other state clears the click listener, so visibility stays at isContentVisible.
        if (listingModuleConfig.state == ListingModuleState.ALWAYS_OPEN) {
            initTabAlwaysOpenState()
        } else if (listingModuleConfig.state == ListingModuleState.CLOSED) {
            initTabOpenableCloseableState()
        } else {
            initDefaultTabState()
        }

        openOrCloseModuleContent(isOpen = isContentVisible)
    }

    private fun initTabAlwaysOpenState() {
        // An ALWAYS_OPEN module with an empty title hides the whole header row.
        val isVisible = !TextUtils.isEmpty(listingModuleConfig.title)
        binding.tabTableLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.openCloseImageView.visibility = View.GONE
    }

    private fun initTabOpenableCloseableState() {
        binding.tabTableLayout.setOnClickListener {
            val listing = this.listing
            // Tracks only the closed-to-open transition and skips tracking while the listing is
            // still null. The toggle below runs either way.
            if (listing != null && !isContentVisible) {
                DefaultApp.getTrackerController().onListingDetailsTabOpened(
                    listing.summary.buildTrackingEvent(),
                    listingModuleConfig.analyticsKey
                )
            }
            openOrCloseModuleContent(isOpen = !isContentVisible)
        }
        binding.openCloseImageView.visibility = View.VISIBLE
    }

    private fun initDefaultTabState() {
        // Clearing the listener matters because a recreated binding could otherwise keep a handler
        // from another path.
        binding.tabTableLayout.setOnClickListener(null)
        binding.openCloseImageView.visibility = View.GONE
    }

    private fun bindTabTitleAndSubTitle(title: String, subTitle: String?) {
        binding.titleTextView.text = title
        binding.subTitleTextView.text = subTitle
        binding.subTitleTextView.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Replaces the up/down chevron with a right arrow and forces it visible. A later
     * openOrCloseModuleContent call swaps it back to up/down.
     */
    protected fun setOpenInNewWindowArrowState() {
        val color = ContextCompat.getColor(requireContext(), android.R.color.black)
        binding.openCloseImageView.setImageDrawable(UIUtil.tintDrawable(resources, R.drawable.ic_chevron_right, color))
        binding.openCloseImageView.visibility = View.VISIBLE
    }

    /**
     * Replaces any toggle handler that initTabOpenableCloseableState installed.
     */
    protected fun setModuleTabClickListener(onClickListener: View.OnClickListener) {
        binding.tabTableLayout.setOnClickListener(onClickListener)
    }

    /**
     * Subclasses can override this to react to toggling. They should keep the flag assignment so
     * that saved state and the next toggle stay correct.
     */
    protected open fun openOrCloseModuleContent(isOpen: Boolean) {
        isContentVisible = isOpen
        refreshOpenCloseImageViewState(isOpen)

        if (isContentVisible) {
            binding.contentFrameLayout.visibility = View.VISIBLE
        } else {
            binding.contentFrameLayout.visibility = View.GONE
        }
    }

    private fun refreshOpenCloseImageViewState(isOpen: Boolean) {
        val color = ContextCompat.getColor(requireContext(), android.R.color.black)
        // Up means open and down means closed.
        val res = if(isOpen) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down
        binding.openCloseImageView.setImageDrawable(UIUtil.tintDrawable(resources, res, color))
    }

    protected fun setBadgeLayout(badgeView: View) {
        // Holds one badge at a time; each call drops the previous badge.
        binding.badgeLayout.removeAllViews()
        binding.badgeLayout.addView(badgeView)
    }

    /**
     * Clears earlier content first, so repeated calls replace rather than stack content.
     */
    protected fun setContent(viewGroup: ViewGroup) {
        binding.contentFrameLayout.removeAllViews()
        if(isMoreOrLessAvailable()) {
            // The button becomes the last child of the caller's viewGroup. While closed it reads
            // "more", and after opening it reads "less".
            viewGroup.addView(getMoreOrLessButton(!isMoreCurrentlyOpened))
        }
        binding.contentFrameLayout.addView(viewGroup)
    }

    /**
     * Example: a module without more/less returns true. One with more/less returns true only while
     * opened, and false before the first "more" click.
     */
    fun mustShowAllContent() = !isMoreOrLessAvailable() || isMoreCurrentlyOpened


}
