/*
 * Registers with Koin how to build the current-user info components: a remote entity mapper, a
 * local data source bound to its interface, and get, set and clean interactors that each receive
 * that data source. Every entry is a factory, so each injection builds a fresh instance, and each
 * get() resolves an argument by its parameter type from the whole container, failing at runtime if
 * that type is not registered.
 */
package com.alsavia.di

import com.quanelor.datasource.local.user.userinfo.CurrentUserInfoLocalDataSource
import com.quanelor.interactor.user.current.CleanCurrentUserInfoInteractor
import com.quanelor.interactor.user.current.GetCurrentUserInfoInteractor
import com.quanelor.interactor.user.current.SetCurrentUserInfoInteractor
import com.quanelor.interactor.user.current.impl.CleanCurrentUserInfoInteractorImpl
import com.quanelor.interactor.user.current.impl.GetCurrentUserInfoInteractorImpl
import com.quanelor.interactor.user.current.impl.SetCurrentUserInfoInteractorImpl
import com.quanelor.localdatasource.user.current.CurrentUserInfoLocalDataSourceImpl
import com.quanelor.remotedatasource.user.UserInfoRemoteEntityMapper
import org.koin.dsl.module

val userInfoModule = module {

    factory {
        // Registered under its concrete class, unlike the entries below, so it must be requested
        // as UserInfoRemoteEntityMapper.
        UserInfoRemoteEntityMapper(
            absoluteUrlMapper = get(),
        )
    }

    factory<CurrentUserInfoLocalDataSource> {
        CurrentUserInfoLocalDataSourceImpl(context = get())
    }

    factory<CleanCurrentUserInfoInteractor> {
        CleanCurrentUserInfoInteractorImpl(
            currentUserInfoLocalDataSource = get(),
            analyticsRemoteDataSource = get(),
            userFeaturePermissionLocalDataSource = get(),
        )
    }

    factory<GetCurrentUserInfoInteractor> {
        GetCurrentUserInfoInteractorImpl(currentUserInfoLocalDataSource = get())
    }

    factory<SetCurrentUserInfoInteractor> {
        SetCurrentUserInfoInteractorImpl(
            currentUserInfoLocalDataSource = get(),
            analyticsRemoteDataSource = get(),
            crashLoggerRemoteDataSource = get(),
        )
    }
}
