/*
 * Runs the agent's lead handling end to end. A pending lead is accepted, leaves the leads list and
 * shows among the contacts. A second pass first saves a new contact, then sets the leads filter to
 * Rejected and opens a lead there. It accepts that lead and chooses a new contact in the merge
 * dialog rather than a merge.
 */
package com.alsavia.ui.lead;

import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.contact.AgentApp;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/** The agent's leads, from the Contacts tab's Leads page. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class LeadJobsTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void leadIsAcceptedAndBecomesAContact() throws Exception {
        AppDriver app = AgentApp.signIn();
        app.clickText("Contacts");
        while (!(app.current() instanceof MainActivity)) app.back();
        app.clickText("Leads");
        app.clickText("● Nadia Belanger");
        // The lead starts pending. Accepting it asks for a confirmation before its status reads
        // Accepted.
        assertTrue(app.screen(), app.screen().contains("textInputEditText: Pending (Yesterday)"));
        app.click("acceptLeadButton");
        AgentApp.confirm(app);
        assertTrue(app.screen(), app.screen().contains("Accepted"));
        app.back();
        // No other lead is left under the current filter, so the list shows its empty text.
        assertTrue(app.screen(), !app.screen().contains("Nadia Belanger") && app.screen().contains("emptyTextView: No lead found"));
        app.clickText("Contacts");
        assertTrue(app.screen(), app.screen().contains("Nadia Belanger"));

        // A lead whose email a contact already has, accepted as a new contact from the merge dialog.
        app.click("menu_add");
        // This contact's email is the one a rejected lead also has, so accepting that lead later
        // brings up the merge dialog.
        app.type("firstNameTextInputEditText", "Lea");
        app.type("lastNameTextInputEditText", "Roy");
        app.type("emailTextInputEditText", "lea.f@mail.example");
        app.click("menu_save");
        app.back();
        app.clickText("Leads");
        app.click("menu_filter_leads");
        app.clickText("Rejected");
        // Choosing the filter brings up a dialog that must be confirmed before the rejected leads
        // show.
        AgentApp.confirm(app);
        app.clickText("Lea Fischer");
        app.click("acceptLeadButton");
        AgentApp.confirm(app);
        app.clickText("New contact");
        app.click("doneButton");
        // The accepted lead must lead to an existing contact, not to the does-not-exist message.
        assertTrue(app.screen(), !app.screen().contains("This contact does not exist.") && app.screen().contains("Accepted"));
    }
}
