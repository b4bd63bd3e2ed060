package com.alsavia.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import com.alsavia.R;
import com.alsavia.testing.AppDriver;
import com.google.android.gms.maps.GoogleMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 31: the map's layers menu changes the map type and shows the traffic. */
@RunWith(RobolectricTestRunner.class)
public class MapLayersTest {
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
    public void theLayersMenuShowsSatelliteImagesAndTraffic() throws Exception {
        GoogleMap map = MapSearchTest.openMap(app);
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
        app.click("layersFAB");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        option(popup, R.id.satelliteButtonViewGroup).performClick();
        option(popup, R.id.trafficButtonViewGroup).performClick();
        app.settle();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertTrue(map.isTrafficEnabled());
    }

    private static View option(PopupWindow popup, int group) {
        return popup.getContentView().findViewById(group); // the included button's root, under the include's id
    }
}
