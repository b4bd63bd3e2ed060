/*
 * Gets a GetApplicationLanguagesInteractor from the Koin root scope on each invoke, using the Koin
 * instance obtained from the held ComponentCallbacks.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.quanelor.interactor.language.GetApplicationLanguagesInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MoreMenuClientFragmentSetupLanguageOptionInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<Any?> {
    /**
     * The parameter supplier is handed over as a function, not a value. The lambda is only ever
     * run by Koin, never here.
     */
    override fun invoke(): Any? = callbacks.getKoin().scopeRegistry.rootScope.get<GetApplicationLanguagesInteractor>(
        GetApplicationLanguagesInteractor::class,
        qualifier,
        function
    )
}
