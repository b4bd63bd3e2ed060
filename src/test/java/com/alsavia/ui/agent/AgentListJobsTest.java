/*
 * Drives the client app without an access code to Find an Agent, searches agents by name and opens
 * a result's profile. findAgentsNamed is also reused by other tests to reach the same search
 * results.
 */
package com.alsavia.ui.agent;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.profile.ProfileInformationActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** In the client app without a code: Find an Agent searches the board's agents by name, a row opens the profile. */
@RunWith(AppRunner.class)
public class AgentListJobsTest {
    /**
     * AppDriver.stop runs after every test, so each test begins from its own startServer and
     * launch.
     */
    @After public void tearDown() { AppDriver.stop(); }

    /** The client app without a code: Find an Agent, searched by name. */
    static AppDriver findAgentsNamed(String name) throws java.io.IOException {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        app.click("noCodeButton");
        app.back(); // the tour of a new install
        app.back(); // the service's web messages show over the main menu first
        // Find an Agent may leave other screens over the main activity; backing out until
        // MainActivity is current leaves its search reachable.
        app.clickText("Find an Agent");
        while (!(app.current() instanceof MainActivity)) app.back();
        app.search(name);
        return app;
    }

    @Test public void agentIsFoundByNameAndOpened() throws Exception {
        AppDriver app = findAgentsNamed("Marie");
        // The search must narrow the list: the searched agent is present and another agent from
        // the same data is absent.
        assertTrue(app.screen(), app.screen().contains("Marie Tremblay") && !app.screen().contains("Karim Haddad"));
        app.clickText("Marie Tremblay");
        // Each assertion's message is the screen dump, so a failure shows what was on screen.
        assertTrue(app.screen(), app.current() instanceof ProfileInformationActivity && app.screen().contains("514-555-0201"));
    }
}
