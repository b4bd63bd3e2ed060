/*
 * In the client build, the test opens the showing request form directly with an MLS number and an
 * agent id. It picks tomorrow and a time, moves through the summary step and sends. The test
 * checks the summary's half-hour slot, the sent message in the confirmation dialog, and that
 * dismissing the dialog closes the form.
 */
package com.alsavia.ui.showing;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import java.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * In the client app: a showing request for a listing of the client's agent, a date and a time
 * picked, sent and confirmed. The form opens with the intent the listing's agent list builds
 * (Agent.startShowingRequest), as the listing screen is out of reach here.
 */
@RunWith(AppRunner.class)
public class ShowingJobsTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void showingRequestIsSentAndConfirmed() throws Exception {
        AppDriver app = AppDriver.signInWithAccessCode("JANE101");
        // The form needs both extras: the listing it is about and the agent who gets the request.
        Intent form = new Intent(app.current(), ShowingRequestActivity.class)
                .putExtra(ShowingRequestActivity.IntentKey.MLS_NUMBER.getKey(), "21345001")
                .putExtra(ShowingRequestActivity.IntentKey.BOARD_AGENT_ID.getKey(), "201");
        app.current().startActivity(form);
        app.settle();
        assertTrue(app.screen(), app.screen().contains("4510 rue Saint-Denis"));
        // Tomorrow's day of the month is clicked by its text, so the picked date is never in the
        // past.
        app.clickText(String.valueOf(LocalDate.now().plusDays(1).getDayOfMonth()));
        app.clickText("10:00 AM");
        app.click("nextButton");
        // A 10:00 AM start gives the 30-minute slot shown in the summary, 10:00 to 10:30.
        assertTrue(app.screen(), app.screen().contains("timeSlotTextView: 10:00 AM - 10:30 AM"));
        app.click("nextButton");
        assertTrue(app.screen(), app.screen().contains("message: Your showing request was sent."));
        // button1 is the dialog's positive button. Dismissing the dialog must also close the form.
        app.click("button1");
        assertTrue(app.screen(), !(app.current() instanceof ShowingRequestActivity));
    }
}
