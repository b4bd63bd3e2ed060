/*
 * Both tests sign in to the agent app, search one MLS number, open its listing and open the Edit
 * dialog, all in setUp. One publishes a new asking price, confirms twice, and reads back the new
 * and previous prices. The other adds an open house by picking the last date shown and an hour
 * range on it, publishes it, and expects the new slot next to the listing's existing one.
 */
package com.alsavia.ui.listingInfo;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alsavia.R;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.contact.AgentApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/**
 * The agent app (the client app's launcher offers no agent sign-in): the listing agent edits the asking price of
 * a listing and adds an open house, both read back from the web service.
 */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class ListingEditTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = AgentApp.signIn();
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345001");
        app.click("searchButton");
        app.clickText("4510 rue Saint-Denis, #3");
        app.clickText("Edit");
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void aNewAskingPriceIsPublishedAndShown() {
        // The Edit dialog lists what can be updated; this item opens the asking price form.
        app.clickTextInDialog("Update the Asking price");
        app.type("newValueTextInputEditText", "475000");
        app.clickText("Publish");
        // The first confirmation publishes the price. The second closes the message that follows.
        AgentApp.confirm(app);
        assertTrue(app.screen(), app.screen().contains("message: The listing was updated."));
        AgentApp.confirm(app);
        String screen = app.screen();
        assertTrue(screen, screen.contains("priceTextView: $475,000"));
        // The former asking price is shown as the previous price.
        assertTrue(screen, screen.contains("previousPriceTextView: $489,000"));
    }

    @Test
    public void anOpenHouseIsAddedAndListed() {
        app.clickTextInDialog("Update the Open houses");
        app.click("addFloatingActionButton");
        // The last day shown (a later day offers every hour from midnight), its first and third hours: the open
        // house runs from the first until the end of the third (the last hour picked is one hour long).
        RecyclerView dates = (RecyclerView) app.find("selectDateRecyclerView");
        // The date list is a RecyclerView, so only the rows it has laid out are children; the last
        // child is the last date on screen.
        dates.getChildAt(dates.getChildCount() - 1).performClick();
        app.settle();
        // The hours are read from the list, not written into the test, so the check holds on any
        // day and at any clock time.
        RecyclerView times = (RecyclerView) app.find("selectTimeRecyclerView");
        String from = ((TextView) times.getChildAt(0).findViewById(R.id.dayTimeTextView)).getText().toString();
        String last = ((TextView) times.getChildAt(2).findViewById(R.id.dayTimeTextView)).getText().toString();
        // The end shown is the hour after the last one picked. For example, rows 9:00 AM, 10:00
        // AM, 11:00 AM and 12:00 PM give "9:00 AM - 12:00 PM" once 9:00 AM and 11:00 AM are
        // picked.
        String until = ((TextView) times.getChildAt(3).findViewById(R.id.dayTimeTextView)).getText().toString();
        // Picking a first and then a last hour selects the whole range between them.
        app.clickText(from);
        app.clickText(last);
        app.click("menu_publish");
        String screen = app.screen();
        assertTrue(screen, screen.contains("openHouseTimeTextView: " + from + " - " + until));
        // The open house the listing already had stays listed.
        assertTrue(screen, screen.contains("openHouseTimeTextView: 2:00 PM - 4:00 PM"));
    }
}
