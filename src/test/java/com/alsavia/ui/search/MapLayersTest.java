/*
 * Opens the map tab and drives its layers popup, checking the map type buttons, the satellite and
 * traffic switches and the schools layer. The popup is read from Robolectric's record of the
 * latest PopupWindow, and its buttons are looked up in the popup's own content view by their
 * include ids through option. Markers and the map come from the helpers in SearchResultsTest and
 * MapSearchTest.
 */
package com.alsavia.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.alsavia.R;
import com.alsavia.testing.AppDriver;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;

/** The map's layers menu changes the map type and shows the traffic; it shows the schools. */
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
        // The layers menu is a PopupWindow outside the activity's view tree, so it is fetched from
        // Robolectric's record of the latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The map types' buttons show their word and picture under their heading.
        assertEquals("Map type", ((TextView) popup.getContentView().findViewById(R.id.mapTypeTextView)).getText().toString());
        // The ids and the words are paired by index: the button at types[i] must show words[i] and
        // a picture.
        int[] types = {R.id.defaultButtonViewGroup, R.id.satelliteButtonViewGroup, R.id.terrainButtonViewGroup};
        String[] words = {"Default", "Satellite", "Terrain"};
        for (int i = 0; i < types.length; i++) {
            assertEquals(words[i], ((TextView) option(popup, types[i]).findViewById(R.id.textView)).getText().toString());
            assertTrue(words[i], ((ImageView) option(popup, types[i]).findViewById(R.id.imageView)).getDrawable() != null);
        }
        // Satellite and traffic are clicked one after the other; traffic is a toggle kept apart
        // from the map type, so both must hold afterwards.
        option(popup, R.id.satelliteButtonViewGroup).performClick();
        option(popup, R.id.trafficButtonViewGroup).performClick();
        app.settle();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertTrue(map.isTrafficEnabled());
    }

    @Test
    public void theSchoolsToggleShowsTheSchoolsNearTheMapsCentre() throws Exception {
        GoogleMap map = MapSearchTest.openMap(app);
        // The camera is set before the schools layer is turned on, since the schools shown depend
        // on the map's centre.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(45.5245, -73.5812), 14)); // the Plateau, Montreal
        app.settle();
        app.click("layersFAB");
        option(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), R.id.schoolsButtonViewGroup).performClick();
        app.settle();
        List<String> titles = new ArrayList<>();
        // Titles of every marker on the map, listings included, are joined with line breaks so a
        // failure message lists all of them.
        for (Marker marker : SearchResultsTest.markers(app.current().getWindow().getDecorView())) titles.add(String.valueOf(marker.getTitle()));
        String all = String.join("\n", titles);
        // The two schools of the Plateau, not the one in Laval, 15 km away.
        assertTrue(all, all.contains("Ecole Saint-Denis du Plateau") && all.contains("Ecole secondaire Laurier"));
        assertTrue(all, !all.contains("Ecole Notre-Dame de Chomedey"));
    }

    /**
     * Looks the button up in the popup's content view, not the activity, because the popup is not
     * part of the activity's window.
     */
    private static View option(PopupWindow popup, int group) {
        return popup.getContentView().findViewById(group); // the included button's root, under the include's id
    }
}
