/*
 * Holds one listing's summary data and derives display flags from it. Price drop and price
 * increase are read from the first AskingPrice entry. The PAC, off-market and on-market flags
 * combine the status group type with dates. ACTIVE, COMING_SOON and PENDING divide PAC from
 * off-market: PAC needs one of those types, while off-market needs none of them.
 * buildTrackingEvent builds a tracker event from the MLS number and the address's postal code.
 */
package com.quanelor.data.listing

import com.quanelor.data.address.Address
import com.quanelor.data.listing.listingstatus.ListingStatus
import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.data.listing.listingstatus.ListingStatusGroupType
import com.quanelor.data.search.LatLng
import com.quanelor.data.tracker.ListingTrackerEvent
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

data class ListingSummary(
    val id: String = "",
    val mlsNumber: String = "",
    val address: Address = Address(),
    var addressHash: Int = 0,
    val location: LatLng = LatLng(),
    val categoryCode: String = "",
    val listingTypeCode: String = "",
    val listingStatusGroup: ListingStatusGroup = ListingStatusGroup(),
    val listingStatus: ListingStatus = ListingStatus(),
    val askingPrices: List<ListingPrice> = emptyList(),
    val saleInfo: SaleInfo = SaleInfo.Sold(),
    val isForeclosure: Boolean = false, // Bank owned
    val isShortSale: Boolean = false,
    val daysOnMarket: Int = -1,
    val nextOpenHouseDate: Date? = null,
    val livingArea: LivingArea = LivingArea(),
    val roomCount: RoomCount = RoomCount(),
    val urls: ListingUrl = ListingUrl(),
    val isDetailAvailable: Boolean = true,
    val dates: ListingDates = ListingDates(),
    val photos: List<Photo> = emptyList(),
    val infos: List<ListingInfo> = emptyList(),
) : Serializable {
    val isShareable: Boolean
        get() = listingStatusGroup.isShareable

    val isPriceDrop: Boolean
        get() {
            // Only the first ListingPrice.AskingPrice in askingPrices is checked, and when there
            // is none the listing is never a price drop.
            val priceForPriceDropCheck = askingPrices.firstNotNullOfOrNull {
                it as? ListingPrice.AskingPrice
            } ?: return false
            return priceForPriceDropCheck.price < priceForPriceDropCheck.previousPrice
        }

    val isPriceIncrease: Boolean
        get() {
            val priceForPriceIncreaseCheck = askingPrices.firstNotNullOfOrNull {
                it as? ListingPrice.AskingPrice
            } ?: return false

            val isValidPriceIncrease = priceForPriceIncreaseCheck.price > priceForPriceIncreaseCheck.previousPrice
            // BigDecimal.equals also compares scale, so a previousPrice of 0.00 is not equal to
            // BigDecimal(0) and is treated as valid. A previousPrice of 0 and a price of 500000
            // gives no increase.
            val hasValidPreviousPrice = !priceForPriceIncreaseCheck.previousPrice.equals(BigDecimal(0))
            return isValidPriceIncrease && hasValidPreviousPrice
        }

    val isPriceChange: Boolean
        get() = isPriceDrop || isPriceIncrease

    val isPac: Boolean
        get() = dates.pac != null && isSupportedStatusForPac()

    private fun isSupportedStatusForPac(): Boolean {
        return listingStatusGroup.type in listOf(
            ListingStatusGroupType.ACTIVE,
            ListingStatusGroupType.COMING_SOON,
            ListingStatusGroupType.PENDING,
        )
    }

    val isOpenHouse: Boolean
        get() = nextOpenHouseDate != null

    val isOffMarket: Boolean
        get() = isSupportedStatusForOffMarket() && offMarketDate != null

    /**
     * dates.offMarket takes priority, and saleInfo.date is used only when it is null.
     */
    val offMarketDate: Date?
        get() = dates.offMarket ?: saleInfo.date

    private fun isSupportedStatusForOffMarket(): Boolean {
        // This is the exact complement of isSupportedStatusForPac, so isPac and isOffMarket are
        // never both true.
        return listingStatusGroup.type !in listOf(
            ListingStatusGroupType.ACTIVE,
            ListingStatusGroupType.COMING_SOON,
            ListingStatusGroupType.PENDING,
        )
    }

    val isOnMarket: Boolean
        get() = listingStatusGroup.type == ListingStatusGroupType.COMING_SOON && onMarketDate != null

    /**
     * Falls back to the contract date when dates.onMarket is null.
     */
    val onMarketDate: Date?
        get() = dates.onMarket ?: dates.contract

    fun buildTrackingEvent() : ListingTrackerEvent {
        return ListingTrackerEvent(mlsNumber, address.postalCode)
    }
}
