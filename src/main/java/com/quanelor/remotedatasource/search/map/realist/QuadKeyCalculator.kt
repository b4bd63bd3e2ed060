/*
 * Builds a quadkey string with one digit per zoom level, taken from the matching bits of x and y.
 */
package com.quanelor.remotedatasource.search.map.realist

class QuadKeyCalculator {
    fun compute(x: Int, y: Int, zoom: Int): String {
        val quadKey = StringBuilder()
        for (i in zoom downTo 1) {
            var digit = 0
            // Parses as 1 shl (i - 1). For x=3, y=1, zoom=2 the result is "13".
            val mask = 1 shl i - 1
            if (x and mask != 0) {
                digit++
            }
            if (y and mask != 0) {
                digit++
                digit++
            }
            quadKey.append(digit)
        }
        return quadKey.toString()
    }
}
