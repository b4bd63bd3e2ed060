package com.quanelor.remotedatasource.search.map.school.service

import com.google.gson.annotations.SerializedName

/**
 * DTO for educational facility coordinates.
 */
data class SchoolGeometry(
    @SerializedName("location")
    val location: SchoolLocation
)
