/*
 * Signs a client in with the access code JANE101, opens the My Agent tab, backs out to
 * MainActivity and checks that the screen shows the linked agent's phone, email and web address.
 */
package com.alsavia.ui.agent;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** In the client app: a contact's access code, then the My Agent tab shows its agent's profile. */
@RunWith(AppRunner.class)
public class AgentProfileJobsTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void myAgentTabOpensTheAgentsProfile() throws Exception {
        AppDriver app = AppDriver.signInWithAccessCode("JANE101");
        app.clickText("My Agent");
        while (!(app.current() instanceof MainActivity)) app.back();
        // The screen is read once, so all three checks see the same rendering.
        String screen = app.screen();
        assertTrue(screen, screen.contains("514-555-0201") && screen.contains("marie.tremblay@realty-one.example")
                && screen.contains("https://realty-one.example/marie"));
    }
}
