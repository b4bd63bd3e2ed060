/*
 * Stand-in for com.google.android.gms.maps.model.Polygon of Google Play services Maps: a closed
 * shape on the stand-in map.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon extends MapObject {
    /**
     * Fixed once built here; the real Polygon can change its points and colours after it is added.
     */
    private final List<LatLng> points;
    private final int strokeColor;
    private final int fillColor;
    private final float strokeWidth;

    public Polygon(PolygonOptions options, Host host) {
        super(host);
        points = new ArrayList<>(options.points);
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
        strokeWidth = options.strokeWidth;
    }

    /**
     * A copy of the vertices; like the map's own polygons, the outline is closed: the first point
     * is repeated at the end when the points given did not already end with it.
     */
    public List<LatLng> getPoints() {
        List<LatLng> closed = new ArrayList<>(points);
        if (!closed.isEmpty() && !closed.get(0).equals(closed.get(closed.size() - 1))) {
            closed.add(closed.get(0));
        }
        return closed;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
