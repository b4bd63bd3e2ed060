/*
 * Reuses AgentListJobsTest.findAgentsNamed to reach an agent's profile, taps Book a visit and
 * checks that WebActivity opens with that title and that its WebView last loaded the agent's
 * visits page.
 */
package com.alsavia.ui.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.web.WebActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** In the client app without a code: an agent's showing page, from the agent's profile, opens in the app's web page. */
@RunWith(AppRunner.class)
public class AgentVisitPageTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void agentsShowingPageOpensInTheApp() throws Exception {
        AppDriver app = AgentListJobsTest.findAgentsNamed("Marie");
        app.clickText("Marie Tremblay");
        app.clickText("Book a visit");
        assertTrue(app.screen(), app.current() instanceof WebActivity && app.screen().contains("Book a visit"));
        // Robolectric's WebView shadow records the URL it was asked to load, so this checks the
        // address the app chose rather than any page content.
        assertEquals("https://realty-one.example/marie/visits", shadowOf((WebView) app.find("web_web_view")).getLastLoadedUrl());
    }
}
