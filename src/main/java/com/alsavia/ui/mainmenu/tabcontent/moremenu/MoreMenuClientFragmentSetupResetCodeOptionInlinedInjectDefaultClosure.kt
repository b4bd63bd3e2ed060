/*
 * Produces a GetCurrentApplicationConfigInteractor from the Koin root scope on each invoke, using
 * the Koin instance the given ComponentCallbacks leads to.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MoreMenuClientFragmentSetupResetCodeOptionInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * Resolves the same interactor type as
     * MoreMenuClientFragmentSetupSupportOptionInlinedInjectDefaultClosure. The two differ only in
     * the qualifier and parameters they receive.
     */
    override fun invoke(): Any? = callbacks.getKoin().scopeRegistry.rootScope.get<GetCurrentApplicationConfigInteractor>(
        GetCurrentApplicationConfigInteractor::class,
        qualifier,
        function
    )
}
