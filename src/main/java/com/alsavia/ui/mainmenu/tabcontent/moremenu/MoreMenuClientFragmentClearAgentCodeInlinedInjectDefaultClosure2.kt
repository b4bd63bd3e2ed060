/*
 * Supplies a ClearCurrentBrandingConfigInteractor from the Koin root scope, fetched anew on every
 * invoke through the Koin instance that the given ComponentCallbacks exposes.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.quanelor.interactor.branding.current.ClearCurrentBrandingConfigInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MoreMenuClientFragmentClearAgentCodeInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * The lookup always targets the root scope, never a narrower one. The result is widened to
     * Any? to satisfy Function0<Any?>.
     */
    override fun invoke(): Any? = callbacks.getKoin().scopeRegistry.rootScope.get<ClearCurrentBrandingConfigInteractor>(
        ClearCurrentBrandingConfigInteractor::class,
        qualifier,
        function
    )
}
