/*
 * A function object that asks the Koin root scope, reached through the given component callbacks,
 * for GetPrivacyPolicyInteractor on each call, forwarding the captured qualifier and parameters;
 * with a null qualifier the unqualified definition is used, and none registered makes the call
 * throw.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.quanelor.interactor.policy.GetPrivacyPolicyInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves [GetPrivacyPolicyInteractor] from the Koin root scope.
class MoreMenuAgentFragmentSetupPrivacyPolicyOptionInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetPrivacyPolicyInteractor {
    override fun invoke(): GetPrivacyPolicyInteractor =
        callbacks.getKoin().scopeRegistry.rootScope.get(GetPrivacyPolicyInteractor::class, qualifier, parameters)
}
