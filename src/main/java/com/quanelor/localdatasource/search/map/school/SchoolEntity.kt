/*
 * Row in the schools table, keyed by id, with the coordinates stored as two columns and the insert
 * time stored in epoch milliseconds.
 */
package com.quanelor.localdatasource.search.map.school

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "schools"
)
data class SchoolEntity(
    @PrimaryKey val id: String,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val timeAdded: Long,
)
