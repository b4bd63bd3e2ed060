/*
 * Function object that, on each invoke, looks up GetCurrentApplicationConfigInteractor in the root
 * scope of the Koin instance reached through the given ComponentCallbacks. It passes the stored
 * qualifier and parameter definition and returns the result typed as Any.
 */
package com.alsavia.ui.agent

import android.content.ComponentCallbacks
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AgentInfoFragmentIsAddToContactsMenuItemAvailableInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    () -> Any {
    override operator fun invoke(): Any {
        return callbacks.getKoin().scopeRegistry.rootScope.get(GetCurrentApplicationConfigInteractor::class, qualifier, parameters)
    }
}
