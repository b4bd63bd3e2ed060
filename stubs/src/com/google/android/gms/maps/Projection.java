/*
 * Stand-in for com.google.android.gms.maps.Projection of Google Play services Maps: converts
 * between map coordinates and the pixels of the map view, in the Web Mercator projection with
 * 256 dp tiles (the map's own), at one camera position. The camera target is at the centre of
 * the view less its padding, and the visible region is the view less its padding; bearing and
 * tilt are not drawn.
 */
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    static final double MAX_LATITUDE = 85.05112878;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final int[] padding;

    Projection(CameraPosition camera, int width, int height, int[] padding) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.padding = padding.clone();
    }

    /**
     * Width in pixels of the whole world at a zoom level.
     */
    static double worldSize(double zoom) {
        return 256.0 * Resources.getSystem().getDisplayMetrics().density * Math.pow(2.0, zoom);
    }

    /**
     * x and y in [0, 1) of a point on the world map, y growing southwards.
     */
    static double[] toUnit(LatLng latLng) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latLng.latitude));
        double sin = Math.sin(Math.toRadians(lat));
        double x = latLng.longitude / 360.0 + 0.5;
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new double[]{x, y};
    }

    static LatLng fromUnit(double x, double y) {
        double lng = (x - 0.5) * 360.0;
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }

    private double centerX() {
        return padding[0] + (width - padding[0] - padding[2]) / 2.0;
    }

    private double centerY() {
        return padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    public Point toScreenLocation(LatLng location) {
        double size = worldSize(camera.zoom);
        double[] target = toUnit(camera.target);
        double[] point = toUnit(location);
        double dx = point[0] - target[0];
        // The shortest way round the world
        dx -= Math.round(dx);
        return new Point((int) Math.round(centerX() + dx * size),
                (int) Math.round(centerY() + (point[1] - target[1]) * size));
    }

    public LatLng fromScreenLocation(Point point) {
        double size = worldSize(camera.zoom);
        double[] target = toUnit(camera.target);
        double y = target[1] + (point.y - centerY()) / size;
        return fromUnit(target[0] + (point.x - centerX()) / size, Math.max(0.0, Math.min(1.0, y)));
    }

    /**
     * The part of the map inside the padding, as on the real map.
     */
    public VisibleRegion getVisibleRegion() {
        int left = padding[0];
        int top = padding[1];
        int right = width - padding[2];
        int bottom = height - padding[3];
        LatLng farLeft = fromScreenLocation(new Point(left, top));
        LatLng farRight = fromScreenLocation(new Point(right, top));
        LatLng nearLeft = fromScreenLocation(new Point(left, bottom));
        LatLng nearRight = fromScreenLocation(new Point(right, bottom));
        LatLngBounds bounds = new LatLngBounds(new LatLng(nearLeft.latitude, farLeft.longitude),
                new LatLng(farRight.latitude, nearRight.longitude));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
