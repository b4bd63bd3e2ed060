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
class ShareListingFragmentStartActionSendBySMSInlinedInjectDefaultClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parametersDefinition: (() -> ParametersHolder)?,
) : () -> GetCurrentApplicationConfigInteractor {

    /**
     * Each call performs a fresh lookup in the root Koin scope rather than the caller's scope.
     * Null qualifier or parameters mean the default binding is requested; a missing definition
     * makes the lookup throw.
     */
    override fun invoke(): GetCurrentApplicationConfigInteractor =
        componentCallbacks.getKoin().scopeRegistry.rootScope
            .get(
                clazz = GetCurrentApplicationConfigInteractor::class,
                qualifier = qualifier,
                parameters = parametersDefinition,
            )
}
