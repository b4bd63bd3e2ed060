package com.alsavia.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource
import org.koin.core.module.Module

/**
 * Registers the crash logger bindings on the given Koin module, as factories like the analytics
 * bindings.
 */
internal object ApplicationModuleCrashLoggerModulesClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<FirebaseCrashlytics>(definition = ApplicationModuleCrashLoggerModulesClosure1x1)

        module.factory<CrashLoggerRemoteDataSource>(definition = ApplicationModuleCrashLoggerModulesClosure1x2)
    }
}
