/*
 * Supplies a BrandingColorProvider on demand by resolving it from the root scope of the Koin
 * instance reachable through the given callbacks, forwarding the optional qualifier and parameters
 * unchanged.
 */
package com.alsavia.ui.search.suggestion

import android.content.ComponentCallbacks

import com.alsavia.ui.common.color.BrandingColorProvider

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchSuggestionReadOnlyFragmentInitToolbarInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<BrandingColorProvider> {
    override fun invoke(): BrandingColorProvider =
        callbacks.getKoin().scopeRegistry.rootScope.get<BrandingColorProvider>(qualifier, parameters)
}
