/*
 * Builds the user id string for the current user and picks its format by application mode and
 * login state. A free application gets a client id: the demi-branded form first, then the
 * full-branded form, and otherwise the social-login profile id. Any other application gets an
 * agent id made from the board id and the login. The id is recomputed on every call from the
 * current board and settings.
 */
package com.quanelor.interactor.user.current.impl

import com.quanelor.interactor.applicationconfig.IsApplicationFreeInteractor
import com.quanelor.interactor.board.GetCurrentBoardInteractor
import com.quanelor.interactor.sociallogin.GetSocialLoginInfoInteractor
import com.quanelor.interactor.user.current.CreateUserIdInteractor
import com.quanelor.utility.SettingsHelperWrapper

class CreateUserIdInteractorImpl(
    private val getCurrentBoardInteractor: GetCurrentBoardInteractor,
    private val getSocialLoginInfoInteractor: GetSocialLoginInfoInteractor,
    private val isApplicationFreeInteractor: IsApplicationFreeInteractor,
    private val settingsHelperWrapper: SettingsHelperWrapper
) : CreateUserIdInteractor {

    override fun execute(): String {
        return if (isApplicationFreeInteractor.execute())
            generateClientAppUserId()
        else
            generateAgentAppUserId()
    }

    private fun generateClientAppUserId(): String {
        // Order matters here: when both demi-branded and full-branded info are complete, the
        // demi-branded format is used.
        return if (isDemiBranded())
            generateDemiBrandedUserId()
        else if (isFullBranded())
            generateFullBrandedUserId()
        else
            generateSocialLoginUserId()
    }

    private fun generateDemiBrandedUserId(): String {
        // Example: board id 12 and agent id 7 give "DMB_12_7"; with no current board the template
        // prints "DMB_null_7", because Kotlin renders a null as the text null.
        return "${DEMI_BRANDING}_${getCurrentBoardInteractor.execute()?.id}_${settingsHelperWrapper.getPublicClientAgentId()}"
    }

    private fun generateFullBrandedUserId(): String {
        return "${FULL_BRANDING}_${getCurrentBoardInteractor.execute()?.id}_${settingsHelperWrapper.getPublicClientAgentId()}_${settingsHelperWrapper.getPublicClientContactId()}"
    }

    private fun generateAgentAppUserId(): String {
        // Example: board id 12 and login bob give "12_bob".
        return "${getCurrentBoardInteractor.execute()?.id}_${settingsHelperWrapper.getLogin()}"
    }

    private fun generateSocialLoginUserId(): String {
        return getSocialLoginInfoInteractor.execute().profileId
    }

    private fun isDemiBranded() = settingsHelperWrapper.hasCompleteDemiBrandingLoginInfos()

    private fun isFullBranded() = settingsHelperWrapper.hasCompletePublicLoginInfos()

    companion object {
        const val FULL_BRANDING = "FLB"
        const val DEMI_BRANDING = "DMB"
    }
}
