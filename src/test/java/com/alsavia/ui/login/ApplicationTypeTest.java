/*
 * Starts the agent program, which launches to a choice of app, and checks that each choice opens
 * its own login: the agent one with its province button, the client one with its code field. Back
 * from the agent login returns to the choice, so one launch covers both choices.
 */
package com.alsavia.ui.login;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.garvanor.AppNavicaAgent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The agent program supports the agent and the client configurations, so its launcher asks first which app to be. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class ApplicationTypeTest {
    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void theLauncherAsksWhichAppAndEachChoiceOpensItsLogin() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        app.click("selectAgentAppButton");
        assertTrue(app.screen(), app.find("selectProvinceButton").isShown());

        app.back();
        app.click("selectClientAppButton");
        assertTrue(app.screen(), app.find("login_public_code_field").isShown());
    }
}
