/*
 * Signs in as an agent, opens the map at zoom 18 on one parcel and opens the layers popup from its
 * button. The test checks that the flood zone and parcel buttons both show, that parcels start
 * selected, and that a click turns flood zones on. It then works out the map tile under the
 * centre, asks each layer's tile provider for it directly, and decodes the bytes as a 256 by 256
 * image. Last, a tap beside the centre must show the parcel's public record. overlay finds a layer
 * among the map's overlays through reflection.
 */
package com.alsavia.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import com.alsavia.R;
import com.alsavia.testing.AppDriver;
import com.alsavia.testing.AppRunner;
import com.alsavia.ui.contact.AgentApp;
import com.alsavia.ui.search.results.map.floodingzone.FloodZoneTileProvider;
import com.alsavia.ui.search.results.map.parcels.ParcelTileProvider;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileProvider;
import com.garvanor.AppNavicaAgent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An agent with the Realist features sees the parcels (on unless turned off) and turns on the flood zones
 * in the map's layers, their tiles load, and a tap on a parcel opens its public record.
 */
@RunWith(AppRunner.class)
@Config(application = AppNavicaAgent.class)
public class RealistLayersTest {
    /**
     * Stops the driver after the test, so the next test class starts with no app running.
     */
    @After public void tearDown() { AppDriver.stop(); }

    @Test public void floodZonesAndParcelsShowTheirTilesAndATappedParcelOpensItsPublicRecord() throws Exception {
        AppDriver app = AgentApp.signIn();
        GoogleMap map = MapSearchTest.openMap(app);
        LatLng parcel = new LatLng(45.556, -73.748); // 3345 boulevard Notre-Dame, Laval
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(parcel, 18));
        app.settle();
        app.click("layersFAB");
        // Robolectric's shadow application keeps the last popup window shown, so the popup is read
        // right after the click that opens it and before any other popup can replace it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View flood = popup.getContentView().findViewById(R.id.floodZoneButtonViewGroup);
        View parcels = popup.getContentView().findViewById(R.id.parcelsButtonViewGroup);
        assertEquals(View.VISIBLE, flood.getVisibility());
        assertEquals(View.VISIBLE, parcels.getVisibility());
        // Parcels are checked before any click, so this tests their default state alone.
        assertTrue("parcels show unless turned off", parcels.isSelected());
        flood.performClick();
        app.settle();
        assertTrue("flood zones turned on", flood.isSelected());
        assertTrue(app.screen(), app.screen().contains("Flood zones"));

        // The tile under the map's centre, as the map asks each visible layer for it.
        int zoom = (int) map.getCameraPosition().zoom;
        double n = Math.pow(2, zoom), lat = Math.toRadians(parcel.latitude);
        // This is the usual Web Mercator tile column: n = 2^18 = 262144 columns, and longitude
        // -73.748 gives (106.252 / 360) × 262144 ≈ 77370.3, so x = 77370.
        int x = (int) ((parcel.longitude + 180) / 360 * n);
        // Rows count from the north edge, so the latitude goes through the Mercator projection,
        // log(tan + sec), and is then flipped by 1 - ... / π.
        int y = (int) ((1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * n);
        for (Class<?> layer : new Class<?>[] {FloodZoneTileProvider.class, ParcelTileProvider.class}) {
            // overlay fails the test if the layer was never added to the map.
            TileOverlay overlay = overlay(map, layer);
            assertTrue(layer.getSimpleName(), overlay.isVisible());
            // The provider is called directly with the computed tile, so the check does not depend
            // on the map drawing anything.
            Tile tile = overlay.getTileProvider().getTile(x, y, zoom);
            // Both null and NO_TILE mean the provider had nothing for this tile, so either one
            // fails.
            assertTrue(layer.getSimpleName(), tile != null && tile != TileProvider.NO_TILE);
            // ImageIO.read returns null for bytes it cannot decode as an image, which the next
            // assertion catches.
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(tile.data));
            assertNotNull(layer.getSimpleName(), image);
            // Both layers must serve tiles of 256 pixels, the size the map lays tiles out at.
            assertEquals(256, image.getWidth());
            assertEquals(256, image.getHeight());
        }

        // A tap on the parcel, beside the listing's pin: its outline, then its public record.
        app.tap(45.5562, -73.7477);
        String screen = app.screen();
        // The owner and the assessed value of the record are matched by their text in the screen
        // dump.
        assertTrue(screen, screen.contains("-: Luc Gagnon"));
        assertTrue(screen, screen.contains("-: 541000"));
    }

    /**
     * Reads GoogleMap's private tileOverlays list through reflection and returns the first overlay
     * whose provider is an instance of the given class. It throws AssertionError when none
     * matches, so a missing layer reads as a failed check and not as an error.
     */
    private static TileOverlay overlay(GoogleMap map, Class<?> provider) throws Exception {
        Field f = GoogleMap.class.getDeclaredField("tileOverlays");
        f.setAccessible(true);
        for (Object o : (List<?>) f.get(map)) {
            if (provider.isInstance(((TileOverlay) o).getTileProvider())) return (TileOverlay) o;
        }
        throw new AssertionError("no layer of " + provider.getSimpleName());
    }
}
