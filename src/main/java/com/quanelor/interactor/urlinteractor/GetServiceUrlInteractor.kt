/*
 * Contract returning the full service URL, which ends with a slash.
 */
package com.quanelor.interactor.urlinteractor

interface GetServiceUrlInteractor {

    fun execute(): String
}
