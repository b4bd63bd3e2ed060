/*
 * In the client app, enters an agent's public code, opens the agent's page and starts the lead
 * form from the toolbar menu. It then fills in a first name, last name and email and submits.
 * Submitting must bring back the main screen, which shows the agent's email.
 */
package com.alsavia.ui.lead;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import com.alsavia.R;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** In the client app: with an agent's public code, the client asks the agent to contact it. */
@RunWith(AppRunner.class)
public class CreateLeadJobsTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void clientSendsTheAgentALead() throws Exception {
        // This test starts the server and launches the app itself, with no sign-in helper.
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        app.type("login_public_code_field", "TREMBLAY");
        app.click("login_public_validate");
        while (!(app.current() instanceof MainActivity)) app.back(); // the web messages, the contact form offered first
        app.clickText("My Agent");
        while (!(app.current() instanceof MainActivity)) app.back();
        ((Toolbar) app.find("toolbar")).getMenu().performIdentifierAction(R.id.createLeadMenuItem, 0);
        app.settle();
        assertTrue(app.screen(), app.current() instanceof CreateLeadActivity);
        app.type("firstNameTextInputEditText", "Lou");
        app.type("lastNameTextInputEditText", "Roy");
        app.type("emailTextInputEditText", "lou.roy@mail.example");
        app.click("submitButton");
        // Submitting closes the form and returns to the main screen.
        assertTrue(app.screen(), app.current() instanceof MainActivity && app.screen().contains("marie.tremblay@realty-one.example"));
    }
}
