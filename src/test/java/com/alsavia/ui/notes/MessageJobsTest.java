/*
 * Signs in as an agent, sends a message in a conversation from the Messages tab and reads it back,
 * checking that the conversation's note count goes from 3 to 4. A second test calls the
 * conversation list adapter directly, with no sign-in.
 */
package com.alsavia.ui.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alsavia.R;
import com.alsavia.data.Conversation;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.contact.AgentApp;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garvanor.AppNavicaAgent;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.util.ArrayList;
import java.util.Arrays;

/** The agent's conversations, from the Messages tab. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class MessageJobsTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void messageIsSentAndReadBack() throws Exception {
        AppDriver app = AgentApp.signIn();
        app.clickText("Messages");
        while (!(app.current() instanceof MainActivity)) app.back();
        // The conversation starts with three notes.
        assertTrue(app.screen(), app.screen().contains("noteCountTextView: (3)"));
        app.clickText("Jane Doe");
        app.type("newNoteTextInputEditText", "See you Saturday");
        assertTrue(app.find("text_input_end_icon").isShown()); // the send button a person sees
        // Sends the typed text; going back to the list shows the count one higher.
        app.click("text_input_end_icon");
        app.back();
        assertTrue(app.screen(), app.screen().contains("noteCountTextView: (4)"));
        app.clickText("Jane Doe");
        assertTrue(app.screen(), app.screen().contains("noteTextView: See you Saturday"));
    }

    /** The list handed to updateData is the one shown: here one row, still loading. */
    @Test public void updateDataShowsTheNewList() {
        // The adapter starts with an empty list.
        NotesConversationListAdapter adapter = new NotesConversationListAdapter(RuntimeEnvironment.getApplication(), R.layout.notes_conversation_list_item, new ArrayList<>());
        // A list holding one null conversation: getCount counts it as one row.
        adapter.updateData(Arrays.asList((Conversation) null));
        assertEquals(1, adapter.getCount());
    }
}
