/*
 * Serializable room tallies, zero by default; bathrooms are BigDecimal, so fractional counts fit.
 */
package com.quanelor.data.listing

import java.io.Serializable
import java.math.BigDecimal
import java.math.BigDecimal.ZERO

data class RoomCount(
    val room: Int = 0,
    val bedroom: Int = 0,
    val bathroom: BigDecimal = ZERO,
    val halfBathroom: Int = 0
) : Serializable
