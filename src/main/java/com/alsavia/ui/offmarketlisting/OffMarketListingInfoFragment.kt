/*
 * Shows one off-market property, loaded from a URL given in the arguments, as a header (address,
 * price, two lines of facts) above a set of child section fragments, each hidden when its part of
 * the data is empty. onViewCreated starts the load on offMarketListingInfoViewModel before it
 * attaches the observers. Each listing that arrives rebinds every section, and only when the
 * screen was opened from the map are its MLS listing numbers passed to
 * offMarketMlsListingInfoViewModel. That second view model's listings and photo LiveData control
 * the MLS button and the photo header. The sell score section is bound only once it scrolls into
 * view, and the MLS button opens either one listing through the host activity or a
 * MultiListingsActivity for several.
 */
package com.alsavia.ui.offmarketlisting

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager

import com.android.volley.VolleyError
import com.android.volley.toolbox.ImageLoader
import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.listing.offmarket.offmarketlisting.CharacteristicInfo
import com.quanelor.data.listing.offmarket.offmarketlisting.EstimatedValueInfo
import com.quanelor.data.listing.offmarket.offmarketlisting.LocationInfo
import com.quanelor.data.listing.offmarket.offmarketlisting.MarketSaleInfo
import com.quanelor.data.listing.offmarket.offmarketlisting.MortgageHistoryInfo
import com.quanelor.data.listing.offmarket.offmarketlisting.MortgageInfo
import com.quanelor.data.listing.offmarket.offmarketlisting.OffMarketListing
import com.quanelor.data.listing.offmarket.offmarketlisting.OwnerInfo
import com.quanelor.data.listing.offmarket.offmarketlisting.PropertyAddress
import com.quanelor.data.listing.offmarket.offmarketlisting.PropertyInfo
import com.quanelor.data.listing.offmarket.offmarketlisting.SaleHistoryInfo
import com.quanelor.data.listing.offmarket.offmarketlisting.TaxInfo
import com.quanelor.data.search.SearchMode
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper
import com.alsavia.R
import com.alsavia.databinding.OffMarketListingInfoFragmentBinding
import com.alsavia.ui.common.ImageSize
import com.alsavia.ui.common.extensionfunctions.getWindowManager
import com.alsavia.ui.contact.edit.ContactAddUpdateActivity
import com.alsavia.ui.offmarketlisting.components.CharacteristicInfoFragment
import com.alsavia.ui.offmarketlisting.components.EstimatedValueInfoFragment
import com.alsavia.ui.offmarketlisting.components.LocationInfoFragment
import com.alsavia.ui.offmarketlisting.components.MarketSaleInfoFragment
import com.alsavia.ui.offmarketlisting.components.MortgageHistoryInfoFragment
import com.alsavia.ui.offmarketlisting.components.MortgageInfoFragment
import com.alsavia.ui.offmarketlisting.components.OwnerInfoFragment
import com.alsavia.ui.offmarketlisting.components.SaleHistoryInfoFragment
import com.alsavia.ui.offmarketlisting.components.TaxInfoFragment
import com.alsavia.ui.offmarketlisting.components.sellscore.SellScoreFragment
import com.alsavia.ui.search.results.ListingOpenStartState
import com.alsavia.ui.search.results.MultiListingsActivity
import com.alsavia.ui.search.results.ShowListingHandler
import com.alsavia.ui.search.results.map.MapFragment

import java.net.SocketTimeoutException
import java.net.URI

import org.koin.androidx.viewmodel.ext.android.viewModel

class OffMarketListingInfoFragment : Fragment() {

    companion object {

        /**
         * Both values go into the arguments bundle, which the framework restores when it recreates
         * the fragment. fromMap defaults to false, and in that case the MLS lookup never starts.
         */
        @JvmStatic
        fun newInstance(url: String, fromMap: Boolean = false) = OffMarketListingInfoFragment().apply {
            arguments = Bundle().apply {
                putString(ARGUMENT_KEY_URL, url)
                putBoolean(ARGUMENT_KEY_FROM_MAP, fromMap)
            }
        }

        private const val ARGUMENT_KEY_URL = "url"
        private const val ARGUMENT_KEY_FROM_MAP = "fromMap"
    }

