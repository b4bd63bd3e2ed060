/*
 * With a client access code, searches one MLS number and opens its listing, which shows as expired
 * with its price. The listing's history module must open a page listing exactly two listings at
 * that address and none whose address contains "#501".
 */
package com.alsavia.ui.listingInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.ui.search.results.MultiListingsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A listing's history module opens the list of its property's listings, the current one and an earlier, expired one. */
@RunWith(RobolectricTestRunner.class)
public class ListingHistoryTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.signInWithAccessCode("JANE101");
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void theHistoryOpensThePropertysListings() {
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345011");
        app.click("searchButton");
        app.clickText("700 rue Saint-Jean, #204");
        String screen = app.screen();
        assertTrue(screen, screen.contains("statusTextView: Expired") && screen.contains("priceTextView: $345,000"));

        app.clickText("LISTING HISTORY (2)");
        screen = app.screen();
        assertTrue(screen, app.current() instanceof MultiListingsActivity);
        // Splitting the screen on the address line gives one more piece than there are matches, so
        // length - 1 counts the listings: 2 means the current one and the earlier one.
        assertEquals(screen, 2, screen.split("addressTextView: 700 rue Saint-Jean, #204").length - 1);
        assertFalse(screen, screen.contains("#501"));
    }
}
