/*
 * Static arithmetic for the mortgage calculator: a default down payment from an injected fraction,
 * a payment per period by the annuity formula, and monthly fees spread over another frequency. It
 * also builds chart colors from the branding color through ColorUtil.
 */
package com.alsavia.ui.utils;

import com.quanelor.interactor.calculator.GetDefaultDownPaymentInteractor;
import com.alsavia.ui.common.color.BrandingColorProvider;

import org.koin.java.KoinJavaComponent;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Mortgage calculator arithmetic. Rates are fractions (0.05 for 5 %), the loan term is in years.
 */
public class CalculatorUtils {

    /** Default yearly interest rate of the calculator, as a fraction. */
    public static final BigDecimal CALCULATOR_INTEREST_RATE_DEFAULT = new BigDecimal("0.05");

    private static final int MONTHS_PER_YEAR = 12;

    /** The down payment for the price at the user's default down payment fraction, rounded to the unit. */
    public static BigDecimal calculateDefaultDownPayment(BigDecimal price) {
        if (price == null) {
            return BigDecimal.ZERO;
        }
        GetDefaultDownPaymentInteractor getDefaultDownPaymentInteractor =
                KoinJavaComponent.<GetDefaultDownPaymentInteractor>inject(GetDefaultDownPaymentInteractor.class).getValue();
        // For example, a price of 300000 at a fraction of 0.2 gives 60000, with halves rounded up.
        return price.multiply(BigDecimal.valueOf(getDefaultDownPaymentInteractor.execute()))
                .setScale(0, RoundingMode.HALF_UP);
    }

    /**
     * The payment per period of a loan of (price - downPayment) at the yearly rate, paid
     * paymentsPerYear times a year over loanTermYears years. Rounded to the cent.
     */
    public static BigDecimal calculateMortgage(BigDecimal price, BigDecimal downPayment, BigDecimal yearlyRate,
                                               int paymentsPerYear, int loanTermYears) {
        // A null down payment counts as zero.
        BigDecimal principal = price.subtract(downPayment == null ? BigDecimal.ZERO : downPayment);
        int paymentCount = paymentsPerYear * loanTermYears;
        // A down payment at or above the price, or a term without payments, gives 0.
        if (principal.signum() <= 0 || paymentCount <= 0) {
            return BigDecimal.ZERO;
        }
        // The yearly rate is split over the payments of a year: 0.05 with 12 payments gives about
        // 0.004167. A null rate counts as 0.
        double rate = yearlyRate == null ? 0 : yearlyRate.doubleValue() / paymentsPerYear;
        double payment;
        if (rate == 0) {
            // Without interest the principal is split evenly: 120000 over 240 payments gives 500.
            payment = principal.doubleValue() / paymentCount;
        } else {
            // Annuity formula P·r/(1-(1+r)^-n): 240000 at 0.05 with 12 payments a year over 25
            // years (n = 300) gives about 1403.
            payment = principal.doubleValue() * rate / (1 - Math.pow(1 + rate, -paymentCount));
        }
        // The payment is computed in double and only then rounded to cents, so it is not exact
        // decimal arithmetic.
        return new BigDecimal(payment, MathContext.DECIMAL64).setScale(2, RoundingMode.HALF_UP);
    }

    /** A monthly amount (a fee) spread over paymentsPerYear payments instead of 12. */
    public static BigDecimal calculateMonthlyAmountToFrequency(BigDecimal monthlyAmount, int paymentsPerYear) {
        // A fee of 100 a month becomes 1200 a year, which is 46.15 over 26 payments. A
        // paymentsPerYear of 0 makes divide throw ArithmeticException.
        return monthlyAmount.multiply(new BigDecimal(MONTHS_PER_YEAR))
                .divide(new BigDecimal(paymentsPerYear), 2, RoundingMode.HALF_UP);
    }

    /** Five shades of the branding primary color, dark to pale, for the chart slices. */
    public static ArrayList<Integer> getChromaticColors() {
        int primaryColor = KoinJavaComponent.<BrandingColorProvider>inject(BrandingColorProvider.class).getValue().getPrimaryColor();
        ArrayList<Integer> colors = new ArrayList<>();
        // The darkest shade comes first; the lighten factors of 0.8, 0.6 and 0.2 then give ever
        // paler shades.
        colors.add(ColorUtil.darkenColor(primaryColor, 0.6f, 0.6f));
        colors.add(primaryColor);
        colors.add(ColorUtil.lightenColor(primaryColor, 0.8f, 0.8f));
        colors.add(ColorUtil.lightenColor(primaryColor, 0.6f, 0.6f));
        colors.add(ColorUtil.lightenColor(primaryColor, 0.2f, 0.2f));
        return colors;
    }
}
