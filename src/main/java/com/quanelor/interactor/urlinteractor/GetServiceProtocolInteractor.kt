/*
 * Contract returning the service protocol for the stored host type.
 */
package com.quanelor.interactor.urlinteractor

interface GetServiceProtocolInteractor {

    fun execute(): String
}
