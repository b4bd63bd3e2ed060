/*
 * Checks that two results in one building are drawn as one map pin, and that tapping it opens a
 * screen listing both. Each test signs in first and stops the driver afterwards. The test opens
 * the map search, moves the camera, and counts the results and markers. It then taps the pin's
 * position and inspects the screen that opens.
 */
package com.alsavia.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.alsavia.testing.AppDriver;
import com.alsavia.ui.search.results.MultiListingsActivity;
import com.google.android.gms.maps.model.Marker;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Two units of one building share one map pin, which opens the list of both. */
@RunWith(RobolectricTestRunner.class)
public class MultiPinTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.signInWithAccessCode("JANE101");
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void theBuildingsPinOpensItsTwoListings() throws Exception {
        MapSearchTest.openMap(app);
        app.moveMap(46.809, -71.223, 16);
        assertTrue(app.screen(), app.screen().contains("searchResultStatusTextView: 2 results"));
        View decor = app.current().getWindow().getDecorView();
        List<Marker> markers = SearchResultsTest.markers(decor);
        // Two results but one marker shows that listings sharing a building are merged into a
        // single pin.
        assertEquals(1, markers.size());

        // A tap on the pin's anchor point, once the pin has landed.
        app.tap(markers.get(0).getPosition().latitude, markers.get(0).getPosition().longitude);
        String screen = app.screen();
        assertTrue(screen, app.current() instanceof MultiListingsActivity);
        assertTrue(screen, screen.contains("2 listings") && screen.contains("700 rue Saint-Jean, #204") && screen.contains("700 rue Saint-Jean, #501"));
        // Splitting on the label yields one more piece than it has occurrences, so two address
        // rows give three pieces and a count of 2.
        assertEquals(screen, 2, screen.split("addressTextView: ").length - 1);
    }
}
