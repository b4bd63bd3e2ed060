/*
 * Stores the calculator inputs as five separate entries in "appStateZ" and rebuilds a
 * CalculatorInfo from them. get reads "appStateZ" when it holds a sales price. Otherwise it reads
 * the same keys from the older "appState" file, writes them to "appStateZ" through update, and
 * removes them from "appState". Because update always writes the sales price, this migration
 * happens only once. Each missing entry falls back to its own default, and the interest rate is
 * kept as an integer scaled by one million.
 */
package com.quanelor.localdatasource.calculator

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.quanelor.data.calculator.CalculatorInfo
import com.quanelor.datasource.local.calculator.CurrentCalculatorInfoLocalDataSource

public class CurrentCalculatorInfoLocalDataSourceImpl(
    private val context: Context
) : CurrentCalculatorInfoLocalDataSource {

    override fun get(): CalculatorInfo {
        val sharedPreferences =
            context.getSharedPreferences(CALCULATOR_SHARED_PREFS_IDENTIFIER, Context.MODE_PRIVATE)

        // The sales price acts as the presence marker, since update writes it on every call.
        return if (sharedPreferences.contains(CALCULATOR_SALES_PRICE_KEY)) {
            getCalculatorInfoFromPrefs(sharedPreferences)
        } else {
            migrateCalculatorInfoFromSettingsHelper()
        }
    }

    /**
     * Each field defaults separately, so a partly filled file still yields a complete object.
     * Prices are stored as Float, so precision beyond Float is lost on a round trip.
     */
    private fun getCalculatorInfoFromPrefs(prefs: SharedPreferences): CalculatorInfo {
        return CalculatorInfo(
            salesPrice = prefs.getFloat(CALCULATOR_SALES_PRICE_KEY, DEFAULT_SALES_PRICE).toDouble(),
            downPayment = prefs.getFloat(CALCULATOR_DOWN_PAYMENT_KEY, DEFAULT_DOWN_PAYMENT).toDouble(),
            paymentsPerPeriod = prefs.getInt(CALCULATOR_AMORTIZATION_KEY, DEFAULT_AMORTIZATION),
            paymentsPerYear = prefs.getInt(CALCULATOR_FREQUENCY_KEY, DEFAULT_FREQUENCY),
            interestRate = getInterestRate(prefs)
        )
    }

    private fun getInterestRate(prefs: SharedPreferences): Double {
        // -1 marks an absent rate. Any non-negative stored value, including 0, is used as is, so 0
        // becomes a 0.0 rate.
        val interestRate = prefs.getInt(CALCULATOR_INTEREST_RATE_KEY, -1)
        return if (interestRate >= 0) {
            convertToDoublePercentage(interestRate)
        } else {
            DEFAULT_INTEREST_RATE
        }
    }

    /**
     * If the old file is empty too, every field takes its default, and that set of defaults is
     * still written to "appStateZ", so later calls read it from there.
     */
    private fun migrateCalculatorInfoFromSettingsHelper(): CalculatorInfo {
        val sharedPreferences =
            context.getSharedPreferences(CALCULATOR_SHARED_PREFS_IDENTIFIER_DEPRECATED, Context.MODE_PRIVATE)
        val calculatorInfo = getCalculatorInfoFromPrefs(sharedPreferences)

        // Update our prefs storage with the new data
        update(calculatorInfo)
        // Runs after update so the old entries are removed only once their values exist in the new
        // file.
        clearFromSettingsHelper()
        return calculatorInfo
    }

    override fun update(calculatorInfo: CalculatorInfo) {
        val sharedPreferences =
            context.getSharedPreferences(CALCULATOR_SHARED_PREFS_IDENTIFIER, Context.MODE_PRIVATE)

        sharedPreferences.edit {
            putFloat(CALCULATOR_SALES_PRICE_KEY, calculatorInfo.salesPrice.toFloat())
            // Example: 0.0525 is stored as 52500. toInt truncates, so parts of a rate smaller than
            // one millionth are dropped.
            putInt(CALCULATOR_INTEREST_RATE_KEY, convertToIntegerPercentage(calculatorInfo.interestRate))
            putInt(CALCULATOR_AMORTIZATION_KEY, calculatorInfo.paymentsPerPeriod)
            putInt(CALCULATOR_FREQUENCY_KEY, calculatorInfo.paymentsPerYear)
            putFloat(CALCULATOR_DOWN_PAYMENT_KEY, calculatorInfo.downPayment.toFloat())
        }
    }

    override fun clear() {
        val sharedPreferences =
            context.getSharedPreferences(CALCULATOR_SHARED_PREFS_IDENTIFIER, Context.MODE_PRIVATE)
        clearCalculatorInfoFromPrefs(sharedPreferences)
    }

    private fun clearFromSettingsHelper() {
        val sharedPreferences =
            context.getSharedPreferences(CALCULATOR_SHARED_PREFS_IDENTIFIER_DEPRECATED, Context.MODE_PRIVATE)
        clearCalculatorInfoFromPrefs(sharedPreferences)
    }

    private fun clearCalculatorInfoFromPrefs(prefs: SharedPreferences) {
        prefs.edit {
            remove(CALCULATOR_SALES_PRICE_KEY)
            remove(CALCULATOR_INTEREST_RATE_KEY)
            remove(CALCULATOR_AMORTIZATION_KEY)
            remove(CALCULATOR_FREQUENCY_KEY)
            remove(CALCULATOR_DOWN_PAYMENT_KEY)
        }
    }

    /**
     * Example: 52500 / 1000000 gives 0.0525, undoing the scaling used by update.
     */
    private fun convertToDoublePercentage(value: Int): Double = value.toDouble() / 1000000

    private fun convertToIntegerPercentage(value: Double): Int = (value * 1000000).toInt()

    companion object {
        // "appStateZ" holds the live values and "appState" is only read for migration.
        // DefaultDownPaymentLocalDataSourceImpl uses the same two files with different keys.
        private const val CALCULATOR_SHARED_PREFS_IDENTIFIER = "appStateZ"
        private const val CALCULATOR_SHARED_PREFS_IDENTIFIER_DEPRECATED = "appState"

        private const val DEFAULT_SALES_PRICE = 0f
        private const val CALCULATOR_SALES_PRICE_KEY = "CALCULATOR_SALES_PRICE"

        private const val DEFAULT_DOWN_PAYMENT = 0f
        private const val CALCULATOR_DOWN_PAYMENT_KEY = "CALCULATOR_DOWN_PAYMENT"

        private const val DEFAULT_AMORTIZATION = 25
        private const val CALCULATOR_AMORTIZATION_KEY = "CALCULATOR_AMORTIZATION"

        private const val DEFAULT_FREQUENCY = 12
        private const val CALCULATOR_FREQUENCY_KEY = "CALCULATOR_FREQUENCY"

        // Used only when no rate is stored; if written through update, it would be stored as
        // 50000.
        private const val DEFAULT_INTEREST_RATE = .05
        private const val CALCULATOR_INTEREST_RATE_KEY = "CALCULATOR_INTEREST_RATE"
    }
}
