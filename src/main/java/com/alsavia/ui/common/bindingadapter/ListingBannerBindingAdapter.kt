/*
 * Picks the text and background for a listing's status banner, both in summary rows and on the
 * listing detail screen. Each binding adapter either shows the unread banner in the red color
 * resource, or builds text from the listing's state and colors it with the status group's color.
 * When that text is blank, loadListingBanner hides the view. getMoreInfo tests its conditions in a
 * fixed order and the first match wins. Days-on-market limits come from an interactor resolved
 * through Koin on every check. createBannerBackground draws a rounded rectangle whose alpha and
 * corner radius come from BackgroundConfig.
 */
package com.alsavia.ui.common.bindingadapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.BindingAdapter

import com.quanelor.core.removeTime
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.listing.banner.DaysOnMarketBannerConfig
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType
import com.quanelor.interactor.listing.banner.GetDaysOnMarketBannerConfigInteractor
import com.alsavia.R
import com.alsavia.ui.common.color.ColorParser
import com.alsavia.ui.common.extensionfunctions.dpToPx
import com.alsavia.ui.listingInfo.ListingInfoViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale


import org.koin.java.KoinJavaComponent

@BindingAdapter(value = ["loadListingSummaryBanner:listing", "loadListingSummaryBanner:isUnread"], requireAll = false)
fun loadListingSummaryBanner(textView: TextView, listing: ListingSummary, isUnread: Boolean) {
    // Summary rows use alpha 204 of 255, about 80% opacity, and pass no corner radius.
    val config = BackgroundConfig(alpha = 204)
    when {
        isUnread -> loadUnseenBanner(textView, config)
        else -> {
            // The status group color is turned into a "#"-prefixed hex string and parsed back into
            // a color int for the background.
            val backgroundColor = ColorParser().parse(listing.listingStatusGroup.color.toHexWithHashTag())
            loadListingBanner(textView, listing.getMoreInfo(textView.context), backgroundColor, config)
        }
    }
}

@BindingAdapter(value = ["loadListingDetailBanner:listingSummary", "loadListingDetailBanner:viewModel"], requireAll = false)
fun loadListingDetailBanner(textView: TextView, listingSummary: ListingSummary?, viewModel: ListingInfoViewModel?) {
    // With requireAll = false either value can arrive null; the view is then left untouched and
    // keeps its earlier text and visibility.
    if (listingSummary != null && viewModel != null) {
        // Detail banners are fully opaque and have 25dp corners, converted to pixels.
        loadBanner(textView, viewModel, BackgroundConfig(25f.dpToPx, 255))
    }
}

private fun loadBanner(textView: TextView, listingViewModel: ListingInfoViewModel, backgroundConfig: BackgroundConfig) {
    // The listing is read from the view model, not from the bound listingSummary; an empty
    // ListingSummary stands in when the view model holds none.
    val listing = listingViewModel.listingSummary.value ?: ListingSummary()
    if (listingViewModel.isUnreadFavorite(listing.id)) {
        loadUnseenBanner(textView, backgroundConfig)
    } else {
        val backgroundColor = ColorParser().parse(listing.listingStatusGroup.color.toHexWithHashTag())
        loadListingBanner(textView, textView.context.getListingDetailsBannerInfo(listing), backgroundColor, backgroundConfig)
    }
}

/**
 * The background is rebuilt only when there is text to show; blank info just hides the view.
 */
private fun loadListingBanner(textView: TextView, info: String, backgroundColor: Int, backgroundConfig: BackgroundConfig) {
    if (info.isNotBlank()) {
        textView.text = info
        textView.background = createBannerBackground(backgroundColor, backgroundConfig)
        textView.visibility = View.VISIBLE
    } else {
        textView.visibility = View.GONE
    }
}

//For listing details and status banners
private fun Context.getListingDetailsBannerInfo(listing: ListingSummary): String {
    // For a status label "Sold" and more info "X", the result is "SOLD - X"; with blank more info
    // it is just "SOLD".
    val statusLabel = listing.listingStatus.label.uppercase()
    val moreInfo = listing.getMoreInfo(this)

    if (moreInfo.isNotBlank()) {
        return "$statusLabel - $moreInfo"
    }

    return statusLabel
}

/**
 * Order decides the text: a PAC listing that also has an open house shows the PAC text. An active
 * listing inside the configured days range shows "days ago" before the on-market date is
 * considered.
 */
private fun ListingSummary.getMoreInfo(context: Context): String = when {
    isPac -> getPacMoreInfo(context)
    isOpenHouse -> getOpenHouseMoreInfo(context)
    isOffMarket -> getOffMarketMoreInfo(context)
    isListedOnDaysBanner() -> getListedOnMoreInfo(context)
    isOnMarket -> getOnMarketMoreInfo(context)
    isNewListingBanner() -> context.getString(R.string.common_status_banner_listed_on_dom_new)
    else -> ""
}

