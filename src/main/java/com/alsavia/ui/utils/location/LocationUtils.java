package com.alsavia.ui.utils.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.alsavia.R;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;

public class LocationUtils {

    /**
     * Milliseconds: a network fix must be more than 9 seconds newer than the GPS fix to be
     * preferred.
     */
    private static final long GPS_WAIT_TIME = 9000L;

    /**
     * The constants for calculus. Long/lat is in degrees. Distance in meters.
     */
    private static final int DEGREE_DISTANCE_AT_EQUATOR = 111329; // measured in meter

    /**
     * A mean radius a little below the equatorial one, so results can differ slightly from
     * Location.distanceTo.
     */
    private static final double EARTH_RADIUS_IN_METERS = 6366000.0;

    /**
     * Constants for pixel calculations.
     * Ignore the lat/long.
     */
    private static final int GOOGLE_MAP_GLOBE_WIDTH_DP = 256; // dp at zoom level 0
    /**
     * Upper cap for the computed zoom levels.
     */
    private static final int GOOGLE_MAP_ZOOM_MAX = 21;

    /**
     * Is location active.
     *
     * @param context   Used for caller
     * @return true iff active
     */
    public static boolean isLocationActive(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled, networkEnabled;

        gpsEnabled = false;
        // Provider queries can throw on some devices; each is caught on its own so one failure
        // still lets the other count.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        networkEnabled = false;
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        return gpsEnabled || networkEnabled;
    }

    /**
     * Get the last known location.
     *
     * @param context       Used for caller
     * @param alertIfNone   Alert if no location.
     * @return location, if found.
     */
    public static Location getLastKnownLocation(final Context context, boolean alertIfNone) {
        Location gps_loc = null;
        Location network_loc = null;
        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // exceptions will be thrown if provider is not permitted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // Both lookups run only with a location permission; otherwise both stay null and the
            // method falls through to the alert.
            gps_loc = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            network_loc = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (gps_loc != null && network_loc != null) {
            // prefer the network location only if it is notably newer than the GPS one
            if (network_loc.getTime() > (gps_loc.getTime() + GPS_WAIT_TIME)) {
                return network_loc;
            } else {
                return gps_loc;
            }
        } else if (gps_loc != null) {
            return gps_loc;
        } else if (network_loc != null) {
            return network_loc;
        } else if (alertIfNone) {
            // no last location available (or no permission): ask the user to turn the location on.
            showAlertMessageNoGps(context);
        }
        // Null is returned even after the alert is shown.
        return null; // no location info
    }

