/*
 * Before each test, opens the client app with an access code, searches three MLS numbers and opens
 * the cheapest result. The tests then check that listing's bottom sheet: its details, the photo
 * pager and zoom, casting each photo to a media route, next and previous along the results, the
 * favourite toggle across a recreate, and three ways of sharing. Each assertion passes the screen
 * text from AppDriver.screen() as its message, so a failure prints what was shown. pressFavourite
 * and dialogText are the shared helpers for the favourite popup.
 */
package com.alsavia.ui.listingInfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.notes.NotesActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The client app from its launcher: an MLS number search, then a listing of its results in the bottom sheet,
 * its photos, moving along the results, casting its photos, its favourite status,
 * sharing it. Each test has its own sandbox: the media router keeps its routes and the one chosen (a Cast
 * session) for the process, as on a device.
 */
@RunWith(AppRunner.class)
public class ListingInfoTest {
    /**
     * The address line of the first, cheapest result as the screen dump prints it; it is checked
     * both after opening and after moving back to the start of the results.
     */
    public static final String SHEET_1001 = "addressTextView: 4510 rue Saint-Denis, #3, Le Plateau-Mont-Royal, Montreal, H2J 2L3";
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Every test starts on the opened first result.
        app = openFirstOfSearch();
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    /** Jane's access code, the MLS number search for three listings (sorted by price), the cheapest one opened. */
    public static AppDriver openFirstOfSearch() throws java.io.IOException {
        AppDriver app = AppDriver.signInWithAccessCode("JANE101");
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345001");
        app.type("mlsNumber2TextInputEditText", "21345002");
        app.type("mlsNumber3TextInputEditText", "21345003");
        app.click("searchButton");
        // The results are sorted by price, so the result opened here is also the first of the
        // three for next and previous.
        app.clickText("4510 rue Saint-Denis, #3");
        return app;
    }

    @Test
    public void aListingOfTheResultsOpensWithItsDetailsAndPhotos() {
        String screen = app.screen();
        assertTrue(screen, screen.contains(SHEET_1001));
        // "1 / 2" means the listing has two photos and the pager starts on the first.
        assertTrue(screen, screen.contains("pageNumberTextView: 1 / 2"));
        assertTrue(screen, screen.contains("Bright corner condo near the metro, with a balcony over Saint-Denis."));
        assertTrue(screen, screen.contains("mlsNumberTextView: 21345001"));
        assertTrue(screen, screen.contains("fullNameTextView: Marie Tremblay"));

        androidx.viewpager.widget.ViewPager photos = (androidx.viewpager.widget.ViewPager) app.find("photosViewPager");
        // Moves to the second photo without smooth scrolling, so no animation has to run before
        // the page count updates.
        photos.setCurrentItem(photos.getCurrentItem() + 1, false);
        app.settle();
        assertTrue(app.screen(), app.screen().contains("pageNumberTextView: 2 / 2"));
        // The pager keeps neighbouring pages as children too. Only the child whose left edge
        // equals the scroll offset is the page on screen, and clicking it opens the zoom on that
        // photo.
        for (int i = 0; i < photos.getChildCount(); i++) {
            if (photos.getChildAt(i).getLeft() == photos.getScrollX()) photos.getChildAt(i).performClick();
        }
        app.settle();
        assertTrue(app.current() instanceof com.alsavia.ui.listingInfo.components.viewer.ListingImageZoomActivity);
        // The zoom opens on the same photo, 2 of 2.
        assertTrue(app.screen(), app.screen().contains("2 / 2"));
    }

