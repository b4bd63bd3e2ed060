/*
 * In the agent app, opens a board member's profile from More, Members, adds the member to the
 * agent's contacts, then checks that the member appears in the Contacts tab. Each back loop
 * returns to MainActivity before the next tab is clicked, so the tab labels are on screen.
 */
package com.alsavia.ui.agent;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.contact.AgentApp;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/** In the agent app: More, Members, a member's profile, added to the agent's contacts. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class MemberJobsTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void memberIsAddedToContacts() throws Exception {
        AppDriver app = AgentApp.signIn();
        app.clickText("More");
        while (!(app.current() instanceof MainActivity)) app.back();
        app.clickText("Members");
        app.clickText("Karim Haddad");
        // The profile has loaded once the member's email shows, before its menu item is used.
        assertTrue(app.screen(), app.screen().contains("karim.haddad@realty-one.example"));
        app.click("addToContactsMenuItem");
        // The confirmation is read while the profile is still current, before the back loop closes
        // it.
        assertTrue(app.screen(), app.screen().contains("Contact saved"));
        while (!(app.current() instanceof MainActivity)) app.back();
        app.clickText("Contacts");
        while (!(app.current() instanceof MainActivity)) app.back();
        assertTrue(app.screen(), app.screen().contains("Karim Haddad"));
    }
}
