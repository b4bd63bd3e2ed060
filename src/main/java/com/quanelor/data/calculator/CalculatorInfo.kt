package com.quanelor.data.calculator

/**
 * Value object holding the calculator input.
 */
data class CalculatorInfo(

    /**
     * Selected item sales price.
     */
    val salesPrice: Double,

    /**
     * Selected item calculator down payment value.
     */
    val downPayment: Double,

    /**
     * Number of payments per period.
     */
    val paymentsPerPeriod: Int,

    /**
     * Number of installments / payments per year.
     */
    val paymentsPerYear: Int,

    /**
     * Interest rate.
     */
    val interestRate: Double
)
