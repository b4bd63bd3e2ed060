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
import org.robolectric.annotation.Config;

/** Jobs 67-71: an agent's contacts, from the Contacts tab. */
@RunWith(AppRunner.class)
@Config(application = AgentApp.class)
public class ContactJobsTest {
    private AppDriver app;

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
        assertTrue(app.screen(), app.current() instanceof ProfileInformationActivity && app.screen().contains("zoe@mail.example"));

        app.click("editFloatingActionButton");
        app.type("lastNameTextInputEditText", "Zedd");
        app.click("menu_save");
        app.back();
        assertTrue(app.screen(), app.screen().contains("Zoe Zedd"));

        app.clickText("Zoe Zedd");
        app.click("editFloatingActionButton");
        app.click("menu_delete");
        AgentApp.confirm(app);
        assertFalse(app.screen(), app.screen().contains("Zoe Zedd"));
    }

    @Test public void contactWithoutLastNameIsRefused() {
        app.click("menu_add");
        app.type("firstNameTextInputEditText", "Zoe");
        app.type("emailTextInputEditText", "zoe@mail.example");
        app.click("menu_save");
        assertTrue(app.screen(), app.screen().contains("Enter a name"));
        app.back();
        assertFalse(app.screen(), app.screen().contains("Zoe"));
    }
}
