/*
 * Turns an OwnerInfo into labelled rows for a two-column table and lets the owner name rows pass
 * their value to a callback supplied by the caller. bindData stores the callback, sets the title
 * and hands the rows built by parseOwnerInfo to the base class's bindDetailsTable. It must
 * therefore run after the fragment's view has been created, because the base class writes to
 * binding.
 */
package com.alsavia.ui.offmarketlisting.components

import com.quanelor.data.LabelValue
import com.quanelor.data.listing.offmarket.offmarketlisting.OwnerInfo
import com.alsavia.R
import com.alsavia.ui.offmarketlisting.components.common.BaseTwoColumnsTableFragment

class OwnerInfoFragment : BaseTwoColumnsTableFragment() {
    /**
     * Set only by bindData; the row lambdas read this field when a row is clicked, not when the
     * row is built.
     */
    private lateinit var importContact: (String) -> Unit

    fun bindData(ownerInfo: OwnerInfo, importContact: (String) -> Unit) {
        this.importContact = importContact
        bindTitle(R.string.off_market_listing_owner_info_title)
        bindDetailsTable(parseOwnerInfo(ownerInfo))
    }

    private fun parseOwnerInfo(ownerInfo: OwnerInfo): List<LabelValue> =
        ArrayList<LabelValue>().apply {
            // Fields that are empty or whitespace-only are left out, and the order of these checks
            // is the row order; with only ownerName and ownerVesting set, the table has two rows.
            if (ownerInfo.ownerName.isNotBlank()) add(
                IconClickableLabelValue(
                    getString(R.string.off_market_listing_owner_name_label),
                    ownerInfo.ownerName,
                    R.drawable.ic_add_to_contacts_round
                ) { importContact(it) })
            // The secondary name gets the same icon and callback; each IconClickableLabelValue row
            // passes its own value on click, so this row sends secondaryOwnerName, not ownerName.
            if (ownerInfo.secondaryOwnerName.isNotBlank()) add(
                IconClickableLabelValue(
                    getString(R.string.off_market_listing_owner_name_secondary_label),
                    ownerInfo.secondaryOwnerName,
                    R.drawable.ic_add_to_contacts_round
                ) { importContact(it) })
            if (ownerInfo.taxBillingAddress.isNotBlank()) add(
                LabelValue(
                    getString(
                        R.string.off_market_listing_owner_tax_billing_address_label
                    ), ownerInfo.taxBillingAddress
                )
            )
            if (ownerInfo.taxBillingCityState.isNotBlank()) add(
                LabelValue(
                    getString(
                        R.string.off_market_listing_owner_tax_billing_city_state_label
                    ), ownerInfo.taxBillingCityState
                )
            )
            // ZIP and ZIP+4 stay separate rows; nothing here joins them into one value.
            if (ownerInfo.taxBillingZip.isNotBlank()) add(
                LabelValue(
                    getString(
                        R.string.off_market_listing_owner_tax_billing_zip_label
                    ), ownerInfo.taxBillingZip
                )
            )
            if (ownerInfo.taxBillingZipPlusFour.isNotBlank()) add(
                LabelValue(
                    getString(
                        R.string.off_market_listing_owner_tax_billing_zip_plus_four_label
                    ), ownerInfo.taxBillingZipPlusFour
                )
            )
            if (ownerInfo.ownerVesting.isNotBlank()) add(
                LabelValue(
                    getString(R.string.off_market_listing_owner_vesting_label),
                    ownerInfo.ownerVesting
                )
            )
            if (ownerInfo.ownerOccupied.isNotBlank()) add(
                LabelValue(
                    getString(
                        R.string.off_market_listing_owner_occupied_label
                    ), ownerInfo.ownerOccupied
                )
            )
        }
}
