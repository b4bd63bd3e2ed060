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

/** Job 107: the statistics tab of a search's results. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class StatisticsTest {
    private AppDriver app;

    @Before public void signIn() throws Exception {
        app = AgentApp.signIn();
        while (!(app.current() instanceof MainActivity)) app.back();
    }

    @After public void tearDown() { AppDriver.stop(); }

    /** agent1's five listings for sale: prices from $2,100 to $615,000, $368,020 on average, 32 days on the market; three in five condos. */
    @Test public void theStatsTabSumsUpTheSearchsListings() {
        app.clickText("My listings");
        app.clickText("Stats");
        String screen = app.screen();
        assertTrue(screen, screen.contains("averagePriceValueTextView: $368,020") && screen.contains("minimumPriceValueTextView: $2,100")
                && screen.contains("maximumPriceValueTextView: $615,000") && screen.contains("averageDaysOnMarketValueTextView: 32 days"));
        assertTrue(screen, !screen.contains("-- dialog"));
        assertTrue(screen, screen.contains("percentageTextView: 60%\nlabelTextView: Condo\npercentageTextView: 20%\nlabelTextView: House"));
        // None of agent1's listings is sold: the Sold tab says so.
        app.clickText("Sold");
        assertTrue(app.screen(), app.screen().contains("noResultsTextView: No results"));
    }
}
