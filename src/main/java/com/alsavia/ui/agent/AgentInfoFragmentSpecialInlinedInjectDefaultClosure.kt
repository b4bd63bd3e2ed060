/*
 * Function object that, on each invoke, looks up GetCurrentUserInfoInteractor in the Koin root
 * scope reached through the given ComponentCallbacks. It passes the stored qualifier and
 * parameters and returns the result as Any.
 */
package com.alsavia.ui.agent

import android.content.ComponentCallbacks
import com.quanelor.interactor.user.current.GetCurrentUserInfoInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AgentInfoFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    () -> Any {
    override operator fun invoke(): Any {
        return callbacks.getKoin().scopeRegistry.rootScope.get(GetCurrentUserInfoInteractor::class, qualifier, parameters)
    }
}
