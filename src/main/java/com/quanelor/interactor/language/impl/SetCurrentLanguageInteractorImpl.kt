/*
 * Sets the current language only when its key matches a supported application language. It then
 * saves that supported entry and reports its key to analytics and to the crash logger. An
 * unsupported key is ignored, so nothing is stored or reported.
 */
package com.quanelor.interactor.language.impl

import com.quanelor.data.Language
import com.quanelor.datasource.local.language.CurrentLanguageLocalDataSource
import com.quanelor.datasource.remote.analytics.AnalyticsRemoteDataSource
import com.quanelor.datasource.remote.crashlogger.CrashLoggerRemoteDataSource
import com.quanelor.interactor.language.GetApplicationLanguagesInteractor
import com.quanelor.interactor.language.SetCurrentLanguageInteractor

class SetCurrentLanguageInteractorImpl(
    private val getApplicationLanguagesInteractor: GetApplicationLanguagesInteractor,
    private val currentLanguageLocalDataSource: CurrentLanguageLocalDataSource,
    private val analyticsRemoteDataSource: AnalyticsRemoteDataSource,
    private val crashLoggerRemoteDataSource: CrashLoggerRemoteDataSource
) : SetCurrentLanguageInteractor {

    override fun execute(language: Language) {
        // The stored value is the matching supported entry, not the argument, so every field
        // except the key comes from the supported list.
        getApplicationLanguagesInteractor.execute().find { value ->
            value.key == language.key
        }?.also { supportedLanguage ->
            currentLanguageLocalDataSource.update(supportedLanguage)
            // Analytics and the crash logger each receive the same key under their own property
            // names.
            analyticsRemoteDataSource.setUserProperty("user_language", supportedLanguage.key)
            crashLoggerRemoteDataSource.setCustomKey("App_Language", supportedLanguage.key)
        }
    }

}
