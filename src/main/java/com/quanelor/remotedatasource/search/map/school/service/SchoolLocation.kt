package com.quanelor.remotedatasource.search.map.school.service

import com.google.gson.annotations.SerializedName

/**
 * DTO for educational facility location.
 */
data class SchoolLocation(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lon: Double
)
