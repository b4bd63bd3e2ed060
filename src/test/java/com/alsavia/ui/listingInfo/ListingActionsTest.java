/*
 * Each test opens the listing picked by ListingInfoTest's three-number search and follows one
 * action out of its sheet. Print opens the print page for listing 1001, and the rate dialog shows
 * on return. Contact the agent by email hands out an intent that wraps the mail. An open house
 * slot either sends an insert intent to the calendar or opens a registration web page.
 */
package com.alsavia.ui.listingInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.CalendarContract;
import com.alsavia.testing.AppDriver;
import com.alsavia.ui.web.PrintWebViewActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What a listing's sheet hands on: printing it, after which the store review request shows, as the config
 * server asks, writing to its agent, an open house to the calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class ListingActionsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Reuses the shared search, so this listing is the one ListingInfoTest opens.
        app = ListingInfoTest.openFirstOfSearch();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void printOpensTheListingsPrintPage() {
        app.clickText("Print");
        assertTrue(app.current() instanceof PrintWebViewActivity);
        String url = app.current().getIntent().getStringExtra(PrintWebViewActivity.IntentKey.URL_TO_PRINT.getKey());
        // The print URL carries the id of the opened listing, 1001.
        assertTrue(url, url.contains("1001"));
        app.back();
        // A dialog appears in the screen text as a line "-- dialog" followed by its views, so the
        // title must come right after that line.
        assertTrue(app.screen(), app.screen().contains("-- dialog\nalertTitle: Rate the app\n"));
    }

    @Test
    public void theAgentIsWrittenToFromContactTheAgent() {
        app.click("contactAgentButton");
        app.clickTextInDialog("Email");
        // The intent handed out holds the mail intent under EXTRA_INTENT, the way a chooser does,
        // so the address is read from that inner intent.
        Intent mail = app.outside.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("marie.tremblay@realty-one.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void anOpenHouseGoesToTheCalendarAtTheListingsAddress() {
        app.clickText("2:00 PM - 4:00 PM");
        Intent event = app.outside;
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals("4510 rue Saint-Denis, #3, H2J 2L3", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        // The event length is in milliseconds: 2:00 PM to 4:00 PM is 2 h, or 2 * 3600 * 1000 =
        // 7,200,000. A missing extra reads as 0, which makes the difference wrong and fails the
        // check.
        assertEquals(2 * 3600 * 1000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // The other one takes registrations on its page.
        app.clickText("6:00 PM - 8:00 PM");
        assertTrue(app.screen(), app.screen().contains("web_web_view: Register for the open house 4510 rue Saint-Denis, Montreal"));
    }
}
