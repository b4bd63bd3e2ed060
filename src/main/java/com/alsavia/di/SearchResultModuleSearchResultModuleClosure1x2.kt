/*
 * Supplies a SchoolDao to Koin by resolving the ProspectRoomDataBase from the scope and returning
 * its schoolDao(). The call parameters are ignored.
 */
package com.alsavia.di

import com.quanelor.localdatasource.roomdb.ProspectRoomDataBase
import com.quanelor.localdatasource.search.map.school.SchoolDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchResultModuleSearchResultModuleClosure1x2: (Scope, DefinitionParameters) -> SchoolDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SchoolDao {
        return scope.get<ProspectRoomDataBase>().schoolDao()
    }
}
