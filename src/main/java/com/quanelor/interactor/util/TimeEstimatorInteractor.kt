/*
 * Contract for per-key timers: schedule a duration, check it, or cancel it.
 */
package com.quanelor.interactor.util

interface TimeEstimatorInteractor {

    fun isDelayed(key: String): Boolean
    fun schedule(key: String, miliseconds: Long)
    fun cancel(key: String)
}
