/*
 * Koin definition closure supplying the default branding-colors resource fetcher, whose
 * implementation lives in the UI layer and is backed by the scope's Android Context.
 */
package com.alsavia.di

import android.content.Context

import com.quanelor.interactor.branding.defaultconfig.DefaultBrandingColorsGenericResourceFetcher
import com.alsavia.ui.branding.DefaultBrandingColorsGenericResourceFetcherImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x6 : Function2<Scope, DefinitionParameters, DefaultBrandingColorsGenericResourceFetcher> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DefaultBrandingColorsGenericResourceFetcher {
        // The parameters go unused; only the Context is pulled from the scope.
        return DefaultBrandingColorsGenericResourceFetcherImpl(scope.get<Context>())
    }
}
