/*
 * Shows a compact summary of one listing: its price or sale price, price notes and a one-line
 * address. Tapping the summary or the address asks the hosting activity to expand the listing. The
 * fragment shares the view model of its nearest ListingInfoFragment ancestor and observes its
 * listing summary. Each non-null value rebinds the data-binding object, picks the sold or
 * asking-price display, then rebuilds the address. The activity must implement ShowListingHandler,
 * and the fragment must sit somewhere below a ListingInfoFragment.
 */
package com.alsavia.ui.listingInfo.components

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.quanelor.data.address.AddressFormatter
import com.quanelor.data.listing.ListingPrice
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.listing.SaleInfo
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType
import com.alsavia.R
import com.alsavia.databinding.ListingInfoSummaryFragBinding
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.listingInfo.ListingInfoFragment
import com.alsavia.ui.listingInfo.ListingInfoFragmentArgs
import com.alsavia.ui.listingInfo.ListingInfoViewModel
import com.alsavia.ui.listingInfo.ListingInfoViewModelFactory
import com.alsavia.ui.search.results.ShowListingHandler
import com.alsavia.ui.utils.UIUtil

class ListingSummaryFragment : ListingInfoBaseFragment() {

    private val args: ListingInfoFragmentArgs by prospectNavArgs()

    private lateinit var binding: ListingInfoSummaryFragBinding

    /**
     * Resolved on first use in observeListing, after the view exists, so the fragment is already
     * attached to its parents. The factory is used only if the ancestor's store does not yet hold
     * this view model.
     */
    private val viewModel by lazy {
        // Share the view model of the enclosing ListingInfoFragment
        var parent: Fragment? = parentFragment
        // Walks up through any nested fragments until it reaches a ListingInfoFragment or runs out
        // of parents.
        while (parent != null && parent !is ListingInfoFragment) {
            parent = parent.parentFragment
        }
        // If no ancestor matched, parent is null here and the non-null assertion throws.
        val owner: ViewModelStoreOwner = parent!!

        ViewModelProvider(owner, ListingInfoViewModelFactory(args.listingInfoConfig)).get(ListingInfoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager inserts the returned root view
        // itself.
        binding = ListingInfoSummaryFragBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's binding expressions update with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if the hosting activity does not implement
        // ShowListingHandler.
        binding.listingInfoSummaryLayout.setOnClickListener {
            (requireActivity() as ShowListingHandler).expandListing()
        }

        binding.addressTextView.setOnClickListener {
            (requireActivity() as ShowListingHandler).expandListing()
            binding.addressTextView.clearComposingText()
        }

        observeListing()
    }

    private fun observeListing() {
        // Tied to the view lifecycle, so the observer goes away with the view and is added again
        // for a new one. A null value leaves the last bound listing on screen.
        viewModel.listingSummary.observe(viewLifecycleOwner) { listingFound ->
            if (listingFound != null) {
                bindListing(listingFound)
            }
        }
    }

    private fun bindListing(listing: ListingSummary) {
        // Forces every binding expression to re-evaluate before the new listing is assigned.
        binding.invalidateAll()
        binding.listing = listing

        // Only the SOLD status group shows the sale price; every other group type shows asking
        // prices.
        when (listing.listingStatusGroup.type) {
            ListingStatusGroupType.SOLD -> bindSoldRentedPrice(listing.saleInfo)
            else -> bindPrice(listing)
        }

        bindAddress(listing)
    }

    private fun bindAddress(listing: ListingSummary) {
        val addressString = getAddressString(listing)
        if (!TextUtils.isEmpty(addressString)) {
            binding.addressTextView.text = addressString
            binding.addressTextView.visibility = View.VISIBLE
        } else {
            binding.addressTextView.text = ""
            binding.addressTextView.visibility = View.GONE
        }
    }

    private fun getAddressString(listing: ListingSummary): String {
        // Each non-empty part is appended after a separator. With street "Main St 5", area "Old
        // Town", empty city and postal code "12345", the result is "Main St 5, Old Town, 12345".
        var addressToShow = AddressFormatter(listing.address).toAddressWithoutPostalCodeString()

        if (!TextUtils.isEmpty(listing.address.area)) {
            addressToShow += getAddressStringCommaIfNeeded(addressToShow) + listing.address.area
        }

        if (!TextUtils.isEmpty(listing.address.city)) {
            addressToShow += getAddressStringCommaIfNeeded(addressToShow) + listing.address.city
        }

        if (!TextUtils.isEmpty(listing.address.postalCode)) {
            addressToShow += getAddressStringCommaIfNeeded(addressToShow) + listing.address.postalCode
        }
        return addressToShow
    }

    /**
     * Returns a separator only when text is already present, so the result never starts with a
     * comma.
     */
    private fun getAddressStringCommaIfNeeded(pAddressString: String): String {
        return if (!TextUtils.isEmpty(pAddressString)) {
            ", "
        } else {
            ""
        }
    }

    private fun bindPrice(listing: ListingSummary) {
        // The views are reused across updates, so the visibilities left by an earlier listing are
        // reset first.
        resetPriceLayoutVisibility()
        if (listing.askingPrices.isEmpty()) { // No price
            binding.priceTextView.text = resources.getString(R.string.common_na).uppercase()
        } else {
            // Show first price
            setTextViewValue(binding.priceTextView, getPriceString(listing.askingPrices[0]))
            setTextViewValue(binding.priceInfoTextView, listing.askingPrices[0].info)

            // Show second price if there is one
            if (listing.askingPrices.size > 1) {
                setTextViewValue(binding.price2TextView, getPriceString(listing.askingPrices[1]))
                setTextViewValue(binding.priceInfo2TextView, listing.askingPrices[1].info)
                binding.price2Layout.visibility = View.VISIBLE
            }
        }
    }

    private fun bindSoldRentedPrice(saleInfo: SaleInfo) {
        resetPriceLayoutVisibility()
        setTextViewValue(binding.priceTextView, getSoldRentedPriceString(saleInfo))
        // Only the Sold variant carries an info text; any other SaleInfo leaves the info line
        // empty.
        val infoText = if (saleInfo is SaleInfo.Sold) {
            saleInfo.info
        } else {
            ""
        }
        setTextViewValue(binding.priceInfoTextView, infoText)
    }

    private fun getSoldRentedPriceString(saleInfo: SaleInfo): String {
        // An empty sale info shows the uppercased not-available string instead of a formatted
        // amount.
        return if (saleInfo.isEmpty()) {
            resources.getString(R.string.common_na).uppercase()
        } else {
            UIUtil.formatCurrencyDecimal(saleInfo.price)
        }
    }

    private fun getPriceString(listingPrice: ListingPrice): String {
        return if (listingPrice.isEmpty()) {
            resources.getString(R.string.common_na).uppercase()
        } else {
            UIUtil.formatCurrencyDecimal(listingPrice.price)
        }
    }

    /**
     * Called at the start of both price paths. It shows the first info line and hides the
     * previous-price line, the price-change info and the second price.
     */
    private fun resetPriceLayoutVisibility() {
        binding.priceInfoTextView.visibility = View.VISIBLE
        binding.priceChangeLayout.previousPriceTextView.visibility = View.GONE
        binding.priceChangeLayout.priceChangeInfoTextView.visibility = View.GONE
        binding.price2Layout.visibility = View.GONE
    }

    private fun setTextViewValue(textView: TextView, text: String) {
        // Used for the price and info texts, but not for the not-available placeholder or the
        // address.
        textView.text = UIUtil.fixForNullWordInString(text)
    }
}
