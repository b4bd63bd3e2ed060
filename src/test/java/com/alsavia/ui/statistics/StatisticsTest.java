/*
 * Runs the agent build. The sign-in step backs out to the home screen, and the test opens the
 * agent's listings and their Stats tab. It checks the price range, the average price, the average
 * days on the market and the share of each property type, and that no dialog is open. It then
 * checks that the Sold tab reports no results.
 */
package com.alsavia.ui.statistics;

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

/** The statistics tab of a search's results. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class StatisticsTest {
    private AppDriver app;

    @Before public void signIn() throws Exception {
        // Back is pressed until MainActivity is current, so the test starts from the home menu.
        app = AgentApp.signIn();
        while (!(app.current() instanceof MainActivity)) app.back();
    }

    @After public void tearDown() { AppDriver.stop(); }

    /** agent1's four listings for sale (its rental left out): prices from $199,000 to $615,000, $459,500 on average, 38 days on the market; two in four condos. */
    @Test public void theStatsTabSumsUpTheSearchsListings() {
        app.clickText("My listings");
        app.clickText("Stats");
        String screen = app.screen();
        // The rental is left out, so all four figures are over the four listings for sale only.
        assertTrue(screen, screen.contains("averagePriceValueTextView: $459,500") && screen.contains("minimumPriceValueTextView: $199,000")
                && screen.contains("maximumPriceValueTextView: $615,000") && screen.contains("averageDaysOnMarketValueTextView: 38 days"));
        // The screen dump marks an open dialog with this line, so its absence means the statistics
        // loaded without one.
        assertTrue(screen, !screen.contains("-- dialog"));
        // Out of four listings, 2 condos give 50% and 1 house gives 25%. Each newline ties a
        // percentage to the label that follows it.
        assertTrue(screen, screen.contains("percentageTextView: 50%\nlabelTextView: Condo\npercentageTextView: 25%\nlabelTextView: House"));
        // None of agent1's listings is sold: the Sold tab says so.
        app.clickText("Sold");
        // The Sold tab's no-results view shows when none of the listings is sold.
        assertTrue(app.screen(), app.screen().contains("noResultsTextView: No results"));
    }
}
