/*
 * Contract for reading the calculator info currently in effect, always as a non-null value.
 */
package com.quanelor.interactor.calculator

import com.quanelor.data.calculator.CalculatorInfo

interface GetCurrentCalculatorInfoInteractor {

    fun execute(): CalculatorInfo
}
