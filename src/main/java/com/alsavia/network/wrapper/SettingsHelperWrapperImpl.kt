/*
 * Implements SettingsHelperWrapper by routing each call to one of two backends: the static
 * SettingsHelper for stored credentials, public-client ids, reference-value versions and search
 * limits, and Koin interactors for language and social login. The class keeps no state of its own,
 * so whatever one call writes is read back through the same backend. Every interactor is resolved
 * lazily, so Koin must hold a definition for it before the first call that uses it, though not
 * when the wrapper is built.
 */
package com.alsavia.network.wrapper

import com.quanelor.data.sociallogin.SocialLoginConfig
import com.quanelor.data.sociallogin.SocialLoginInfo
import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.quanelor.interactor.sociallogin.GetSocialLoginConfigInteractor
import com.quanelor.interactor.sociallogin.GetSocialLoginInfoInteractor
import com.quanelor.interactor.sociallogin.IsSocialLoginAvailableInteractor
import com.quanelor.interactor.sociallogin.UpdateSocialLoginConfigInteractor
import com.quanelor.utility.SettingsHelperWrapper
import com.alsavia.ui.common.SettingsHelper

import org.koin.java.KoinJavaComponent

class SettingsHelperWrapperImpl : SettingsHelperWrapper {

    /**
     * KoinJavaComponent.inject returns a Lazy, so each lookup happens on first access; a missing
     * Koin definition fails at that call, not at construction.
     */
    private val getCurrentLanguageInteractor by KoinJavaComponent.inject(GetCurrentLanguageInteractor::class.java)
    private val getSocialLoginInfoInteractor by KoinJavaComponent.inject(GetSocialLoginInfoInteractor::class.java)
    private val getSocialLoginConfigInteractor by KoinJavaComponent.inject(GetSocialLoginConfigInteractor::class.java)
    private val isSocialLoginAvailableInteractor by KoinJavaComponent.inject(IsSocialLoginAvailableInteractor::class.java)
    private val updateSocialLoginConfigInteractor by KoinJavaComponent.inject(UpdateSocialLoginConfigInteractor::class.java)

    /**
     * Returns only the key of the language object the interactor gives back, not the whole object.
     */
    override fun getLanguage() = getCurrentLanguageInteractor.execute().key

    override fun getPublicClientContactId() = SettingsHelper.getPublicClientContactId()

    override fun getPublicClientLeadId()  = SettingsHelper.getPublicClientLeadId()

    override fun getPublicClientAgentId() = SettingsHelper.getPublicClientAgentId()

    override fun getLogin() = SettingsHelper.getLogin()

    override fun getPassword() = SettingsHelper.getPassword()

    /**
     * Both version strings and the reload flag go through unchanged, nulls included.
     */
    override fun saveRefValuesVersion(refValuesVersion: String?, protocolVersion: String?, forceRefValuesReload: Boolean) = SettingsHelper.saveRefValuesVersion(refValuesVersion, protocolVersion, forceRefValuesReload)

    override fun hasRefValuesVersion() = SettingsHelper.hasRefValuesVersion()

    override fun getRefValuesVersion() = SettingsHelper.getRefValuesVersion()

    override fun hasCompletePublicLoginInfos() = SettingsHelper.hasCompletePublicLoginInfos()

    override fun clearPublicClientContactId() = SettingsHelper.clearPublicClientContactId()

    override fun setDemiBrandingCreateLeadFormDisabled(demiBrandingFormDisabled: Boolean) = SettingsHelper.setDemiBrandingCreateLeadFormDisabled(demiBrandingFormDisabled)

    override fun hasCompleteDemiBrandingLoginInfos() = SettingsHelper.hasCompleteDemiBrandingLoginInfos()

    /**
     * The two flags let a caller also reset the no-access-code setting and the demi-branding info;
     * with both false, only what SettingsHelper clears by default is removed.
     */
    override fun clearPublicClientInfos(resetNoAccessCodeToo: Boolean, resetDemiBrandingInfo: Boolean) = SettingsHelper.clearPublicClientInfos(resetNoAccessCodeToo, resetDemiBrandingInfo)

    override fun savePublicClientNoAccessCode(noAccessCode: Boolean) = SettingsHelper.savePublicClientNoAccessCode(noAccessCode)

    override fun clearLoginInfos(clearBoardId: Boolean) = SettingsHelper.clearLoginInfos(clearBoardId)

    /**
     * The block body makes this method return Unit whatever SettingsHelper.saveLoginInfos returns,
     * while the expression-bodied overrides pass the helper's result through.
     */
    override fun saveLoginInfos(boardId: String?, login: String?, password: String?, encryptPassword: Boolean) {
        SettingsHelper.saveLoginInfos(boardId, login, password, encryptPassword)
    }

    override fun saveFacebookAppId(facebookAppId: String?) = SettingsHelper.saveFacebookAppId(facebookAppId)

    override fun saveIsPrivateNoteOnServer(isPrivateNotesOnServer: Boolean) = SettingsHelper.saveIsPrivateNoteOnServer(isPrivateNotesOnServer)

    override fun saveRealistUrl(realistUrl: String) = SettingsHelper.saveRealistUrl(realistUrl)

    override fun saveLimitMaxSearchMunicipalities(maxSearchMucipalities: Int) = SettingsHelper.saveLimitMaxSearchMunicipalities(maxSearchMucipalities)

    override fun saveLimitMaxSearchDistance(maxSearchDistance: Int) = SettingsHelper.saveLimitMaxSearchDistance(maxSearchDistance)

    /**
     * Both availability checks use the same interactor: without an argument it asks in general,
     * with a method name it asks for that one login method.
     */
    override fun isSocialLoginAvailable() = isSocialLoginAvailableInteractor.execute()
    override fun isSocialLoginForMethodAvailable(method: String) = isSocialLoginAvailableInteractor.execute(method)
    override fun getSocialLoginInfo() = getSocialLoginInfoInteractor.execute()
    override fun getSocialLoginConfig() = getSocialLoginConfigInteractor.execute()
    /**
     * The new config goes straight to the update interactor, and its result is returned as is.
     */
    override fun updateSocialLoginConfig(socialLoginConfig: SocialLoginConfig) = updateSocialLoginConfigInteractor.execute(socialLoginConfig)
}
