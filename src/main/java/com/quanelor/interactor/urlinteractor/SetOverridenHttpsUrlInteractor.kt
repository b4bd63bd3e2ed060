/*
 * Contract that stores a caller-supplied HTTPS URL as an override.
 */
package com.quanelor.interactor.urlinteractor

interface SetOverridenHttpsUrlInteractor {

    fun execute(httpsUrl: String)
}
