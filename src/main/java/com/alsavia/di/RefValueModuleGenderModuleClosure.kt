/*
 * Registers the gender bindings as factories: a local data source built from the injected context,
 * plus single-item and all-items interactors that each resolve a fresh data source.
 */
package com.alsavia.di

import com.quanelor.datasource.local.gender.GenderLocalDataSource
import com.quanelor.interactor.gender.GetAllGendersInteractor
import com.quanelor.interactor.gender.GetGenderInteractor
import com.quanelor.interactor.gender.impl.GetAllGendersInteractorImpl
import com.quanelor.interactor.gender.impl.GetGenderInteractorImpl
import com.quanelor.localdatasource.gender.GenderLocalDataSourceImpl
import org.koin.core.module.Module

/**
 * Module that provides the gender reference values
 */
internal object RefValueModuleGenderModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<GenderLocalDataSource> { GenderLocalDataSourceImpl(context = get()) }
        // The positional get() here and the named argument below resolve the same way; the name
        // only guards the argument order.
        module.factory<GetGenderInteractor> { GetGenderInteractorImpl(get()) }
        module.factory<GetAllGendersInteractor> { GetAllGendersInteractorImpl(genderLocalDataSource = get()) }
    }
}
