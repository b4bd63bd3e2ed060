/*
 * Stores the given calculator info as the current one through the local data source, the same
 * source that GetCurrentCalculatorInfoInteractorImpl reads back from.
 */
package com.quanelor.interactor.calculator.impl

import com.quanelor.data.calculator.CalculatorInfo
import com.quanelor.datasource.local.calculator.CurrentCalculatorInfoLocalDataSource
import com.quanelor.interactor.calculator.SetCurrentCalculatorInfoInteractor

class SetCurrentCalculatorInfoInteractorImpl(
    private val currentCalculatorInfoLocalDataSource: CurrentCalculatorInfoLocalDataSource
) : SetCurrentCalculatorInfoInteractor {

    override fun execute(calculatorInfo: CalculatorInfo) {
        currentCalculatorInfoLocalDataSource.update(calculatorInfo)
    }
}
