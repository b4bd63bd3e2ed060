/*
 * Decides portal content client status from the current config. Free configs defer to
 * askAgentCode, and all other configs count as clients.
 */
package com.quanelor.interactor.applicationconfig.impl

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.applicationconfig.IsPortalContentClientInteractor

internal class IsPortalContentClientInteractorImpl(
    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor
) : IsPortalContentClientInteractor {
    override fun execute(): Boolean {
        // For example, isFree true with askAgentCode false gives false, while isFree false gives
        // true whatever askAgentCode holds.
        return if (getCurrentApplicationConfigInteractor.execute().isFree) {
            getCurrentApplicationConfigInteractor.execute().askAgentCode
        } else {
            true
        }
    }
}
