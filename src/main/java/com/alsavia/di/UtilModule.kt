/*
 * Registers two utility interactors with Koin, each bound to its interface.
 */
package com.alsavia.di

import com.quanelor.interactor.util.RemoveTokenFromImageUrlInteractor
import com.quanelor.interactor.util.TimeEstimatorInteractor
import com.quanelor.interactor.util.impl.RemoveTokenFromImageUrlInteractorImpl
import com.quanelor.interactor.util.impl.TimeEstimatorInteractorImpl
import org.koin.dsl.module

val utilModule = module {

    factory<RemoveTokenFromImageUrlInteractor> {
        RemoveTokenFromImageUrlInteractorImpl()
    }

    // A single, unlike the factory above, so every injection shares one instance and any state it
    // keeps.
    single<TimeEstimatorInteractor> {
        TimeEstimatorInteractorImpl()
    }
}
