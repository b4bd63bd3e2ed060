package com.quanelor.localdatasource.roomdb

import androidx.room.RoomDatabase
import com.quanelor.localdatasource.search.map.school.SchoolDao

/**
 * Room database for the app; exposes only the school DAO.
 */
abstract class ProspectRoomDataBase : RoomDatabase() {

    abstract fun schoolDao(): SchoolDao
}
