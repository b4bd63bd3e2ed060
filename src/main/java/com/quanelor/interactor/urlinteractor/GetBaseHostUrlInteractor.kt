/*
 * Contract returning the base host that service calls should use.
 */
package com.quanelor.interactor.urlinteractor

interface GetBaseHostUrlInteractor {

    fun execute(): String
}
