/*
 * Runs the agent flavour under AppRunner with AppNavicaAgent as the application, so the launcher
 * first asks which app to be and the agent path starts at selectAgentAppButton. The first test
 * starts the server itself and keeps its address to check the forgotten-password link; the second
 * gets an already signed-in driver from AgentApp.signIn. Every test ends through AppDriver.stop.
 */
package com.alsavia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.contact.AgentApp;
import com.alsavia.ui.message.WebMessageActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/**
 * The agent's login path, which stays in the code beside the client's (the agent app's flavour): a board is picked,
 * a wrong password is refused, the board's instructions and forgotten-password page open;
 * a member signs in, accepts the terms and reaches the agent's main menu, whose more menu follows the
 * service on Facebook, opens the settings and signs out; a member of the second board passes
 * its two pages of news.
 */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class AgentLoginTest {
    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void aBoardIsPickedAndAWrongPasswordIsRefused() throws Exception {
        // The returned address is the server's base, from which the forgotten-password address
        // below is built.
        String url = AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        app.click("selectAgentAppButton");
        app.click("selectProvinceButton");
        // The picker's value decides the board: picking 1 makes the forgotten-password link end in
        // ?board=B1, and the confirmed screen names that board.
        app.pick("boardsPicker", "1");
        app.click("confirmButton");
        assertTrue(app.screen(), app.screen().contains("Greater Montreal Real Estate Board"));

        app.type("usernameTextInputEditText", "agent1");
        app.type("passwordTextInputEditText", "wrong");
        app.click("loginSignInButton");
        assertTrue(app.screen(), app.screen().contains("message: The user code or the password is not valid."));
        app.click("button1");

        app.click("loginInstructionsButton");
        assertTrue(app.current() instanceof LoginInstructionsActivity);
        app.back();
        app.click("forgotPasswordButton");
        // The page opens outside the app; outside holds the intent the click sent, whose data is
        // the server's address plus the picked board's key.
        assertEquals(url + "/forgot?board=B1", app.outside.getData().toString());
        // page fetches the same address directly, so the test checks that the link serves that
        // board's own instructions.
        assertTrue(AppDriver.page(url + "/forgot?board=B1").contains("Write to support@board-one.example"));
    }

    @Test
    public void aMemberSignsInAndReachesTheAgentsMainMenu() throws Exception {
        AppDriver app = AgentApp.signIn();
        assertTrue(app.current() instanceof MainActivity);
        assertTrue(app.screen(), app.screen().contains("navigation_bar_item_small_label_view: Contacts"));

        app.clickText("More");
        app.clickText("Like us"); // the service's Facebook page: the Facebook app's address, else (none here) the browser's
        assertEquals("android.intent.action.VIEW https://www.facebook.com/garvanor.mlstouch", app.outside.getAction() + " " + app.outside.getData());
        app.clickText("Settings");
        assertTrue(app.screen(), app.screen().contains("userDeviceIdTextView: Device ID: 0123456789abcdef"));
        app.back();
        app.clickText("Sign out");
        app.click("button1");
        // Signing out from the agent menu returns to ProspectsLogin, where the agent path starts
        // again from the app choice.
        assertTrue(app.current() instanceof ProspectsLogin);

        // A member of B2, whose news has two pages: Next moves on, Close on the last one reaches the main menu.
        app.click("selectAgentAppButton");
        app.click("selectProvinceButton");
        // Picking 2 selects the second board, whose member must accept the terms before the tour
        // and news.
        app.pick("boardsPicker", "2");
        app.click("confirmButton");
        app.type("usernameTextInputEditText", "agent2");
        app.type("passwordTextInputEditText", "Secret2");
        app.click("loginSignInButton");
        app.click("acceptTermsButton");
        while (app.current() instanceof com.alsavia.ui.viewtour.ViewTourActivity) app.back();
        assertTrue(app.screen(), app.current() instanceof WebMessageActivity && app.screen().contains("Open houses on the map"));
        app.clickText("Next");
        assertTrue(app.screen(), app.screen().contains("New board area"));
        app.clickText("Close");
        assertTrue(app.screen(), app.current() instanceof MainActivity);
    }
}
