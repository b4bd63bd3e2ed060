/*
 * Persists a new default down payment through the local data source's update, the same source
 * GetDefaultDownPaymentInteractorImpl reads from.
 */
package com.quanelor.interactor.calculator.impl

import com.quanelor.datasource.local.calculator.DefaultDownPaymentLocalDataSource
import com.quanelor.interactor.calculator.SetDefaultDownPaymentInteractor

class SetDefaultDownPaymentInteractorImpl(
    private val defaultDownPaymentLocalDataSource: DefaultDownPaymentLocalDataSource
) : SetDefaultDownPaymentInteractor {

    /**
     * No range check is applied here, so zero or negative values are passed through as given.
     */
    override fun execute(value: Double) {
        defaultDownPaymentLocalDataSource.update(value)
    }
}
