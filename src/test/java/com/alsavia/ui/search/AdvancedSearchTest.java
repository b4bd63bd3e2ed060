/*
 * Signs in with an access code before each test and opens the advanced search form from the home
 * menu, then submits it with nothing chosen and checks that it stays put and shows a toast asking
 * for a criterion.
 */
package com.alsavia.ui.search;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The advanced search form from the home menu; with no criterion it asks for one and does not search. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSearchTest {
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
    public void theFormShowsItsCriteriaAndAsksForOneBeforeSearching() {
        app.clickText("Advanced search");
        // The price criterion reads "All" by default, so submitting now counts as having no
        // criterion.
        assertTrue(app.screen(), app.screen().contains("searchPriceValueTextView: All"));
        app.click("submitSearchButton");
        // SearchActivity is still current, so the empty submit opened no results screen.
        assertTrue(app.current() instanceof SearchActivity);
        // The app's toast shows its text in its own view.
        android.widget.TextView text = ShadowToast.getLatestToast().getView().findViewById(com.alsavia.R.id.textView);
        // Either of two messages passes, one matched by its prefix and the other by its exact
        // text.
        assertTrue(String.valueOf(text.getText()), text.getText().toString().startsWith("Select at least one") || text.getText().toString().equals("Enter at least one search criterion."));
    }
}
