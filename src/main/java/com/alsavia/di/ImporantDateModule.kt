/*
 * Registers the important-date-type local data source and interactor as Koin singletons, each
 * built from a dependency that get() resolves.
 */
package com.alsavia.di

import com.quanelor.datasource.local.importantdate.ImportantDateTypeLocalDataSource
import com.quanelor.interactor.importantdate.GetImportantDateTypeInteractor
import com.quanelor.interactor.importantdate.impl.GetImportantDateTypeInteractorImpl
import com.quanelor.localdatasource.importantdate.ImportantDateTypeLocalDataSourceImpl
import org.koin.dsl.module

val importantDateModule = module {
    single<ImportantDateTypeLocalDataSource> {
        // get() runs on first request of this singleton, so a matching definition must be loaded
        // by then or resolution fails.
        ImportantDateTypeLocalDataSourceImpl(get())
    }

    single<GetImportantDateTypeInteractor> {
        GetImportantDateTypeInteractorImpl(get())
    }
}
