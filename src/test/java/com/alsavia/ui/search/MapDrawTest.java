/*
 * Signs in, opens the map search and frames downtown at zoom 12. It then draws a rectangle with
 * touch events sent to the map's wrapper layout and checks that the results drop from four to two.
 * touch turns each coordinate into a screen point through the map's projection, so the shape
 * follows the map as it is framed. wrapper finds the layout that takes the drawing gestures.
 */
package com.alsavia.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.alsavia.testing.AppDriver;
import com.alsavia.ui.search.results.map.MapWrapperLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A shape drawn with a finger on the map searches the listings inside it. */
@RunWith(RobolectricTestRunner.class)
public class MapDrawTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = AppDriver.signInWithAccessCode("JANE101");
    }

    @After
    public void tearDown() {
        AppDriver.stop();
    }

    /** Downtown shows four listings; a shape around the Plateau's two leaves out Ville-Marie's. */
    @Test
    public void aShapeDrawnOnTheMapSearchesInsideIt() throws Exception {
        GoogleMap map = MapSearchTest.openMap(app);
        View decor = app.current().getWindow().getDecorView();
        app.moveMap(45.515, -73.575, 12);
        assertTrue(app.screen(), app.screen().contains("searchResultStatusTextView: 4 results"));

        // Drawing starts from the draw button, which must be visible.
        assertEquals(View.VISIBLE, app.find("drawFAB").getVisibility());
        app.click("drawFAB");
        View wrapper = wrapper(decor);
        // Five corners, with the last equal to the first, so the path closes.
        double[][] corners = {{45.535, -73.590}, {45.535, -73.570}, {45.518, -73.570}, {45.518, -73.590}, {45.535, -73.590}};
        touch(wrapper, map, MotionEvent.ACTION_DOWN, corners[0][0], corners[0][1]);
        for (int i = 1; i < corners.length; i++) {
            // Each edge is cut into five moves. For example, the first edge's longitude goes from
            // -73.590 to -73.570, so step 1 gives -73.590 + 0.020 × 1 / 5 = -73.586.
            for (int step = 1; step <= 5; step++) {
                touch(wrapper, map, MotionEvent.ACTION_MOVE, corners[i - 1][0] + (corners[i][0] - corners[i - 1][0]) * step / 5,
                        corners[i - 1][1] + (corners[i][1] - corners[i - 1][1]) * step / 5);
            }
        }
        // Lifting at the first corner ends the gesture.
        touch(wrapper, map, MotionEvent.ACTION_UP, corners[0][0], corners[0][1]);
        app.settle();
        String screen = app.screen();
        assertTrue(screen, screen.contains("searchResultStatusTextView: 2 results"));
        // The map shows one marker for each of the two results.
        assertEquals(2, SearchResultsTest.markers(decor).size());
    }

    private static void touch(View wrapper, GoogleMap map, int action, double lat, double lng) {
        // Screen pixels for the coordinate under the map's current camera.
        Point p = map.getProjection().toScreenLocation(new LatLng(lat, lng));
        long now = SystemClock.uptimeMillis();
        // The down time and event time are the same instant, and 0 is no meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, p.x, p.y, 0);
        wrapper.dispatchTouchEvent(event);
        // Returns the event to the system pool once it has been dispatched.
        event.recycle();
    }

    /**
     * Depth-first search that returns the first MapWrapperLayout in child order, or null if there
     * is none.
     */
    private static View wrapper(View v) {
        if (v instanceof MapWrapperLayout) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View w = wrapper(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
