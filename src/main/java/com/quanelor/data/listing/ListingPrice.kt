/*
 * Models a sale or rental price with an info string; a negative price, which is the default, marks
 * it as empty.
 */
package com.quanelor.data.listing

import java.io.Serializable
import java.math.BigDecimal

sealed class ListingPrice(
    val price: BigDecimal,
    val info: String
) : Serializable {

    class AskingPrice(
        price: BigDecimal = BigDecimal(-1),
        info: String = "",
        val previousPrice: BigDecimal = BigDecimal.ZERO
    ) : ListingPrice(price, info)

    class AskingRentalPrice(
        price: BigDecimal = BigDecimal(-1),
        info: String = ""
    ) : ListingPrice(price, info)

    /**
     * The default of -1 counts as empty; zero does not.
     */
    fun isEmpty() = price < BigDecimal.ZERO
}
