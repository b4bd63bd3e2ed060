/*
 * Each test signs in with a contact's code in setUp and backs out of the tour, which leaves the
 * service's web message on top of the main menu, so most tests begin by pressing Back. tab selects
 * a bottom bar item by its label through BottomNavigationView, and settle lets the app finish the
 * switch before the dump is read. Rows that leave the app are checked through outside, the intent
 * the app sent out.
 */
package com.alsavia.ui.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;
import com.alsavia.testing.AppDriver;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.login.ProspectsLogin;
import com.alsavia.ui.message.WebMessageActivity;
import com.alsavia.ui.savedsearch.SavedSearchActivity;
import com.alsavia.ui.viewtour.ViewTourActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The client's main menu after the contact JANE101 signed in, against the web service stand-in: the service's web
 * message, the tabs, the home tiles, the more menu's rows and
 * removing the code.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        app = new AppDriver();
        app.launch();
        app.type("login_public_code_field", "JANE101");
        app.click("login_public_validate");
        while (app.current() instanceof ViewTourActivity) app.back(); // the tour that a new install shows first
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    /** Taps the bottom navigation's tab with this label. */
    private void tab(String label) {
        // The titles are compared with contentEquals because getTitle returns a CharSequence that
        // need not be a String.
        BottomNavigationView nav = (BottomNavigationView) app.find("bottomNavigationView");
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            if (label.contentEquals(item.getTitle())) {
                // Selecting by item id runs the bar's selection listener, as a tap does.
                nav.setSelectedItemId(item.getItemId());
                app.settle();
                return;
            }
        }
        // A label that matches no tab fails the test at once, naming the label.
        throw new IllegalArgumentException("no tab " + label);
    }

    @Test
    public void theServicesWebMessageShowsOnceOverTheMainMenu() {
        // No Back first: the web message must be what setUp left on top.
        assertTrue(app.current() instanceof WebMessageActivity);
        assertTrue(app.screen(), app.screen().contains("messageWebView: Open houses on the map Listings with an open house"));
        app.back();
        assertTrue(app.current() instanceof MainActivity);
        // Switching to More keeps MainActivity in front rather than opening another screen.
        tab("More");
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void eachTabAndHomeTileOpensItsScreen() {
        app.back();
        tab("Map search");
        assertTrue(app.screen(), app.screen().contains("autoCompleteReadOnlyTextView: City, address or MLS number"));
        tab("More");
        assertTrue(app.screen(), app.screen().contains("titleTextView: Remove my agent code"));
        tab("Home");
        app.clickText("Saved searches");
        assertTrue(app.current() instanceof SavedSearchActivity);
        app.back();
        app.clickText("Tips");
        // Compared by simple name, since TipsActivity is not imported here.
        assertEquals("TipsActivity", app.current().getClass().getSimpleName());
        assertTrue(app.screen(), app.screen().contains("tipsWebView: Tips for buyers Get pre-approved for a mortgage"));
    }

    @Test
    public void theMoreMenusOutsideRowsOpenTheBrowserAndTheMailApp() {
        app.back();
        tab("More");
        app.clickText("Privacy policy");
        assertEquals(Intent.ACTION_VIEW, app.outside.getAction());
        // The page's address is fetched directly, so its content, not only the intent, is checked.
        assertTrue(AppDriver.page(String.valueOf(app.outside.getData())).contains("<h2>Privacy policy</h2>"));
        app.clickText("Send feedback");
        // The intent sent out carries the mail intent as its EXTRA_INTENT, as a chooser does, and
        // the SENDTO action is read from that inner intent.
        assertEquals(Intent.ACTION_SENDTO, ((Intent) app.outside.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void removingTheCodeAsksFirstThenStartsOverAtTheCodeScreen() {
        app.back();
        tab("More");
        app.clickText("Remove my agent code");
        // The confirmation names the linked agent before anything is removed, and only button1
        // goes on with the removal.
        assertTrue(app.screen(), app.screen().contains("message: Removing your code unlinks this device from Marie Tremblay."));
        app.click("button1");
        assertTrue(app.current() instanceof ProspectsLogin);
        app.find("login_public_code_field");
    }
}
