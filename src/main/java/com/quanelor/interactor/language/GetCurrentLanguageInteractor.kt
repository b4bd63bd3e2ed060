/*
 * Declares the contract for resolving the single language currently in effect.
 */
package com.quanelor.interactor.language

import com.quanelor.data.Language

interface GetCurrentLanguageInteractor {

    fun execute(): Language

}
