/*
 * Stand-in for com.google.android.gms.maps.MapView of Google Play services Maps, which needs Play
 * services at run time (absent here). getMapAsync answers (posted, as on a device) with a
 * GoogleMap stand-in that starts at the options' camera. The view draws the map's polygons, lines
 * and markers on a plain background, pans the camera when dragged and turns taps into marker or
 * map clicks. Before it is laid out, the map takes the screen's size.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends FrameLayout {
    private static final int BACKGROUND = Color.rgb(232, 229, 222);

    private final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, (GoogleMapOptions) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Map attributes in the layout XML are not read, unlike the real view, so the map starts
        // at the default camera.
        map = new GoogleMap(this, null);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public MapView(Context context, GoogleMapOptions options) {
        super(context);
        map = new GoogleMap(this, options != null ? options.getCamera() : null);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onMapReady(map);
            map.load();
        });
    }

    // region lifecycle (nothing to do for the stand-in)

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    // endregion

    /** Like the map of Play services, the view takes the space its parent gives it, even where it is laid out to wrap. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    int mapWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int mapHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The topmost visible marker whose icon covers the point, or null.
     */
    Marker markerAt(int x, int y) {
        Projection projection = map.getProjection();
        List<Marker> markers = sortedMarkers();
        Collections.reverse(markers);
        for (Marker marker : markers) {
            if (!marker.isVisible()) {
                continue;
            }
            int[] box = iconBox(projection, marker);
            if (box[0] <= x && x <= box[2] && box[1] <= y && y <= box[3]) {
                return marker;
            }
        }
        return null;
    }

    private List<Marker> sortedMarkers() {
        List<Marker> markers = new ArrayList<>(map.markers);
        Collections.sort(markers, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        return markers;
    }

    /**
     * left, top, right, bottom of a marker's icon (a 24 dp square without icon).
     */
    private int[] iconBox(Projection projection, Marker marker) {
        Point p = projection.toScreenLocation(marker.getPosition());
        Bitmap icon = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        int w = icon != null ? icon.getWidth() : size;
        int h = icon != null ? icon.getHeight() : size;
        int left = Math.round(p.x - marker.getAnchorU() * w);
        int top = Math.round(p.y - marker.getAnchorV() * h);
        return new int[]{left, top, left + w, top + h};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND);
        Projection projection = map.getProjection();
        for (Polygon polygon : map.polygons) {
            Path path = path(projection, polygon.getPoints());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.getStrokeWidth());
            paint.setColor(polygon.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        for (Polyline polyline : map.polylines) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polyline.getWidth());
            paint.setColor(polyline.getColor());
            canvas.drawPath(path(projection, polyline.getPoints()), paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : sortedMarkers()) {
            if (!marker.isVisible()) {
                continue;
            }
            int[] box = iconBox(projection, marker);
            if (marker.getIcon() != null) {
                canvas.drawBitmap(marker.getIcon().getBitmap(), box[0], box[1], null);
            } else {
                // A marker without an icon shows as a red disc filling its 24 dp box, not the real
                // default pin.
                paint.setColor(Color.RED);
                canvas.drawCircle((box[0] + box[2]) / 2f, (box[1] + box[3]) / 2f, (box[2] - box[0]) / 2f, paint);
            }
        }
    }

    private static Path path(Projection projection, List<LatLng> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        return path;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger drags and taps are handled: no pinch zoom, double-tap zoom, rotation or
        // tilt as on the real map.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The point under the finger follows it: the centre moves the other way
                    Projection projection = map.getProjection();
                    Point center = projection.toScreenLocation(map.getCameraPosition().target);
                    center.offset(Math.round(lastX - event.getX()), Math.round(lastY - event.getY()));
                    map.moveCamera(CameraUpdateFactory.newLatLng(projection.fromScreenLocation(center)));
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    map.click(Math.round(event.getX()), Math.round(event.getY()));
                }
                return true;
            default:
                return true;
        }
    }
}
