/*
 * Shows a horizontal bar of listing actions: while only the listing summary is loaded it shows
 * four shimmer placeholders, and once the detail arrives it turns the detail's options into
 * tappable buttons. Both states come from a ListingInfoViewModel shared with the enclosing
 * ListingInfoFragment. Each option's value is matched against the private OptionBarItem keys;
 * unmatched options are dropped and some are hidden by availability checks. A tap routes the item
 * key through startAgentAction to the share, print, comparables, showing request, edit or
 * add-to-cart flow, and all but share log a tracker event first. Titles and the comparables config
 * are kept in fields between list building, clicks and activity results.
 */
package com.alsavia.ui.listingInfo.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.quanelor.data.LabelValue
import com.quanelor.data.address.AddressFormatter
import com.quanelor.data.agent.Agent
import com.quanelor.data.listing.ListingDetail
import com.quanelor.data.listing.ListingOption
import com.quanelor.data.listing.listingedit.EditableFieldType
import com.quanelor.data.tracker.ListingOptionBarTrackerEvent
import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.data.ButtonConfig
import com.alsavia.data.ComparableConfig
import com.alsavia.databinding.ListingInfoOptionBarBinding
import com.alsavia.repository.ComparableRepository
import com.alsavia.ui.common.ButtonsConfigsListAdapter
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.common.extensionfunctions.startShowingRequest
import com.alsavia.ui.comparables.ComparablesActivity
import com.alsavia.ui.contact.cart.addtocart.AddToCartContactPickerActivity
import com.alsavia.ui.listingInfo.ListingInfoFragment
import com.alsavia.ui.listingInfo.ListingInfoFragmentArgs
import com.alsavia.ui.listingInfo.ListingInfoViewModel
import com.alsavia.ui.listingInfo.ListingInfoViewModelFactory
import com.alsavia.ui.web.PrintWebViewActivity

import java.util.Locale

import org.koin.android.ext.android.inject

class OptionsBarFragment : ListingInfoBaseFragment() {

    companion object {
        /**
         * Number of placeholder buttons shown before the detail loads; it is stored as a Double
         * and truncated with toInt(), so 4.0 gives four placeholders.
         */
        private const val ITEMS_TEMPLATES_COUNT = 4.0
    }

    private lateinit var binding: ListingInfoOptionBarBinding
    val args:ListingInfoFragmentArgs by prospectNavArgs()
    /**
     * Scoped to the nearest ListingInfoFragment ancestor, so this fragment reads the same
     * ViewModel instance that fragment's other children get from that owner. The fragment must be
     * nested under a ListingInfoFragment, or the !! below throws on first access.
     */
    private val viewModel: ListingInfoViewModel by lazy {
        // Walk up to the enclosing ListingInfoFragment
        var parent: Fragment? = parentFragment
        while (parent != null && parent !is ListingInfoFragment) {
            parent = parent.parentFragment
        }
        val fragment = parent!!
        val listingInfoConfig = args.listingInfoConfig
        fragment as ViewModelStoreOwner
        ViewModelProvider(
            fragment ,ListingInfoViewModelFactory(listingInfoConfig)
        )[ListingInfoViewModel::class.java]
    }

    /**
     * Cached after the first successful fetch or replaced by a ComparablesActivity result, so
     * later taps skip the repository call.
     */
    private var comparableConfig: ComparableConfig? = null
    /**
     * Filled from the option labels while the button list is built and read later when the
     * matching button is tapped.
     */
    private var listingEditTitle: String = ""
    private var comparableTitle: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListingInfoOptionBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter set by the observers needs the layout manager, so the RecyclerView is
        // configured before observing.
        setupRecyclerView()

