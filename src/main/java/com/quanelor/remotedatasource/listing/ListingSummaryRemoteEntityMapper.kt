/*
 * Converts one listing record, received as a loosely typed key/value map, into a ListingSummary.
 * toListingSummary reads top-level keys directly and hands nested parts (location, price, sale,
 * photos, info bar) to small private helpers, each of which delegates to a dedicated mapper. The
 * URL and photo mappers and the two status interactors are injected, while the other mappers are
 * created anew on each call. Many fields get explicit defaults, so a partially filled map still
 * yields a complete summary. The helpers share no state, so the order in which they are called
 * does not change the result.
 */
package com.quanelor.remotedatasource.listing

import com.quanelor.data.address.Address
import com.quanelor.data.listing.ListingDates
import com.quanelor.data.listing.ListingInfo
import com.quanelor.data.listing.ListingPrice
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.listing.ListingUrl
import com.quanelor.data.listing.LivingArea
import com.quanelor.data.listing.Photo
import com.quanelor.data.listing.RoomCount
import com.quanelor.data.listing.SaleInfo
import com.quanelor.data.listing.listingstatus.ListingStatus
import com.quanelor.data.listing.listingstatus.ListingStatusGroup
import com.quanelor.data.search.LatLng
import com.quanelor.interactor.listing.listingstatus.GetListingStatusFromKeyInteractor
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupInteractor
import com.quanelor.remotedatasource.common.RemoteServiceUtil
import com.quanelor.remotedatasource.common.mapper.AddressRemoteEntityMapper

/**
 * Keeps no state beyond its injected collaborators, so one instance can map any number of records.
 */
