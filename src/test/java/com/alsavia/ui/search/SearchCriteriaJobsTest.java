/*
 * Runs an advanced search that picks a city through the form's lookup and submits it. The test
 * checks that only that city's matching listing comes back. It then goes back to the form, changes
 * the bedroom minimum twice and submits again. The form's state, including the chosen city,
 * carries over between the two submits.
 */
package com.alsavia.ui.search;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.ui.search.results.SearchResultsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An advanced search with a city chosen in the form's lookup. */
@RunWith(RobolectricTestRunner.class)
public class SearchCriteriaJobsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.signInWithAccessCode("JANE101");
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    /** Of Laval's listings, the search's default statuses and categories keep the active house (not the sold one, nor the lot); the bedroom minimum last chosen applies. */
    @Test
    public void aCityChosenInTheFormSearchesThatCityOnly() {
        app.clickText("Advanced search");
        // Before any choice the field shows its placeholder, so the later check proves that the
        // lookup filled it.
        assertTrue(app.screen(), app.screen().contains("municipalityTextInputEditText: Select a city"));
        app.click("municipalityTextInputEditText");
        app.clickText("Laval");
        // menu_select confirms the choice in the lookup screen and returns to the form with the
        // city set.
        app.click("menu_select");
        assertTrue(app.screen(), app.screen().contains("municipalityTextInputEditText: Laval"));
        app.click("submitSearchButton");
        String screen = app.screen();
        assertTrue(screen, app.current() instanceof SearchResultsActivity && screen.contains("searchResultStatusTextView: 1 result"));
        // The present price is the active house. The absent one is a listing of another city, so
        // this shows the city filter applied.
        assertTrue(screen, screen.contains("$535,000") && !screen.contains("$489,000"));
        // Back on the form, 5+ bedrooms then 4+ instead: the search takes 4+ and keeps the 4-bedroom house.
        app.back();
        app.click("fiveOrMoreBedroomsButton");
        // 5+ is pressed first and 4+ second, so the search must use the later choice. With 5+ the
        // 4-bedroom house would drop out.
        app.click("fourBedroomsButton");
        app.click("submitSearchButton");
        screen = app.screen();
        assertTrue(screen, app.current() instanceof SearchResultsActivity && screen.contains("searchResultStatusTextView: 1 result") && screen.contains("$535,000"));
    }
}
