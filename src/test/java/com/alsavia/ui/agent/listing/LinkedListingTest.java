/*
 * Signs in with the access code JANE101 before every test, opens Favorites and checks that each
 * status tab lists only its own listings: the favourite address on the first tab, and the rejected
 * one once Rejected is clicked.
 */
package com.alsavia.ui.agent.listing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client's listings that the agent linked, by favourite status, from the home menu's Favorites. */
@RunWith(RobolectricTestRunner.class)
public class LinkedListingTest {
    /**
     * Assigned again by setUp for each test, so no test reuses another's session.
     */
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
    public void eachTabShowsTheListingsOfItsStatus() {
        app.clickText("Favorites");
        assertTrue(app.current() instanceof LinkedListingActivity);
        // The match includes the view id prefix the screen dump puts before each text, so it hits
        // the address field and not other text with the same words.
        assertTrue(app.screen(), app.screen().contains("addressTextView: 4510 rue Saint-Denis, #3"));
        assertFalse(app.screen(), app.screen().contains("212 avenue Laurier Est"));
        app.clickText("Rejected");
        assertTrue(app.screen(), app.screen().contains("addressTextView: 212 avenue Laurier Est"));
        // The favourite has to be gone from the Rejected tab, so a tab that adds rows without
        // clearing the old ones fails.
        assertFalse(app.screen(), app.screen().contains("4510 rue Saint-Denis"));
    }
}
