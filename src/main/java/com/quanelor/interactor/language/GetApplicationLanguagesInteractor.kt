/*
 * Declares the contract for listing the languages the application supports.
 */
package com.quanelor.interactor.language

import com.quanelor.data.Language

interface GetApplicationLanguagesInteractor {

    fun execute(): List<Language>

}
