/*
 * Registers on a Koin module it is given a city local data source built over the
 * CacheHelperWrapper and two interactors that read through it; all are factories, so each
 * interactor receives its own data source instance.
 */
package com.alsavia.di

import com.quanelor.datasource.local.refvalues.CityLocalDataSource
import com.quanelor.interactor.refvalues.city.GetCitiesAndAreasInteractor
import com.quanelor.interactor.refvalues.city.GetCitiesInteractor
import com.quanelor.interactor.refvalues.city.impl.GetCitiesAndAreasInteractorImpl
import com.quanelor.interactor.refvalues.city.impl.GetCitiesInteractorImpl
import com.quanelor.localdatasource.refvalues.CityLocalDataSourceImpl
import com.quanelor.utility.CacheHelperWrapper
import org.koin.core.module.Module

/**
 * Module that provides the city reference values, read through the CacheHelperWrapper
 */
internal object RefValueModuleCityModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The explicit type argument fixes which definition is looked up, whatever the constructor
        // parameter type is.
        module.factory<CityLocalDataSource> { CityLocalDataSourceImpl(get<CacheHelperWrapper>()) }
        module.factory<GetCitiesInteractor> { GetCitiesInteractorImpl(get<CityLocalDataSource>()) }
        module.factory<GetCitiesAndAreasInteractor> { GetCitiesAndAreasInteractorImpl(get<CityLocalDataSource>()) }
    }
}
