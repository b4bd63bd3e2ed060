/*
 * Runs the agent build. The sign-in step backs out to the home screen first. The test types a word
 * into the suggestion screen, waits for the matching neighbourhood to appear and picks it. It then
 * checks that the suggestion screen closed and that the search for that neighbourhood found its
 * listings.
 */
package com.alsavia.ui.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.contact.AgentApp;
import com.alsavia.ui.search.suggestion.SearchSuggestionActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/** Suggestions for typed text (for an account allowed them), one of which is searched. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class SearchSuggestionTest {
    private AppDriver app;

    @Before public void signIn() throws Exception {
        // Back is pressed until MainActivity is current, so the test starts from the home menu.
        app = AgentApp.signIn();
        while (!(app.current() instanceof MainActivity)) app.back();
    }

    @After public void tearDown() { AppDriver.stop(); }

    /** "plateau" brings the Plateau neighbourhood; chosen, it searches its two active listings. */
    @Test public void aSuggestionForTypedTextIsSearched() {
        app.clickText("Map search");
        // The map entry may open another screen first; one Back returns to the home screen, where
        // the suggestion bar sits.
        if (!(app.current() instanceof MainActivity)) app.back();
        app.click("suggestionSearchLayout");
        assertTrue(app.screen(), app.current() instanceof SearchSuggestionActivity);
        app.type("autoCompleteTextView", "plateau");
        // The suggestions come through OkHttp, which the driver does not watch: wait for them to show.
        for (int i = 0; i < 30 && !app.screen().contains("Le Plateau-Mont-Royal"); i++) app.settle();
        app.clickText("Le Plateau-Mont-Royal");
        String screen = app.screen();
        // Picking a suggestion closes the suggestion screen and shows the results of its search.
        assertFalse(screen, app.current() instanceof SearchSuggestionActivity);
        assertTrue(screen, screen.contains("searchResultStatusTextView: 2 results"));
    }
}
