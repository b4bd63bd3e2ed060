/*
 * Koin factory that fetches the Context from the scope and returns FirebaseAnalytics.getInstance
 * for it; definition parameters are ignored.
 */
package com.alsavia.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val ApplicationModuleAnalyticsModulesClosure1x1: (Scope, DefinitionParameters) -> FirebaseAnalytics = { scope: Scope, _: DefinitionParameters ->
    FirebaseAnalytics.getInstance(scope.get<Context>())
}
