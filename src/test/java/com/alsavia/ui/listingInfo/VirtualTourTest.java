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

/** Job 53: a listing with a virtual tour shows its button, which opens the tour's page in the browser. */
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
        assertEquals(View.VISIBLE, app.find("virtualTourButton").getVisibility());
        app.click("virtualTourButton");
        assertEquals(Intent.ACTION_VIEW, app.outside.getAction());
        assertTrue(String.valueOf(app.outside.getData()), String.valueOf(app.outside.getData()).endsWith("/preview?listingId=1003"));
    }
}
