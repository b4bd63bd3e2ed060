/*
 * Shows a listing's previous asking price and its percentage change, green with a drop icon for a
 * drop and red with an increase icon otherwise. Each adapter asks the Koin-resolved application
 * config whether the user may see price drops, and checks that the listing has a price change.
 * Both then use the first AskingPrice entry. The change is taken relative to the previous price,
 * kept to five decimal places and shown as a whole percent.
 */
package com.alsavia.ui.common.bindingadapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.quanelor.data.listing.ListingPrice
import com.quanelor.data.listing.ListingSummary
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.alsavia.R
import com.alsavia.ui.common.component.ObliqueStrikeTextView
import com.alsavia.ui.utils.UIUtil

import java.math.BigDecimal
import java.math.RoundingMode

import org.koin.java.KoinJavaComponent

@BindingAdapter(value = ["previousPrice"], requireAll = false)
fun previousPrice(previousPriceTextView: ObliqueStrikeTextView, listing: ListingSummary?) {
    // Both adapters hide their view unless the user may see price changes and the listing has a price
    // change, so a row bound again never keeps the price change of its last listing.
    previousPriceTextView.visibility = View.GONE
    listing?.let {
        if (isPriceDropBindingRequired(it)) {
            // Only the first AskingPrice entry is used; with none, the view stays hidden.
            val askingPrice = listing.askingPrices.filterIsInstance<ListingPrice.AskingPrice>().firstOrNull()
                ?: return

            setTextViewValue(previousPriceTextView, UIUtil.formatCurrencyDecimal(askingPrice.previousPrice))
            previousPriceTextView.visibility = View.VISIBLE
        }
    }
}

@BindingAdapter(value = ["priceChangeInfo"], requireAll = false)
fun priceChangeInfo(textView: TextView, listing: ListingSummary?) {
    textView.visibility = View.GONE
    listing?.let {
        if (isPriceDropBindingRequired(it)) {
            val askingPrice = listing.askingPrices.filterIsInstance<ListingPrice.AskingPrice>().firstOrNull()
                ?: return

            textView.visibility = View.VISIBLE

            // isPriceDrop picks the formula, so the percentage is given as a size and the
            // direction is shown by the icon and color.
            textView.text = askingPrice.price.getPriceChange(askingPrice.previousPrice, listing)
                .getPriceChangeString()

            textView.setCompoundDrawablesWithIntrinsicBounds(listing.getPriceChangeIcon(textView.context), null, null, null)

            textView.setTextColor(listing.getColor(textView.context))
        }
    }
}

private fun ListingSummary.getPriceChangeIcon(context: Context): Drawable {
    val iconRes = if (isPriceDrop) R.drawable.ic_listing_price_drop else R.drawable.ic_listing_price_increase
    val priceChangeDrawable = UIUtil.getDrawable(context.resources, iconRes, true)
    // The icon is tinted with the same color used for the text.
    priceChangeDrawable.setTint(getColor(context))
    return priceChangeDrawable
}

private fun BigDecimal.getPriceChange(previousAskingPrice: BigDecimal, listing: ListingSummary): BigDecimal = when {
    listing.isPriceDrop -> getPriceDropBigDecimal(previousAskingPrice)
    else -> getPriceIncreaseBigDecimal(previousAskingPrice)
}

/**
 * For a previous price of 200000 and a current price of 190000: 10000 / 200000 = 0.05000, times
 * 100 gives 5.00000.
 */
private fun BigDecimal.getPriceDropBigDecimal(previousAskingPrice: BigDecimal) =
    previousAskingPrice.subtract(this)
        .divide(previousAskingPrice, 5, RoundingMode.HALF_UP)
        .multiply(BigDecimal(100))

private fun BigDecimal.getPriceIncreaseBigDecimal(previousAskingPrice: BigDecimal) =
    this.subtract(previousAskingPrice)
        .divide(previousAskingPrice, 5, RoundingMode.HALF_UP)
        .multiply(BigDecimal(100))

private fun BigDecimal.getPriceChangeString(): String {
    var priceChange = UIUtil.formatBigDecimal(this, getPriceChangeRoundingMode(), 0)
    // Only a result formatted as "0" (or blank) gets no percent sign.
    if (priceChange.isNotBlank() && !priceChange.equals("0", true)) {
        priceChange += "%"
    }
    return priceChange
}

/**
 * Changes below 0.5 round up, so 0.3 shows as "1%" instead of "0". Larger values round half up, so
 * 2.5 shows as "3%".
 */
private fun BigDecimal.getPriceChangeRoundingMode(): RoundingMode = when {
    this < BigDecimal("0.5") -> RoundingMode.UP
    else -> RoundingMode.HALF_UP
}

private fun ListingSummary.getColor(context: Context): Int {
    val colorId = if (isPriceDrop) R.color.green else R.color.red
    return ContextCompat.getColor(context, colorId)
}

private fun isPriceDropBindingRequired(listing: ListingSummary): Boolean {
    // The config interactor is injected and executed on every binding, so both adapters see the
    // current permission.
    val applicationConfigurationInteractor: GetCurrentApplicationConfigInteractor by KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor::class.java)
    return applicationConfigurationInteractor.execute().isUserCanSeePriceDrop() && listing.isPriceChange
}

private fun setTextViewValue(textView: TextView, value: String) {
    textView.text = UIUtil.fixForNullWordInString(value)
}
