/*
 * Names the three orientations that OrientationChangeHandler reports to its listeners.
 */
package com.alsavia.ui.common.deviceorientation

enum class DeviceOrientationConfig {
    PORTRAIT,
    LANDSCAPE,
    REVERSE_LANDSCAPE
}
