/*
 * Resolves a ClearCurrentBoardInteractor from the Koin root scope whenever invoked. The
 * ComponentCallbacks only serves to reach the Koin instance.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.quanelor.interactor.board.ClearCurrentBoardInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MoreMenuClientFragmentClearAgentCodeInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * Each invoke repeats the lookup. Whether that yields the same instance depends on how the
     * definition is declared, single or factory.
     */
    override fun invoke(): Any? = callbacks.getKoin().scopeRegistry.rootScope.get<ClearCurrentBoardInteractor>(
        ClearCurrentBoardInteractor::class,
        qualifier,
        function
    )
}
