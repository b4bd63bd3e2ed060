/*
 * In the agent app, signs agent1 in and backs out to MainActivity, finds a listing by MLS number,
 * opens its Comparables and runs them. The test then checks that the results screen reports one
 * comparable, with its address and a Sold status.
 */
package com.alsavia.ui.comparables;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.contact.AgentApp;
import com.alsavia.ui.search.results.SearchResultsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/** Comparables of a listing, from its sheet. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class ComparablesTest {
    private AppDriver app;

    /**
     * Backing out until MainActivity is current leaves the main menu reachable for the search.
     */
    @Before public void signIn() throws Exception {
        app = AgentApp.signIn();
        while (!(app.current() instanceof MainActivity)) app.back();
    }

    @After public void tearDown() { AppDriver.stop(); }

    /** With the agent's settings (sold, within 10 % of the price and 2 km, same bedrooms), the Chomedey house has one comparable. */
    @Test public void aListingsComparablesAreSearchedWithTheAgentsSettings() {
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345005");
        app.click("searchButton");
        // The search result row is tapped by its address text to open the listing's sheet.
        app.clickText("3345 boulevard Notre-Dame");
        app.clickText("Comparables");
        assertTrue(app.screen(), app.current() instanceof ComparablesActivity);
        // menu_next runs the comparables search with the settings already filled in, without
        // editing them.
        app.click("menu_next");
        String screen = app.screen();
        // The status text carries the count, so "1 comparable" checks that the filters matched
        // exactly one listing.
        assertTrue(screen, app.current() instanceof SearchResultsActivity && screen.contains("searchResultStatusTextView: 1 comparable"));
        assertTrue(screen, screen.contains("1180 rue de l'Harmonie") && screen.contains("Sold"));
    }
}
