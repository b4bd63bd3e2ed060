/*
 * Runs the bottom bar of a listing info screen, which has a contact-agent button and previous/next
 * listing chevrons. It keeps no listing state of its own. It takes the view model of the nearest
 * enclosing ListingInfoFragment and observes three availability values, restyling the matching
 * button on each change. The contact label is built from the current app language. Tapping it
 * opens an agent list sheet that gets this fragment's navigation arguments plus a title. The
 * binding is inflated in onCreateView, so the setup in onViewCreated depends on that order.
 */
package com.alsavia.ui.listingInfo.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.alsavia.R
import com.alsavia.databinding.ListingInfoBottomNavigationFragBinding
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.listingInfo.ListingInfoFragment
import com.alsavia.ui.listingInfo.ListingInfoFragmentArgs
import com.alsavia.ui.listingInfo.ListingInfoViewModel
import com.alsavia.ui.listingInfo.ListingInfoViewModelFactory
import com.alsavia.ui.utils.UIUtil
import org.koin.android.ext.android.inject
import java.util.Locale

class ListingInfoBottomNavigationFragment : ListingInfoBaseFragment() {

    companion object {
        private val BUTTON_ACTIVATED_COLOR = R.color.common_icon_color
        private val BUTTON_DEACTIVATED_COLOR = R.color.common_icon_deactivated_lighter_color
    }

    private lateinit var bindingNavigation: ListingInfoBottomNavigationFragBinding
    val args: ListingInfoFragmentArgs by prospectNavArgs()

    // Shares the view model of the closest enclosing ListingInfoFragment
    private val viewModel: ListingInfoViewModel by lazy {
        // Walks up the parentFragment chain. The !! throws if no ListingInfoFragment ancestor
        // exists, so this fragment must be hosted inside one. The lazy is first read in
        // onViewCreated, when the parent chain is already set.
        val owner = generateSequence<Fragment>(parentFragment) { it.parentFragment }.firstOrNull { it is ListingInfoFragment }!!
        // The factory is only used when the owner has no ListingInfoViewModel yet. Otherwise the
        // existing instance comes back, so this bar and the listing screen share one state.
        ViewModelProvider(owner, ListingInfoViewModelFactory(args.listingInfoConfig))[ListingInfoViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingNavigation = ListingInfoBottomNavigationFragBinding.inflate(layoutInflater, container, false)
        return bindingNavigation.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContactAgentButton()
        observeContactAgentAvailable()
        observePreviousListingAvailable()
        observeNextListingAvailable()
        // Hands the same view model to the layout's binding expressions.
        bindingNavigation.viewModel = viewModel
    }

    private fun setupContactAgentButton() {
        val getCurrentLanguageInteractor: GetCurrentLanguageInteractor by inject()
        val applicationLanguage = getCurrentLanguageInteractor.execute().key
        // The flag passed to getAgentString is false only when the app language key equals
        // French's code, ignoring case ("fr" or "FR"). Every other language gives true. The result
        // is uppercased with the device default locale, not the app language.
        bindingNavigation.contactAgentButton.text = getString(
            R.string.listing_bottom_bar_contact_agent,
            UIUtil.getAgentString(resources, !Locale.FRENCH.language.equals(applicationLanguage, true)),
        ).uppercase(Locale.getDefault())
        val brandingColorProvider: BrandingColorProvider by inject()
        bindingNavigation.contactAgentButton.setTextColor(brandingColorProvider.getAccentColor())
        bindingNavigation.contactAgentButton.setOnClickListener { showAgentListBottomSheetFragment() }
    }

    private fun showAgentListBottomSheetFragment() {
        // Skips opening the sheet once the activity is finishing.
        if (!requireActivity().isFinishing) {
            // Copies the navigation arguments and adds the title under "title_argument" before
            // passing them to the sheet.
            val bundle = args.toBundle().apply { putString("title_argument", getTitle()) }
            val agentListFragment = AgentListBottomSheet.newInstance(bundle)
            agentListFragment.show(childFragmentManager, AgentListBottomSheet::class.java.name)
        }
    }

    /**
     * Builds the same text as the button label, but without uppercasing.
     */
    private fun getTitle(): String {
        val getCurrentLanguageInteractor: GetCurrentLanguageInteractor by inject()
        val applicationLanguage = getCurrentLanguageInteractor.execute().key
        return getString(
            R.string.listing_bottom_bar_contact_agent,
            UIUtil.getAgentString(resources, !Locale.FRENCH.language.equals(applicationLanguage, true)),
        )
    }

    private fun observeContactAgentAvailable() {
        // A null value counts as unavailable. INVISIBLE, unlike GONE, keeps the button's space in
        // the bar.
        viewModel.contactAgentAvailable.observe(viewLifecycleOwner) { available ->
            initContactAgentButtonVisibility(available == true)
        }
    }

    private fun observePreviousListingAvailable() {
        // Null values are ignored, so the button keeps its last state until a real Boolean
        // arrives.
        viewModel.previousListingAvailable.observe(viewLifecycleOwner) { available ->
            available?.let { initPreviousButtonActiveState(it) }
        }
    }

    private fun observeNextListingAvailable() {
        viewModel.nextListingAvailable.observe(viewLifecycleOwner) { available ->
            available?.let { initNextButtonActiveState(it) }
        }
    }

    private fun initContactAgentButtonVisibility(isVisible: Boolean) {
        bindingNavigation.contactAgentButton.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun initPreviousButtonActiveState(isActive: Boolean) {
        val drawableResId = R.drawable.ic_chevron_left
        initSingleButtonActiveState(bindingNavigation.previousListingButton, drawableResId, isActive)
    }

    private fun initNextButtonActiveState(isActive: Boolean) {
        val drawableResId = R.drawable.ic_chevron_right
        initSingleButtonActiveState(bindingNavigation.nextListingButton, drawableResId, isActive)
    }

    /**
     * For example, isActive false picks the lighter deactivated tint and turns off both
     * clickability and enabled state, so the chevron looks dimmed and ignores taps.
     */
    private fun initSingleButtonActiveState(buttonView: ImageButton, drawableResId: Int, isActive: Boolean) {
        val colorRes = if (isActive) BUTTON_ACTIVATED_COLOR else BUTTON_DEACTIVATED_COLOR
        val colorToTint = ContextCompat.getColor(requireContext(), colorRes)
        buttonView.setImageDrawable(UIUtil.tintDrawable(resources, drawableResId, colorToTint))
        buttonView.isClickable = isActive
        buttonView.isEnabled = isActive
    }
}
