/*
 * With a client access code, opens the listing found by one MLS number and checks three ways out
 * of it. The visible virtual tour button sends a view intent for the listing's preview page. A
 * document row hands the browser a URL whose page carries the document. The web module opens
 * inside the app in a web view.
 */
package com.alsavia.ui.listingInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.alsavia.testing.AppDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A listing with a virtual tour shows its button, which opens the tour's page in the browser; its web module and documents open their pages. */
@RunWith(RobolectricTestRunner.class)
public class VirtualTourTest {
    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void theVirtualTourOpensInTheBrowser() throws Exception {
        AppDriver app = AppDriver.signInWithAccessCode("JANE101");
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345003");
        app.click("searchButton");
        app.clickText("1200 rue Saint-Alexandre, #805");
        // Visibility is checked before the click, since code can still click a hidden view.
        assertEquals(View.VISIBLE, app.find("virtualTourButton").getVisibility());
        app.click("virtualTourButton");
        assertEquals(Intent.ACTION_VIEW, app.outside.getAction());
        // String.valueOf gives "null" for missing data, so the check fails instead of throwing.
        assertTrue(String.valueOf(app.outside.getData()), String.valueOf(app.outside.getData()).endsWith("/preview?listingId=1003"));
        // Its documents open in the browser; its web module in the app.
        assertTrue(app.screen(), app.screen().contains("descriptionTextView: Seller's declaration\nsizeTextView: 240 KB"));
        app.clickText("Seller's declaration");
        // The page at the handed-out URL, read with AppDriver.page, must carry the document's
        // heading and the listing's MLS number.
        assertTrue(AppDriver.page(String.valueOf(app.outside.getData())).contains("<h2>Seller's declaration</h2><p>1200 rue Saint-Alexandre, Montreal, MLS 21345003"));
        app.clickText("Neighbourhood guide");
        // Unlike the documents, the web module opens in the app, so its text is read from the
        // screen.
        assertTrue(app.screen(), app.screen().contains("web_web_view: Neighbourhood guide 1200 rue Saint-Alexandre, Montreal Schools, parks"));
    }
}
