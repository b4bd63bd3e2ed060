/*
 * Builds a display label for a TimeFrequency by pairing a string resource with a numeric count.
 * The two private mappings must stay in step. Each counted frequency passes its count as the
 * format argument. ALL returns -1, and its resource is read without arguments.
 */
package com.alsavia.ui.common.extensionfunctions

import android.content.Context
import androidx.annotation.StringRes
import com.quanelor.data.common.TimeFrequency
import com.alsavia.R
import org.koin.java.KoinJavaComponent.inject

/**
 * Resolves the Context through Koin on every call. For example, SEVEN_DAYS formats
 * common_values_days with 7.
 */
fun TimeFrequency.getLabel(): String {
    val context = inject<Context>(Context::class.java).value
    val res = context.resources
    // -1 means "no count", and only ALL uses it.
    return if (this.getResValue() == -1) res.getString(this.getRessourceId())
    else res.getString(this.getRessourceId(), this.getResValue())
}

@StringRes
private fun TimeFrequency.getRessourceId(): Int {
    return when (this) {
        TimeFrequency.ONE_DAY -> R.string.common_values_day
        TimeFrequency.TWO_DAYS,
        TimeFrequency.THREE_DAYS,
        TimeFrequency.FIVE_DAYS,
        TimeFrequency.SEVEN_DAYS,
        TimeFrequency.FOURTEEN_DAYS -> R.string.common_values_days
        TimeFrequency.ONE_MONTH -> R.string.common_values_month
        TimeFrequency.TWO_MONTHS,
        TimeFrequency.THREE_MONTHS,
        TimeFrequency.SIX_MONTHS -> R.string.common_values_months
        TimeFrequency.ONE_YEAR -> R.string.common_values_year
        TimeFrequency.TWO_YEARS -> R.string.common_values_years
        TimeFrequency.ALL -> R.string.search_all
    }
}

/**
 * Singular units still pass 1, so ONE_DAY formats its resource with 1 rather than reading it bare.
 */
private fun TimeFrequency.getResValue(): Int {
    return when (this) {
        TimeFrequency.ONE_DAY,
        TimeFrequency.ONE_MONTH,
        TimeFrequency.ONE_YEAR -> 1
        TimeFrequency.TWO_DAYS,
        TimeFrequency.TWO_MONTHS,
        TimeFrequency.TWO_YEARS -> 2
        TimeFrequency.THREE_DAYS,
        TimeFrequency.THREE_MONTHS -> 3
        TimeFrequency.FIVE_DAYS -> 5
        TimeFrequency.SEVEN_DAYS -> 7
        TimeFrequency.FOURTEEN_DAYS -> 14
        TimeFrequency.SIX_MONTHS -> 6
        TimeFrequency.ALL -> -1
    }
}
