/*
 * Shows a Street View panorama for a latitude and longitude passed in the intent, under a title
 * from the same extras. On first creation it adds a new panorama fragment, then, once the panorama
 * is ready, sets its position and listens for location changes; a change with no location or no
 * links replaces the fragment with a centred "address unavailable" text. After recreation the
 * restored fragment is reused and neither the position nor the listener is set again.
 */
package com.alsavia.ui.search.results;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.alsavia.R;
import com.alsavia.ui.ListingBottomSheetActivity;

/**
 * StreetViewActivity using Google Maps Street View
 */
public class StreetViewActivity extends ListingBottomSheetActivity {

    private LatLng                          mLatLng;
    private SupportStreetViewPanoramaFragment mStreetViewPanoramaFragment;

    @Override
    protected int getActivityLayout() {
        return R.layout.toolbar_fragment_activity_main;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Missing coordinates default to 0.
            final double dLat = extras.getDouble(IntentKey.LATITUDE.getKey(), 0);
            final double dLong = extras.getDouble(IntentKey.LONGITUDE.getKey(), 0);
            // Stays null when the intent has no extras.
            mLatLng = new LatLng(dLat, dLong);
            // The title falls back to the listing_title string when no title extra is given.
            setToolbarTitle(extras.getString(IntentKey.ACTIONBAR_TITLE.getKey(),
                                             getString(R.string.listing_title)));
        }

        final Fragment restoredFragment = getSupportFragmentManager()
                .findFragmentById(R.id.contentFrameLayout);
        // instanceof is false for null, so a fresh fragment is made when nothing is in the
        // container.
        final boolean restored = restoredFragment instanceof SupportStreetViewPanoramaFragment;
        mStreetViewPanoramaFragment = restored
                ? (SupportStreetViewPanoramaFragment) restoredFragment
                : SupportStreetViewPanoramaFragment.newInstance();

        mStreetViewPanoramaFragment.getStreetViewPanoramaAsync(panorama -> {
            // A restored panorama keeps its restored position, so neither the listener nor
            // the position is set again.
            if (!restored) {
                panorama.setOnStreetViewPanoramaChangeListener(streetViewPanoramaLocation -> {
                    // No panorama available at this position
                    if (streetViewPanoramaLocation == null || streetViewPanoramaLocation.links == null) {
                        disableStreetView();
                    }
                });

                // Only set the position when the panorama fragment is newly created.
                panorama.setPosition(mLatLng);
            }
        });

        if (!restored) {
            // commitNow runs the add at once instead of queuing it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentFrameLayout, mStreetViewPanoramaFragment).commitNow();
        }
    }

    private void disableStreetView() {
        // White-on-black text filling the container, added to the same frame the panorama fragment
        // occupied.
        FrameLayout   frameLayout   = findViewById(R.id.contentFrameLayout);
        TextView      textView      = new TextView(this);

        textView.setText(R.string.street_view_address_unavailable);
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.black));
        textView.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        frameLayout.addView(textView);

        // The fragment is removed at once so the text view is left showing.
        getSupportFragmentManager().beginTransaction().remove(mStreetViewPanoramaFragment).commitNow();
    }

    public enum IntentKey {
        LATITUDE,
        LONGITUDE,
        ACTIONBAR_TITLE;

        private final String key;

        IntentKey() {
            // Keys equal the constant names, e.g. LATITUDE gives "LATITUDE".
            key = name();
        }

        public String getKey() {
            return key;
        }
    }
}
