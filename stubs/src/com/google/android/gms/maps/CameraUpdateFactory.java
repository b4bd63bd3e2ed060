/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory of Google Play services Maps: camera
 * moves to a position, a zoom level, or to fit bounds in the map view (Web Mercator, see
 * Projection).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    static float clampZoom(double zoom) {
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate((current, width, height, padding) -> new CameraPosition(
                cameraPosition.target, clampZoom(cameraPosition.zoom), cameraPosition.tilt, cameraPosition.bearing));
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, width, height, padding) ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, width, height, padding) ->
                new CameraPosition(latLng, clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((current, width, height, padding) ->
                new CameraPosition(current.target, clampZoom(zoom), current.tilt, current.bearing));
    }

    /**
     * Fits the bounds in the map view less its padding and the given padding.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, width, height, mapPadding) -> {
            // Before layout, mapWidth and mapHeight fall back to the screen size, so this stub
            // fits the bounds to the screen where the real map throws because it has not been laid
            // out.
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0.");
            }
            return fit(current, bounds, width - mapPadding[0] - mapPadding[2] - 2 * padding,
                    height - mapPadding[1] - mapPadding[3] - 2 * padding);
        });
    }

    /**
     * Fits the bounds in a box of the given size less the given padding.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate((current, viewWidth, viewHeight, mapPadding) ->
                fit(current, bounds, width - 2 * padding, height - 2 * padding));
    }

    private static CameraPosition fit(CameraPosition current, LatLngBounds bounds, int width, int height) {
        double[] sw = Projection.toUnit(bounds.southwest);
        double[] ne = Projection.toUnit(bounds.northeast);
        double spanX = ne[0] - sw[0];
        if (spanX < 0) {
            spanX += 1.0;
        }
        double spanY = sw[1] - ne[1];
        LatLng center = Projection.fromUnit(sw[0] + spanX / 2.0, ne[1] + spanY / 2.0);
        double zoom = MAX_ZOOM;
        double unitPixels = Projection.worldSize(0);
        if (spanX > 0) {
            zoom = Math.min(zoom, log2(Math.max(1, width) / (spanX * unitPixels)));
        }
        if (spanY > 0) {
            zoom = Math.min(zoom, log2(Math.max(1, height) / (spanY * unitPixels)));
        }
        // Tilt and bearing are kept from the current camera, whereas the real bounds update gives
        // a tilt and a bearing of 0.
        return new CameraPosition(center, clampZoom(zoom), current.tilt, current.bearing);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