    /**
     * Show an alert indicating the GPS is not on and provide a way to turn it on.
     *
     * @param context   Used for caller
     */
    public static void showAlertMessageNoGps(final Context context) {
        new MaterialAlertDialogBuilder(context)
                .setMessage(context.getString(R.string.common_error_google_service_off))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.common_ok), (dialog, which) -> context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(context.getString(R.string.common_cancel), (dialog, which) -> dialog.cancel())
                .show();
    }

    public static void openAddressInGoogleMap(final Context context, final String address) {
        if (!TextUtils.isEmpty(address)) {
            // The 0,0 centre with a q parameter makes Maps search for the text instead of going to
            // a fixed point.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
            if (gmmIntentUri != null) {
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Pinned to the Google Maps package; startActivity throws if it is not installed.
                mapIntent.setPackage("com.google.android.apps.maps");
                context.startActivity(mapIntent);
            }
        }
    }

    /**
     * use to open navigation of an address. Won't work if the address is too vague such as New York
     *
     * @param context         Used for caller
     * @param propertyAddress property address
     */
    public static void openAddress(final Context context, final String propertyAddress) {
        if (!TextUtils.isEmpty(propertyAddress)) {
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + Uri.encode(propertyAddress));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            context.startActivity(mapIntent);
        }
    }

    public static void openDirection(final Context context, double mPropertyLatitude, double mPropertyLongitude) {
        String mUrl = getGoogleDirectionsUrl(mPropertyLatitude, mPropertyLongitude);
        // A null URL means a zero coordinate, so nothing is opened.
        if (!TextUtils.isEmpty(mUrl)) {
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.setData(Uri.parse(mUrl));
            context.startActivity(mIntent);
        }
    }

    private static String getGoogleDirectionsUrl(double mLatitude, double mLongitude) {
        // Any coordinate that is exactly 0 counts as missing, so points on the equator or prime
        // meridian never get directions.
        if (mLatitude != 0 && mLongitude != 0) {
            // geo coordinates use ".", not ","
            return String.format("http://maps.google.com/maps?daddr=%1$s,%2$s", String.valueOf(mLatitude).replace(",", "."), String.valueOf(mLongitude).replace(",", "."));
        } else {
            return null;
        }
    }

    /**
     * Calculates the distance between two points on earth.
     * @param startLatLng coordinate
     * @param endLatLng coordinate
     * @return distance in meters
     */
    public static double getDistanceBetweenPoints(LatLng startLatLng, LatLng endLatLng) {
        double startLatitude = startLatLng.latitude;
        double endLatitude = endLatLng.latitude;
        double startLongitude = startLatLng.longitude;
        double endLongitude = endLatLng.longitude;

        // Haversine formula: a is the squared half-chord and result the central angle in radians.
        double latitudeDistance = Math.toRadians(endLatitude - startLatitude);
        double longitudeDistance = Math.toRadians(endLongitude - startLongitude);
        double a = (Math.sin(latitudeDistance / 2) * Math.sin(latitudeDistance / 2))
                   + (Math.cos(Math.toRadians(startLatitude)) * Math.cos(Math.toRadians(endLatitude))
                      * Math.sin(longitudeDistance / 2) * Math.sin(longitudeDistance / 2));
        double result = 2 * Math.asin(Math.sqrt(a));
        return (EARTH_RADIUS_IN_METERS * result);
    }

    /**
     * Calculates the diagonal distance of the bounds.
     * @param mLatLngBounds latitude longitude bounds
     * @return distance in meters
     */
    public static int getLatLngBoundsDiagonaleDistance(LatLngBounds mLatLngBounds) {

        Location mNorthEastLoc = new Location("NorthEastLocation");
        mNorthEastLoc.setLatitude(mLatLngBounds.northeast.latitude);
        mNorthEastLoc.setLongitude(mLatLngBounds.northeast.longitude);
        Location mSouthWestLoc = new Location("SouthWestLocation");
        mSouthWestLoc.setLatitude(mLatLngBounds.southwest.latitude);
        mSouthWestLoc.setLongitude(mLatLngBounds.southwest.longitude);

        // Distance is truncated to whole meters; it overflows int only for lengths far above
        // Earth's size.
        return (int)mNorthEastLoc.distanceTo(mSouthWestLoc);
    }

    /**
     * calculate a bounding box from the location. distances are in meters.
     * sides are parallel with lines of latitude and longitude. The location is
     * at the center of the bounding box, except near the poles.
     *
     * @param mLocationToGetDistanceFrom    center of bounding box
     * @param mXLatitudeTotalMeterDistance   north-south length of bounding box
     * @param mXLongitudeTotalMeterDistance  east-west length of bounding box
     *
     * @return the bounding box
     */
    public static LatLngBounds getBoundsByDistanceFromLocation(Location mLocationToGetDistanceFrom, double mXLatitudeTotalMeterDistance, double mXLongitudeTotalMeterDistance) {
        return getBoundsByDistanceFromLocation(mLocationToGetDistanceFrom.getLatitude(),mLocationToGetDistanceFrom.getLongitude(),mXLatitudeTotalMeterDistance,mXLongitudeTotalMeterDistance);
    }

    public static LatLngBounds getBoundsByDistanceFromLocation(double mCenterLatitude, double mCenterLongitude, double mXLatitudeTotalMeterDistance, double mXLongitudeTotalMeterDistance) {
        // latitude
        // flat. 1 degree = about 111325 meters everywhere
        double mLatitutdeHalfDistance = (mXLatitudeTotalMeterDistance / 111325.0)*0.5;

        // longitude. 1 degree = about 111325 meters only on the equator, at other latitudes it is scaled by cos(latitude)
        double mLongitudeMultiplier = 1 / Math.cos(Math.toRadians(mCenterLatitude));
        // At latitude 60, cos is 0.5, so the same meters span twice the longitude; at the poles
        // the multiplier goes infinite.
        double mLongitudeHalfDistance = (mXLongitudeTotalMeterDistance / 111325.0) * mLongitudeMultiplier * 0.5;

        return new LatLngBounds(
                new LatLng(
                        mCenterLatitude - mLatitutdeHalfDistance,
                        mCenterLongitude- mLongitudeHalfDistance),
                new LatLng(
                        mCenterLatitude + mLatitutdeHalfDistance,
                        mCenterLongitude + mLongitudeHalfDistance));
    }

    /**
     * @param mLatLonStart start
     * @param mLatLonEnd end
     * @param mMapWidth width of the map
     * @param mMapHeight height of the map
     * @param mMinimumZoom true iff choosing the minimum zoom, false for maximum zoom
     * @param callerResources unused
     * @return zoom level that fits both start and end into the bounds.
     */
    public static float getClosestZoomLevelFromBounds(LatLng mLatLonStart, LatLng mLatLonEnd, int mMapWidth, int mMapHeight, boolean mMinimumZoom, Resources callerResources) {
        double mLatFraction = (getLatitudeInRadians(mLatLonStart.latitude) - getLatitudeInRadians(mLatLonEnd.latitude)) / Math.PI;
        double mLngDiff = mLatLonStart.longitude - mLatLonEnd.longitude;
        // Adding 360 to a negative difference keeps the fraction within 0 to 1, covering spans
        // that cross the antimeridian.
        double mLngFraction = ((mLngDiff < 0) ? (mLngDiff + 360) : mLngDiff) / 360;
        // The 256 dp globe width is turned into pixels to match the map sizes, which are pixels.
        int mGMWidthDpAtCurrentZoom = NumberExtensionFunctionsKt.getDpToPx((float) GOOGLE_MAP_GLOBE_WIDTH_DP);

        // one globe width at zoom 0 is 256 dp. For each increment of a zoom level we double the size of the globe at the previous zoom level.
        double mLatZoom = getZoom(mMapHeight, mGMWidthDpAtCurrentZoom, mLatFraction);
        double mLngZoom = getZoom(mMapWidth, mGMWidthDpAtCurrentZoom, mLngFraction);

        // returns the zoom level for google map that puts both bounds inside the view
        if (mMinimumZoom) {
            // choose the smallest zoom
            return (float) Math.min(Math.min(mLatZoom, mLngZoom), GOOGLE_MAP_ZOOM_MAX);
        } else {
            // choose the biggest zoom
            return Double.valueOf(Math.min(Math.max(mLatZoom, mLngZoom), GOOGLE_MAP_ZOOM_MAX)).floatValue();
        }
    }

    private static double getLatitudeInRadians(double lat) {
        double result;
        double rad = lat * Math.PI / 180;
        double mRadianMax = Math.PI;
        double sinValue = Math.sin(rad);
        // Mercator y of the latitude; at ±90 degrees the log gives ±infinity, which is clamped to
        // ±π before halving.
        double uncappedValue = Math.log((1 + sinValue) / (1 - sinValue)) / 2;
        result = Math.max(Math.min(uncappedValue, mRadianMax), -mRadianMax) / 2;
        return result;
    }

    private static double getZoom(double mapPx, double worldPx, double fraction) {
        // Log base 2 via ln 2: zoom z doubles the globe width, so z = log2(mapPx / (worldPx *
        // fraction)). A zero fraction for identical points gives infinity, which is then capped at
        // 21.
        return (Math.log(mapPx / worldPx / fraction) / 0.693147180559945309417);
    }
}
