/*
 * Builds the rating URL from the current application config. The MLS_TOUCH config always receives
 * the English language code, so its rating URL ignores the user's language. Every other config
 * receives the current language's key.
 */
package com.quanelor.interactor.urlinteractor.impl

import com.quanelor.data.applicationconfig.ApplicationConfig
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.language.GetCurrentLanguageInteractor
import com.quanelor.interactor.urlinteractor.GetRateUrlInteractor
import java.util.Locale

class GetRateUrlInteractorImpl(
    private val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor,
    private val getCurrentLanguageInteractor: GetCurrentLanguageInteractor
) : GetRateUrlInteractor {

    override fun execute(): String {
        // The config is compared by equality with the MLS_TOUCH constant, and any other config
        // takes the language-dependent branch.
        return if (getCurrentApplicationConfigInteractor.execute() == ApplicationConfig.MLS_TOUCH) {
            getCurrentApplicationConfigInteractor.execute().getRateURL(Locale.ENGLISH.language)
        } else {
            getCurrentApplicationConfigInteractor.execute().getRateURL(getCurrentLanguageInteractor.execute().key)
        }
    }
}
