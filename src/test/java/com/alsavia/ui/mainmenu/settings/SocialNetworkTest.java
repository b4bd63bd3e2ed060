package com.alsavia.ui.mainmenu.settings;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.contact.AgentApp;
import com.garvanor.AppNavicaAgent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Job 98: a member with Facebook auto-posts (khaddad) sets them up from the More menu's social networks. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class SocialNetworkTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void autoPostQuickConfigurationIsSaved() throws Exception {
        AppDriver app = AgentApp.signIn(1, "khaddad", "Password4");
        while (!(app.current() instanceof MainActivity)) app.back();
        app.clickText("More");
        app.clickText("Social networks");
        app.click("continueButton");
        assertTrue(app.screen(), app.screen().contains("titleTextView: Facebook setup"));
        app.click("button1"); // Save: the auto-posts of every type are set, and sent
        assertTrue(app.screen(), app.screen().contains("confirmTitleTextView: All set"));
        app.click("button1"); // Finish
        String screen = app.screen();
        assertTrue(screen, screen.contains("titleTextView: New listings") && screen.contains("titleTextView: Sold listings") && !screen.contains("-- dialog"));
    }
}
