/*
 * A function object that, on each call, looks up GetCurrentBoardInteractor in the root scope of
 * the Koin instance reached from the given component callbacks, forwarding the stored qualifier
 * and parameters unchanged; a null qualifier selects the unqualified definition.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.quanelor.interactor.board.GetCurrentBoardInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves [GetCurrentBoardInteractor] from the Koin root scope.
class MoreMenuAgentFragmentClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> GetCurrentBoardInteractor {
    override fun invoke(): GetCurrentBoardInteractor =
        callbacks.getKoin().scopeRegistry.rootScope.get(GetCurrentBoardInteractor::class, qualifier, parameters)
}
