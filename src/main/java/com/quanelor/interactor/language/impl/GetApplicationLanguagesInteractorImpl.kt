/*
 * Returns the languages stored locally and, only when that list is empty, builds a fallback list
 * from the keys in the current application config.
 */
package com.quanelor.interactor.language.impl

import com.quanelor.data.Language
import com.quanelor.datasource.local.language.ApplicationLanguageLocalDataSource
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.language.GetApplicationLanguagesInteractor

class GetApplicationLanguagesInteractorImpl(
    private val currentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor,
    private val applicationLanguageLocalDataSource: ApplicationLanguageLocalDataSource
) : GetApplicationLanguagesInteractor {

    override fun execute(): List<Language> {
        return with(applicationLanguageLocalDataSource.get()) {
            // The stored list wins whenever it has at least one entry; for example, an empty store
            // with config keys en and fr yields two Language values.
            if (isEmpty()) getDefaultSupportedLanguages() else this
        }
    }

    /**
     * The config supplies only keys, so each fallback Language gets its key and an empty second
     * field.
     */
    private fun getDefaultSupportedLanguages(): List<Language> =
        currentApplicationConfigInteractor.execute().defaultSupportedLanguages.map { key ->
            Language(key = key, "")
        }

}
