package com.alsavia.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.alsavia.testing.AppDriver;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map's recenter button moves the camera to where the device is; the map search reuses the last area. */
@RunWith(RobolectricTestRunner.class)
public class MapRecenterTest {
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
    public void theRecenterButtonMovesTheMapToTheDevice() throws Exception {
        GoogleMap map = MapSearchTest.openMap(app);
        // The device: location allowed, and a GPS fix on the Plateau (the host keeps one location service a context).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.52);
        here.setLongitude(-73.58);
        shadowOf((LocationManager) app.current().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        app.click("recenterFAB");
        LatLng target = map.getCameraPosition().target;
        assertEquals(45.52, target.latitude, 1e-6);
        assertEquals(-73.58, target.longitude, 1e-6);
    }

    @Test
    public void theMapSearchOpenedAgainSearchesTheLastArea() throws Exception {
        MapSearchTest.openMap(app);
        app.moveMap(45.515, -73.575, 12);
        assertTrue(app.screen(), app.screen().contains("searchResultStatusTextView: 4 results"));

        app.clickText("Home");
        GoogleMap again = MapSearchTest.openMap(app); // a new map search: the board's whole area would be too large to search
        assertTrue(app.screen(), app.screen().contains("searchResultStatusTextView: 4 results"));
        // and the map shows that area again, not the board's
        assertEquals(45.515, again.getCameraPosition().target.latitude, 0.005);
        assertEquals(-73.575, again.getCameraPosition().target.longitude, 0.005);
        assertEquals(12, again.getCameraPosition().zoom, 0.5);
    }
}
