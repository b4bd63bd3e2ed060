/*
 * Declares the contract for listing contact languages as Language values.
 */
package com.quanelor.interactor.language

import com.quanelor.data.Language

interface GetContactLanguagesInteractor {

    fun execute(): List<Language>

}