private fun ListingSummary.getPacMoreInfo(context: Context): String = context.getString(R.string.common_status_banner_pac, dates.pac.formatOnMarketDate())
private fun ListingSummary.getOpenHouseMoreInfo(context: Context): String = context.getString(R.string.common_status_banner_open_house, nextOpenHouseDate.formatOnMarketDate())
private fun ListingSummary.getOffMarketMoreInfo(context: Context): String = context.getString(R.string.common_status_banner_off_market, offMarketDate.formatOffMarketDate())
/**
 * Gives the abbreviated month and day, such as "Mar 5".
 */
private fun Date?.formatOnMarketDate(): String = formatDate("MMM d")
/**
 * Gives the abbreviated month and year, such as "Mar 2024".
 */
private fun Date?.formatOffMarketDate(): String = formatDate("MMM yyyy")

/**
 * A null date gives an empty string. Dots are stripped because some locales abbreviate months with
 * a trailing period, so "janv." becomes "janv".
 */
private fun Date?.formatDate(format: String): String = this?.let {
    SimpleDateFormat(format, Locale.getDefault())
        .format(it)
        .replace(".", "")
} ?: ""

private fun loadUnseenBanner(textView: TextView, backgroundConfig: BackgroundConfig) {
    val context = textView.context
    // The unread banner ignores the listing's status color.
    val backgroundColor = ContextCompat.getColor(context, R.color.red)

    textView.text = context.getString(R.string.common_unread)
    textView.background = createBannerBackground(backgroundColor, backgroundConfig)
    textView.visibility = View.VISIBLE
}

private fun ListingSummary.isListedOnDaysBanner(): Boolean {
    val isActive = listingStatusGroup.type == ListingStatusGroupType.ACTIVE
    // A daysOnMarket of -1 or less counts as having no value.
    val hasDays = daysOnMarket > -1
    return isActive && hasDays && getDaysOnMarketBannerAvailability().isAvailable(daysOnMarket)
}

private fun getDaysOnMarketBannerAvailability(): DaysOnMarketBannerConfig {
    // The interactor is injected and executed on every call, so each banner check reads the
    // current config.
    val availabilityInteractor: GetDaysOnMarketBannerConfigInteractor by KoinJavaComponent.inject(GetDaysOnMarketBannerConfigInteractor::class.java)
    return availabilityInteractor.execute()
}

private fun ListingSummary.getListedOnMoreInfo(context: Context): String =context.getString(R.string.common_status_banner_listed_on_dom_days_ago, daysOnMarket)
private fun ListingSummary.getOnMarketMoreInfo(context: Context): String = context.getString(R.string.common_status_banner_on_market, onMarketDate.formatOnMarketDate())

private fun ListingSummary.isNewListingBanner(): Boolean {
    val listingTypes = listOf(ListingStatusGroupType.ACTIVE, ListingStatusGroupType.COMING_SOON)
    return listingStatusGroup.type in listingTypes && dates.listing.isNewListingDateValid()
}

private fun Date?.isNewListingDateValid(): Boolean {
    if (this == null) return false

    val daysSinceDate = getDaysSinceDate(this)
    val daysOnMarketBannerAvailability = getDaysOnMarketBannerAvailability()
    return when {
        // If no range is configured, a listing date 14 days ago still qualifies and one 15 days
        // ago does not.
        daysOnMarketBannerAvailability.isConfigAvailable() -> daysOnMarketBannerAvailability.isAvailable(daysSinceDate)
        else -> daysSinceDate <= 14 //Fallback when daysOnMarketBannerAvailability is not configured
    }
}

private fun getDaysSinceDate(date: Date): Int {
    // Both dates drop their time of day, so only calendar days are counted.
    val currentTime = Date().removeTime()
    val dateTime = date.removeTime()

    val diffMilliseconds = currentTime.time - dateTime.time

    val diffDays = diffMilliseconds.toDouble() / 1000.toDouble() / 60.toDouble() / 60.toDouble() / 24.toDouble()
    // Rounding to the nearest day absorbs days of 23 or 25 hours; for example, 23 hours gives
    // 0.958, which rounds to 1. A future date gives a negative count.
    return Math.rint(diffDays).toInt()
}

private fun createBannerBackground(@ColorInt backgroundColor: Int, backgroundConfig: BackgroundConfig): Drawable = backgroundConfig.run {
    GradientDrawable().let {
        it.shape = GradientDrawable.RECTANGLE
        // All eight values, an x and a y radius for each of the four corners, share one radius.
        it.cornerRadii = FloatArray(8) { cornerRadii.toFloat() }
        it.setColor(ColorUtils.setAlphaComponent(backgroundColor, alpha))

        LayerDrawable(arrayOf<Drawable>(it))
    }
}
