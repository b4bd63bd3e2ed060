/*
 * Contract returning the rating URL for the current app setup.
 */
package com.quanelor.interactor.urlinteractor

interface GetRateUrlInteractor {

    fun execute(): String
}
