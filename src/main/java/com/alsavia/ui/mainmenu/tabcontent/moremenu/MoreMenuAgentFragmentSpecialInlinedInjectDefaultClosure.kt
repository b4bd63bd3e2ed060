/*
 * A function object that, on each call, fetches IsUserFeatureAllowedInteractor from the root scope
 * of the Koin instance reached through the given component callbacks, forwarding the captured
 * qualifier and parameter definition; a null qualifier means the unqualified definition, and an
 * unregistered type makes the call throw.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves [IsUserFeatureAllowedInteractor] from the Koin root scope.
class MoreMenuAgentFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> IsUserFeatureAllowedInteractor {
    override fun invoke(): IsUserFeatureAllowedInteractor =
        callbacks.getKoin().scopeRegistry.rootScope.get(IsUserFeatureAllowedInteractor::class, qualifier, parameters)
}
