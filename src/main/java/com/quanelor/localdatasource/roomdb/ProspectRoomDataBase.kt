/*
 * Declares a Room database at schema version 1 holding only the school table. Room generates the
 * implementation, including its SchoolDao.
 */
package com.quanelor.localdatasource.roomdb

import androidx.room.Database
import androidx.room.RoomDatabase
import com.quanelor.localdatasource.search.map.school.SchoolDao
import com.quanelor.localdatasource.search.map.school.SchoolEntity

@Database(entities = [SchoolEntity::class], version = 1)
abstract class ProspectRoomDataBase : RoomDatabase() {

    abstract fun schoolDao(): SchoolDao
}
