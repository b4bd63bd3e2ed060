/*
 * Captures what is needed to fetch IsUserFeatureAllowedInteractor from Koin later, and performs
 * that root-scope fetch each time the function is invoked.
 */
package com.alsavia.ui.contact

import android.content.ComponentCallbacks
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ContactInfoFragmentSpecialInlinedInjectDefaultClosure2(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> IsUserFeatureAllowedInteractor {
    /**
     * The callbacks object is only the route to Koin; the lookup itself ignores any narrower scope
     * and always targets the root scope.
     */
    override fun invoke(): IsUserFeatureAllowedInteractor = componentCallbacks.getKoin().scopeRegistry.rootScope.get<IsUserFeatureAllowedInteractor>(qualifier,
        parameters)
}