class ListingSummaryRemoteEntityMapper(
    private val getListingStatusGroupInteractor: GetListingStatusGroupInteractor,
    private val getListingStatusFromKeyInteractor: GetListingStatusFromKeyInteractor,
    private val listingUrlRemoteEntityMapper: ListingUrlRemoteEntityMapper,
    private val photoRemoteEntityMapper: PhotoRemoteEntityMapper
) {

    /**
     * Builds the summary field by field; the id, "mls", category and type codes become empty
     * strings when their keys are absent.
     */
    fun toListingSummary(data: Map<String, Any?>): ListingSummary {
        val id = RemoteServiceUtil.getKeyValueAsString("id", data, "")
        val listingId = RemoteServiceUtil.getKeyValueAsString("mls", data, "")
        val address = toAddress(data)
        val addressHash = RemoteServiceUtil.getKeyValueAsInt("addressHash", data)
        val latLng = toLocation(data)
        val category = RemoteServiceUtil.getKeyValueAsString("cat", data, "")
        val type = RemoteServiceUtil.getKeyValueAsString("tp", data, "")
        val listingStatusGroup = toListingStatusGroup(data)
        val listingStatus = toListingStatus(data)
        val listingPrices = toListingPrices(data)
        val saleInfo = toSaleInfo(data)
        val isForeclosure = toForeclosure(data)
        val isShortSale = toShortSale(data)
        // -1 marks an unknown days-on-market count: a record without "dom" yields daysOnMarket =
        // -1, while {"dom": 12} yields 12.
        val daysOnMarket = RemoteServiceUtil.getKeyValueAsInteger("dom", data) ?: -1
        val nextOpenHouse = RemoteServiceUtil.getKeyValueAsDate("nextOpenHouse", data)
        val livingArea = toLivingArea(data)
        val roomCount = toRoomCount(data)
        val listingUrl = toListingUrl(data)
        // A record without "fl" is treated as a full listing, so isDetailAvailable defaults to
        // true.
        val isFullListing = RemoteServiceUtil.getKeyValueAsBoolean("fl", data, true)
        val listingDates = toListingDates(data)
        val photos = toPhotos(data)
        val infoBar = toInfos(data)
        // The status interactors may return null for an unknown or empty key; a
        // default-constructed ListingStatusGroup or ListingStatus is then used, so the summary
        // never holds a null status.
        return ListingSummary(id = id,
                              mlsNumber = listingId,
                              address = address,
                              addressHash = addressHash,
                              location = latLng,
                              categoryCode = category,
                              listingTypeCode = type,
                              listingStatusGroup = listingStatusGroup ?: ListingStatusGroup(),
                              listingStatus = listingStatus ?: ListingStatus(),
                              askingPrices = listingPrices,
                              saleInfo = saleInfo ?: SaleInfo.Sold(),
                              isForeclosure = isForeclosure,
                              isShortSale = isShortSale,
                              daysOnMarket = daysOnMarket,
                              nextOpenHouseDate = nextOpenHouse,
                              livingArea = livingArea,
                              roomCount = roomCount,
                              urls = listingUrl,
                              isDetailAvailable = isFullListing,
                              dates = listingDates,
                              photos = photos,
                              infos = infoBar)
    }

    /**
     * The street address sits two levels deep, under "location" and then "address"; if either
     * level is missing, an empty map is handed to AddressRemoteEntityMapper.
     */
    private fun toAddress(data: Map<String, Any?>): Address {
        val locationData = RemoteServiceUtil.getKeyValueAsMap("location", data)
        val addressData = RemoteServiceUtil.getKeyValueAsMap("address", locationData ?: mapOf<String, Any>())
        return AddressRemoteEntityMapper().toAddress(addressData ?: mapOf())
    }

    /**
     * Latitude and longitude come from the same "location" map that toAddress reads, under the
     * "lat" and "long" keys.
     */
    private fun toLocation(data: Map<String, Any?>): LatLng {
        val locationData = RemoteServiceUtil.getKeyValueAsMap("location", data) ?: mapOf()
        return LatLng(latitude = RemoteServiceUtil.getKeyValueAsDouble("lat", locationData),
                      longitude = RemoteServiceUtil.getKeyValueAsDouble("long", locationData))
    }

    /**
     * An absent "gStatus" key passes an empty string to the interactor, which alone decides the
     * resulting group; toListingStatus does the same with "status".
     */
    private fun toListingStatusGroup(data: Map<String, Any?>): ListingStatusGroup? {
        val listingStatusGroupKey = RemoteServiceUtil.getKeyValueAsString("gStatus", data, "")
        return getListingStatusGroupInteractor.execute(listingStatusGroupKey)
    }

    private fun toListingStatus(data: Map<String, Any?>): ListingStatus? {
        val listingStatusKey = RemoteServiceUtil.getKeyValueAsString("status", data, "")
        return getListingStatusFromKeyInteractor.execute(listingStatusKey)
    }

    /**
     * An absent "price" map is replaced by an empty one, so ListingPriceRemoteEntityMapper decides
     * what an unpriced listing yields.
     */
    private fun toListingPrices(data: Map<String, Any?>): List<ListingPrice> {
        val priceData = RemoteServiceUtil.getKeyValueAsMap("price", data) ?: mapOf()
        return ListingPriceRemoteEntityMapper().toListingPrices(priceData)
    }

    /**
     * The "sale" map is read here and again by toForeclosure and toShortSale; each lookup is
     * independent, and an absent map becomes an empty one in all three.
     */
    private fun toSaleInfo(data: Map<String, Any?>): SaleInfo? {
        val saleData = RemoteServiceUtil.getKeyValueAsMap("sale", data) ?: mapOf()
        return SaleInfoRemoteEntityMapper().toSaleInfo(saleData)
    }

    /**
     * The foreclosure ("fc") and short-sale ("sh") flags both default to false when the sale map
     * or the key is missing.
     */
    private fun toForeclosure(data: Map<String, Any?>): Boolean {
        val saleData = RemoteServiceUtil.getKeyValueAsMap("sale", data) ?: mapOf()
        return RemoteServiceUtil.getKeyValueAsBoolean("fc", saleData, false)
    }

    private fun toShortSale(data: Map<String, Any?>): Boolean {
        val saleData = RemoteServiceUtil.getKeyValueAsMap("sale", data) ?: mapOf()
        return RemoteServiceUtil.getKeyValueAsBoolean("sh", saleData, false)
    }

    /**
     * Living area and room counts are stored at the top level of the record, so the whole map is
     * passed on rather than a nested part.
     */
    private fun toLivingArea(data: Map<String, Any?>): LivingArea {
        return LivingAreaRemoteEntityMapper().toLivingArea(data)
    }

    private fun toRoomCount(data: Map<String, Any?>): RoomCount {
        return RoomCountRemoteEntityMapper().toRoomCount(data)
    }

    private fun toListingUrl(data: Map<String, Any?>): ListingUrl {
        return listingUrlRemoteEntityMapper.toListingUrl(data)
    }

    private fun toListingDates(data: Map<String, Any?>): ListingDates {
        return ListingDatesRemoteEntityMapper().toListingDates(data)
    }

    /**
     * Only array entries that are maps become photos, and others are dropped. For example,
     * [{url=a}, "x", {url=b}] gives two photos, kept in array order.
     */
    private fun toPhotos(data: Map<String, Any?>): List<Photo> {
        return RemoteServiceUtil.toArray(data["photos"]).filterIsInstance<Map<String, Any?>>().map { photoData ->
            photoRemoteEntityMapper.toPhoto(photoData)
        }
    }

    /**
     * "info_bar" entries are filtered the same way as photos, each mapped by a fresh
     * ListingInfoRemoteEntityMapper.
     */
    private fun toInfos(data: Map<String, Any?>): List<ListingInfo> {
        return RemoteServiceUtil.toArray(data["info_bar"]).filterIsInstance<Map<String, Any?>>().map { infoData ->
            ListingInfoRemoteEntityMapper().toListingInfo(infoData)
        }
    }

}
