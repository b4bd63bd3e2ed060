/*
 * Marks a listing as a favourite in the client app entered without a code, then enters an agent
 * code and checks that the favourites screen lists it. The first test needs the local server
 * started before launch. It presses the heart the same way ListingInfoTest.pressFavourite does.
 * The second test checks that the local favourites table stores a listing id once, even when it is
 * added twice.
 */
package com.alsavia.ui.listingInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.alsavia.database.DatabaseHelper;
import com.alsavia.testing.AppDriver;
import com.alsavia.ui.agent.listing.LinkedListingActivity;
import com.alsavia.ui.message.WebMessageActivity;
import com.quanelor.data.listing.FavoriteStatusType;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A favourite kept on the device without a code goes to the server when the client signs in with a code. */
@RunWith(RobolectricTestRunner.class)
public class ExportLocalFavoritesTest {
    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void aFavouriteKeptWithoutACodeIsAmongTheFavouritesAfterSignIn() throws Exception {
        AppDriver.startServer();
        AppDriver app = new AppDriver();
        app.launch();
        // Enters the app with no agent code, so the favourite is kept only on the device.
        app.click("noCodeButton");
        app.pastTourAndNews();
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345005");
        app.click("searchButton");
        app.clickText("3345 boulevard Notre-Dame");
        // The heart reacts to a press, not to a plain click from code, so the press state wraps
        // performClick.
        View heart = app.find("favoriteButtonFragment");
        heart.setPressed(true);
        heart.performClick();
        heart.setPressed(false);
        // Lets the favourite popup open before its layout is clicked.
        app.settle();
        app.click("favoritesLayout");

        // The app opened again from its launcher, then a code entered from its More menu.
        app.launch();
        while (app.current() instanceof WebMessageActivity) app.back();
        app.clickText("More");
        app.clickText("Enter a new agent code");
        app.type("login_public_code_field", "JANE101");
        app.click("login_public_validate");
        while (app.current() instanceof WebMessageActivity) app.back();
        app.clickText("Favorites");
        assertTrue(app.screen(), app.current() instanceof LinkedListingActivity);
        assertTrue(app.screen(), app.screen().contains("addressTextView: 3345 boulevard Notre-Dame"));
        // This listing was never favourited in this test, so it comes from the account behind the
        // code; both listings must show together.
        assertTrue(app.screen(), app.screen().contains("addressTextView: 4510 rue Saint-Denis, #3"));
    }

    @Test
    public void aListingKeptTwiceWithoutACodeIsOneFavourite() {
        DatabaseHelper db = DatabaseHelper.getInstance();
        db.createFavorites(List.of("1001"), FavoriteStatusType.FAVORITE);
        db.createFavorites(List.of("1001"), FavoriteStatusType.FAVORITE);
        // The second call adds no row, so the list holds the id once.
        assertEquals(List.of("1001"), db.getFavorites(FavoriteStatusType.FAVORITE));
    }
}
