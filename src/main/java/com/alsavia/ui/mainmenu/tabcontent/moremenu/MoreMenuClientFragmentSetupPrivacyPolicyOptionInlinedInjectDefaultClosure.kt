/*
 * Resolves a GetPrivacyPolicyInteractor from the Koin root scope each time invoke runs, reaching
 * Koin through the stored ComponentCallbacks.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.quanelor.interactor.policy.GetPrivacyPolicyInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MoreMenuClientFragmentSetupPrivacyPolicyOptionInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * The class is passed explicitly alongside the type argument. The result is returned untyped
     * as Any? to meet Function0<Any?>.
     */
    override fun invoke(): Any? = callbacks.getKoin().scopeRegistry.rootScope.get<GetPrivacyPolicyInteractor>(
        GetPrivacyPolicyInteractor::class,
        qualifier,
        function
    )
}
