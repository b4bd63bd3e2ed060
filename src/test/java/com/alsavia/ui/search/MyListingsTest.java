package com.alsavia.ui.search;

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

/** The agent's own listings, from the home menu; a saved search of the agent's. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class MyListingsTest {
    private AppDriver app;

    @Before public void signIn() throws Exception {
        app = AgentApp.signIn();
        while (!(app.current() instanceof MainActivity)) app.back();
    }

    @After public void tearDown() { AppDriver.stop(); }

    /** agent1 lists five of the service's listings; the others' (Karim Haddad's $849,000 house) stay out. */
    @Test public void myListingsShowsTheAgentsOwnListingsOnly() {
        app.clickText("My listings");
        String screen = app.screen();
        assertTrue(screen, app.current() instanceof SearchResultsActivity && screen.contains("searchResultStatusTextView: 5 results"));
        assertTrue(screen, screen.contains("$489,000") && !screen.contains("$849,000"));
    }

    /** agent1's seeded saved search of Laval houses (its city alone, no area, and an empty category list) finds them. */
    @Test public void theSavedSearchOfLavalHousesFindsThem() {
        app.clickText("More");
        app.clickText("Saved searches");
        app.clickText("Laval houses");
        String screen = app.screen();
        assertTrue(screen, screen.contains("searchResultStatusTextView: 3 results") && screen.contains("listingTypeTextView: Cottage"));
        app.click("saveSearchButton");
        app.recreate(); // a rotation: the dialog still renames the search, and its button does not crash
        assertTrue(app.screen(), app.screen().contains("message: Rename search\ndialogTextInputEditText: Laval houses"));
        app.click("button1");
    }
}
