/*
 * Checks that a change of hot sheet frequency lasts. The Active count starts at 2 under the seeded
 * 7 days, drops to 1 once 3 days is picked, and still reads 1 when the hot sheet is left and
 * opened again. Every test starts from the home screen of a signed-in agent.
 */
package com.alsavia.ui.hotSheet;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.contact.AgentApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/** The agent changes the hot sheet's frequency; the service keeps it and the counts follow. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class HotSheetSettingsTest {
    private AppDriver app;

    /**
     * Runs before each test and presses back until the main screen is current, where the hot sheet
     * button is.
     */
    @Before public void signIn() throws Exception {
        app = AgentApp.signIn();
        while (!(app.current() instanceof MainActivity)) app.back();
    }

    @After public void tearDown() { AppDriver.stop(); }

    /** Of Montreal's active condos and houses, two changed within 7 days (the seeded frequency), one within 3. */
    @Test public void aShorterFrequencyIsKeptAndCountsOnlyTheRecentChanges() {
        app.click("hotSheetButton");
        assertTrue(app.screen(), app.screen().contains("labelTextView: Active\ncountTextView: 2\n"));
        app.clickText("3 days");
        assertTrue(app.screen(), app.screen().contains("labelTextView: Active\ncountTextView: 1\n"));
        // The reopened hot sheet is a new screen, so its count of 1 cannot come from the screen
        // where the frequency was picked.
        app.back();
        app.click("hotSheetButton");
        assertTrue(app.screen(), app.screen().contains("labelTextView: Active\ncountTextView: 1\n"));
    }
}
