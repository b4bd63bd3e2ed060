/*
 * Packages a delayed root-scope lookup of BrandingColorProvider as a function value, keeping the
 * callbacks, qualifier and parameter supplier captured until invoke asks Koin for the provider.
 */
package com.alsavia.ui.contact

import android.content.ComponentCallbacks
import com.alsavia.ui.common.color.BrandingColorProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ContactInfoFragmentInitEditFloatingActionButtonInlinedInjectDefaultClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> BrandingColorProvider {
    /**
     * Any lookup failure from Koin surfaces here, at call time, rather than at construction.
     */
    override fun invoke(): BrandingColorProvider = componentCallbacks.getKoin().scopeRegistry.rootScope.get<BrandingColorProvider>(qualifier,
        parameters)
}
