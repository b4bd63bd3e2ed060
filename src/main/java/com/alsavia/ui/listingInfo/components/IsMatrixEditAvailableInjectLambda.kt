/*
 * Supplies the feature-permission interactor lazily: it is a no-argument function object, and each
 * call asks the Koin instance reached through the stored component for that type, using the stored
 * qualifier and parameters.
 */
package com.alsavia.ui.listingInfo.components

import android.content.ComponentCallbacks

import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [IsUserFeatureAllowedInteractor] from the Koin root scope.
 */
class IsMatrixEditAvailableInjectLambda(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<IsUserFeatureAllowedInteractor> {

    override fun invoke(): IsUserFeatureAllowedInteractor {
        // This object keeps no reference to the result, so every invocation repeats the lookup.
        // Scopes other than the root scope are not consulted.
        return thisInject.getKoin().scopeRegistry.rootScope.get(IsUserFeatureAllowedInteractor::class, qualifier, parameters)
    }
}
