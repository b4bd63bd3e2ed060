/*
 * Contract that stores a caller-supplied URL string as an override.
 */
package com.quanelor.interactor.urlinteractor

interface SetOverridenHttpUrlInteractor {

    fun execute(httpUrl: String)
}
