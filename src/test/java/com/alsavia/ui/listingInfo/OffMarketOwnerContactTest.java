/*
 * Signs in to the agent app, opens a listing's public record sheet and clicks its owner's row.
 * That opens the contact form with the owner's first and last names filled in. Saving shows a
 * saved message and leaves the form.
 */
package com.alsavia.ui.listingInfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TableRow;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.contact.AgentApp;
import com.alsavia.ui.contact.edit.ContactAddUpdateActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The owner named in a listing's public record becomes a contact of the agent. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class OffMarketOwnerContactTest {
    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void theOwnerIsAddedAsAContact() throws Exception {
        AppDriver app = AgentApp.signIn();
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345005");
        app.click("searchButton");
        app.clickText("3345 boulevard Notre-Dame");
        app.clickText("Public record");
        // The public record shows in a sheet over the listing; its owner's row is a button.
        View v = AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Luc Gagnon");
        while (!(v instanceof TableRow)) v = (View) v.getParent();
        v.performClick();
        app.settle();
        assertTrue(app.screen(), app.current() instanceof ContactAddUpdateActivity);
        // The newline after the name makes sure the field holds exactly that name.
        assertTrue(app.screen(), app.screen().contains("firstNameTextInputEditText: Luc\n"));
        assertTrue(app.screen(), app.screen().contains("lastNameTextInputEditText: Gagnon\n"));
        app.click("menu_save");
        // The service has added the contact; the agent is back at the listing.
        assertTrue(app.screen(), app.screen().contains("textView: Contact saved"));
        // After saving, the form is no longer the current activity.
        assertFalse(app.screen(), app.current() instanceof ContactAddUpdateActivity);
    }
}
