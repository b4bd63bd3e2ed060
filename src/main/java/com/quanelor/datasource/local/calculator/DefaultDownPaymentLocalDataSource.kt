/*
 * Declares a local store for one Double value, with get, update and clear.
 */
package com.quanelor.datasource.local.calculator

interface DefaultDownPaymentLocalDataSource {
    fun clear()
    fun get(): Double
    fun update(value: Double)
}
