package com.alsavia.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.Marker;
import com.alsavia.R;

import java.util.Random;

/**
 * Utility class for map markers (Google Maps)
 */
public class MapMarkerUtil {

    /**
     * The height of the map pin marker in DPs
     */
    public static final float MAP_MARKER_HEIGHT_DP = 35f;
	
	/**
	 * Duration of marker bounce
	 */
	private static final int MARKER_BOUNCE_DURATION = 500;

	/**
	 * The anchor x value for the marker bounce
	 */
    private static final float MARKER_ANCHOR_X = 0.5f;

    /**
	 * The amount by which this anchor's y value is lowered over the duration
	 */
    private static final float MARKER_BOUNCE_ANCHOR_Y = 0.1f;

    /**
     * Gets a bitmap of a school icon
     */
    public static Bitmap getSchoolMarkerBitmap(Context pContext) {
        return BitmapUtil.drawableToBitmap(ContextCompat.getDrawable(pContext, R.drawable.ic_map_marker_school));
    }

	/**
	 * The "bounce" animation for a map marker. Each marker starts after a random delay, so
	 * markers added at once animate at slightly different times.
	 */
	public static void animateMapMarkerWithBounce(final Marker pMarker) {
		// The marker stays hidden until its random delay has passed, so it does not show at rest
		// before bouncing.
		pMarker.setVisible(false);
		final Handler handler = new Handler();
		final long start;
		// Delay is from 0 to 999 ms, so markers added together start their bounce at different
		// times.
		final int delay = new Random().nextInt(1000) + 0;
		start = SystemClock.uptimeMillis() + delay;
		final Interpolator interpolator = new BounceInterpolator();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pMarker.setVisible(true);
				long elapsed = SystemClock.uptimeMillis() - start;
				// t goes from 1 down to 0 over MARKER_BOUNCE_DURATION; the clamp keeps it from
				// going negative once elapsed passes the duration.
				float t = Math.max(
						1 - interpolator.getInterpolation((float) elapsed / MARKER_BOUNCE_DURATION),
						0);
				// An anchor y above 1 lifts the pin by up to 10% of its height, falling back to 1,
				// where the pin tip sits on the point.
				pMarker.setAnchor(MARKER_ANCHOR_X, MARKER_BOUNCE_ANCHOR_Y * t + 1);
				if (t > 0.0) {
					// About 16 ms per frame, roughly 60 fps; the loop stops once t reaches 0.
					handler.postDelayed(this, 16);
				}
			}
		}, delay);
	}

}
