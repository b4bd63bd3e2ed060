package com.alsavia.ui.listingInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alsavia.testing.AppDriver;
import com.alsavia.ui.web.PrintWebViewActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** What a listing's sheet hands on: printing it (job 47), writing to its agent (job 48), an open house to the calendar (job 52). */
@RunWith(RobolectricTestRunner.class)
public class ListingActionsTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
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
        assertTrue(url, url.contains("1001"));
    }

    @Test
    public void theAgentIsWrittenToFromContactTheAgent() {
        app.click("contactAgentButton");
        View email = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Email");
        while (!email.isClickable()) email = (View) email.getParent();
        email.performClick();
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("marie.tremblay@realty-one.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void anOpenHouseGoesToTheCalendarAtTheListingsAddress() {
        View row = findText(app.current().getWindow().getDecorView(), "2:00 PM - 4:00 PM");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Intent event = nextStarted();
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals("4510 rue Saint-Denis, #3, H2J 2L3", event.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        assertEquals(2 * 3600 * 1000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Waits for an intent to another app (no component), which the driver does not follow. */
    static Intent nextStarted() {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            try { Thread.sleep(20); } catch (InterruptedException e) { break; }
        }
        throw new AssertionError("nothing started");
    }
}
