/*
 * Builds the default branding colors interactor for Koin. It looks up the local colors data source
 * and the resource fetcher in the calling scope and passes both to the implementation.
 */
package com.alsavia.di

import com.quanelor.datasource.local.branding.DefaultBrandingColorsLocalDataSource
import com.quanelor.interactor.branding.defaultconfig.DefaultBrandingColorsGenericResourceFetcher
import com.quanelor.interactor.branding.defaultconfig.GetDefaultBrandingColorsInteractor
import com.quanelor.interactor.branding.defaultconfig.impl.GetDefaultBrandingColorsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefValueModuleBrandingModuleClosure1x10 :
    (Scope, DefinitionParameters) -> GetDefaultBrandingColorsInteractor {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetDefaultBrandingColorsInteractor {
        // Each scope.get() resolves by the declared type. Both types must be registered in this
        // scope or a parent scope, or resolution fails before the implementation is constructed.
        val source: DefaultBrandingColorsLocalDataSource = scope.get()
        val fetcher: DefaultBrandingColorsGenericResourceFetcher = scope.get()
        return GetDefaultBrandingColorsInteractorImpl(source, fetcher)
    }
}
