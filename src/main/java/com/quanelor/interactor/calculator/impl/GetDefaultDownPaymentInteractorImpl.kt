/*
 * Reads the default down payment from the local data source, with the Double return type inferred
 * from that source's get.
 */
package com.quanelor.interactor.calculator.impl

import com.quanelor.datasource.local.calculator.DefaultDownPaymentLocalDataSource
import com.quanelor.interactor.calculator.GetDefaultDownPaymentInteractor

class GetDefaultDownPaymentInteractorImpl(
    private val defaultDownPaymentLocalDataSource: DefaultDownPaymentLocalDataSource
) : GetDefaultDownPaymentInteractor {

    override fun execute() = defaultDownPaymentLocalDataSource.get()
}
