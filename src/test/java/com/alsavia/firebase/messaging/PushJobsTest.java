package com.alsavia.firebase.messaging;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.contact.AgentApp;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Jobs 110-111: a push message shows a notification, whose tap opens the screen it is about. */
@RunWith(AppRunner.class)
@Config(application = AgentApp.class)
public class PushJobsTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void newLeadPushShowsANotificationThatOpensTheLeadList() throws Exception {
        AppDriver app = AgentApp.signIn();
        app.push("action=NEW_LEADS notification={\"title\":\"New lead\",\"body\":\"Nadia Belanger wants a visit\"}");
        assertTrue(app.screen(), app.screen().contains("notification: New lead: Nadia Belanger wants a visit"));
        app.tapNotification();
        while (!(app.current() instanceof MainActivity)) app.back();
        assertTrue(app.screen(), app.screen().contains("-: Leads") && app.screen().contains("● Nadia Belanger"));
    }
}