    /**
     * Assigned in onCreateView. Any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OffMarketListingInfoFragmentBinding
    private val offMarketListingInfoViewModel: OffMarketListingInfoViewModel by viewModel()
    private val offMarketMlsListingInfoViewModel: OffMarketMlsListingInfoViewModel by viewModel()
    /**
     * Read from the arguments in loadOffMarketListingInfo before any observer is attached, so
     * loadCorrespondingListing sees the final value.
     */
    private var fromMap: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OffMarketListingInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is requested before the observers are registered. A LiveData value that is
        // already present is still delivered once the observer becomes active.
        loadOffMarketListingInfo()
        observeOffMarketListingInfo()
        observeLoading()
        observeExceptions()
        observeListings()
        observePhoto()
        bindViewMlsListingsButton()

        // Lets layout binding expressions read the MLS view model. Setting the lifecycle owner
        // lets data binding observe its LiveData.
        binding.offMarketMlsListingInfoViewModel = offMarketMlsListingInfoViewModel
        binding.lifecycleOwner = this
    }

    private fun loadOffMarketListingInfo() {
        // A missing or unparsable URL starts no request and shows the unavailable message instead.
        // The loading and exception observers then have nothing to react to.
        parseUrl(arguments?.getString(ARGUMENT_KEY_URL))?.let { url ->
            offMarketListingInfoViewModel.initOffMarketData(url)
        } ?: run { binding.unavailableTextView.isVisible = true }

        fromMap = arguments?.getBoolean(ARGUMENT_KEY_FROM_MAP) ?: false
    }

    /**
     * Returns null for any failure. URI.create throws on a null or malformed string (for example
     * "a b", which contains a space), and toURL throws on a relative URI or an unknown scheme.
     */
    private fun parseUrl(urlString: String?) = try {
        URI.create(urlString).toURL()
    } catch (e: Exception) {
        null
    }

    private fun observeOffMarketListingInfo() {
        // Each emission makes the details layout visible and rebinds every section from scratch,
        // so repeated emissions replace what is shown rather than add to it.
        offMarketListingInfoViewModel.offMarketListing.observe(viewLifecycleOwner) { offMarketListing ->
            binding.offMarketListingDetailsLayout.isVisible = true
            // beginDelayedTransition records the current layout state, so only the visibility
            // changes made after this call are animated.
            TransitionManager.beginDelayedTransition(binding.offMarketListingDetailsLayout)
            bindPropertyInfo(offMarketListing.property)
            bindOwnerInfoFragment(offMarketListing.owner)
            bindLocationInfoFragment(offMarketListing.location)
            bindTaxInfoFragment(offMarketListing.tax)
            bindCharacteristicInfoFragment(offMarketListing.characteristic)
            bindEstimatedValueInfoFragment(offMarketListing.estimatedValue)
            bindMarketSaleInfoFragment(offMarketListing.lastMarketSale)
            bindMortgageInfoFragment(offMarketListing.mortgage)
            bindSaleHistoryInfoFragment(offMarketListing.saleHistory)
            bindMortgageHistoryInfoFragment(offMarketListing.mortgageHistory)
            bindSellScore(offMarketListing.propensityScoreInfo.propensityToSellScore)
            loadCorrespondingListing(offMarketListing)
        }
    }

    private fun loadCorrespondingListing(offMarketListing: OffMarketListing) {
        // If we're on the map only: Load corresponding ListingSummary to show for further details
        if (fromMap) {
            // Outside the map no MLS lookup happens, so the MLS button only changes in response to
            // what this view model already holds.
            offMarketMlsListingInfoViewModel.setMlsListingNumbers(offMarketListing.mlsListingNumbers)
        }
    }

    private fun bindSellScore(score: Int) {
        // A positive score shows the section and defers binding until it is seen. Zero or a
        // negative score hides it.
        if (score > 0) {
            observeScrollToSellScoreView(score)
        } else {
            hideSellScoreFragment()
        }
    }

    /**
     * Shows the section at once but binds the score lazily. On a scroll event, if the fragment
     * does not already hold this score and some part of it is on screen, the score is bound and
     * the listener is replaced, so binding happens at most once.
     */
    private fun observeScrollToSellScoreView(sellScore: Int) {
        val sellScoreFragment =
            childFragmentManager.findFragmentById(R.id.sellScoreFragment) as SellScoreFragment
        handleFragmentVisibility(false, sellScoreFragment)
        binding.rootScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (sellScoreFragment.score != sellScore) {
                // getHitRect fills the rectangle, but getLocalVisibleRect overwrites it. Its
                // Boolean result, which is false when no pixel of the view is visible, is all that
                // matters here.
                val scrollBounds = Rect()
                binding.sellScoreFragment.getHitRect(scrollBounds)
                if (!binding.sellScoreFragment.getLocalVisibleRect(scrollBounds)) {
                    return@OnScrollChangeListener
                } else {
                    sellScoreFragment.bindData(sellScore)
                    // A no-op listener replaces this one, so later scrolls do not bind again or
                    // keep measuring.
                    binding.rootScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> })
                }
            }
        })
    }

    private fun hideSellScoreFragment() {
        val sellScoreFragment =
            childFragmentManager.findFragmentById(R.id.sellScoreFragment) as SellScoreFragment
        // Passing true as isDataEmpty makes handleFragmentVisibility hide the section.
        handleFragmentVisibility(true, sellScoreFragment)
    }

    private fun bindPropertyInfo(propertyInfo: PropertyInfo) {
        bindPropertyAddress(propertyInfo.address)
        bindSalePrice(propertyInfo.salePrice)
        bindMoreInfo(propertyInfo)
    }

    private fun bindPropertyAddress(address: PropertyAddress) {
        // Joins the non-blank parts with single spaces and never produces a leading space. Only
        // houseNumber is trimmed. Example: " 12 ", "", "Main", "St", "", "Springfield", "IL" gives
        // "12 Main St Springfield IL".
        var propertyAddress = address.houseNumber.trim()
        propertyAddress += if (address.preDirection.isNotBlank()) (if (propertyAddress.isNotBlank()) " " else "") + address.preDirection else ""
        propertyAddress += if (address.streetName.isNotBlank()) (if (propertyAddress.isNotBlank()) " " else "") + address.streetName else ""
        propertyAddress += if (address.addressMode.isNotBlank()) (if (propertyAddress.isNotBlank()) " " else "") + address.addressMode else ""
        propertyAddress += if (address.unitNumber.isNotBlank()) (if (propertyAddress.isNotBlank()) " " else "") + address.unitNumber else ""
        propertyAddress += if (address.city.isNotBlank()) (if (propertyAddress.isNotBlank()) " " else "") + address.city else ""
        // The inverted isBlank test adds the space under the same condition as the lines above.
        propertyAddress += if (address.state.isNotBlank()) (if (propertyAddress.isBlank()) "" else " ") + address.state else ""
        binding.addressTextView.apply {
            text = propertyAddress
            // If every part is blank, the view is hidden instead of showing an empty line.
            isVisible = propertyAddress.isNotBlank()
        }
    }

    private fun bindSalePrice(salePrice: String) {
        binding.salePriceTextView.apply {
            text = salePrice
            // A blank price hides the view, so no empty row takes up space.
            isVisible = salePrice.isNotBlank()
        }
    }

    private fun bindMoreInfo(propertyInfo: PropertyInfo) {
        val firstLine = buildMoreInfoFirstLine(propertyInfo)
        val secondLine = buildMoreInfoSecondLine(propertyInfo)

        // The newline is added only when both lines have text. If only the second line has text,
        // it appears alone with no leading line break.
        val moreInfo = firstLine + if (secondLine.isNotBlank()) (if (firstLine.isNotBlank()) "\n" else "") + secondLine else ""
        binding.moreInfoTextView.apply {
            text = moreInfo
            isVisible = moreInfo.isNotBlank()
        }
    }

    private fun bindOwnerInfoFragment(ownerInfo: OwnerInfo) {
        val ownerInfoFragment =
            childFragmentManager.findFragmentById(R.id.ownerInfoFragment) as OwnerInfoFragment
        // OwnerInfoFragment calls back with a contact name. The ownerInfo from this emission is
        // captured, so the import uses the data that is currently bound.
        ownerInfoFragment.bindData(ownerInfo) { importAsNewContact(it, ownerInfo) }
        // Data is bound before the show or hide transaction, so a section that becomes visible
        // already holds the new values.
        handleFragmentVisibility(ownerInfo.isEmpty(), ownerInfoFragment)
    }

    private fun importAsNewContact(contactName: String, ownerInfo: OwnerInfo) {
        // Passes the chosen name and the whole owner record to the contact editor as intent
        // extras.
        Intent(context, ContactAddUpdateActivity::class.java).apply {
            putExtra(ContactAddUpdateActivity.IntentKey.OFF_MARKET_CONTACT_NAME.key, contactName)
            putExtra(ContactAddUpdateActivity.IntentKey.OFF_MARKET_OWNER_INFO.key, ownerInfo)
        }.also(::startActivity)
    }

    /**
     * Same pattern as the other sections: find the child by its layout id, bind, then show or hide
     * it by the data's emptiness. The cast fails if the id holds a different fragment type.
     */
    private fun bindLocationInfoFragment(locationInfo: LocationInfo) {
        val locationInfoFragment =
            childFragmentManager.findFragmentById(R.id.locationInfoFragment) as LocationInfoFragment
        locationInfoFragment.bindData(locationInfo)
        handleFragmentVisibility(locationInfo.isEmpty(), locationInfoFragment)
    }

    private fun bindTaxInfoFragment(taxInfo: TaxInfo) {
        val taxInfoFragment =
            childFragmentManager.findFragmentById(R.id.taxInfoFragment) as TaxInfoFragment
        taxInfoFragment.bindData(taxInfo)
        handleFragmentVisibility(taxInfo.isEmpty(), taxInfoFragment)
    }

    private fun bindCharacteristicInfoFragment(characteristicInfo: CharacteristicInfo) {
        val characteristicInfoFragment =
            childFragmentManager.findFragmentById(R.id.characteristicInfoFragment) as CharacteristicInfoFragment
        characteristicInfoFragment.bindData(characteristicInfo)
        handleFragmentVisibility(characteristicInfo.isEmpty(), characteristicInfoFragment)
    }

    private fun bindEstimatedValueInfoFragment(estimatedValueInfo: EstimatedValueInfo) {
        val estimatedValueInfoFragment =
            childFragmentManager.findFragmentById(R.id.estimatedValueInfoFragment) as EstimatedValueInfoFragment
        estimatedValueInfoFragment.bindData(estimatedValueInfo)
        handleFragmentVisibility(estimatedValueInfo.isEmpty(), estimatedValueInfoFragment)
    }

    private fun bindMarketSaleInfoFragment(marketSaleInfo: MarketSaleInfo) {
        val marketSaleInfoFragment =
            childFragmentManager.findFragmentById(R.id.marketSaleInfoFragment) as MarketSaleInfoFragment
        marketSaleInfoFragment.bindData(marketSaleInfo)
        handleFragmentVisibility(marketSaleInfo.isEmpty(), marketSaleInfoFragment)
    }

    private fun bindMortgageInfoFragment(mortgageInfo: MortgageInfo) {
        val mortgageInfoFragment =
            childFragmentManager.findFragmentById(R.id.mortgageInfoFragment) as MortgageInfoFragment
        mortgageInfoFragment.bindData(mortgageInfo)
        handleFragmentVisibility(mortgageInfo.isEmpty(), mortgageInfoFragment)
    }

    private fun bindSaleHistoryInfoFragment(saleHistoryInfo: SaleHistoryInfo) {
        val saleHistoryInfoFragment =
            childFragmentManager.findFragmentById(R.id.saleHistoryInfoFragment) as SaleHistoryInfoFragment
        saleHistoryInfoFragment.bindData(saleHistoryInfo)
        // For sale history, isEmpty is read as a property rather than called as a function.
        handleFragmentVisibility(saleHistoryInfo.isEmpty, saleHistoryInfoFragment)
    }

    private fun bindMortgageHistoryInfoFragment(mortgageHistoryInfo: MortgageHistoryInfo) {
        val mortgageHistoryInfoFragment =
            childFragmentManager.findFragmentById(R.id.mortgageHistoryInfoFragment) as MortgageHistoryInfoFragment
        mortgageHistoryInfoFragment.bindData(mortgageHistoryInfo)
        handleFragmentVisibility(mortgageHistoryInfo.isEmpty(), mortgageHistoryInfoFragment)
    }

    /**
     * Adds beds, baths, building area and lot area in that fixed order, each formatted by its
     * string resource. The divider goes before a piece only when text already precedes it.
     * Example: blank beds with baths "2" and lot "5000" gives the baths label, then the divider,
     * then the lot label.
     */
    private fun buildMoreInfoFirstLine(propertyInfo: PropertyInfo): String {
        val divider = getString(R.string.off_market_listing_property_info_divider)
        var moreInfoFirstLine = ""
        moreInfoFirstLine += if (propertyInfo.bedrooms.isNotBlank()) getString(R.string.off_market_listing_property_info_beds_label, propertyInfo.bedrooms) else ""
        moreInfoFirstLine += if (propertyInfo.bathrooms.isNotBlank()) (if (moreInfoFirstLine.isBlank()) "" else divider) + getString(
            R.string.off_market_listing_property_info_baths_label,
            propertyInfo.bathrooms
        ) else ""
        moreInfoFirstLine += if (propertyInfo.buildingSquareFeet.isNotBlank()) (if (moreInfoFirstLine.isBlank()) "" else divider) + getString(
            R.string.off_market_listing_property_info_building_sq_ft_label,
            propertyInfo.buildingSquareFeet
        ) else ""
        moreInfoFirstLine += if (propertyInfo.lotSquareFeet.isNotBlank()) (if (moreInfoFirstLine.isBlank()) "" else divider) + getString(
            R.string.off_market_listing_property_info_lot_sq_ft_label,
            propertyInfo.lotSquareFeet
        ) else ""
        return moreInfoFirstLine
    }

    /**
     * Same joining rule as the first line, using year built followed by sale date.
     */
    private fun buildMoreInfoSecondLine(propertyInfo: PropertyInfo): String {
        val divider = getString(R.string.off_market_listing_property_info_divider)
        var moreInfoSecondLine = ""
        moreInfoSecondLine += if (propertyInfo.yearBuilt.isNotBlank()) getString(R.string.off_market_listing_property_info_year_built_label, propertyInfo.yearBuilt) else ""
        moreInfoSecondLine += if (propertyInfo.saleDate.isNotBlank()) (if (moreInfoSecondLine.isBlank()) "" else divider) + getString(
            R.string.off_market_listing_property_info_sale_date_label,
            propertyInfo.saleDate
        ) else ""
        return moreInfoSecondLine
    }

    /**
     * Each call commits its own transaction. commit() schedules the change instead of applying it
     * immediately, so the visibility changes on the next pass of the fragment manager.
     */
    private fun handleFragmentVisibility(
        isDataEmpty: Boolean,
        fragment: Fragment
    ) {
        when {
            isDataEmpty -> childFragmentManager.beginTransaction().hide(fragment).commit()
            else -> childFragmentManager.beginTransaction().show(fragment).commit()
        }
    }

    private fun observeLoading() {
        offMarketListingInfoViewModel.loading.observe(viewLifecycleOwner) {
            // The progress bar follows the loading flag directly and does not depend on whether
            // data or an error arrived.
            binding.progressBar.isVisible = it
        }
    }

    private fun observeExceptions() {
        // Any reported exception reuses the unavailable text view. Its message depends on the
        // error type.
        offMarketListingInfoViewModel.exception.observe(viewLifecycleOwner) {
            binding.unavailableTextView.apply {
                text = getExceptionMessage(it)
                isVisible = true
            }
        }
    }

    /**
     * SocketTimeoutException, or any subclass of it, gets the timeout message. Every other
     * Throwable gets the generic unavailable message.
     */
    private fun getExceptionMessage(error: Throwable): String =
        if (error is SocketTimeoutException) getString(R.string.off_market_timeout_error) else getString(R.string.off_market_listing_unavailable_error)

    private fun observeListings() {
        offMarketMlsListingInfoViewModel.listings.observe(viewLifecycleOwner) { listings ->
            TransitionManager.beginDelayedTransition(binding.offMarketListingDetailsLayout)
            when {
                // An empty list hides the MLS button, so a click normally finds at least one
                // listing.
                listings.isEmpty() -> binding.mlsListingButton.isVisible = false
                else -> binding.mlsListingButton.isVisible = true
            }
        }
    }

    private fun observePhoto() {
        // The photo path is converted to a large-size URL. An empty result skips loading and
        // leaves the photo container as it was.
        offMarketMlsListingInfoViewModel.photo.observe(viewLifecycleOwner) { photoUrl ->
            val fullUrl = ImageSize.getImageUrlForImageSize(photoUrl, ImageSize.LARGE)
            if (fullUrl.isNotEmpty()) loadImage(fullUrl)
        }
    }

    private fun loadImage(fullUrl: String) {
        // Volley's ImageLoader may call onResponse right away with a null bitmap while the request
        // is still in flight. The null check below ignores that call, and the real bitmap arrives
        // in a later call.
        NetworkRequestHelper.getInstance().imageLoader.get(
            fullUrl,
            object : ImageLoader.ImageListener {
                override fun onErrorResponse(error: VolleyError) {
                    TransitionManager.beginDelayedTransition(binding.offMarketListingDetailsLayout)
                    // On a load error the container is hidden, so no empty frame remains.
                    binding.photoContainer.isVisible = false
                }

                override fun onResponse(
                    response: ImageLoader.ImageContainer,
                    isImmediate: Boolean
                ) {
                    if (response.bitmap != null) {
                        binding.photoContainer.isVisible = true
                        binding.photoView.setImageBitmap(response.bitmap)
                        TransitionManager.beginDelayedTransition(binding.offMarketListingDetailsLayout)
                        // The existing layout params are changed in place to full width and a
                        // quarter of the screen height.
                        binding.photoContainer.layoutParams.apply {
                            this.width = ViewGroup.LayoutParams.MATCH_PARENT
                            this.height = getPhotoHeightFromRatio()
                        }
                    }
                }
            })
    }

    /**
     * Truncates toward zero. For example, a 2000 px screen gives 500 and a 1999 px screen gives
     * 499.
     */
    private fun getPhotoHeightFromRatio() = (getScreenHeight() * 0.25).toInt()

    private fun getScreenHeight(): Int {
        val metrics = DisplayMetrics()
        // If the activity, application or window manager is null, the metrics keep their default
        // heightPixels of 0, which makes the photo height 0.
        activity?.application?.getWindowManager()?.defaultDisplay?.getMetrics(metrics)
        return metrics.heightPixels
    }

    private fun bindViewMlsListingsButton() {
        binding.mlsListingButton.setOnClickListener {
            // Reads whatever list is current at click time. A null value does nothing, exactly one
            // listing opens directly, and any other count opens the list screen.
            offMarketMlsListingInfoViewModel.listings.value?.let {
                if (it.size == 1) {
                    showListing(it.first())
                } else {
                    // Only the ids are sent, so MultiListingsActivity works from ids rather than
                    // from these summaries.
                    val listingNumbers = it.map { listing -> listing.id }
                    showListingList(listingNumbers)
                }
            }
        }
    }

    private fun showListing(listing: ListingSummary) {
        // Hide the parcel bottom sheet of the enclosing map fragment, if any
        var mapFragment = this.parentFragment
        // Walks up the parent chain to the nearest MapFragment ancestor. When there is none, the
        // hide call below is skipped.
        while (mapFragment != null && mapFragment !is MapFragment) {
            mapFragment = mapFragment.parentFragment
        }
        (mapFragment as? MapFragment)?.hideParcelBottomSheet()
        (requireActivity() as ShowListingHandler).showListing(
            SearchMode.MAP,
            listing,
            listOf(listing.id),
            listOf(listing),
            emptyList(),
            FavoriteStatusType.FAVORITE,
            null,
            ListingOpenStartState.HALF_OPEN
        )
    }

    /**
     * putStringArrayListExtra requires an ArrayList, so the ids are copied into one. The action
     * bar title is formatted with the id count.
     */
    private fun showListingList(listingIds: List<String>) {
        val listingNumbersArrayList = ArrayList<String>()
        listingNumbersArrayList.addAll(listingIds)
        val actionBarTitle = getString(
            R.string.search_results_multi_listing_action_bar_title,
            listingIds.size
        )
        Intent(context, MultiListingsActivity::class.java).apply {
            putExtra(MultiListingsActivity.IntentKey.ACTIONBAR_TITLE.key, actionBarTitle)
            putStringArrayListExtra(MultiListingsActivity.IntentKey.LISTING_IDS.key, listingNumbersArrayList)
        }.also(::startActivity)
    }
}
