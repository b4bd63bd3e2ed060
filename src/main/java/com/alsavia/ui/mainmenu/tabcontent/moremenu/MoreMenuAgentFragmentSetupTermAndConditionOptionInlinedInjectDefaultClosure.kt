/*
 * A function object that resolves GetCurrentBoardInteractor from the root scope of the Koin
 * instance behind the given component callbacks each time it is called, passing the captured
 * qualifier and parameters through unchanged; nothing is cached here, so caching depends on the
 * definition.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.quanelor.interactor.board.GetCurrentBoardInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves [GetCurrentBoardInteractor] from the Koin root scope.
class MoreMenuAgentFragmentSetupTermAndConditionOptionInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetCurrentBoardInteractor {
    override fun invoke(): GetCurrentBoardInteractor =
        callbacks.getKoin().scopeRegistry.rootScope.get(GetCurrentBoardInteractor::class, qualifier, parameters)
}
