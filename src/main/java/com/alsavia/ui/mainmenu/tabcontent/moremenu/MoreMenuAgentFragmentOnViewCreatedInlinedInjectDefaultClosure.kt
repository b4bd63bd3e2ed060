/*
 * A supplier whose every invoke resolves BrandingColorProvider from the root scope of the Koin
 * instance tied to the given component callbacks, passing the stored qualifier and parameters
 * through; whether calls share one instance depends on how that definition is declared.
 */
package com.alsavia.ui.mainmenu.tabcontent.moremenu

import android.content.ComponentCallbacks
import com.alsavia.ui.common.color.BrandingColorProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves [BrandingColorProvider] from the Koin root scope.
class MoreMenuAgentFragmentOnViewCreatedInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BrandingColorProvider {
    override fun invoke(): BrandingColorProvider =
        callbacks.getKoin().scopeRegistry.rootScope.get(BrandingColorProvider::class, qualifier, parameters)
}
