/*
 * Both tests reach a listing's web edit page through openEditPage: agent sign-in, a two-number
 * search, the first listing's Edit dialog and its edit item. One checks the URL and text of the
 * web view, then saves and expects the listing with a success dialog. The other goes back, returns
 * to the results and opens the second listing, whose own details must show instead of the edit
 * page.
 */
package com.alsavia.ui.listingInfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.contact.AgentApp;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.garvanor.AppNavicaAgent;
import org.robolectric.annotation.Config;

/** An agent allowed to edit in Matrix opens the edit page of the link the web service gives for the listing, saves it or goes back. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class MatrixEditTest {
    @After
    public void tearDown() {
        AppDriver.stop();
    }

    /** agent1's listing 21345001 (with 21345002 in the results), its edit page opened from the listing's Edit. */
    private static AppDriver openEditPage() throws Exception {
        AppDriver app = AgentApp.signIn();
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345001");
        app.type("mlsNumber2TextInputEditText", "21345002");
        app.click("searchButton");
        app.clickText("4510 rue Saint-Denis, #3");
        app.clickText("Edit");
        app.clickTextInDialog("Edit in Matrix");
        return app;
    }

    @Test
    public void editInMatrixOpensTheListingsEditPageAndSavingReturnsToTheListing() throws Exception {
        AppDriver app = openEditPage();
        // Robolectric's WebView shadow records the last URL loaded; its end carries listing id
        // 1001 and the mobile flag.
        String url = shadowOf((WebView) app.find("matrixEditWebView")).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/edit?listingId=1001&mobile=1"));
        assertTrue(app.screen(), app.screen().contains("matrixEditWebView: Edit listing 21345001 4510 rue Saint-Denis, Montreal Asking price: $489,000 New asking price Save changes"));
        app.clickText("Save changes");
        String screen = app.screen();
        // Saving closes the web view and shows the listing again, identified by its MLS number.
        assertTrue(screen, !screen.contains("matrixEditWebView") && screen.contains("mlsNumberTextView: 21345001"));
        assertTrue(screen, screen.contains("-- dialog\n") && screen.contains("message: The property was updated."));
    }

    /** Back leaves the edit page for the listing; the next listing opened then shows its own details, not the edit page. */
    @Test
    public void backFromTheEditPageReturnsToTheListing() throws Exception {
        AppDriver app = openEditPage();
        app.back();
        assertTrue(app.screen(), !app.screen().contains("matrixEditWebView") && app.screen().contains("mlsNumberTextView: 21345001"));
        // The first back leaves the edit page for the listing; this one leaves the listing for the
        // results.
        app.back();
        app.clickText("212 avenue Laurier Est");
        assertTrue(app.screen(), !app.screen().contains("matrixEditWebView") && app.screen().contains("mlsNumberTextView: 21345002"));
    }
}
