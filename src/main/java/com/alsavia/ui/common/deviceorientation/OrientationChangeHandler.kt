/*
 * Turns raw rotation angles from the platform orientation sensor into one of three
 * DeviceOrientationConfig values and calls each registered callback only when that value changes.
 * Sensing starts as soon as an instance is built, and a callback added later gets no initial
 * value, only later transitions.
 */
package com.alsavia.ui.common.deviceorientation

import android.content.Context
import android.view.OrientationEventListener

class OrientationChangeHandler(context: Context) : OrientationEventListener(context) {

    private val listenerList = mutableListOf<(DeviceOrientationConfig) -> Unit>()

    /**
     * Starts as PORTRAIT, so a device already held in portrait never produces a first
     * notification.
     */
    private var currentOrientation = DeviceOrientationConfig.PORTRAIT

    init {
        enable()
    }

    /**
     * Add the given [listener] to notify when the device has changed its orientation.
     *
     * @return true (as specified by [Collection.add])
     */
    fun addListener(listener:(DeviceOrientationConfig)-> Unit): Boolean {
        return listenerList.add(listener)
    }

    override fun onOrientationChanged(orientation: Int) {
        val newOrientation = getCurrentOrientation(orientation)

        // Angles arrive often; comparing with the stored value drops repeats, e.g. 230 then 240
        // both map to LANDSCAPE and notify once.
        if(newOrientation != currentOrientation) {
            currentOrientation = newOrientation
            notifyListeners()
        }
    }

    private fun notifyListeners() {
        listenerList.forEach { it(currentOrientation) }
    }


    // 225 -> 315 LANDSCAPE
    // 45 -> 135 REVERSE_LANDSCAPE
    private fun getCurrentOrientation(orientation: Int): DeviceOrientationConfig {
        return when {
            isLandscape(orientation) -> {
                DeviceOrientationConfig.LANDSCAPE
            }
            isReverseLandscape(orientation) -> {
                DeviceOrientationConfig.REVERSE_LANDSCAPE
            }
            else -> {
                // Covers 0..44, 136..224 and 316..359, and also ORIENTATION_UNKNOWN (-1) when the
                // device lies flat.
                DeviceOrientationConfig.PORTRAIT
            }
        }
    }

    private fun isLandscape(orientation: Int) =
        orientation in 225..315

    private fun isReverseLandscape(orientation: Int) =
        orientation in 45..135
}
