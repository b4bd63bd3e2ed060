/*
 * Checks CalculatorUtils directly, without Robolectric. calculateMortgage gives the payment per
 * period from the price, down payment, yearly rate, payments per year and years, and
 * calculateMonthlyAmountToFrequency turns a monthly fee into an amount per payment.
 * BigDecimal.equals compares scale too, so the expected values fix the result's number of
 * decimals.
 */
package com.alsavia.ui.calculator;

import static org.junit.Assert.assertEquals;

import com.alsavia.ui.utils.CalculatorUtils;
import java.math.BigDecimal;
import org.junit.Test;

/** The payment rules the calculator screens rest on: the loan's payment per period, a monthly fee per period. */
public class CalculatorMathTest {
    private static BigDecimal d(String v) {
        return new BigDecimal(v);
    }

    @Test
    public void thePaymentAmortisesWhatIsLeftAfterTheDownPayment() {
        // 360,000 borrowed at 4 % over 25 years with 12 payments a year gives 1900.21 a month.
        assertEquals(d("1900.21"), CalculatorUtils.calculateMortgage(d("400000"), d("40000"), d("0.04"), 12, 25));
        // Every two weeks: 26 payments a year.
        assertEquals(d("1186.77"), CalculatorUtils.calculateMortgage(d("489000"), d("48900"), d("0.05"), 26, 25));
    }

    @Test
    public void withoutInterestThePaymentIsAnEqualShareAndWithoutALoanThereIsNone() {
        // With no interest the loan is split evenly: 360,000 / (12 × 25) = 1200.00.
        assertEquals(d("1200.00"), CalculatorUtils.calculateMortgage(d("400000"), d("40000"), BigDecimal.ZERO, 12, 25));
        // When the down payment equals the price nothing is borrowed; BigDecimal.ZERO has scale 0,
        // so 0.00 would not be equal.
        assertEquals(BigDecimal.ZERO, CalculatorUtils.calculateMortgage(d("40000"), d("40000"), d("0.05"), 12, 25));
        assertEquals(BigDecimal.ZERO, CalculatorUtils.calculateMortgage(BigDecimal.ZERO, BigDecimal.ZERO, d("0.05"), 12, 25));
    }

    @Test
    public void aMonthlyFeeIsSpreadOverThePaymentsOfTheYear() {
        // 250 a month is 3000 a year; over 26 payments that is 115.3846…, rounded to 115.38.
        assertEquals(d("115.38"), CalculatorUtils.calculateMonthlyAmountToFrequency(d("250"), 26));
        assertEquals(d("250.00"), CalculatorUtils.calculateMonthlyAmountToFrequency(d("250"), 12));
    }
}
