package com.alsavia.ui.agent;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Job 82 in the client app: a contact's access code, then the My Agent tab shows its agent's profile. */
@RunWith(AppRunner.class)
public class AgentProfileJobsTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void myAgentTabOpensTheAgentsProfile() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        app.type("login_public_code_field", "JANE101");
        app.click("login_public_validate");
        app.back(); // the service's web messages show over the main menu first
        app.clickText("My Agent");
        while (!(app.current() instanceof MainActivity)) app.back();
        String screen = app.screen();
        assertTrue(screen, screen.contains("514-555-0201") && screen.contains("marie.tremblay@realty-one.example")
                && screen.contains("https://realty-one.example/marie"));
    }
}
