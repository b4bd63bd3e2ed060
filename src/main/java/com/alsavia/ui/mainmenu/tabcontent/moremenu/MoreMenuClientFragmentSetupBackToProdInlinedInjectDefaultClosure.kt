/*
 * Fetches a GetCurrentHostTypeInteractor from the Koin root scope each time it is invoked, via the
 * Koin instance of the given ComponentCallbacks.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.quanelor.interactor.hosttype.GetCurrentHostTypeInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MoreMenuClientFragmentSetupBackToProdInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * A null qualifier selects the unqualified definition. A non-null one must match the declared
     * qualifier, or Koin throws.
     */
    override fun invoke(): Any? = callbacks.getKoin().scopeRegistry.rootScope.get<GetCurrentHostTypeInteractor>(
        GetCurrentHostTypeInteractor::class,
        qualifier,
        function
    )
}
