/*
 * Supplies Koin with a factory that returns FirebaseCrashlytics.getInstance(), ignoring both the
 * scope and any definition parameters.
 */
package com.alsavia.di

import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplicationModuleCrashLoggerModulesClosure1x1 : (Scope, DefinitionParameters) -> FirebaseCrashlytics {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }
}
