/*
 * Contract for reading the default down payment as a Double.
 */
package com.quanelor.interactor.calculator

interface GetDefaultDownPaymentInteractor {

    fun execute(): Double
}
