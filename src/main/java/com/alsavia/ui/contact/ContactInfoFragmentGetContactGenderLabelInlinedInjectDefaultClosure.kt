/*
 * Wraps a Koin lookup of GetGenderInteractor in a no-argument function, so the dependency is
 * resolved only when invoke runs, not when this object is built; the component callbacks serve
 * only to reach the Koin instance.
 */
package com.alsavia.ui.contact

import android.content.ComponentCallbacks
import com.quanelor.interactor.gender.GetGenderInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ContactInfoFragmentGetContactGenderLabelInlinedInjectDefaultClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> GetGenderInteractor {
    /**
     * Resolution goes through the root scope, with the stored qualifier and parameter supplier
     * passed on unchanged.
     */
    override fun invoke(): GetGenderInteractor = componentCallbacks.getKoin().scopeRegistry.rootScope.get<GetGenderInteractor>(qualifier,
        parameters)
}
