/*
 * In the client build, the test searches one listing by MLS number, opens it and asks for a
 * showing by e-mail. The app does not send the mail itself: it starts an intent outside the app,
 * which the driver records. The test checks that intent's recipient and subject.
 */
package com.alsavia.ui.showing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** In the client app: a listing agent who takes showing requests by e-mail gets one, about the listing's address. */
@RunWith(AppRunner.class)
public class ShowingByEmailTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void showingRequestIsWrittenToTheAgentAboutTheListing() throws Exception {
        AppDriver app = AppDriver.signInWithAccessCode("JANE101");
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345002");
        app.click("searchButton");
        app.clickText("212 avenue Laurier Est");
        app.clickText("Email a showing request");
        // The driver's outside field holds the intent that left the app. The test requires it to
        // be set, and the screen dump is the failure message.
        assertTrue(app.screen(), app.outside != null);
        // The mail intent is carried inside EXTRA_INTENT of the recorded intent, the way a chooser
        // intent wraps its target.
        Intent mail = app.outside.getParcelableExtra(Intent.EXTRA_INTENT);
        // The first recipient must be the listing agent's e-mail address.
        assertEquals("karim.haddad@realty-one.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Only the start of the subject is fixed: it names the listing's address, and more text
        // may follow.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT), mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Showing request: 212 avenue Laurier Est"));
    }
}
