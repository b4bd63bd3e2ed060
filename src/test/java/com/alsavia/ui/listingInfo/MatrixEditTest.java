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

/** Job 50: an agent allowed to edit in Matrix opens the edit page of the link the web service gives for the listing. */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class MatrixEditTest {
    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void editInMatrixOpensTheListingsEditPage() throws Exception {
        AppDriver app = AgentApp.signIn();
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345001");
        app.click("searchButton");
        app.clickText("4510 rue Saint-Denis, #3");
        app.clickText("Edit");
        app.clickTextInDialog("Edit in Matrix");
        String url = shadowOf((WebView) app.find("matrixEditWebView")).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/edit?listingId=1001&mobile=1"));
        assertTrue(app.screen(), app.screen().contains("matrixEditWebView: Edit listing 21345001 4510 rue Saint-Denis, Montreal Asking price: $489,000"));
    }
}
