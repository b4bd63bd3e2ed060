/*
 * Contract for replacing the calculator info currently in effect.
 */
package com.quanelor.interactor.calculator

import com.quanelor.data.calculator.CalculatorInfo

interface SetCurrentCalculatorInfoInteractor {

    fun execute(calculatorInfo: CalculatorInfo)
}
