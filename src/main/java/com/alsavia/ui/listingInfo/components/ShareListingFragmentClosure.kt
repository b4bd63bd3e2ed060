package com.alsavia.ui.listingInfo.components

import android.content.ComponentCallbacks

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [GetCurrentApplicationConfigInteractor] from the root Koin scope.
 * Used to inject the [GetCurrentApplicationConfigInteractor] into the fragment.
 * @property componentCallbacks the component callbacks
 * @property qualifier the qualifier
 * @property parametersDefinition the parameters definition
 */
class ShareListingFragmentClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parametersDefinition: (() -> ParametersHolder)?,
) : () -> GetCurrentApplicationConfigInteractor {

    /**
     * Resolution runs on every call, with no caching here, and always from the root scope, so any
     * narrower scope of the caller is ignored. A null qualifier or parameters definition selects
     * the default, unqualified binding.
     */
    override fun invoke(): GetCurrentApplicationConfigInteractor =
        componentCallbacks.getKoin().scopeRegistry.rootScope
            .get(
                clazz = GetCurrentApplicationConfigInteractor::class,
                qualifier = qualifier,
                parameters = parametersDefinition,
            )
}
