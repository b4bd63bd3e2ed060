/*
 * Runs the agent build. The test searches two listings, selects the shareable one and e-mails it
 * to a contact picked from the recipient field's suggestions. It then opens that contact's
 * conversation through open to check that the note arrived. Next it selects both listings with a
 * long press and sends them by SMS, checking that only the shareable one goes. The private helpers
 * find views that the driver does not reach: the action bar's overflow button, a long-clickable
 * row and the suggestion popup's list.
 */
package com.alsavia.ui.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import com.alsavia.R;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.contact.AgentApp;
import com.alsavia.ui.notes.NotesActivity;
import com.alsavia.ui.search.results.SearchResultsActivity;
import com.alsavia.ui.send.SendListingEmailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/** The agent selects a listing of the results, sends it by e-mail to Jane, chosen in the recipient field; her conversation shows it. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class SendListingsTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void selectedListingIsSentToTheContactChosenInTheRecipientField() throws Exception {
        AppDriver app = AgentApp.signIn();
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345001");
        app.type("mlsNumber2TextInputEditText", "21345006"); // a sold listing, which cannot be shared
        app.click("searchButton");
        // The send-by-email menu item is fired through Robolectric's shadow before a listing is
        // tapped. The same item is pressed again after the tap, and that second press opens the
        // e-mail form for the listing chosen.
        shadowOf(app.current()).clickMenuItem(R.id.menu_send_by_email);
        app.settle();
        app.clickText("4510 rue Saint-Denis, #3");
        app.click("menu_send_by_email");
        // The e-mail form must be on screen before its fields are looked up.
        assertTrue(app.screen(), app.current() instanceof SendListingEmailActivity);

        AutoCompleteTextView to = (AutoCompleteTextView) app.find("toContactsCompletionView");
        // The field takes focus first, so the appended text counts as the user's input and starts
        // the contact lookup.
        to.requestFocus();
        to.getText().append("Jan"); // typed at the cursor, as the keyboard does
        app.settle();
        // The field opens its suggestions itself only in a window that is shown, which the host's windows are not.
        to.showDropDown();
        app.settle();
        // Row 0 is the first contact the lookup returned for the typed prefix.
        tapSuggestion(0);
        app.type("contentTextInputEditText", "The condo we spoke of");
        app.clickText("Send email");
        // Sending closes the form and returns to the results screen.
        assertTrue(app.screen(), app.current() instanceof SearchResultsActivity);

        // Jane's conversation, opened as her contact page opens it, holds the listing sent with its note.
        SearchResultsTest.open(app, new Intent(app.current(), NotesActivity.class)
                .putExtra(NotesActivity.IntentKey.CONTACT_ID.getKey(), "101")
                .putExtra(NotesActivity.IntentKey.CONTACT_FULL_NAME.getKey(), "Jane Doe")
                .putExtra(NotesActivity.IntentKey.VIEWMODE.getKey(), NotesActivity.ViewMode.NOTES_LIST));
        // The note typed in the form shows in the contact's conversation, so the send reached that
        // contact.
        assertTrue(app.screen(), app.screen().contains("The condo we spoke of"));

        // Both listings chosen with a long press, then sent by SMS to Jane: only the one that can be shared goes.
        app.back();
        // The long press starts selection with the first listing, and the plain click on the
        // second row adds it to the selection.
        longPress(app, "4510 rue Saint-Denis, #3");
        app.clickText("88 rue des Patriotes");
        moreOptions(app);
        app.clickText("Send by text message");
        // The contact is picked by the text of its row in the chooser.
        app.clickText("● Jane Doe");
        // The message body holds the shareable listing's address but not the sold one's, so the
        // sold listing was left out.
        assertTrue(app.screen(), app.screen().contains("sms_body: 4510 rue Saint-Denis, Montreal") && !app.screen().contains("88 rue des Patriotes, Laval"));
    }

    /** Opens the overflow of the action bar's selection mode. */
    private static void moreOptions(AppDriver app) {
        // The loop climbs from the action bar title through its parents and stops at the first
        // ancestor that holds a view whose content description is More options. It then clicks the
        // first match.
        java.util.ArrayList<View> more = new java.util.ArrayList<>();
        for (View bar = app.find("action_bar_title"); more.isEmpty(); ) {
            bar = (View) bar.getParent();
            bar.findViewsWithText(more, "More options", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        }
        more.get(0).performClick();
        app.settle();
    }

    /** Presses and holds the row that shows the text. */
    private static void longPress(AppDriver app, String text) {
        // The search starts at the current window's decor view. The helper then climbs from the
        // view showing the text to its first long-clickable ancestor, which is the row, and
        // long-presses it.
        View v = AppDriver.findText(app.current().getWindow().getDecorView(), text);
        while (!v.isLongClickable()) v = (View) v.getParent();
        v.performLongClick();
        app.settle();
    }

    /** Taps a row of the open suggestion list (the popup window's list). */
    private static void tapSuggestion(int position) {
        // Goes through every window root that WindowManagerGlobal knows and takes the first one
        // whose name holds PopupWindow and that contains an AdapterView. It builds the row at the
        // position from the adapter, with no view to reuse, and fires an item click with the
        // adapter's id for that position. It throws IllegalStateException if no popup list is
        // open.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            AdapterView<?> list = list(WindowManagerGlobal.getInstance().getRootView(name));
            if (list != null && name.contains("PopupWindow")) {
                View row = list.getAdapter().getView(position, null, list); // the row the list shows there
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new IllegalStateException("no suggestions shown");
    }

    private static AdapterView<?> list(View v) {
        // The search is depth first, and the root itself counts, so a root that is the list
        // returns at once.
        if (v instanceof AdapterView) return (AdapterView<?>) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            AdapterView<?> found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        // Returns null when the tree holds no AdapterView, which tells tapSuggestion to try the
        // next window.
        return null;
    }
}
