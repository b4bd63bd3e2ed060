/*
 * Resolves the current language from the supported application languages in a fixed priority: the
 * locally saved language, then the device language, then the first supported entry. A saved or
 * device key counts only when it matches a supported key. SetCurrentLanguageInteractorImpl writes
 * the saved value that this class reads.
 */
package com.quanelor.interactor.language.impl

import com.quanelor.data.Language
import com.quanelor.datasource.local.language.CurrentLanguageLocalDataSource
import com.quanelor.datasource.local.language.DeviceLanguageLocalDataSource
import com.quanelor.interactor.language.GetApplicationLanguagesInteractor
import com.quanelor.interactor.language.GetCurrentLanguageInteractor

class GetCurrentLanguageInteractorImpl(
    private val getApplicationLanguagesInteractor: GetApplicationLanguagesInteractor,
    private val currentLanguageLocalDataSource: CurrentLanguageLocalDataSource,
    private val deviceLanguageLocalDataSource: DeviceLanguageLocalDataSource
) : GetCurrentLanguageInteractor {

    override fun execute(): Language {
        val supportedLanguages = getApplicationLanguagesInteractor.execute()
        val currentApplicationLanguage = getCurrentApplicationLanguage(supportedLanguages)
        // Both lookups run before the choice, so the device source is read even when a saved
        // language matches.
        val currentDeviceLanguage = getCurrentDeviceLanguage(supportedLanguages)
        // For example, a saved key de that is not supported and a device key fr that is supported
        // yield fr; if neither matches, first() throws on an empty supported list.
        return when {
            currentApplicationLanguage != null -> currentApplicationLanguage
            currentDeviceLanguage != null -> currentDeviceLanguage
            else -> supportedLanguages.first()
        }
    }

    /**
     * The saved language is read again inside the lambda for each supported entry compared, and a
     * missing saved value matches no entry.
     */
    private fun getCurrentApplicationLanguage(supportedLanguages: List<Language>) =
        supportedLanguages.find { language ->
            language.key == currentLanguageLocalDataSource.get()?.key
        }

    /**
     * Mirrors the saved-language lookup against the device language, reading the device source
     * once per supported entry compared.
     */
    private fun getCurrentDeviceLanguage(supportedLanguages: List<Language>) =
        supportedLanguages.find { language ->
            language.key == deviceLanguageLocalDataSource.execute()?.key
        }

}
