/*
 * Drives the agent app through a contact's cart. The first test opens the add-to-cart picker for
 * one listing id, picks a contact and a cart, then removes the listing again from the contact's
 * cart screens. The second test calls the cart repository directly for a cart the server no longer
 * holds. Both start from AgentApp.signIn. The first test traces the change on screen text: the
 * contact's listing count goes from 2 to 3 on adding and back to 2 on deleting.
 */
package com.alsavia.ui.contact.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.alsavia.R;
import com.alsavia.repository.CartRepository;
import com.quanelor.data.FetchDataError;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.contact.AgentApp;
import com.alsavia.ui.contact.cart.addtocart.AddToCartContactPickerActivity;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/** A contact's cart gets a listing (the picker as a listing list's add-to-cart starts it, back from its cart step to its contacts) and loses it. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class CartJobsTest {
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void cartGetsAListingAndLosesIt() throws Exception {
        AppDriver app = AgentApp.signIn();
        // The picker takes listing ids as a string array list extra; with one id here, the cart
        // gains exactly one listing.
        Intent picker = new Intent(app.current(), AddToCartContactPickerActivity.class)
                .putStringArrayListExtra("listingIds", new ArrayList<>(List.of("1005")));
        app.current().startActivity(picker);
        app.settle();
        app.clickText("● Jane Doe");
        assertTrue(app.screen(), app.screen().contains("listingCountTextView: 2 listings"));
        app.back(); // from the cart step, back to the contact list
        app.clickText("● Jane Doe");
        app.clickText("Plateau condos");
        // Choosing the cart finishes the picker and returns to the main screen, which is how the
        // add is confirmed.
        assertTrue(app.screen(), app.current() instanceof MainActivity);

        app.clickText("Contacts");
        while (!(app.current() instanceof MainActivity)) app.back();
        app.clickText("● Jane Doe");
        app.clickText("3 listings 1 cart");
        app.clickText("Plateau condos");
        assertTrue(app.screen(), app.screen().contains("3345 boulevard Notre-Dame"));
        // The first delete puts the cart into selection mode; the listing is then ticked, and the
        // second delete removes it.
        shadowOf(app.current()).clickMenuItem(R.id.menu_delete);
        app.settle();
        app.clickText("3345 boulevard Notre-Dame");
        app.click("menu_delete");
        assertTrue(app.screen(), !app.screen().contains("3345 boulevard Notre-Dame"));
        app.back();
        assertTrue(app.screen(), app.screen().contains("listingCountTextView: 2 listings"));
    }

    /** The full lookup of a cart that the service no longer holds (deleted elsewhere) ends in an error. */
    @Test public void aCartGoneFromTheServiceEndsInAnError() throws Exception {
        AppDriver app = AgentApp.signIn();
        List<FetchDataError> errors = new ArrayList<>();
        // Kotlin function types called from Java must return Unit, hence Unit.INSTANCE; the
        // success lambda ignores the cart and the error lambda records each error.
        new CartRepository().loadContactCartFull("101", "999", cart -> Unit.INSTANCE, e -> { errors.add(e); return Unit.INSTANCE; });
        app.settle();
        // Exactly one: the error callback runs once, and a success alone would leave the list
        // empty.
        assertEquals(1, errors.size());
    }
}
