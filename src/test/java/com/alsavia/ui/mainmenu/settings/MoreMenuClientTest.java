/*
 * Each test signs in with a contact's code through signInWithAccessCode and opens the More tab
 * with openMore, which backs out of the web message if it covers the tab. Settings are checked by
 * leaving their screen and opening it again, and the language and host type are read through the
 * interactors that Koin holds, the same ones the app uses. The host test sets PRE_PROD before
 * opening the menu, because on the default host the Back to production row is absent, as the first
 * test checks.
 */
package com.alsavia.ui.mainmenu.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ListView;
import com.alsavia.testing.AppDriver;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.login.ProspectsLogin;
import com.alsavia.ui.viewtour.ViewTourActivity;
import com.quanelor.data.HostType;
import com.quanelor.interactor.hosttype.GetCurrentHostTypeInteractor;
import com.quanelor.interactor.hosttype.SetCurrentHostTypeInteractor;
import com.quanelor.interactor.language.GetCurrentLanguageInteractor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The client app's more menu, reached from the launcher with an access code (JANE101), against the web service
 * stand-in: its rows, listed once after coming back, open their screens, and a changed
 * setting is saved and read back; after choosing Français the restarted app shows its screens, and the
 * service's news and labels, in French.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuClientTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.signInWithAccessCode("JANE101");
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    private void openMore() {
        app.clickText("More");
        if (!(app.current() instanceof MainActivity)) app.back(); // the web messages show again over the tab
        assertTrue(app.screen(), app.screen().contains("-: More"));
    }

    @Test
    public void theClientMenuOffersItsRowsAndNoAgentOnes() {
        openMore();
        String screen = app.screen();
        String[] rows = {"Language", "Notifications", "General settings", "Support", "Send feedback", "Privacy policy", "Remove my agent code"};
        for (String row : rows) {
            // Each row is matched with its trailing newline, so a longer title that starts with
            // the same words does not count.
            assertTrue(row + "\n" + screen, screen.contains("titleTextView: " + row + "\n"));
        }
        // Case matters here: General settings has a lowercase s, so only a separate Settings row
        // would match.
        assertFalse(screen, screen.contains("Settings\n"));
        assertFalse(screen, screen.contains("Back to production"));
        assertTrue(screen, screen.contains("appVersionTextView: Version: 1.1.0"));
        // Back from a row's screen, the menu lists each row once.
        app.clickText("Support");
        app.back();
        String again = app.screen();
        for (String row : rows) {
            // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one
            // is the number of occurrences: one occurrence gives two pieces, so 1.
            assertEquals(row + "\n" + again, 1, again.split("titleTextView: " + row + "\n", -1).length - 1);
        }
    }

    @Test
    public void viewTourRowShowsTheConfigsTourPagesForThisUser() {
        openMore();
        app.clickText("Take the Navica tour");
        String screen = app.screen();
        assertTrue(screen, app.current() instanceof ViewTourActivity);
        assertTrue(screen, screen.contains("titleTextView: Search on the map\n") && screen.contains("titleTextView: Keep your favourites\n"));
        assertFalse(screen, screen.contains("Parcels and flood zones")); // a page for members with the Realist features
        // The tour here has two pages: continuing from the first relabels the button Finish, and
        // Finish returns to MainActivity.
        app.click("continueButton");
        assertTrue(app.screen(), app.screen().contains("continueButton: Finish"));
        app.click("continueButton");
        assertTrue(app.screen(), app.current() instanceof MainActivity);
    }

    @Test
    public void languageRowSavesTheNewLanguageAndRestartsTheApp() {
        openMore();
        app.clickText("Language");
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int french = -1;
        // Français is found by its label rather than by a fixed position; french stays -1 if no
        // entry matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) if ("Fran\u00e7ais".equals(list.getAdapter().getItem(i).toString())) french = i;
        list.performItemClick(null, french, french);
        app.click("button1"); // Update
        // The confirmation names the chosen language before anything changes.
        assertTrue(app.screen(), app.screen().contains("Fran\u00e7ais"));
        // Kept so the test can check that this screen is finishing once the language is applied.
        android.app.Activity menu = app.current();
        app.click("button1"); // Change
        // The saved language's key is read back through the same interactor the app uses.
        assertEquals("fr", KoinJavaComponent.<GetCurrentLanguageInteractor>get(GetCurrentLanguageInteractor.class).execute().getKey());
        assertTrue(menu.isFinishing()); // restarted from the login
        // The service's news shows again, in French as the app now asks.
        assertTrue(app.screen(), app.screen().contains("messageWebView: Les visites libres sur la carte"));
        app.back();
        // The restarted screens speak French: the main menu's tile and tab that said "Map search" and "More".
        assertTrue(app.screen(), app.screen().contains("labelTextView: Recherche sur la carte\n"));
        assertTrue(app.screen(), app.screen().contains("navigation_bar_item_small_label_view: Plus\n"));
        // The menu's row labelled by the service's reference values, asked for in French.
        app.clickText("Plus");
        assertTrue(app.screen(), app.screen().contains("titleTextView: Calculatrice\n"));
    }

    @Test
    public void notificationsRowSavesAChangedPushType() {
        openMore();
        app.clickText("Notifications");
        // Only the first switch is toggled, and its starting state is read rather than assumed, so
        // the test holds whichever way it starts.
        CompoundButton first = (CompoundButton) app.find("onOffSwitch");
        boolean was = first.isChecked();
        first.performClick();
        // settle lets the change be saved before the switch is read again.
        app.settle();
        assertEquals(app.screen(), !was, ((CompoundButton) app.find("onOffSwitch")).isChecked());
        app.back();
        app.clickText("Notifications");
        // Read from a newly opened screen, so the value comes from what was saved, not from the
        // old view.
        assertEquals(!was, ((CompoundButton) app.find("onOffSwitch")).isChecked());
    }

    @Test
    public void generalSettingsRowSavesTheDefaultDownPayment() {
        openMore();
        app.clickText("General settings");
        assertTrue(app.screen(), app.screen().contains("defaultDownPaymentPercentEditText: 10%"));
        // The client app's saved searches and favorites sort by status change, newest first, by default.
        assertTrue(app.screen(), app.screen().contains("titleTextView: Favorites\nvalueTextView: Status change Newest first"));
        // Typing 25 shows as 25% after the screen is left and opened again.
        app.type("defaultDownPaymentPercentEditText", "25");
        app.back();
        app.clickText("General settings");
        assertTrue(app.screen(), app.screen().contains("defaultDownPaymentPercentEditText: 25%"));
    }

    @Test
    public void supportRowShowsTheSupportScreenAndFeedbackWritesAnEmail() {
        openMore();
        app.clickText("Support");
        assertTrue(app.screen(), app.screen().contains("sendFeedbackButton"));
        app.find("sendFeedbackButton").performClick();
        // Robolectric records the activity the button started as the current activity's next
        // started one, or null if none was started.
        Intent mail = shadowOf(app.current()).getNextStartedActivity();
        assertTrue(String.valueOf(mail), mail != null);
    }

    @Test
    public void backToProdRowShowsOnAPreProdHostAndSwitchesBack() {
        // The host type is set before the menu is built, so that the row is listed.
        KoinJavaComponent.<SetCurrentHostTypeInteractor>get(SetCurrentHostTypeInteractor.class).execute(HostType.PRE_PROD);
        openMore();
        app.clickText("Back to production");
        app.click("button1");
        // Confirming switches the host to PROD and restarts the app at the code screen.
        assertEquals(HostType.PROD, KoinJavaComponent.<GetCurrentHostTypeInteractor>get(GetCurrentHostTypeInteractor.class).execute());
        assertTrue(app.screen(), app.current() instanceof ProspectsLogin);
    }
}
