/*
 * Drives the mortgage calculator screen in two ways. From the main menu after signing in with
 * JANE101, it checks the default down payment, the monthly total, an amount typed from a decimal
 * point and the total without a price. From a listing reached through
 * ListingInfoTest.openFirstOfSearch, it checks the price and fees the calculator starts from.
 */
package com.alsavia.ui.calculator;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.ui.listingInfo.ListingInfoTest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mortgage calculator from the main menu and from a listing's calculator module. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * Assigned in each test, since the two tests reach the calculator by different paths.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void theMenusCalculatorGivesThePaymentOfItsInputsAndNoneWithoutAPrice() throws Exception {
        app = AppDriver.signInWithAccessCode("JANE101");
        app.clickText("Mortgage calculator");
        app.type("salePriceTextView", "400000");
        // 10 % down by default; 360,000 over 25 years at 4 %, monthly.
        app.type("interestRateTextInputEditText", "4");
        String screen = app.screen();
        assertTrue(screen, screen.contains("downPaymentTextInputEditText: $40,000"));
        // The total matches the payment CalculatorMathTest expects for the same inputs, 1900.21.
        assertTrue(screen, screen.contains("totalTextView: $1,900"));

        // An amount typed starting with the decimal point stays cents.
        app.type("downPaymentTextInputEditText", ".5");
        assertTrue(app.screen(), app.screen().contains("downPaymentTextInputEditText: $0.50"));

        // Clearing the price leaves nothing to borrow, so the total falls to $0.
        app.type("salePriceTextView", "");
        assertTrue(app.screen(), app.screen().contains("totalTextView: $0"));
    }

    @Test
    public void aListingsCalculatorStartsFromItsPriceAndFees() throws Exception {
        app = ListingInfoTest.openFirstOfSearch();
        // changeButton on the listing's calculator module opens CalculatorActivity filled with the
        // listing's values.
        app.click("changeButton");
        String screen = app.screen();
        assertTrue(screen, app.current() instanceof CalculatorActivity);
        assertTrue(screen, screen.contains("salePriceTextView: $489,000"));
        // Two amountTextView rows are checked, one for each fee the listing brings.
        assertTrue(screen, screen.contains("amountTextView: $2,573"));
        assertTrue(screen, screen.contains("amountTextView: $250"));
    }
}