    @Test
    public void theCastButtonsReceiverShowsEachPhotoSwipedTo() {
        app.swipe("photosViewPager", "left");
        // Before a route is chosen there is no cast session, so swiping writes no cast line.
        assertFalse(app.screen(), app.screen().contains("-- cast:"));
        app.swipe("photosViewPager", "right");

        app.click("castButton");
        app.clickText("Living room TV");
        // (?s) lets .* cross lines, and the port is matched as \d+ because the local server's port
        // varies; the receiver shows photo 1 of 2 as soon as the route is picked.
        assertTrue(app.screen(), app.screen().matches("(?s).*-- cast: 1 / 2 http://127\\.0\\.0\\.1:\\d+/img/1001-1\\.png\n.*"));
        app.swipe("photosViewPager", "left");
        assertTrue(app.screen(), app.screen().matches("(?s).*-- cast: 2 / 2 http://127\\.0\\.0\\.1:\\d+/img/1001-2\\.png\n.*"));
        app.swipe("photosViewPager", "right");
        assertTrue(app.screen(), app.screen().matches("(?s).*-- cast: 1 / 2 http://127\\.0\\.0\\.1:\\d+/img/1001-1\\.png\n.*"));
    }

    @Test
    public void nextAndPreviousMoveAlongTheResults() {
        // Each press shows the next result in price order.
        app.click("nextListingButton");
        assertTrue(app.screen(), app.screen().contains("addressTextView: 1200 rue Saint-Alexandre, #805, Ville-Marie, Montreal, H3B 3H5"));
        app.click("nextListingButton");
        assertTrue(app.screen(), app.screen().contains("addressTextView: 212 avenue Laurier Est, Le Plateau-Mont-Royal, Montreal, H2T 1G3"));
        app.click("previousListingButton");
        app.click("previousListingButton");
        assertTrue(app.screen(), app.screen().contains(SHEET_1001));
        // On the first result the previous button is disabled, so moving back does not wrap
        // around.
        assertFalse(app.find("previousListingButton").isEnabled());
    }

    @Test
    public void theFavouriteIsClearedThenSetAgain() {
        // The listing starts as a favourite, so the popup offers removal. Each click on
        // favoritesLayout flips the status, and the next press shows the opposite label.
        pressFavourite();
        assertEquals("Remove from Favorites", dialogText("favoritesTextView"));
        app.click("favoritesLayout");
        pressFavourite();
        assertEquals("Add to Favorites", dialogText("favoritesTextView"));
        app.click("favoritesLayout");
        pressFavourite();
        assertEquals("Remove from Favorites", dialogText("favoritesTextView"));
        app.recreate(); // a rotation: the popup comes back with the listing's status
        assertEquals("Remove from Favorites", dialogText("favoritesTextView"));
    }

    @Test
    public void sharingByEmailOrTextHandsTheAppTheListingAndInAMessageOpensTheConversation() {
        app.clickText("Share");
        app.clickTextInDialog("Send by email");
        // app.outside holds the intent the app handed to another app; email uses ACTION_SENDTO
        // with the listing's street in the subject.
        Intent mail = app.outside;
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT), mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("4510 rue Saint-Denis"));

        app.clickText("Share");
        app.clickTextInDialog("Send by text message");
        String sms = app.outside.getStringExtra("sms_body");
        // The text body is street, city, price and a link to the listing on the local server, all
        // on one line.
        assertTrue(sms, sms.matches("4510 rue Saint-Denis, Montreal - \\$489,000 http://127\\.0\\.0\\.1:\\d+/listing/1001"));

        app.clickText("Share");
        app.clickTextInDialog("Send in a message");
        // Sending in a message stays inside the app and opens the conversation screen.
        assertTrue(app.current() instanceof NotesActivity);
        app.type("newNoteTextInputEditText", "Could we visit it?");
        assertTrue(app.find("text_input_end_icon").isShown()); // the send button a person sees
        app.click("text_input_end_icon");
        // The sent note then shows in the conversation.
        assertTrue(app.screen(), app.screen().contains("noteTextView: Could we visit it?"));
    }

    /** The heart is a check box that acts only on a press (a finger), not on a click from code. */
    private void pressFavourite() {
        View heart = app.find("favoriteButtonFragment");
        heart.setPressed(true);
        heart.performClick();
        // Releasing the press leaves the heart unpressed for the next call.
        heart.setPressed(false);
        // Lets the popup open before the caller reads its text.
        app.settle();
    }

    private String dialogText(String id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) app.find(id)).getText().toString();
    }
}
