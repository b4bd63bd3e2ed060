/*
 * Signs in with the access code JANE101, opens Favorites and taps a linked listing's address, then
 * checks that LinkedListingActivity is current and that the listing's description is on screen.
 */
package com.alsavia.ui.agent.listing;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A listing of the client's linked listings opens in the sheet, expanded, with its details. */
@RunWith(RobolectricTestRunner.class)
public class LinkedListingSheetTest {
    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void aLinkedListingOpensExpandedWithItsDetails() throws Exception {
        AppDriver app = AppDriver.signInWithAccessCode("JANE101");
        app.clickText("Favorites");
        app.clickText("4510 rue Saint-Denis, #3");
        assertTrue(app.screen(), app.current() instanceof LinkedListingActivity);
        // A description on screen is what this test takes as the sheet being expanded with its
        // details.
        assertTrue(app.screen(), app.screen().contains("Bright corner condo near the metro, with a balcony over Saint-Denis."));
    }
}
