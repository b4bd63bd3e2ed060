/*
 * Reports whether members import is allowed by returning the data source's isAllowed flag
 * directly, with no caching or user permission check.
 */
package com.quanelor.interactor.remoteconfig.impl

import com.quanelor.datasource.remote.remoteconfig.GetIsMembersImportAllowedRemoteDataSource
import com.quanelor.interactor.remoteconfig.IsMembersImportAllowedInteractor

class IsMembersImportAllowedInteractorImpl(
    private val dataSource: GetIsMembersImportAllowedRemoteDataSource
) : IsMembersImportAllowedInteractor {

    override fun execute(): Boolean {
        return dataSource.isAllowed()
    }
}
