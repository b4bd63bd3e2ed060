/*
 * Adds analytics and application-state bindings to a Koin module: invoke takes the module and
 * registers ten factory definitions, one per type, each backed by its own definition object from
 * this package. Because every entry uses factory, Koin runs the matching definition on every
 * request and returns a new instance rather than caching one.
 */
package com.alsavia.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.quanelor.datasource.local.applicationconfig.IsApplicationDebuggedLocalDataSource
import com.quanelor.datasource.remote.analytics.AnalyticsRemoteDataSource
import com.quanelor.interactor.applicationconfig.IsApplicationActiveInteractor
import com.quanelor.interactor.applicationconfig.IsApplicationDebuggedInteractor
import com.quanelor.interactor.applicationconfig.IsApplicationFreeInteractor
import com.quanelor.interactor.applicationconfig.SetIsApplicationDebuggedInteractor
import com.quanelor.interactor.user.current.CreateUserIdInteractor
import com.quanelor.interactor.user.current.SetUserIdInteractor
import com.quanelor.interactor.user.current.SetUserTypeInteractor
import org.koin.core.module.Module

/**
 * Implements the (Module) -> Unit function type, so the object itself can be passed wherever a
 * module-building block is expected and then invoked with the target module.
 */
internal object ApplicationModuleAnalyticsModulesClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Definitions are looked up only when a type is requested, so the order of these calls
        // does not decide the order in which instances are built.
        module.factory<FirebaseAnalytics>(definition = ApplicationModuleAnalyticsModulesClosure1x1)

        module.factory<SetUserTypeInteractor>(definition = ApplicationModuleAnalyticsModulesClosure1x2)

        module.factory<SetUserIdInteractor>(definition = ApplicationModuleAnalyticsModulesClosure1x3)

        module.factory<CreateUserIdInteractor>(definition = ApplicationModuleAnalyticsModulesClosure1x4)

        module.factory<AnalyticsRemoteDataSource>(definition = ApplicationModuleAnalyticsModulesClosure1x5)

        module.factory<IsApplicationActiveInteractor>(definition = ApplicationModuleAnalyticsModulesClosure1x6)

        module.factory<IsApplicationDebuggedLocalDataSource>(definition = ApplicationModuleAnalyticsModulesClosure1x7)

        module.factory<IsApplicationDebuggedInteractor>(definition = ApplicationModuleAnalyticsModulesClosure1x8)

        module.factory<SetIsApplicationDebuggedInteractor>(definition = ApplicationModuleAnalyticsModulesClosure1x9)

        module.factory<IsApplicationFreeInteractor>(definition = ApplicationModuleAnalyticsModulesClosure1x10)
    }
}
