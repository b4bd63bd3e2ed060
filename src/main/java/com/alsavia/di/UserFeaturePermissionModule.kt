/*
 * Registers Koin factories that wire the user feature permission interactors to a local data
 * source, and each interactor gets a newly built data source.
 */
package com.alsavia.di

import android.content.Context
import com.quanelor.datasource.local.user.featurepermission.UserFeaturePermissionLocalDataSource
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import com.quanelor.interactor.user.featurepermission.UpdateUserFeaturePermissionInteractor
import com.quanelor.interactor.user.featurepermission.impl.IsUserFeatureAllowedInteractorImpl
import com.quanelor.interactor.user.featurepermission.impl.UpdateUserFeaturePermissionInteractorImpl
import com.quanelor.localdatasource.entity.mapper.UserFeaturePermissionMapper
import com.quanelor.localdatasource.user.featurepermission.UserFeaturePermissionLocalDataSourceImpl
import org.koin.dsl.module

val userFeaturePermissionModule = module {
    // As a factory, every resolution creates a new data source and mapper; get<Context>() needs a
    // Context in the Koin graph or resolution throws.
    factory<UserFeaturePermissionLocalDataSource> {
        UserFeaturePermissionLocalDataSourceImpl(
            context = get<Context>(),
            userFeaturePermissionMapper = UserFeaturePermissionMapper()
        )
    } // UserFeaturePermissionLocalDataSource

    // get() resolves the data source factory above by its interface type.
    factory<IsUserFeatureAllowedInteractor>{
        IsUserFeatureAllowedInteractorImpl(
            userFeaturePermissionLocalDataSource = get()
        )
    }

    // Shares no data source instance with the interactor above.
    factory<UpdateUserFeaturePermissionInteractor>{
        UpdateUserFeaturePermissionInteractorImpl(
            userFeaturePermissionLocalDataSource = get()
        )
    }


}
