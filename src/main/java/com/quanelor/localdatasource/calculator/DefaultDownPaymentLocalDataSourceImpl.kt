/*
 * Keeps a default down-payment fraction in "appStateZ" as an integer scaled by one million. get
 * returns the stored value when one exists. Otherwise it checks an older key in "appState"; if
 * that key is found, the value is converted, written to "appStateZ" and removed from "appState".
 * When neither file has a value, 0.1 is returned without being stored, so that lookup repeats on
 * every such call.
 */
package com.quanelor.localdatasource.calculator

import android.content.Context
import androidx.core.content.edit
import com.quanelor.datasource.local.calculator.DefaultDownPaymentLocalDataSource

public class DefaultDownPaymentLocalDataSourceImpl(
    private val context: Context
) : DefaultDownPaymentLocalDataSource {

    override fun get(): Double {
        val sharedPreferences =
            context.getSharedPreferences(CALCULATOR_SHARED_PREFS_IDENTIFIER_DEPRECATED, Context.MODE_PRIVATE)

        // -1 stands for absent, while a stored 0 is kept as a valid zero default.
        val downPaymentPercent = sharedPreferences.getInt(DEFAULT_DOWN_PAYMENT_KEY, -1)
        return if (downPaymentPercent >= 0) {
            convertToDoublePercentage(downPaymentPercent)
        } else {
            migrateDefaultDownPaymentFromSettingsHelper()
        }
    }

    override fun update(value: Double) {
        val sharedPreferences =
            context.getSharedPreferences(CALCULATOR_SHARED_PREFS_IDENTIFIER_DEPRECATED, Context.MODE_PRIVATE)
        sharedPreferences.edit {
            // Example: 0.2 is stored as 200000, and digits below one millionth are truncated.
            putInt(DEFAULT_DOWN_PAYMENT_KEY, convertToIntegerPercentage(value))
        }
    }

    override fun clear() {
        val sharedPreferences =
            context.getSharedPreferences(CALCULATOR_SHARED_PREFS_IDENTIFIER_DEPRECATED, Context.MODE_PRIVATE)
        sharedPreferences.edit {
            remove(DEFAULT_DOWN_PAYMENT_KEY)
        }
    }

    private fun clearDefaultDownPaymentFromSettingsHelper() {
        val sharedPreferences =
            context.getSharedPreferences(CALCULATOR_SHARED_PREFS_IDENTIFIER_DEPRECATED_SETTING_HELPER, Context.MODE_PRIVATE)
        sharedPreferences.edit {
            remove(DEFAULT_DOWN_PAYMENT_SETTING_HELPER_KEY)
        }
    }

    /**
     * Reads the older key from the other file, using the same one-million scaling and the same -1
     * marker for a missing value.
     */
    private fun migrateDefaultDownPaymentFromSettingsHelper(): Double {
        val sharedPreferences =
            context.getSharedPreferences(CALCULATOR_SHARED_PREFS_IDENTIFIER_DEPRECATED_SETTING_HELPER, Context.MODE_PRIVATE)
        val downPaymentPercent = sharedPreferences.getInt(DEFAULT_DOWN_PAYMENT_SETTING_HELPER_KEY, -1)

        // If we don't have a down payment default, we'll use the provided default value
        return if (downPaymentPercent >= 0) {
            val value = convertToDoublePercentage(downPaymentPercent)
            // Update our prefs storage with the new data
            update(value)
            // Called after update so the value is saved in "appStateZ" before it is removed from
            // "appState".
            clearDefaultDownPaymentFromSettingsHelper()

            value
        } else {
            DOWN_PAYMENT_SALES_PRICE_PERCENT
        }
    }

    private fun convertToDoublePercentage(value: Int): Double = value.toDouble() / 1000000

    private fun convertToIntegerPercentage(value: Double): Int = (value * 1000000).toInt()

    companion object {
        // Despite the constant names, "appStateZ" is the current store here and "appState" the
        // older one, matching the file roles in CurrentCalculatorInfoLocalDataSourceImpl.
        private const val CALCULATOR_SHARED_PREFS_IDENTIFIER_DEPRECATED = "appStateZ"
        private const val CALCULATOR_SHARED_PREFS_IDENTIFIER_DEPRECATED_SETTING_HELPER = "appState"

        private const val DEFAULT_DOWN_PAYMENT_SETTING_HELPER_KEY = "CALCULATOR_DEFAULT_DOWN_PAYMENT"
        private const val DEFAULT_DOWN_PAYMENT_KEY = "calculator_default_down_payment"

        // Returned when neither file holds a value; it is never written by this class unless a
        // caller passes it to update.
        private const val DOWN_PAYMENT_SALES_PRICE_PERCENT = .1
    }
}
