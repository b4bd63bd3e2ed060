/*
 * Keeps per-key timers in memory: schedule stores start and duration, cancel drops them, isDelayed
 * tells if the duration passed.
 */
package com.quanelor.interactor.util.impl

import com.quanelor.interactor.util.TimeEstimatorInteractor

class TimeEstimatorInteractorImpl: TimeEstimatorInteractor {

    private val delayedItemsMap = mutableMapOf<String, DelayedItems>()

    override fun isDelayed(key: String): Boolean {
        delayedItemsMap[key]?.let {
            // Strictly greater: start 1000, duration 500 gives false at 1500, true at 1501.
            return System.currentTimeMillis() - it.startTime > it.milliseconds
        }

        // Unscheduled or cancelled keys count as elapsed.
        return true
    }

    override fun schedule(key: String, miliseconds: Long) {
        delayedItemsMap[key] = DelayedItems(
            startTime = System.currentTimeMillis(),
            milliseconds = miliseconds
        )
    }

    override fun cancel(key: String) {
        delayedItemsMap.remove(key)
    }

    data class DelayedItems(
        val startTime: Long,
        val milliseconds: Long
    )
}
