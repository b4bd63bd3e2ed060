/*
 * Treats the application as active only when it is not debugged and the current host type is PROD,
 * combining two other interactors.
 */
package com.quanelor.interactor.applicationconfig.impl

import com.quanelor.data.HostType
import com.quanelor.interactor.applicationconfig.IsApplicationActiveInteractor
import com.quanelor.interactor.applicationconfig.IsApplicationDebuggedInteractor
import com.quanelor.interactor.hosttype.GetCurrentHostTypeInteractor

internal class IsApplicationActiveInteractorImpl(
    private val isApplicationDebuggedInteractor: IsApplicationDebuggedInteractor,
    private val getCurrentHostTypeInteractor: GetCurrentHostTypeInteractor
) : IsApplicationActiveInteractor {
    override fun execute(): Boolean {
        // Because of short-circuiting, the host type interactor is not called when the application
        // is debugged.
        return !isApplicationDebuggedInteractor.execute() &&
            getCurrentHostTypeInteractor.execute() == HostType.PROD
    }
}
