/*
 * Defers the retrieval of GetContactLanguagesInteractor to the moment invoke is called, so holding
 * an instance costs no container work until the interactor is actually needed.
 */
package com.alsavia.ui.contact

import android.content.ComponentCallbacks
import com.quanelor.interactor.language.GetContactLanguagesInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ContactInfoFragmentGetContactLanguageInlinedInjectDefaultClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> GetContactLanguagesInteractor {
    /**
     * Every call performs a fresh root-scope lookup; whether the same instance comes back depends
     * on how the interactor is defined in Koin.
     */
    override fun invoke(): GetContactLanguagesInteractor = componentCallbacks.getKoin().scopeRegistry.rootScope.get<GetContactLanguagesInteractor>(qualifier,
        parameters)
}
