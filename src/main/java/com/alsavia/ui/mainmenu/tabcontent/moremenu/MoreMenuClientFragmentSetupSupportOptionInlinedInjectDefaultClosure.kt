/*
 * Returns a GetCurrentApplicationConfigInteractor from the Koin root scope whenever invoked,
 * reached through the Koin instance of the given ComponentCallbacks.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MoreMenuClientFragmentSetupSupportOptionInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * Nothing is cached, so each call repeats the lookup. If the definition is missing or cannot
     * be built, Koin's exception reaches the caller.
     */
    override fun invoke(): Any? = callbacks.getKoin().scopeRegistry.rootScope.get<GetCurrentApplicationConfigInteractor>(
        GetCurrentApplicationConfigInteractor::class,
        qualifier,
        function
    )
}
