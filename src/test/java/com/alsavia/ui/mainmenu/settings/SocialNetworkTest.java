/*
 * Signs in three agent accounts and opens the social networks screen from the More menu. An
 * account not yet connected signs in with Facebook, then its pages are listed, saved and shown in
 * the publication settings. A recreate over the quick configuration leaves those settings showing
 * with no dialog. A declined permission shows a message and returns to the main screen. An account
 * already connected opens straight on the settings. openSocialNetworks is the shared path, and the
 * saved FacebookConfig is read back from SocialNetworkActivity.
 */
package com.alsavia.ui.mainmenu.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alsavia.data.FacebookAccountConfig;
import com.alsavia.data.FacebookConfig;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.contact.AgentApp;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.SocialNetworkActivity;
import com.garvanor.AppNavicaAgent;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * A member with Facebook auto-posts sets them up from the More menu's social networks. An account not connected
 * (khaddad) signs in with Facebook first (the host's sign-in, Facebook's stand-in), its pages are loaded and saved, and
 * the quick configuration chooses them; a Facebook account that declines a permission (jpelletier) gets the missing
 * permission message; a connected one (nbouchard) opens on the publication settings.
 */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class SocialNetworkTest {
    @After public void tearDown() { AppDriver.stop(); }

    private static AppDriver openSocialNetworks(String usercode, String password) throws Exception {
        AppDriver app = AgentApp.signIn(1, usercode, password);
        while (!(app.current() instanceof MainActivity)) app.back();
        app.clickText("More");
        app.clickText("Social networks");
        return app;
    }

    @Test public void anAccountNotConnectedSignsInWithFacebookAndItsPagesAreSaved() throws Exception {
        AppDriver app = openSocialNetworks("khaddad", "Password4");
        // Starts the Facebook sign-in for the unconnected account, after which its pages are
        // listed by name.
        app.click("continueButton");
        String screen = app.screen();
        assertTrue(screen, screen.contains("nameTextView: Karim Haddad Courtier") && screen.contains("nameTextView: Haddad Immobilier Rosemont"));
        app.click("button1"); // Save: the quick configuration comes with every page chosen
        assertTrue(app.screen(), app.screen().contains("titleTextView: New listings"));
        app.back();
        // Reopening the screen reads the saved configuration, which must open on the settings with
        // no dialog.
        app.clickText("Social networks");
        screen = app.screen();
        assertTrue(screen, app.current() instanceof SocialNetworkActivity && screen.contains("titleTextView: New listings") && !screen.contains("-- dialog"));
        FacebookConfig config = ((SocialNetworkActivity) app.current()).getFacebookConfig();
        assertEquals("Karim Haddad", config.getMainAccountConfig().getName());
        // Both pages were saved with auto-post on, joined as name then flag in the saved order.
        assertEquals("Karim Haddad Courtier true, Haddad Immobilier Rosemont true",
                config.getPagesAccountConfig().stream().map(page -> page.getName() + " " + page.getAutoPost()).collect(Collectors.joining(", ")));
    }

    @Test public void aRotationOverTheQuickConfigurationLeavesThePublicationSettings() throws Exception {
        AppDriver app = openSocialNetworks("khaddad", "Password4");
        app.click("continueButton");
        // Recreates the activity, as on a rotation, while the quick configuration is up.
        app.recreate();
        assertTrue(app.screen(), app.screen().contains("titleTextView: New listings") && !app.screen().contains("-- dialog"));
    }

    @Test public void aDeclinedPermissionStopsTheConnection() throws Exception {
        AppDriver app = openSocialNetworks("jpelletier", "Password6");
        app.click("continueButton");
        assertTrue(app.screen(), app.screen().contains("message: Allow Navica to post on Facebook when you log in."));
        // button1 is the dialog's positive button; dismissing the message ends the connection and
        // returns to the main screen.
        app.click("button1");
        assertTrue(app.screen(), app.current() instanceof MainActivity);
    }

    @Test public void aConnectedAccountOpensOnThePublicationSettings() throws Exception {
        AppDriver app = openSocialNetworks("nbouchard", "Password5");
        String screen = app.screen();
        assertTrue(screen, app.current() instanceof SocialNetworkActivity && screen.contains("titleTextView: New listings") && !screen.contains("-- dialog"));
        List<FacebookAccountConfig> pages = ((SocialNetworkActivity) app.current()).getFacebookConfig().getPagesAccountConfig();
        // The connected account's saved pages come back already, in this order, without any
        // sign-in.
        assertEquals("Nadia Bouchard Courtier, Condos du Plateau", pages.stream().map(FacebookAccountConfig::getName).collect(Collectors.joining(", ")));
    }
}
