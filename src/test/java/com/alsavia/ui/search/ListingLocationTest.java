/*
 * Opens one listing's sheet by MLS number, then checks that its map button shows a single pin with
 * the camera on that listing, and that its Street View button opens the Street View screen for its
 * address. The map and its markers are reached through helpers in MapSearchTest and
 * SearchResultsTest that search the window's view tree.
 */
package com.alsavia.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alsavia.testing.AppDriver;
import com.alsavia.ui.search.results.PinViewerMapActivity;
import com.alsavia.ui.search.results.StreetViewActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A listing's location on the full map, and its Street View, from the map module of its sheet. */
@RunWith(RobolectricTestRunner.class)
public class ListingLocationTest {
    private AppDriver app;

    /**
     * Every test starts on the sheet of the listing found by its MLS number; the address clicked
     * is that listing's row in the results.
     */
    @Before
    public void setUp() throws Exception {
        app = AppDriver.signInWithAccessCode("JANE101");
        app.clickText("MLS number search");
        app.type("mlsNumber1TextInputEditText", "21345001");
        app.click("searchButton");
        app.clickText("4510 rue Saint-Denis, #3");
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void theListingsPinShowsOnTheMapAndItsStreetViewIsAsked() throws Exception {
        app.click("showOnMapButton");
        assertTrue(app.screen(), app.current() instanceof PinViewerMapActivity);
        // Exactly one marker, this listing's pin, counted over the whole decor view of the map
        // screen.
        assertEquals(1, SearchResultsTest.markers(app.current().getWindow().getDecorView()).size());
        // the map is centred on the listing (45.5245, -73.5812), not on the board's area
        com.google.android.gms.maps.model.LatLng target = MapSearchTest.map(app.current().getWindow().getDecorView()).getCameraPosition().target;
        // A tolerance of 1e-3 degrees, about 110 m of latitude, lets the camera sit near the pin
        // rather than exactly on it.
        assertEquals(45.5245, target.latitude, 1e-3);
        assertEquals(-73.5812, target.longitude, 1e-3);
        // Back to the sheet, where the Street View button is.
        app.back();
        app.click("showStreetViewButton");
        String screen = app.screen();
        // The maps stand-in has no imagery: the app says so for the listing's address.
        assertTrue(screen, app.current() instanceof StreetViewActivity && screen.contains("4510 rue Saint-Denis")
                && screen.contains("Street view is not available for this address."));
    }
}
