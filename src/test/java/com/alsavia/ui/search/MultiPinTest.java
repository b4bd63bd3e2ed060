package com.alsavia.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.alsavia.testing.AppDriver;
import com.alsavia.ui.search.results.MultiListingsActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 36: two units of one building share one map pin, which opens the list of both. */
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
        GoogleMap map = MapSearchTest.openMap(app);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(46.809, -71.223), 16));
        app.settle();
        assertTrue(app.screen(), app.screen().contains("searchResultStatusTextView: 2 results"));
        View decor = app.current().getWindow().getDecorView();
        List<Marker> markers = SearchResultsTest.markers(decor);
        assertEquals(1, markers.size());

        // A tap on the pin's anchor point, once the pin has landed.
        app.tap(markers.get(0).getPosition().latitude, markers.get(0).getPosition().longitude);
        String screen = app.screen();
        assertTrue(screen, app.current() instanceof MultiListingsActivity);
        assertTrue(screen, screen.contains("2 listings") && screen.contains("700 rue Saint-Jean, #204") && screen.contains("700 rue Saint-Jean, #501"));
        assertEquals(screen, 2, screen.split("addressTextView: ").length - 1);
    }

    /** Taps the map's view under decor where it shows the position, as a finger does. */
    static void tap(View decor, LatLng position) throws Exception {
        View mapView = mapView(decor);
        Point p = MapSearchTest.map(mapView).getProjection().toScreenLocation(position);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, action, p.x, p.y, 0);
            mapView.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static View mapView(View v) {
        if (v instanceof MapView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View m = mapView(((ViewGroup) v).getChildAt(i));
                if (m != null) return m;
            }
        }
        return null;
    }
}
