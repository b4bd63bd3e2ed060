package com.alsavia.ui.calculator;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.ui.listingInfo.ListingInfoTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mortgage calculator from the main menu (job 106) and from a listing's calculator module (job 54). */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        app = new AppDriver();
        app.launch();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void theMenusCalculatorGivesThePaymentOfItsInputsAndNoneWithoutAPrice() {
        app.type("login_public_code_field", "JANE101");
        app.click("login_public_validate");
        app.back();
        app.clickText("Mortgage calculator");
        app.type("salePriceTextView", "400000");
        // 10 % down by default; 360,000 over 25 years at 4 %, monthly.
        app.type("interestRateTextInputEditText", "4");
        String screen = app.screen();
        assertTrue(screen, screen.contains("downPaymentTextInputEditText: $40,000"));
        assertTrue(screen, screen.contains("totalTextView: $1,900"));

        app.type("salePriceTextView", "");
        assertTrue(app.screen(), app.screen().contains("totalTextView: $0"));
    }

    @Test
    public void aListingsCalculatorStartsFromItsPriceAndFees() {
        ListingInfoTest.openFirstOfSearch(app);
        app.click("changeButton");
        String screen = app.screen();
        assertTrue(screen, app.current() instanceof CalculatorActivity);
        assertTrue(screen, screen.contains("salePriceTextView: $489,000"));
        assertTrue(screen, screen.contains("amountTextView: $2,573"));
        assertTrue(screen, screen.contains("amountTextView: $250"));
    }
}
