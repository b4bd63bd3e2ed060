/*
 * Adds factory bindings to a Koin module it is given. Crashlytics and the crash logger remote data
 * source are built by separate definition objects, and the setters for device and user facts by
 * inline lambdas. Every binding is a factory, so each request builds a new instance. Each get() is
 * resolved by the constructor parameter's type when the instance is requested, not when invoke
 * runs.
 */
package com.alsavia.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource
import com.quanelor.interactor.device.SetDeviceNameInteractor
import com.quanelor.interactor.device.SetDeviceUIDInteractor
import com.quanelor.interactor.device.SetOSLanguageInteractor
import com.quanelor.interactor.device.SetOSTimeFormatInteractor
import com.quanelor.interactor.device.SetOSTimeZoneInteractor
import com.quanelor.interactor.device.impl.SetDeviceNameInteractorImpl
import com.quanelor.interactor.device.impl.SetDeviceUIDInteractorImpl
import com.quanelor.interactor.device.impl.SetOSLanguageInteractorImpl
import com.quanelor.interactor.device.impl.SetOSTimeFormatInteractorImpl
import com.quanelor.interactor.device.impl.SetOSTimeZoneInteractorImpl
import com.quanelor.interactor.user.current.SetUserNameInteractor
import com.quanelor.interactor.user.current.impl.SetUserNameInteractorImpl
import org.koin.core.module.Module

/**
 * Registers the crash logger bindings on the given Koin module, as factories like the analytics
 * bindings.
 */
internal object ApplicationModuleCrashLoggerModulesClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory<FirebaseCrashlytics>(definition = ApplicationModuleCrashLoggerModulesClosure1x1)

        module.factory<CrashLoggerRemoteDataSource>(definition = ApplicationModuleCrashLoggerModulesClosure1x2)

        // The device facts that the login hands to the crash logger (ProspectsLogin)
        module.factory<SetDeviceNameInteractor> { SetDeviceNameInteractorImpl(get()) }
        module.factory<SetDeviceUIDInteractor> { SetDeviceUIDInteractorImpl(get()) }
        // Two dependencies are resolved from the whole Koin graph; if either type has no
        // definition, the failure shows up when this interactor is first requested, not at
        // registration.
        module.factory<SetOSLanguageInteractor> { SetOSLanguageInteractorImpl(get(), get()) }
        module.factory<SetOSTimeFormatInteractor> { SetOSTimeFormatInteractorImpl(get()) }
        module.factory<SetOSTimeZoneInteractor> { SetOSTimeZoneInteractorImpl(get()) }
        module.factory<SetUserNameInteractor> { SetUserNameInteractorImpl(get(), get()) }
    }
}
