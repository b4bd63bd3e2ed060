package com.alsavia.ui.listingInfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The client app from its launcher: an MLS number search, then a listing of its results in the bottom sheet (job 41),
 * its photos (job 43), moving along the results (job 42).
 */
@RunWith(RobolectricTestRunner.class)
public class ListingInfoTest {
    public static final String SHEET_1001 = "addressTextView: 4510 rue Saint-Denis, #3, Le Plateau-Mont-Royal, Montreal, H2J 2L3";
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        app = new AppDriver();
        app.launch();
        openFirstOfSearch(app);
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    /** Jane's access code, the MLS number search for three listings (sorted by price), the cheapest one opened. */
    public static void openFirstOfSearch(AppDriver app) {
        app.type("login_public_code_field", "JANE101");
        app.click("login_public_validate");
        app.back();
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345001");
        app.type("mlsNumber2TextInputEditText", "21345002");
        app.type("mlsNumber3TextInputEditText", "21345003");
        app.click("searchButton");
        app.clickText("4510 rue Saint-Denis, #3");
    }

    @Test
    public void aListingOfTheResultsOpensWithItsDetailsAndPhotos() {
        String screen = app.screen();
        assertTrue(screen, screen.contains(SHEET_1001));
        assertTrue(screen, screen.contains("pageNumberTextView: 1 / 2"));
        assertTrue(screen, screen.contains("Bright corner condo near the metro, with a balcony over Saint-Denis."));
        assertTrue(screen, screen.contains("mlsNumberTextView: 21345001"));
        assertTrue(screen, screen.contains("fullNameTextView: Marie Tremblay"));
    }

    @Test
    public void nextAndPreviousMoveAlongTheResults() {
        app.click("nextListingButton");
        assertTrue(app.screen(), app.screen().contains("addressTextView: 1200 rue Saint-Alexandre, #805, Ville-Marie, Montreal, H3B 3H5"));
        app.click("nextListingButton");
        assertTrue(app.screen(), app.screen().contains("addressTextView: 212 avenue Laurier Est, Le Plateau-Mont-Royal, Montreal, H2T 1G3"));
        app.click("previousListingButton");
        app.click("previousListingButton");
        assertTrue(app.screen(), app.screen().contains(SHEET_1001));
        assertFalse(app.find("previousListingButton").isEnabled());
    }
}
