/*
 * Drives the app through AppDriver to check push handling end to end. Each test signs in, hands
 * the messaging service push messages, and reads the screen's text. tapNotification starts the
 * newest notification's intent, and back is pressed until MainActivity is on top before checking
 * what it shows. The class runs the agent application, and the client test sets its own
 * application through Config.
 */
package com.alsavia.firebase.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.contact.AgentApp;
import com.garvanor.AppNavicaClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/** A new token is registered; a push message shows a notification (beside one of another kind), whose tap opens the screen it is about, in each app. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class PushJobsTest {
    /**
     * Clears Koin, the app's singletons and the stub server so the next test starts afresh.
     */
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void newLeadPushShowsANotificationThatOpensTheLeadList() throws Exception {
        AppDriver app = AgentApp.signIn();
        // push takes space-separated pairs; the notification value is JSON with a title and a
        // body, which screen() lists as title: body.
        app.push("action=NEW_LEADS notification={\"title\":\"New lead\",\"body\":\"Nadia Belanger wants a visit\"}");
        assertTrue(app.screen(), app.screen().contains("notification: New lead: Nadia Belanger wants a visit"));
        // The notification may open screens above MainActivity, so the loop backs out until
        // MainActivity is current.
        app.tapNotification();
        while (!(app.current() instanceof MainActivity)) app.back();
        assertTrue(app.screen(), app.screen().contains("-: Leads") && app.screen().contains("● Nadia Belanger"));
    }

    @Test @Config(application = AppNavicaClient.class)
    public void newMessagePushInTheClientAppOpensTheConversationWithTheAgent() throws Exception {
        AppDriver app = AppDriver.signInWithAccessCode("JANE101");
        // Posted before the message, so the message is the newest notification and the one
        // tapNotification opens.
        app.push("action=NEW_OFFER notification={\"title\":\"Open house\",\"body\":\"Sunday at 1 pm\"}"); // a kind this app does not know
        app.push("action=NEW_MESSAGE notification={\"title\":\"Marie Tremblay\",\"body\":\"Saturday at 2 pm\"}");
        // Two notifications mean the second did not replace the first, as a notification posted
        // with the same id and tag would.
        assertEquals(app.screen(), 2, app.notifications().size()); // neither replaces the other
        app.tapNotification();
        while (!(app.current() instanceof MainActivity)) app.back();
        assertTrue(app.screen(), app.screen().contains("-: Marie Tremblay") && app.screen().contains("noteTextView: Saturday at 2 pm works for the seller."));
    }

    @Test public void refreshedTokenIsRegisteredWithTheServiceThenKept() throws Exception {
        AppDriver app = AgentApp.signIn();
        // Builds the messaging service directly and hands it a new token.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("refreshed-token");
        // settle waits for the work the token started before the stored token is read.
        app.settle();
        assertEquals("refreshed-token", SettingsHelper.getPushNotifToken());
    }
}
