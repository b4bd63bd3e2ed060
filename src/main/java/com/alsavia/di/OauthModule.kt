/*
 * Wires the OAuth layer into Koin: three interactors that authorize, read and clear the current
 * authorization info, plus the local and remote data sources they use. Only the authorizing
 * interactor needs the remote source.
 */
package com.alsavia.di

import com.quanelor.datasource.local.oauth.CurrentAuthorizationInfoLocalDataSource
import com.quanelor.datasource.remote.oauth.AuthorizeRemoteDataSource
import com.quanelor.interactor.oauth.AuthorizeInteractor
import com.quanelor.interactor.oauth.ClearCurrentAuthorizationInfoInteractor
import com.quanelor.interactor.oauth.GetCurrentAuthorizationInfoInteractor
import com.quanelor.interactor.oauth.impl.AuthorizeInteractorImpl
import com.quanelor.interactor.oauth.impl.ClearCurrentAuthorizationInfoInteractorImpl
import com.quanelor.interactor.oauth.impl.GetCurrentAuthorizationInfoInteractorImpl
import com.quanelor.localdatasource.oauth.CurrentAuthorizationInfoLocalDataSourceImpl
import com.quanelor.remotedatasource.oauth.AuthorizeRemoteDataSourceImpl
import com.quanelor.remotedatasource.oauth.mapper.AuthorizationInfoRemoteEntityMapper
import org.koin.dsl.module

/**
 * Every binding is a factory, so each get() builds a new instance and nothing here is shared
 * between callers.
 */
val oauthModule = module {

    factory<AuthorizeInteractor> {
        AuthorizeInteractorImpl(
            authorizeRemoteDataSource = get(),
            currentAuthorizationInfoLocalDataSource = get()
        )
    }
    factory<GetCurrentAuthorizationInfoInteractor> {
        GetCurrentAuthorizationInfoInteractorImpl(
            currentAuthorizationInfoLocalDataSource = get()
        )
    }
    factory<ClearCurrentAuthorizationInfoInteractor> {
        ClearCurrentAuthorizationInfoInteractorImpl(
            currentAuthorizationInfoLocalDataSource = get()
        )
    }

    // Context is resolved from the Koin graph, so one must be registered before this source is
    // requested.
    factory<CurrentAuthorizationInfoLocalDataSource> {
        CurrentAuthorizationInfoLocalDataSourceImpl(
            context = get()
        )
    }
    // The mapper is built directly rather than resolved, so each remote source gets its own
    // instance.
    factory<AuthorizeRemoteDataSource> {
        AuthorizeRemoteDataSourceImpl(
            serviceFactory = get(),
            authorizationInfoRemoteEntityMapper = AuthorizationInfoRemoteEntityMapper()
        )
    }
}
