/*
 * Contract returning the application config base host for the environment.
 */
package com.quanelor.interactor.urlinteractor

interface GetApplicationConfigBaseHostUrlInteractor {

    fun execute(): String
}
