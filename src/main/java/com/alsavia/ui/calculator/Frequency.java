/*
 * Lists the payment frequencies the calculator offers, each with two string resources and its
 * number of payments per year.
 */
package com.alsavia.ui.calculator;

import com.alsavia.R;

public enum Frequency {

    WEEKLY(R.string.listing_module_calculator_weekly, R.string.calculator_weekly_slider, 52),
    BIWEEKLY(R.string.listing_module_calculator_bi_weekly, R.string.calculator_bi_weekly_slider, 26),
    SEMIMONTHLY(R.string.listing_module_calculator_sm_monthly, R.string.calculator_sm_monthly_slider, 24),
    MONTHLY(R.string.listing_module_calculator_monthly, R.string.calculator_monthly_slider, 12);

    private final int mSmallCalculatorResId;
    private final int mCalculatorSliderResId;
    /**
     * Used to convert fee amounts to this frequency and to map a stored count back to a constant.
     */
    private final int mPaymentsPerYear;

    Frequency(int smallCalculatorResId, int calculatorSliderResId, int paymentsPerYear) {
        mSmallCalculatorResId = smallCalculatorResId;
        mCalculatorSliderResId = calculatorSliderResId;
        mPaymentsPerYear = paymentsPerYear;
    }

    public int getSmallCalculatorResId() {
        return mSmallCalculatorResId;
    }

    public int getCalculatorSliderResId() {
        return mCalculatorSliderResId;
    }

    public int getPaymentsPerYear() {
        return mPaymentsPerYear;
    }

    /**
     * Returns the first constant whose payments per year equal the argument; for example, 26 gives
     * BIWEEKLY, and any count not listed, such as 13 or 0, falls back to MONTHLY.
     */
    public static Frequency fromPaymentsPerYear(int paymentsPerYear) {
        for (Frequency freq : values()) {
            if (freq.getPaymentsPerYear() == paymentsPerYear) {
                return freq;
            }
        }
        return MONTHLY; // default Freq
    }
}
