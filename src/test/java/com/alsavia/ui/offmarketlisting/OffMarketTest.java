/*
 * Signs in with an access code, finds one listing by its MLS number and opens its public record
 * module, then checks the owner, the estimated value and the bedroom text in the screen dump. It
 * uses the plain Robolectric runner and keeps the driver in a field that is stopped after the
 * test.
 */
package com.alsavia.ui.offmarketlisting;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A listing's public record (owner, tax, estimated value), from its module, out of the public-record service. */
@RunWith(RobolectricTestRunner.class)
public class OffMarketTest {
    private AppDriver app;

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void thePublicRecordModuleShowsTheOwnerAndTheEstimatedValue() throws Exception {
        app = AppDriver.signInWithAccessCode("JANE101");
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345005");
        app.click("searchButton");
        app.clickText("3345 boulevard Notre-Dame");
        app.clickText("Public record");
        String screen = app.screen();
        // The owner and value lines carry the "-" prefix in the screen text, so each match depends
        // on that exact prefix and value together.
        assertTrue(screen, screen.contains("-: Luc Gagnon"));
        assertTrue(screen, screen.contains("-: 541000"));
        assertTrue(screen, screen.contains("moreInfoTextView: 4 beds"));
    }
}
