/*
 * Declares a local store for one calculator info value; get returns a non-null value, and clear is
 * also offered.
 */
package com.quanelor.datasource.local.calculator

import com.quanelor.data.calculator.CalculatorInfo

interface CurrentCalculatorInfoLocalDataSource {
  fun update(calculatorInfo: CalculatorInfo)
  fun get(): CalculatorInfo
  fun clear()
}
