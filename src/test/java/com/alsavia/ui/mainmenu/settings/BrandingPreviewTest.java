/*
 * Signs the agent flavour in with AgentApp.signIn, opens More, backs out of anything covering
 * MainActivity and goes into Brand and share. One test picks the listing preview from the colours
 * dialog's list and reads the web page it opens; the other shares the app and reads both the share
 * link and the SMS body that reaches the message app.
 */
package com.alsavia.ui.mainmenu.settings;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.contact.AgentApp;
import com.alsavia.ui.web.WebActivity;
import com.garvanor.AppNavicaAgent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * In the agent app, from the More menu's Brand and share: the branding's preview of a listing shows the
 * page; sharing the branded app shows the agent's own invitation link and hands it, greeting
 * no one, to a message app.
 */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class BrandingPreviewTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void theListingPreviewShowsThePage() throws Exception {
        AppDriver app = AgentApp.signIn();
        app.clickText("More");
        while (!(app.current() instanceof MainActivity)) app.back();
        app.clickText("Brand and share");
        app.click("continueButton");
        app.click("previewColorsButton");
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView(); // Branded menu, Email, Listing
        // performItemClick runs the list's item listener directly with position 2 and id 2; settle
        // then lets the web screen open.
        choices.performItemClick(null, 2, 2);
        app.settle();
        String screen = app.screen();
        assertTrue(screen, app.current() instanceof WebActivity && screen.contains("4510 rue Saint-Denis"));
    }

    @Test public void sharingTheBrandedAppShowsTheAgentsOwnLink() throws Exception {
        AppDriver app = AgentApp.signIn();
        app.clickText("More");
        while (!(app.current() instanceof MainActivity)) app.back();
        app.clickText("Brand and share");
        app.click("continueButton");
        app.click("shareButton");
        // (?s) lets .* run across the dump's lines; the link must show the local server's host,
        // any port and the agent's code as the code parameter, ending its line.
        assertTrue(app.screen(), app.screen().matches("(?s).*shareUrlTextView: 127\\.0\\.0\\.1:\\d+/app\\?code=TREMBLAY\n.*"));
        app.click("shareBySmsButton"); // a phone has telephony: the message, to no contact, goes to a message app
        // sms_body is the extra a message app reads for its text; only the start is checked, since
        // the port varies from run to run.
        assertTrue(app.screen(), app.outside.getStringExtra("sms_body").startsWith("Hello, install the app and enter the code TREMBLAY: http://127.0.0.1:"));
    }
}
