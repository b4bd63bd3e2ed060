/*
 * Holds numeric helpers. map moves the value's share of the input range onto the output range;
 * equal inMin and inMax divide by zero.
 */
package com.quanelor.core

object MathUtils {

    /**
     * Maps value linearly from the range [inMin, inMax] to [outMin, outMax], e.g. 300 from
     * [0, 600] to [0, 255] gives 127.5. Values outside the input range are not clamped.
     */
    @JvmStatic
    fun map(value: Double, inMin: Double, inMax: Double, outMin: Double, outMax: Double): Double =
        (value - inMin) * (outMax - outMin) / (inMax - inMin) + outMin
}
