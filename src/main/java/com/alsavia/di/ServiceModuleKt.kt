/*
 * Declares a Koin module with three singletons: crash reporting, a get-request dependency wrapper,
 * and the service factory that builds network services. Each single is created lazily on first
 * request and then reused, and the service factory pulls the other two from the same container
 * along with six more dependencies that must be registered in some loaded module.
 */
package com.alsavia.di

import android.content.Context

import com.quanelor.crashreporting.CrashReportingService
import com.quanelor.datasource.local.refvalues.GetRefValuesVersionLocalDataSource
import com.quanelor.interactor.sociallogin.GetSocialLoginInfoInteractor
import com.quanelor.interactor.sociallogin.IsSocialLoginAvailableInteractor
import com.quanelor.interactor.urlinteractor.GetServiceUrlInteractor
import com.quanelor.remotedatasource.common.RetrofitFactory
import com.quanelor.remotedatasource.common.ServiceFactory
import com.quanelor.remotedatasource.getrequests.wrapper.GetRequestDependencyWrapper
import com.quanelor.utility.SettingsHelperWrapper
import com.alsavia.firebase.crash_reporting.CrashReportingHelper
import com.alsavia.network.wrapper.GetRequestDependencyWrapperImpl

import org.koin.core.module.Module
import org.koin.dsl.module

val serviceModule: Module = module {

    single<CrashReportingService> { CrashReportingHelper() }
    single<GetRequestDependencyWrapper> { GetRequestDependencyWrapperImpl() }
    single<ServiceFactory> {
        // The dependencies are resolved by type only when this lambda first runs, so declaration
        // order across modules does not matter.
        RetrofitFactory(
            get<Context>(),
            get<GetServiceUrlInteractor>(),
            get<CrashReportingService>(),
            get<SettingsHelperWrapper>(),
            get<GetRequestDependencyWrapper>(),
            get<GetRefValuesVersionLocalDataSource>(),
            get<GetSocialLoginInfoInteractor>(),
            get<IsSocialLoginAvailableInteractor>()
        )
    }
}
