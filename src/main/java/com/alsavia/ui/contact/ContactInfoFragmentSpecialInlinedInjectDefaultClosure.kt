/*
 * Turns the Koin lookup of IsBrandingAvailableInteractor into a callable object, so the interactor
 * is fetched from the root scope only once invoke runs.
 */
package com.alsavia.ui.contact

import android.content.ComponentCallbacks
import com.quanelor.interactor.branding.IsBrandingAvailableInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ContactInfoFragmentSpecialInlinedInjectDefaultClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> IsBrandingAvailableInteractor {
    /**
     * A null qualifier or null parameter supplier is passed straight to Koin, which then resolves
     * with no qualifier or no parameters.
     */
    override fun invoke(): IsBrandingAvailableInteractor = componentCallbacks.getKoin().scopeRegistry.rootScope.get<IsBrandingAvailableInteractor>(qualifier,
        parameters)
}
