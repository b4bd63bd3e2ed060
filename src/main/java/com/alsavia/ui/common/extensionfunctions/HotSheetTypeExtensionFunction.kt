/*
 * Maps each HotsheetType variant to a drawable id, a display label and an analytics screen
 * constant. For ListingStatus, private helpers choose the value from its group's type. The price
 * variants map directly. The public when expressions have no else branch, so a new HotsheetType
 * variant will not compile until each public function handles it.
 */
package com.alsavia.ui.common.extensionfunctions

import android.content.Context
import com.quanelor.data.hotsheet.HotsheetType
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType
import com.alsavia.R
import com.alsavia.firebase.analytics.ScreenNameUtil

fun HotsheetType.getIconResource(): Int {
    return when (this) {
        is HotsheetType.ListingStatus -> this.getIconForListingStatus()
        is HotsheetType.PriceIncrease -> R.drawable.ic_hotsheet_price_increases
        is HotsheetType.PriceDrop -> R.drawable.ic_hotsheet_price_drop
    }
}

/**
 * Any group type other than the four listed returns 0, so callers should treat 0 as "no icon".
 */
private fun HotsheetType.ListingStatus.getIconForListingStatus(): Int {
    return when (this.group.type) {
        ListingStatusGroupType.COMING_SOON -> R.drawable.ic_hotsheet_coming_soon
        ListingStatusGroupType.ACTIVE -> R.drawable.ic_hotsheet_active
        ListingStatusGroupType.PENDING -> R.drawable.ic_hotsheet_pending
        ListingStatusGroupType.SOLD -> R.drawable.ic_hotsheet_closed
        else -> 0
    }
}

/**
 * ListingStatus uses its group's own label text, so only the price variants read string resources
 * from the context.
 */
fun HotsheetType.getLabel(context: Context): String {
    return when (this) {
        is HotsheetType.ListingStatus -> this.group.label
        is HotsheetType.PriceIncrease -> context.getString(R.string.hot_sheet_stats_price_increase_label)
        is HotsheetType.PriceDrop -> context.getString(R.string.hot_sheet_stats_price_reductions_label)
    }
}

fun HotsheetType.getTrackedScreen(): ScreenNameUtil.TrackedScreenHotSheetResults {
    return when (this) {
        is HotsheetType.ListingStatus -> this.getTrackedScreenForListingStatus()
        is HotsheetType.PriceIncrease -> {
            ScreenNameUtil.TrackedScreenHotSheetResults.PRICE_INCREASE
        }

        is HotsheetType.PriceDrop -> {
            ScreenNameUtil.TrackedScreenHotSheetResults.PRICE_DROP
        }
    }
}

/**
 * SOLD maps to CLOSED, matching the closed icon above. Any other group type gives UNDEFINED.
 */
private fun HotsheetType.ListingStatus.getTrackedScreenForListingStatus(): ScreenNameUtil.TrackedScreenHotSheetResults {
    return when (this.group.type) {
        ListingStatusGroupType.COMING_SOON -> ScreenNameUtil.TrackedScreenHotSheetResults.COMING_SOON
        ListingStatusGroupType.ACTIVE -> ScreenNameUtil.TrackedScreenHotSheetResults.ACTIVE
        ListingStatusGroupType.PENDING -> ScreenNameUtil.TrackedScreenHotSheetResults.PENDING
        ListingStatusGroupType.SOLD -> ScreenNameUtil.TrackedScreenHotSheetResults.CLOSED
        else -> ScreenNameUtil.TrackedScreenHotSheetResults.UNDEFINED
    }
}
