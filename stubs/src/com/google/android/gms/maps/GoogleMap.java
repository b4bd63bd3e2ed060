/*
 * Stand-in for com.google.android.gms.maps.GoogleMap of Google Play services Maps, which needs
 * Play services at run time (absent here). It keeps the camera, the map's shapes and listeners of
 * a MapView: camera moves take effect at once and are followed, as on the real map, by the
 * camera-move and (posted) camera-idle callbacks; the MapView draws the shapes on a plain
 * background and turns taps into marker and map clicks. No map imagery or tiles are drawn.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapObject;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap implements MapObject.Host {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final int[] padding = new int[4];
    private CameraPosition camera;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private boolean buildingsEnabled = true;

    final List<Marker> markers = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<TileOverlay> tileOverlays = new ArrayList<>();

    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapLoadedCallback onMapLoadedCallback;
    private boolean loaded;
    private final Runnable cameraIdle = this::cameraIdle;

    GoogleMap(MapView mapView, CameraPosition camera) {
        this.mapView = mapView;
        this.camera = camera != null ? camera : new CameraPosition(new LatLng(0, 0), CameraUpdateFactory.MIN_ZOOM, 0, 0);
    }

    // region camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.mapWidth(), mapView.mapHeight(), padding);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.move.apply(camera, mapView.mapWidth(), mapView.mapHeight(), padding);
        cameraMoved();
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        // The camera jumps at once instead of animating as on the real map; onFinish is posted
        // after the idle callback, and onCancel is never called.
        moveCamera(update);
        if (callback != null) {
            handler.post(callback::onFinish);
        }
    }

    /**
     * The camera moved: the move listener is told now, the idle listener once the move is over.
     */
    void cameraMoved() {
        mapView.invalidate();
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
        // One idle call after a series of moves (a drag), as on the real map
        handler.removeCallbacks(cameraIdle);
        handler.post(cameraIdle);
    }

    private void cameraIdle() {
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    /**
     * First shown: the map is loaded and its camera idle.
     */
    void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        // The real callback waits until the map has rendered; this one fires on the next main-loop
        // turn after the first getMapAsync answer, with an idle call straight after it.
        handler.post(() -> {
            if (onMapLoadedCallback != null) {
                onMapLoadedCallback.onMapLoaded();
            }
            handler.removeCallbacks(cameraIdle);
            cameraIdle();
        });
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    // endregion

    // region shapes

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, this);
        polygons.add(polygon);
        mapView.invalidate();
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, this);
        polylines.add(polyline);
        mapView.invalidate();
        return polyline;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options, this);
        // Tile overlays are kept but never drawn, and adding one does not redraw the view.
        tileOverlays.add(overlay);
        return overlay;
    }

    public void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
        tileOverlays.clear();
        mapView.invalidate();
    }

    @Override
    public void onChanged(MapObject object) {
        mapView.invalidate();
    }

    @Override
    public void onRemoved(MapObject object) {
        markers.remove(object);
        polygons.remove(object);
        polylines.remove(object);
        tileOverlays.remove(object);
        mapView.invalidate();
    }

    // endregion

    // region clicks

    /**
     * A tap on the map view: the topmost visible marker whose icon holds the point gets it, else
     * the map.
     */
    void click(int x, int y) {
        Marker hit = mapView.markerAt(x, y);
        if (hit != null) {
            if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(hit)) {
                // With no listener, or one that returns false, the camera only jumps to the
                // marker; the real map also animates there and opens the marker's info window.
                moveCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
            }
        } else if (onMapClickListener != null) {
            onMapClickListener.onMapClick(getProjection().fromScreenLocation(new android.graphics.Point(x, y)));
        }
    }

    // endregion

    // region settings and listeners

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Stored only: no location layer is drawn and no location permission is checked, whereas
        // the real map throws SecurityException without that permission.
        myLocationEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /**
     * The stand-in shows no info windows, so this listener is never called.
     */
    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
    }

    // endregion
}
