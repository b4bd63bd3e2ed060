/*
 * Supplies the Room database for prospects, built with the Context taken from Koin and a fixed
 * database name.
 */
package com.alsavia.di

import android.content.Context
import androidx.room.Room
import com.quanelor.localdatasource.roomdb.ProspectRoomDataBase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x1 : (Scope, DefinitionParameters) -> ProspectRoomDataBase {
    /**
     * Each call builds a new database instance, and the name string fixes which database file it
     * uses.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProspectRoomDataBase =
        Room.databaseBuilder(
            scope.get<Context>(),
            ProspectRoomDataBase::class.java,
            "ProspectRoomDataBase"
        ).build()
}
