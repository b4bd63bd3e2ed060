/*
 * Builds a CrashLoggerRemoteDataSourceImpl for Koin by resolving FirebaseCrashlytics from the
 * calling scope and wrapping it. Definition parameters are ignored.
 */
package com.alsavia.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource
import com.quanelor.remotedatasource.crashlogger.CrashLoggerRemoteDataSourceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplicationModuleCrashLoggerModulesClosure1x2 : (Scope, DefinitionParameters) -> CrashLoggerRemoteDataSource {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): CrashLoggerRemoteDataSource {

        // This lookup, with no qualifier and no parameters, fails unless a FirebaseCrashlytics
        // definition can be reached from this scope.
        val crashlytics =
            scope.get<FirebaseCrashlytics>(FirebaseCrashlytics::class, null, null)

        return CrashLoggerRemoteDataSourceImpl(
            crashlytics
        )
    }
}
