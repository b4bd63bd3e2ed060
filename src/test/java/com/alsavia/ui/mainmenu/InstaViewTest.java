/*
 * Tests the InstaView button in the client app, with the device's position set through
 * Robolectric's location manager shadow. The app asks the Play services fused provider for its
 * last location, so FusedLocationShadow replaces LocationServices and the fused client answers
 * with the GPS provider's last known location; moving the simulated location then moves what the
 * app sees. The test grants fine location, simulates a position and clicks, first beside one
 * listing, then where several are near.
 */
package com.alsavia.ui.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import com.alsavia.testing.AppDriver;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.search.results.SearchResultsActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * In the client app: InstaView finds the listing within about 125 m of where the device is, and shows it in a
 * sheet that Back closes; where several are near, its results list only the active ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InstaViewTest.FusedLocationShadow.class)
public class InstaViewTest {
    /**
     * The host's Play services location: on a device they fuse the device's providers; here the fused last location
     * is the last one that the host's location manager (the device's) has.
     */
    @Implements(LocationServices.class)
    public static class FusedLocationShadow {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            // The application's own location manager, the same one that the test feeds through
            // simulateLocation.
            LocationManager manager = activity.getApplicationContext().getSystemService(LocationManager.class);
            // A dynamic proxy implements the client interface and answers only the one call the
            // app needs.
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        // Only getLastLocation with no arguments is answered, since a proxy gets
                        // null args for a call without arguments; any other method or overload
                        // throws, naming the method.
                        if (!method.getName().equals("getLastLocation") || args != null) throw new UnsupportedOperationException(method.getName());
                        // Tasks.forResult gives an already completed task, so the app's listener
                        // receives the location at once; it is null if no location was simulated.
                        return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                    });
        }
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    @Test
    public void instaViewShowsTheListingBesideTheDevice() throws Exception {
        AppDriver app = AppDriver.signInWithAccessCode("JANE101");
        // The device is downtown, a few steps from one of the service's listings, and its user lets the app know where.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.5043);
        here.setLongitude(-73.5695);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // GPS is enabled, then given a last known location, which the proxy above returns to the
        // app.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);

        app.click("instaViewButton");
        String screen = app.screen();
        assertTrue(screen, screen.contains("1200 rue Saint-Alexandre"));
        // Back closes the listing's sheet, over the main menu.
        app.back();
        // Back hides the sheet but does not finish MainActivity, and STATE_HIDDEN confirms that
        // the sheet took the Back.
        assertTrue(app.current() instanceof MainActivity && !app.current().isFinishing());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.from(app.find("bottomSheet")).getState());

        // In old Quebec, two active listings and an expired one share a building: the results list the active ones.
        here.setLatitude(46.809);
        here.setLongitude(-71.223);
        // The same Location object is moved and simulated again, so the second click reads the new
        // position.
        shadowOf(manager).simulateLocation(here);
        app.click("instaViewButton");
        // With several listings near, the app opens SearchResultsActivity instead of a sheet, and
        // leaving out the expired one gives 2 results.
        assertTrue(app.screen(), app.current() instanceof SearchResultsActivity && app.screen().contains("searchResultStatusTextView: 2 results"));
    }
}
