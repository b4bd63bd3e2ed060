/*
 * Loads every tour config from the config data source and keeps only those the current user may
 * see, checking each entry's permission lists against the local permission store. A non-empty
 * permissionsAnd list takes precedence and needs every listed permission allowed; otherwise at
 * least one permissionsOr entry must be allowed, and an entry with both lists empty is kept.
 */
package com.quanelor.interactor.remoteconfig.impl

import com.quanelor.data.ViewTourConfig
import com.quanelor.data.user.UserFeaturePermission
import com.quanelor.datasource.local.user.featurepermission.UserFeaturePermissionLocalDataSource
import com.quanelor.datasource.remote.remoteconfig.ViewTourConfigRemoteDataSource
import com.quanelor.interactor.remoteconfig.GetAllViewTourConfigInteractor

class GetAllViewTourConfigInteractorImpl(
    private val viewTourConfigRemoteDataSource: ViewTourConfigRemoteDataSource,
    private val userFeaturePermissionLocalDataSource: UserFeaturePermissionLocalDataSource
) : GetAllViewTourConfigInteractor {
    override suspend fun execute(): List<ViewTourConfig> {
        return viewTourConfigRemoteDataSource.getAll().filterByUserFeaturePermission()
    }

    private fun List<ViewTourConfig>.filterByUserFeaturePermission(): List<ViewTourConfig> {
        return filter { it.isPermissionAllowed() }
    }

    private fun ViewTourConfig.isPermissionAllowed(): Boolean {
        // Example: with permissionsAnd [A, B] and only A allowed, the entry is dropped even if
        // permissionsOr holds A, because the Or list is never consulted here.
        return if (permissionsAnd.isNotEmpty()) {
            isPermissionAndAllowed()
        } else {
            isPermissionOrAllowed()
        }
    }

    private fun ViewTourConfig.isPermissionAndAllowed(): Boolean {
        return permissionsAnd.all { permission: UserFeaturePermission ->
            userFeaturePermissionLocalDataSource.isAllowed(permission)
        }
    }

    private fun ViewTourConfig.isPermissionOrAllowed(): Boolean {
        if (permissionsOr.isEmpty()) {
            return true
        }
        return permissionsOr.any { permission: UserFeaturePermission ->
            userFeaturePermissionLocalDataSource.isAllowed(permission)
        }
    }
}
