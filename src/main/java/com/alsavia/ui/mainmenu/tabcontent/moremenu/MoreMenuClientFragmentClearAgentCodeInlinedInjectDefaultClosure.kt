/*
 * Looks up a CleanCurrentUserInfoInteractor in the Koin root scope on every invoke, reaching Koin
 * through the supplied ComponentCallbacks.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.quanelor.interactor.user.current.CleanCurrentUserInfoInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MoreMenuClientFragmentClearAgentCodeInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * The qualifier and parameter supplier pass straight to Koin. Null means none, and a missing
     * definition makes Koin throw.
     */
    override fun invoke(): Any? = callbacks.getKoin().scopeRegistry.rootScope.get<CleanCurrentUserInfoInteractor>(
        CleanCurrentUserInfoInteractor::class,
        qualifier,
        function
    )
}