        observeListingSummary()
        observeListingDetail()
    }

    private fun setupRecyclerView() {
        binding.optionsRecyclerView.setHasFixedSize(true)
        binding.optionsRecyclerView.isNestedScrollingEnabled = false
        binding.optionsRecyclerView.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.optionsRecyclerView.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
    }

    private fun observeListingSummary() {
        // A non-null summary swaps in the placeholder adapter; the real buttons replace it once
        // the detail is emitted.
        viewModel.listingSummary.observe(viewLifecycleOwner) {
            if (it != null) {
                bindOptionBarShimmerItems()
            }
        }
    }

    private fun observeListingDetail() {
        viewModel.listingDetail.observe(viewLifecycleOwner) {
            if (it != null) {
                bindOptionsBarItems(it.options)
            }
        }
    }

    private fun bindOptionBarShimmerItems() {
        val buttonsShimmerConfigList = initShimmerButtonConfigList()

        // Uses the template layout and the true flag for the placeholder rows, where the real list
        // below passes the item layout and false.
        binding.optionsRecyclerView.adapter = ButtonsConfigsListAdapter(
            context,
            R.layout.listing_info_option_bar_item_template,
            R.id.iconImageView,
            R.id.labelTextView,
            buttonsShimmerConfigList,
            0,
            true
        )

        binding.shimmerFrameLayout.startShimmer()
    }

    private fun bindOptionsBarItems(optionList: List<ListingOption>) {
        // Option keys travel as the LabelValue value; fromKey later resolves them to OptionBarItem
        // entries.
        val buttonsConfigList = initButtonsConfigList(optionList.map {
            LabelValue(it.label, it.key)
        })
        binding.optionsRecyclerView.adapter = ButtonsConfigsListAdapter(
            context,
            R.layout.listing_info_option_bar_item,
            R.id.iconImageView,
            R.id.labelTextView,
            buttonsConfigList,
            0,
            false
        )
        // Stops the shimmer started when the placeholders were bound.
        binding.shimmerFrameLayout.stopShimmer()
    }

    private fun initShimmerButtonConfigList(): List<ButtonConfig> {
        val buttonsShimmerConfigList: MutableList<ButtonConfig> = arrayListOf()
        for (i in 0 until ITEMS_TEMPLATES_COUNT.toInt()) {
            buttonsShimmerConfigList.add(ButtonConfig())
        }
        return buttonsShimmerConfigList
    }

    private fun initButtonsConfigList(optionList: List<LabelValue>): List<ButtonConfig> {
        val context: Context = requireContext()

        val iconColor = ContextCompat.getColor(context, R.color.darkest_gray)

        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.textColorSecondary, typedValue, true)
        // If the theme attribute points to a color resource, that resource is read; otherwise the
        // attribute holds the color directly in data.
        val textcolorDefault: Int = if (typedValue.resourceId != 0) ContextCompat.getColor(context, typedValue.resourceId) else typedValue.data

        val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor by inject()

        val buttonsConfigList = ArrayList<ButtonConfig>()

        optionList.forEach {
            // Matching is case-insensitive, so a value of "PRNT" resolves to PRINT; values with no
            // matching key give null and add no button.
            val item = OptionBarItem.fromKey(it.value)
            item?.let {item ->
                val key:String = item.key
                var isAvailable = true
                when (item) {
                    OptionBarItem.SHOWING_REQUEST -> {
                        // Runs while the detail observer is handling a new value, so
                        // viewModel.listingDetail is already set here.
                        isAvailable = isShowingRequestAvailable()
                    }
                    OptionBarItem.LISTING_EDIT -> {
                        listingEditTitle = it.label ?: ""
                    }
                    OptionBarItem.COMPARABLE -> {
                        comparableTitle = it.label ?: ""
                    }

                    OptionBarItem.ADD_TO_CART -> {
                        isAvailable = isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_CART_AVAILABLE)
                    }

                    else -> //In case of new items added to OptionBarItem but not implemented in the when above.
                        isAvailable = true
                }

                // Items whose availability check fails are left out of the bar entirely instead of
                // being shown disabled.
                if (isAvailable) {
                    buttonsConfigList.add(ButtonConfig(
                            item.iconResId,
                            iconColor,
                            it.label,
                            textcolorDefault) { startAgentAction(key) })
                }
            }
        }
        return buttonsConfigList
    }

    /**
     * Gives false when no detail is loaded or the showing agent is empty; otherwise the agent's
     * own flag decides.
     */
    private fun isShowingRequestAvailable(): Boolean {
        val listingDetail = viewModel.listingDetail.value
        listingDetail?.let {
            if (it.getShowingRequestAgent().isEmpty) return false
            return it.getShowingRequestAgent().isShowingRequestAvailable
        }
        return false
    }

    private fun getShowingRequestDefaultAgent(): Agent? {
        val listingDetail = viewModel.listingDetail.value
        listingDetail?.let {
            return it.getShowingRequestAgent()
        }
        return null
    }

    private fun startAgentAction(pKey: String) {

        // Keys are lowercased with Locale.ROOT so the comparison does not depend on the device
        // locale; every OptionBarItem key is already lowercase.
        when(pKey.lowercase(Locale.ROOT)) {
            OptionBarItem.SHARE.key -> {
                startListingShareModesFragment()
            }

            OptionBarItem.PRINT.key -> {
                DefaultApp.getTrackerController().onListingToolbarEvent(ListingOptionBarTrackerEvent.PRINT)
                startActionPrint()
            }
            OptionBarItem.COMPARABLE.key -> {
                DefaultApp.getTrackerController().onListingToolbarEvent(ListingOptionBarTrackerEvent.COMPARABLE)
                startActionComparable()
            }
            OptionBarItem.SHOWING_REQUEST.key -> {
                DefaultApp.getTrackerController().onListingToolbarEvent(ListingOptionBarTrackerEvent.SHOWING_REQUEST)
                startActionShowingRequest()
            }
            OptionBarItem.LISTING_EDIT.key -> {
                DefaultApp.getTrackerController().onListingToolbarEvent(ListingOptionBarTrackerEvent.LISTING_EDIT)
                startActionListingEdit()
            }

            OptionBarItem.ADD_TO_CART.key -> {
                DefaultApp.getTrackerController().onListingToolbarEvent(ListingOptionBarTrackerEvent.ADD_TO_CART)
                startActionAddToCart()
            }
        }
    }

    private fun startActionListingEdit() {
        // Showing a bottom sheet on a finishing activity is skipped.
        if (requireActivity().isFinishing) return

        // When the user has the matrix edit permission but none of the detail's editable fields
        // can be handled here, a matrix edit link is requested from the ViewModel instead of
        // opening the sheet.
        if(isMatrixEditAvailable() && (!isListingEditAvailable(viewModel.listingDetail.value!!))){
            requestLinkForMatrixEdit()
            return
        }
        val bundle = args.toBundle()
        // The sheet receives the navigation args plus the label captured from the LISTING_EDIT
        // option.
        bundle.putString("title_argument", listingEditTitle)
        EditListingBottomSheet.newInstance(bundle)
                .show(childFragmentManager, EditListingBottomSheet::class.java.name)

    }

    private fun isMatrixEditAvailable(): Boolean {
        val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor by inject()
        return isUserFeatureAllowedInteractor.execute(
            UserFeaturePermissionType.REALIST_LISTING_EDIT
        )
    }

    private fun isListingEditAvailable(pListingDetail: ListingDetail): Boolean {
        // True if at least one editable field is asking price, public or private description, or
        // open house.
        return pListingDetail.editableFields.any { it.type.isEditableWithGenericActivity() || it.type == EditableFieldType.OPEN_HOUSE }
    }

    private fun requestLinkForMatrixEdit() {
        viewModel.requestMatrixEditLink()
    }

    private fun EditableFieldType.isEditableWithGenericActivity(): Boolean {
        return this == EditableFieldType.ASKING_PRICE
                || this == EditableFieldType.PUBLIC_DESCRIPTION
                || this == EditableFieldType.PRIVATE_DESCRIPTION
    }

    private fun startActionPrint() {
        val listingSummary = viewModel.listingDetail.value?.summary
        listingSummary?.let {

            // Printing happens only when the summary carries a non-empty print URL; otherwise the
            // tap does nothing.
            if (it.urls.print.isNotEmpty()) {
                DefaultApp.getTrackerController().onListingPrinted(it.buildTrackingEvent())
                val defaultJobName = getString(R.string.common_default_print_document)
                val address = AddressFormatter(it.address).toAddressWithoutPostalCodeString()
                // Each run of non-word characters becomes one underscore, so "12 Main St,
                // Springfield" gives the job name "12_Main_St_Springfield"; an empty address falls
                // back to the default job name.
                val jobName = if (!TextUtils.isEmpty(address)) address.replace("\\W+".toRegex(), "_") else defaultJobName

                val intent = Intent(context, PrintWebViewActivity::class.java)
                intent.putExtra(PrintWebViewActivity.IntentKey.URL_TO_PRINT.key, it.urls.print)
                intent.putExtra(PrintWebViewActivity.IntentKey.PRINT_JOB_NAME.key, jobName)
                activity?.startActivity(intent)
            }
        }
    }

    private fun startListingShareModesFragment() {
        if (requireActivity().isFinishing) return

        val bundle = args.toBundle()
        bundle.putString("title_argument", getString(R.string.common_share))
        ShareListingBottomSheet.newInstance(bundle)
                .show(childFragmentManager, ShareListingBottomSheet::class.java.name)
    }

    private fun startActionShowingRequest() {
        // Both the summary and a showing agent must be present before the request starts and the
        // tracker event is logged.
        val listingSummary = viewModel.listingDetail.value?.summary

        listingSummary?.let {
            val agent = getShowingRequestDefaultAgent()
            agent?.let {agentNonNull ->
                DefaultApp.getTrackerController().onShowingRequest(it.buildTrackingEvent())
                agentNonNull.startShowingRequest(it, requireActivity())
            }
        }
    }

    private fun startActionComparable() {
        // The first tap fetches the config and opens comparables only if the fetch returns a
        // non-null value; the error callback does nothing, so a failed fetch leaves the cache
        // empty and the next tap tries again.
        if (comparableConfig == null) {
            ComparableRepository().getComparablesConfig({
                comparableConfig = it
                if (comparableConfig != null) {
                    startComparableActivity()
                }
            }, { }
            )
        } else if (comparableConfig != null) {
            startComparableActivity()
        }
    }

    private fun startComparableActivity() {
        val listing = viewModel.listingDetail.value?.summary
        listing?.let {
            val intent = Intent(context, ComparablesActivity::class.java)
            intent.putExtra(ComparablesActivity.IntentKey.COMPARABLES_CONFIG.key, comparableConfig)
            intent.putExtra(ComparablesActivity.IntentKey.LISTING_ID.key, it.id)
            intent.putExtra(ComparablesActivity.IntentKey.COMPARABLES_TITLE.key, comparableTitle)
            // Started for a result so onActivityResult can store an updated config from
            // ComparablesActivity.
            startActivityForResult(intent, RequestCode.SHOW_COMPARABLE.code)
        }
    }

    private fun startActionAddToCart() {
        val listingSummary = viewModel.listingDetail.value?.summary
        listingSummary?.let {
            val intent = Intent(context, AddToCartContactPickerActivity::class.java)
            // The picker takes a list of ids even though only this listing's id is sent.
            val listingIds = ArrayList<String>()
            listingIds.add(it.id)

            intent.putStringArrayListExtra("listingIds", listingIds)
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == RequestCode.SHOW_COMPARABLE.code) {
            if (data != null && data.getSerializableExtra(ComparablesActivity.ResultKey.COMPARABLES_CONFIG_NEW.key) != null) {
                // The new config replaces the cache, so the next comparables launch passes the
                // user's latest settings.
                comparableConfig = data.getSerializableExtra(ComparablesActivity.ResultKey.COMPARABLES_CONFIG_NEW.key) as ComparableConfig
            }
            return
        }

        if (requestCode == RequestCode.OPEN_LISTING_EDIT.code) {
            // After an edit the detail is reloaded and the parent list is flagged dirty so it can
            // refresh its copy.
            viewModel.refreshListingDetail()
            viewModel.parentListingListIsDirty = true
        }
    }

    /**
     * Keys are the option values expected from the listing detail, and each entry also supplies
     * the icon drawn on its button.
     */
    private enum class OptionBarItem(val key:String, val iconResId:Int) {
        SHARE("share", R.drawable.ic_share),
        ADD_TO_CART("addcart", R.drawable.ic_add_cart),
        PRINT("prnt", R.drawable.ic_print),
        COMPARABLE("cma", R.drawable.ic_comparables),
        SHOWING_REQUEST("shw", R.drawable.ic_open_house),
        LISTING_EDIT("edt", R.drawable.ic_pencil);
        companion object {
            fun fromKey(pKey:String? ) = OptionBarItem.values().firstOrNull {
                // Throws if called with a null key, since the key is forced non-null before
                // comparing.
                it.key.equals(pKey!!, true)
            }
        }
    }

    /**
     * Codes 3 and 150 tell onActivityResult which flow a result belongs to; they must stay
     * distinct.
     */
    enum class RequestCode(val code:Int){ //for onActivityResult methods
        SHOW_COMPARABLE(3),
        OPEN_LISTING_EDIT(150)
    }
}
