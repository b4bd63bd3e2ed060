/*
 * Reads the current calculator info from the local data source; because the declared return type
 * is non-null, the source must supply a value even when nothing has been set.
 */
package com.quanelor.interactor.calculator.impl

import com.quanelor.data.calculator.CalculatorInfo
import com.quanelor.datasource.local.calculator.CurrentCalculatorInfoLocalDataSource
import com.quanelor.interactor.calculator.GetCurrentCalculatorInfoInteractor

class GetCurrentCalculatorInfoInteractorImpl(
    private val currentCalculatorInfoLocalDataSource: CurrentCalculatorInfoLocalDataSource
) : GetCurrentCalculatorInfoInteractor {

    override fun execute(): CalculatorInfo = currentCalculatorInfoLocalDataSource.get()
}
