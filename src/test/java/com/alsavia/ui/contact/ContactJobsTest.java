/*
 * Agent-app tests of the Contacts tab, each signing agent1 in and starting from MainActivity. A
 * contact is added, edited, found by search and deleted; a contact holding data needs a second
 * confirmation before it is deleted; a contact's invitation shows its own access code and link;
 * and a contact without a last name is not saved.
 */
package com.alsavia.ui.contact;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.ui.profile.ProfileInformationActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.alsavia.testing.AppRunner;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/** An agent's contacts, from the Contacts tab. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class ContactJobsTest {
    private AppDriver app;

    /**
     * The Contacts tab may open screens over the main activity; backing out to MainActivity leaves
     * the contact list shown.
     */
    @Before public void signIn() throws Exception {
        app = AgentApp.signIn();
        app.clickText("Contacts");
        while (!(app.current() instanceof com.alsavia.ui.MainActivity)) app.back();
    }

    @After public void tearDown() { AppDriver.stop(); }

    @Test public void contactIsAddedFoundEditedAndDeleted() {
        app.click("menu_add");
        app.type("firstNameTextInputEditText", "Zoe");
        app.type("lastNameTextInputEditText", "Zed");
        app.type("emailTextInputEditText", "zoe@mail.example");
        app.click("menu_save");
        // Saving opens the new contact's profile, recognised by its email.
        assertTrue(app.screen(), app.current() instanceof ProfileInformationActivity && app.screen().contains("zoe@mail.example"));

        app.click("editFloatingActionButton");
        app.type("lastNameTextInputEditText", "Zedd");
        app.click("menu_save");
        // Back from the profile returns to the list, where the search runs.
        app.back();
        // The lower-case query still finds the edited name, so the search ignores case; another
        // contact must be absent, so it also filters.
        app.search("zedd");
        assertTrue(app.screen(), app.screen().contains("Zoe Zedd") && !app.screen().contains("Jane Doe"));

        app.clickText("Zoe Zedd");
        app.click("editFloatingActionButton");
        app.click("menu_delete");
        // A single confirmation is enough for a contact without data.
        AgentApp.confirm(app);
        assertFalse(app.screen(), app.screen().contains("Zoe Zedd"));
    }

    @Test public void contactWithDataIsDeletedOnlyAfterASecondWarning() {
        // The row's text begins with the ● mark, so the click text includes it.
        app.clickText("● Paul Martin");
        app.click("editFloatingActionButton");
        app.click("menu_delete");
        AgentApp.confirm(app);
        // The first confirmation brings a second dialog warning about the contact's data instead
        // of deleting.
        assertTrue(app.screen(), app.screen().contains("message: This contact has listings, notes or other data."));
        AgentApp.confirm(app);
        assertFalse(app.screen(), app.screen().contains("Paul Martin"));
    }

    @Test public void contactIsInvitedToTheBrandedAppWithItsOwnAccessCode() {
        app.clickText("● Paul Martin");
        // The Last used row, reading Never for a contact not yet invited, opens the invitation.
        app.clickText("Last used Never");
        assertTrue(app.screen(), app.screen().contains("Hello Paul, install the app and enter the code MARTIN102"));
        // The first invitation names the contact and hands over its own link.
        assertTrue(app.screen(), app.screen().contains("contactName1TextView: With Paul Martin") && app.screen().contains("shareUrlTextView: 127.0.0.1:"));
        // The link ends with the contact's own code, followed by a newline.
        assertTrue(app.screen(), app.screen().contains("/app?code=MARTIN102\n"));
    }

    @Test public void contactWithoutLastNameIsRefused() {
        app.click("menu_add");
        app.type("firstNameTextInputEditText", "Zoe");
        app.type("emailTextInputEditText", "zoe@mail.example");
        app.click("menu_save");
        assertTrue(app.screen(), app.screen().contains("Enter a last name."));
        // Back from the refused form saves nothing, so the typed name is missing from the list.
        app.back();
        assertFalse(app.screen(), app.screen().contains("Zoe"));
    }
}
