/*
 * A function object returning GetCurrentApplicationConfigInteractor from the Koin root scope
 * reached through the given component callbacks. The qualifier and parameter definition captured
 * at construction are forwarded on every call, so one instance of this class always requests the
 * same definition; a missing definition makes the call throw.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves [GetCurrentApplicationConfigInteractor] from the Koin root scope.
class MoreMenuAgentFragmentSetupFollowUsOptionInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetCurrentApplicationConfigInteractor {
    override fun invoke(): GetCurrentApplicationConfigInteractor =
        callbacks.getKoin().scopeRegistry.rootScope.get(
            GetCurrentApplicationConfigInteractor::class, qualifier, parameters
        )
}
