/*
 * Declares the contract for choosing a new current application language.
 */
package com.quanelor.interactor.language

import com.quanelor.data.Language

interface SetCurrentLanguageInteractor {

    fun execute(language: Language)

}
