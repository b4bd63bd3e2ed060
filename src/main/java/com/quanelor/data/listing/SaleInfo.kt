/*
 * Rented or sold record sharing one price and an optional date; a negative price marks missing
 * sale data.
 */
package com.quanelor.data.listing

import java.io.Serializable
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.util.Date

sealed class SaleInfo(
    val price: BigDecimal = BigDecimal(-1),
    val date: Date? = null
) : Serializable {

    /**
     * True for the default price of -1; a price of zero is not empty.
     */
    fun isEmpty() = price < ZERO

    class Rented(price: BigDecimal = BigDecimal(-1), date: Date? = null) : SaleInfo(price, date)
    class Sold(
        price: BigDecimal = BigDecimal(-1),
        val info: String = "",
        date: Date? = null
    ) : SaleInfo(price, date)
}
