/*
 * Room queries for cached schools: lookup inside a latitude/longitude box, bulk insert, and
 * deletion by age.
 */
package com.quanelor.localdatasource.search.map.school

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SchoolDao {

    /**
     * The bounds are strict, so a school exactly on an edge is excluded; a box crossing the
     * antimeridian (west longitude greater than east longitude) matches nothing.
     */
    @Query(
        "SELECT * FROM schools " +
                "WHERE latitude > :southWestLatitude " +
                "AND latitude < :northEastLatitude " +
                "AND longitude > :southWestLongitude " +
                "AND longitude < :northEastLongitude"
    )
    suspend fun getSchools(southWestLatitude: Double, southWestLongitude: Double,
                           northEastLatitude: Double, northEastLongitude: Double,
    ): List<SchoolEntity>

    /**
     * REPLACE overwrites any row with the same id, which also refreshes its timeAdded.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addAll(entities: List<SchoolEntity>)

    /**
     * Removes rows whose timeAdded is strictly earlier than the given epoch-millisecond cutoff.
     */
    @Query("DELETE FROM schools WHERE timeAdded < :oldTimeStamp")
    suspend fun deleteOld(oldTimeStamp: Long)
}
