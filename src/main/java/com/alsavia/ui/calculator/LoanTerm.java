/*
 * Lists the selectable loan terms, each holding its length as a whole number from 5 to 30 in steps
 * of 5.
 */
package com.alsavia.ui.calculator;

public enum LoanTerm {

    YEARS_5(5),
    YEARS_10(10),
    YEARS_15(15),
    YEARS_20(20),
    YEARS_25(25),
    YEARS_30(30);

    private final int mPaymentPerPeriod;

    LoanTerm(int paymentPerPeriod) {
        mPaymentPerPeriod = paymentPerPeriod;
    }

    public int getPaymentPerPeriod() {
        return mPaymentPerPeriod;
    }

    /**
     * Looks up the term by that number; for example, 15 gives YEARS_15, and any other value gives
     * YEARS_25.
     */
    public static LoanTerm fromPaymentsPerPeriod(int monthsCount) {
        for (LoanTerm freq : values()) {
            if (freq.getPaymentPerPeriod() == monthsCount) {
                return freq;
            }
        }
        return YEARS_25; // default LoanTerm
    }
}
