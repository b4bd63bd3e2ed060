package com.quanelor.remotedatasource.search.map.school.service

import com.google.gson.annotations.SerializedName

/**
 * DTO for educational POI.
 */
data class SchoolRemoteEntity(
    @SerializedName("place_id")
    val id: String,

    @SerializedName("name")
    val name: String,

    /** This is actually just an address string. */
    @SerializedName("vicinity")
    val address: String,

    @SerializedName("geometry")
    val geometry: SchoolGeometry
)
