/*
 * Every test begins at the lead form, which setUp reaches by launching and validating the agent's
 * own code; send fills and submits the form, and pastWebMessages goes through the tour and news to
 * MainActivity. The email given decides the outcome: one the agent already has as a contact gets
 * the accepted dialog and the Messages tab, while a new one gets no dialog and the calculator tab.
 */
package com.alsavia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.lead.CreateLeadActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In the client app: an agent's own access code (TREMBLAY) asks for the lead form first; sending it goes to
 * the web service (AddLead, then ActivateBrokerLink when the agent already has the client as a contact) and on to
 * the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadFormAfterLinkTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
        app = new AppDriver();
        app.launch();
        app.type("login_public_code_field", "TREMBLAY");
        app.click("login_public_validate");
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    /**
     * Expects the form to be in front; only the first name, last name and email are filled before
     * submitting.
     */
    private void send(String firstName, String lastName, String email) {
        assertTrue(app.current() instanceof CreateLeadActivity);
        app.type("firstNameTextInputEditText", firstName);
        app.type("lastNameTextInputEditText", lastName);
        app.type("emailTextInputEditText", email);
        app.click("submitButton");
    }

    private void pastWebMessages() {
        // The tour of a new install shows first, once.
        app.pastTourAndNews();
        assertTrue(app.screen(), app.current() instanceof MainActivity);
    }

    @Test
    public void theAgentsContactIsLinkedAndGetsTheMessagesTab() {
        send("Paul", "Martin", "paul.martin@mail.example");
        assertTrue(app.screen(), app.screen().contains("message: The lead was created and accepted."));
        app.click("button1");
        pastWebMessages();
        assertTrue(app.screen(), app.screen().contains("navigation_bar_item_small_label_view: Messages"));
    }

    @Test
    public void aNewLeadIsRecordedSoTheNextStartSkipsTheForm() {
        send("Lou", "Roy", "lou.roy@mail.example");
        pastWebMessages();
        // Without a link to the agent, the bar shows the calculator tab, as it does when no code
        // was given.
        assertTrue(app.screen(), app.screen().contains("navigation_bar_item_small_label_view: Mortgage calculator"));
        // A second launch on the same install passes the tour and news to MainActivity itself, not
        // a subclass, with no lead form, since the lead was recorded.
        app.launch();
        pastWebMessages();
        assertEquals(MainActivity.class, app.current().getClass());
    }
}
