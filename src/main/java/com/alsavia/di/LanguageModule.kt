/*
 * Wires the language feature into Koin: local data sources for contact, application, current and
 * device languages back four interactors that list application and contact languages and read or
 * set the current one. Every binding is a factory, so each request builds a fresh object and its
 * whole dependency chain, and Koin shares or caches nothing here.
 */
package com.alsavia.di

import com.quanelor.datasource.local.language.ApplicationLanguageLocalDataSource
import com.quanelor.datasource.local.language.ContactLanguageLocalDataSource
import com.quanelor.datasource.local.language.CurrentLanguageLocalDataSource
import com.quanelor.datasource.local.language.DeviceLanguageLocalDataSource
import com.quanelor.datasource.remote.analytics.AnalyticsRemoteDataSource
import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.language.GetApplicationLanguagesInteractor
import com.quanelor.interactor.language.GetContactLanguagesInteractor
import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.quanelor.interactor.language.SetCurrentLanguageInteractor
import com.quanelor.interactor.language.impl.GetApplicationLanguagesInteractorImpl
import com.quanelor.interactor.language.impl.GetContactLanguagesInteractorImpl
import com.quanelor.interactor.language.impl.GetCurrentLanguageInteractorImpl
import com.quanelor.interactor.language.impl.SetCurrentLanguageInteractorImpl
import com.quanelor.localdatasource.language.ApplicationLanguageLocalDataSourceImpl
import com.quanelor.localdatasource.language.ContactLanguageLocalDataSourceImpl
import com.quanelor.localdatasource.language.CurrentLanguageLocalDataSourceImpl
import com.quanelor.localdatasource.language.DeviceLanguageLocalDataSourceImpl
import org.koin.dsl.module

val languageModule = module {

    // Each untyped get() takes its type from the constructor parameter, and nothing in this module
    // declares what it resolves to.
    factory<ContactLanguageLocalDataSource> { ContactLanguageLocalDataSourceImpl(get()) }
    factory<ApplicationLanguageLocalDataSource> { ApplicationLanguageLocalDataSourceImpl(get()) }
    factory<CurrentLanguageLocalDataSource> { CurrentLanguageLocalDataSourceImpl(get()) }
    factory<DeviceLanguageLocalDataSource> { DeviceLanguageLocalDataSourceImpl() }

    // GetCurrentApplicationConfigInteractor, like the analytics and crash logger sources below, is
    // not declared in this module, so another loaded module must provide it or Koin throws when
    // this factory runs.
    factory<GetApplicationLanguagesInteractor> {
        GetApplicationLanguagesInteractorImpl(
            get<GetCurrentApplicationConfigInteractor>(),
            get<ApplicationLanguageLocalDataSource>()
        )
    }

    // The order of definitions inside the module does not matter, because Koin resolves these gets
    // lazily when the factory is invoked.
    factory<GetCurrentLanguageInteractor> {
        GetCurrentLanguageInteractorImpl(
            get<GetApplicationLanguagesInteractor>(),
            get<CurrentLanguageLocalDataSource>(),
            get<DeviceLanguageLocalDataSource>()
        )
    }

    factory<SetCurrentLanguageInteractor> {
        SetCurrentLanguageInteractorImpl(
            get<GetApplicationLanguagesInteractor>(),
            get<CurrentLanguageLocalDataSource>(),
            get<AnalyticsRemoteDataSource>(),
            get<CrashLoggerRemoteDataSource>()
        )
    }

    factory<GetContactLanguagesInteractor> {
        GetContactLanguagesInteractorImpl(get<ContactLanguageLocalDataSource>())
    }
}
