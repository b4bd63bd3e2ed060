/*
 * Turns a TaxInfo into label and value rows for a two-column table, with the title and rows set
 * through the base class. bindData writes through binding, so it must run after the view exists.
 * Every row here is a plain LabelValue, so no row has an icon or a click handler.
 */
package com.alsavia.ui.offmarketlisting.components

import com.quanelor.data.LabelValue
import com.quanelor.data.listing.offmarket.offmarketlisting.TaxInfo
import com.alsavia.R
import com.alsavia.ui.offmarketlisting.components.common.BaseTwoColumnsTableFragment

class TaxInfoFragment : BaseTwoColumnsTableFragment() {

    fun bindData(taxInfo: TaxInfo) {
        bindTitle(R.string.off_market_listing_tax_info_title)
        bindDetailsTable(parseTaxInfo(taxInfo))
    }

    /**
     * Each field becomes a row only when it is not blank, in the order checked; with all eight
     * fields set there are eight rows and seven dividers, and with none set the table is cleared
     * and left empty.
     */
    private fun parseTaxInfo(taxInfo: TaxInfo): List<LabelValue> =
        ArrayList<LabelValue>().apply {
            if (taxInfo.apn.isNotBlank()) add(
                LabelValue(
                    getString(R.string.off_market_listing_tax_apn_label),
                    taxInfo.apn
                )
            )
            if (taxInfo.alternateApn.isNotBlank()) add(
                LabelValue(
                    getString(R.string.off_market_listing_tax_alternate_apn_label),
                    taxInfo.alternateApn
                )
            )
            // improvedPercentage is shown as received; no formatting or percent sign is added
            // here.
            if (taxInfo.improvedPercentage.isNotBlank()) add(
                LabelValue(
                    getString(R.string.off_market_listing_tax_improved_percentage_label),
                    taxInfo.improvedPercentage
                )
            )
            if (taxInfo.legalDescription.isNotBlank()) add(
                LabelValue(
                    getString(R.string.off_market_listing_tax_legal_description_label),
                    taxInfo.legalDescription
                )
            )
            // Amounts and years are strings here and are displayed verbatim.
            if (taxInfo.propertyTaxAmount.isNotBlank()) add(
                LabelValue(
                    getString(R.string.off_market_listing_tax_property_tax_amount_label),
                    taxInfo.propertyTaxAmount
                )
            )
            if (taxInfo.taxYear.isNotBlank()) add(
                LabelValue(
                    getString(R.string.off_market_listing_tax_year_label),
                    taxInfo.taxYear
                )
            )
            if (taxInfo.assessedValue.isNotBlank()) add(
                LabelValue(
                    getString(R.string.off_market_listing_tax_assessed_value_label),
                    taxInfo.assessedValue
                )
            )
            if (taxInfo.assessmentYear.isNotBlank()) add(
                LabelValue(
                    getString(R.string.off_market_listing_tax_assessment_year_label),
                    taxInfo.assessmentYear
                )
            )
        }
}
