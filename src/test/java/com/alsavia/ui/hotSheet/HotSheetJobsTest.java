/*
 * Signs in to the agent app as one of two seeded accounts and opens the hot sheet from the home
 * menu. With the seeded cities the hot sheet shows a count per category, and a category opens its
 * search results. With no cities it shows only its instructions.
 */
package com.alsavia.ui.hotSheet;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.contact.AgentApp;
import com.alsavia.ui.search.results.SearchResultsActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/** The agent's hot sheet, from the home menu. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class HotSheetJobsTest {
    /**
     * Driver of the running test, set by signIn and stopped in tearDown.
     */
    private AppDriver app;

    /**
     * Signs in with the given board, user code and password, then presses back until the main
     * screen is current, so the hot sheet button is on screen.
     */
    private void signIn(int board, String usercode, String password) throws Exception {
        app = AgentApp.signIn(board, usercode, password);
        while (!(app.current() instanceof com.alsavia.ui.MainActivity)) app.back();
    }

    @After public void tearDown() { AppDriver.stop(); }

    /** The seeded config (Montreal, condos and houses, 7 days) counts the matching listings by category. */
    @Test public void hotSheetCountsTheServicesListingsAndOpensACategory() throws Exception {
        signIn(1, "agent1", "secret1");
        app.click("hotSheetButton");
        String screen = app.screen();
        // The screen text puts each label and its count on consecutive lines, each line ending in
        // a newline. Matching both lines together ties a count to its label, and the trailing
        // newline keeps 2 from matching 20.
        assertTrue(screen, screen.contains("labelTextView: Active\ncountTextView: 2\n")
                && screen.contains("labelTextView: Price reductions\ncountTextView: 1\n"));
        app.clickText("Active");
        // The category must open the results screen, with as many results as its count showed.
        assertTrue(app.screen(), app.current() instanceof SearchResultsActivity && app.screen().contains("2 results"));
    }

    /** agent2's hot sheet has no cities yet: its first run shows the instructions. */
    @Test public void aHotSheetWithoutCitiesShowsItsInstructions() throws Exception {
        signIn(2, "agent2", "Secret2");
        app.click("hotSheetButton");
        assertTrue(app.screen(), app.screen().contains("instructionsTextView: Choose up to 10 cities to follow the latest changes."));
    }
}
