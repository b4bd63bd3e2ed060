/*
 * Adds a private note to a contact from the contact's profile. It checks that the profile's count
 * goes from 1 to 2 and that both notes show with a formatted modified time. A second test saves
 * one listing's local note twice through DatabaseHelper and reads it back.
 */
package com.alsavia.ui.privateNotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alsavia.data.PrivateNote;
import com.alsavia.database.DatabaseHelper;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.contact.AgentApp;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/** The agent's private notes on a contact, from the contact's profile, which counts them. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class PrivateNotesJobsTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void privateNoteIsAddedAndReadBack() throws Exception {
        AppDriver app = AgentApp.signIn();
        app.clickText("Contacts");
        while (!(app.current() instanceof MainActivity)) app.back();
        app.clickText("● Jane Doe");
        app.clickText("Private notes (1)");
        app.type("newNoteTextInputEditText", "Wants a garage");
        assertTrue(app.find("text_input_end_icon").isShown()); // the save button a person sees
        // Saves the note; going back shows the profile's count one higher.
        app.click("text_input_end_icon");
        app.back();
        app.clickText("Private notes (2)"); // the profile counts the note just added
        String screen = app.screen();
        assertTrue(screen, screen.contains("noteTextView: Pre-approved up to 650k.") && screen.contains("noteTextView: Wants a garage"));
        // The modified time reads as a three-letter month, day, four-digit year, then a 12-hour
        // time with AM or PM.
        assertTrue(screen, screen.matches("(?s).*lastModifiedTextView: [A-Z][a-z]{2} \\d{1,2}, \\d{4} \\d{1,2}:\\d{2} [AP]M\n.*"));
    }

    /** A listing's note kept on the device, saved and then edited again. */
    @Test public void aLocalNoteSavedTwiceKeepsItsListingAndTheLastText() throws Exception {
        // A local note keyed by the listing id, with type LISTING.
        PrivateNote note = new PrivateNote("1001", PrivateNote.Types.LISTING);
        note.setNote("Wants a garage");
        DatabaseHelper.getInstance().updatePrivateNote(note);
        note.setNote("Wants a pool");
        // Saving the same note object again updates the stored note instead of failing, and a
        // lookup by listing id returns the last text.
        DatabaseHelper.getInstance().updatePrivateNote(note);
        assertEquals("Wants a pool", DatabaseHelper.getInstance().getPrivateNoteForListing("1001").getNote());
    }
}
