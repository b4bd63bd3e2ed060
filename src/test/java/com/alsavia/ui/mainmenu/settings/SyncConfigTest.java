/*
 * Opens Sync settings from the More menu after signing in, flips the first switch and reopens the
 * screen to check the change was stored and read back. The screen text shows each switch's label;
 * the test relies on the contacts label disappearing from that text once its switch is off while
 * the other labels, such as favorites, stay.
 */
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

/** A member whose account syncs with outside systems (khaddad) sets what syncs, from the More menu. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class SyncConfigTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void contactsSyncIsTurnedOffAndReadBack() throws Exception {
        AppDriver app = AgentApp.signIn(1, "khaddad", "Password4");
        while (!(app.current() instanceof MainActivity)) app.back();
        app.clickText("More");
        app.clickText("Sync settings");
        String screen = app.screen();
        // Both labels must show before the click, so the contacts label missing later proves the
        // toggle changed it rather than it never being on.
        assertTrue(screen, screen.contains("onOffSwitch: Contacts are synced with your account") && screen.contains("onOffSwitch: Carts are synced with your account"));
        // Contacts are turned off: the service keeps it, and the settings read it back.
        app.click("onOffSwitch");
        // Leaving and reopening makes the screen build itself from the stored settings instead of
        // showing the switch state just clicked.
        app.back();
        app.clickText("Sync settings");
        screen = app.screen();
        assertTrue(screen, !screen.contains("onOffSwitch: Contacts are synced with your account") && screen.contains("onOffSwitch: Favorites are synced with your account"));
    }
}
