/*
 * Contract for storing a new default down payment as a Double.
 */
package com.quanelor.interactor.calculator

interface SetDefaultDownPaymentInteractor {

    fun execute(value: Double)
}
