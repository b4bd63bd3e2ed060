/*
 * Decides whether messages are available, using a different rule depending on the current
 * application config's isFree flag.
 */
package com.quanelor.interactor.branding.impl

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.branding.IsBrandingAvailableInteractor
import com.quanelor.interactor.branding.IsMessageAvailableInteractor
import com.quanelor.utility.SettingsHelperWrapper

class IsMessageAvailableInteractorImpl(
    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor,
    private val isBrandingAvailableInteractor: IsBrandingAvailableInteractor,
    private val settingsHelperWrapper: SettingsHelperWrapper
) : IsMessageAvailableInteractor {

    override fun execute(): Boolean {
        val applicationConfig = getCurrentApplicationConfigInteractor.execute()
        // Free configs depend only on complete public login info in the settings helper; otherwise
        // the branding check decides, so a non-free user with a blank branding URL gets false.
        return if (applicationConfig.isFree)
            settingsHelperWrapper.hasCompletePublicLoginInfos()
        else
            isBrandingAvailableInteractor.execute()
    }
}
