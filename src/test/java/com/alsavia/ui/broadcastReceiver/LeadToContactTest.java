/*
 * Signs a new client in with an agent's public code and the lead form, has the agent accept that
 * lead through the web service's updateLeads call, then delivers a LEAD_TO_CONTACT push. The test
 * then checks that the app shows the acceptance dialog and has swapped its stored lead id for a
 * contact id. The lead id read from SettingsHelper after sign-in ties the app's state to the
 * server request, so the accept must happen before the push.
 */
package com.alsavia.ui.broadcastReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import com.alsavia.testing.AppDriver;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.message.WebMessageActivity;
import com.quanelor.core.CryptoUtil;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A client who signed in from a lead (the agent's code TREMBLAY, then the lead form) has the app open when
 * the agent accepts the lead; the push message makes the app re-link (ActivateBrokerLink answers the new contact)
 * and say so in a dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadToContactTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void anAcceptedLeadIsRelinkedAsTheContactAndTheClientIsTold() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        app.type("login_public_code_field", "TREMBLAY");
        app.click("login_public_validate");
        app.type("firstNameTextInputEditText", "Lou");
        app.type("lastNameTextInputEditText", "Roy");
        app.type("emailTextInputEditText", "lou.roy@mail.example");
        app.click("submitButton");
        while (app.current() instanceof WebMessageActivity) app.back();
        assertEquals(MainActivity.class, app.current().getClass());
        // The lead id is read while it is still stored; after the push it is expected to be
        // cleared.
        agentAccepts(SettingsHelper.getPublicClientLeadId());
        // The server already holds the accepted lead when the push arrives, so the re-link finds
        // the new contact.
        app.push("action=LEAD_TO_CONTACT");
        assertTrue(app.screen(), app.screen().contains("message: Marie Tremblay accepted your invitation."));
        // A non-empty contact id together with a null lead id shows the app moved from lead to
        // contact.
        assertFalse(TextUtils.isEmpty(SettingsHelper.getPublicClientContactId()));
        assertNull(SettingsHelper.getPublicClientLeadId());
    }

    /** The agent accepts the lead on its own device: the web service's updateLeads, signed in as agent1. */
    private static void agentAccepts(String leadId) throws Exception {
        // The password is sent through CryptoUtil.xorEncrypt rather than as typed, and status A is
        // sent with the single lead to accept.
        String body = "{\"updateLeads\":{\"customer\":{\"usercode\":\"agent1\",\"password\":\"" + CryptoUtil.xorEncrypt("secret1")
                + "\"},\"status\":\"A\",\"leads\":[{\"id\":\"" + leadId + "\"}]}}";
        // The web service's address comes from the garvanor.prodBaseHost property, and the action
        // is named in the query string.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("garvanor.prodBaseHost") + "/?updateLeads").openConnection();
        // setDoOutput turns the request into a POST that carries the JSON body.
        http.setDoOutput(true);
        http.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Reading the input stream sends the request and waits for the answer; an error status
        // throws here instead.
        String answer = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // An empty nonExistingLeadIds list and code 0 mean the server knew the lead and applied
        // the update.
        assertTrue(answer, answer.contains("\"nonExistingLeadIds\":[]") && answer.contains("\"code\":0"));
    }
}
