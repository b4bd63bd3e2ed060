package com.quanelor.utility

import com.quanelor.data.city.CityKey
import com.quanelor.data.city.area.Area
import com.quanelor.data.city.area.AreaKey
import com.quanelor.data.listing.listingcategory.ListingCategory

/**
 * Utility component to hide client cache access. It essentially retrieves the label of
 * several entities like City, Area... according to keys
 */
interface CacheHelperWrapper {

    /**
     * @return all available listing categories
     */
    fun getAllListingCategories() : List<ListingCategory>

    /**
     * retrieve the cached label of a city
     *
     * @param cityKey the city key
     * @return the city label
     */
    fun getCityLabel(cityKey: CityKey): String

    /**
     * retrieve the cached label of an area
     *
     * @param areaKey the area key
     * @return the area label
     */
    fun getAreaLabel(areaKey: AreaKey): String

    /**
     * retrieve the cached areas for a  city
     *
     * @param cityKey the city key
     * @return areas for the given city
     */
    fun getAreasForCity(cityKey: CityKey): List<Area>
}
