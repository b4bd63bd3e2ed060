package com.quanelor.utility

import com.quanelor.data.sociallogin.SocialLoginConfig
import com.quanelor.data.sociallogin.SocialLoginInfo

/**
 * Utility interface that hides access to the stored settings, such as social login, reference
 * values version, login and public client infos.
 */
interface SettingsHelperWrapper {

    /**
     * @return the social login configuration
     */
    fun getSocialLoginConfig(): SocialLoginConfig

    /**
     * Two separate checks: social login in general, and social login for one named method.
     */
    fun    isSocialLoginAvailable(): Boolean
    fun    isSocialLoginForMethodAvailable(method: String): Boolean

    /**
     * Update the social login configuration
     *
     * @param socialLoginConfig the new configuration
     */
    fun updateSocialLoginConfig(socialLoginConfig: SocialLoginConfig)

    /**
     * Return the social login info.
     */
    fun getSocialLoginInfo(): SocialLoginInfo

    /**
     * @return the reference values version
     */
    fun getRefValuesVersion(): String

    /**
     * @return true if refValuesVersion is known
     */
    fun hasRefValuesVersion(): Boolean

    /**
     * Save the reference values version.
     *
     * @param refValuesVersion the reference values version
     * @param protocolVersion the protocol version
     * @param forceRefValuesReload true to force the reload of the reference values
     */
    fun saveRefValuesVersion(
        refValuesVersion: String?,
        protocolVersion: String?,
        forceRefValuesReload: Boolean
    )

    fun getLanguage(): String

    /**
     * save the login info
     *
     * @param boardId   the new boardId value
     * @param login value
     * @param password value
     * @param encryptPassword encrypt the password or not
     */
    fun saveLoginInfos(
        boardId: String?,
        login: String?,
        password: String?,
        encryptPassword: Boolean
    )

    fun saveFacebookAppId(facebookAppId: String?)

    fun getLogin(): String
    fun getPassword(): String
    fun saveIsPrivateNoteOnServer(isPrivateNotesOnServer: Boolean)
    fun setDemiBrandingCreateLeadFormDisabled(demiBrandingFormDisabled: Boolean)
    /**
     * Limits are plain ints, and this interface enforces no range on them.
     */
    fun saveLimitMaxSearchDistance(maxSearchDistance: Int)
    fun saveLimitMaxSearchMunicipalities(maxSearchMucipalities: Int)

    /**
     * With clearBoardId false, the board id is kept while the other login infos are cleared.
     */
    fun    clearLoginInfos(clearBoardId: Boolean)


    fun getPublicClientLeadId(): String?
    fun getPublicClientAgentId(): String?
    fun getPublicClientContactId(): String?
    fun hasCompletePublicLoginInfos(): Boolean
    fun hasCompleteDemiBrandingLoginInfos(): Boolean
    /**
     * Each flag adds more data to the reset. When a flag is false, that data is left untouched.
     */
    fun clearPublicClientInfos(resetNoAccessCodeToo: Boolean, resetDemiBrandingInfo: Boolean)
    fun clearPublicClientContactId()

    /**
     * Save if the public access contact has an access code or not
     * @param noAccessCode true if the contact has no access code
     */
    fun savePublicClientNoAccessCode(noAccessCode: Boolean)

    /**
     * Save Realist URL
     * @param realistUrl URL of service
     */
    fun saveRealistUrl(realistUrl: String)
}
