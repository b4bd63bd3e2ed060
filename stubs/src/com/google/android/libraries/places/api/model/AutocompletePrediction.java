// Stand-in for the Google Places SDK (com.google.android.libraries.places, not served by the
// registry here, and it answers only through Google Play services on a device).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AutocompletePrediction {
    public abstract @NonNull String getPlaceId();

    public abstract @NonNull SpannableString getPrimaryText(@Nullable CharacterStyle matchStyle);

    public abstract @NonNull SpannableString getSecondaryText(@Nullable CharacterStyle matchStyle);

    public abstract @NonNull SpannableString getFullText(@Nullable CharacterStyle matchStyle);
}
