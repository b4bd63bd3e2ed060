/*
 * A function object that looks up GetCurrentUserInfoInteractor in the root scope of the Koin
 * instance behind the given component callbacks on every call, passing the captured qualifier and
 * parameters through unchanged; this class holds no instance, so reuse depends on the definition.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.quanelor.interactor.user.current.GetCurrentUserInfoInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves [GetCurrentUserInfoInteractor] from the Koin root scope.
class MoreMenuAgentFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetCurrentUserInfoInteractor {
    override fun invoke(): GetCurrentUserInfoInteractor =
        callbacks.getKoin().scopeRegistry.rootScope.get(GetCurrentUserInfoInteractor::class, qualifier, parameters)
}
