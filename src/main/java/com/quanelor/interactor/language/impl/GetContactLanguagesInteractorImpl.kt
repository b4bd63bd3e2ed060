/*
 * Passes the locally stored contact languages through unchanged; unlike the application language
 * lookup, an empty store simply yields an empty list.
 */
package com.quanelor.interactor.language.impl

import com.quanelor.data.Language
import com.quanelor.datasource.local.language.ContactLanguageLocalDataSource
import com.quanelor.interactor.language.GetContactLanguagesInteractor

class GetContactLanguagesInteractorImpl(
    private val contactLanguageLocalDataSource: ContactLanguageLocalDataSource
) : GetContactLanguagesInteractor {

    override fun execute(): List<Language> = contactLanguageLocalDataSource.get()

}
