/*
 * Holds the one required navigation argument of the listing info screen, a ListingInfoConfig, in a
 * raw map under the key "listingInfoConfig", and converts it to and from a Bundle. fromBundle
 * rejects a missing or null value, and Builder applies the same null check when setting it.
 * Equality and hashing depend only on that config value.
 */
package com.alsavia.ui.listingInfo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ListingInfoFragmentArgs
        implements NavArgs {
    /**
     * Raw map keyed by argument name. equals checks key presence separately from the value.
     */
    private final HashMap arguments = new HashMap();

    private ListingInfoFragmentArgs() {
    }

    private ListingInfoFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ListingInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ListingInfoFragmentArgs __result = new ListingInfoFragmentArgs();
        // Sets the class loader so the stored config can be unmarshalled with the app's own
        // classes.
        bundle.setClassLoader(ListingInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("listingInfoConfig")) {
            // Accepts the config class only if it is Parcelable or Serializable; otherwise the
            // else branch throws.
            if (Parcelable.class.isAssignableFrom(ListingInfoConfig.class)
                    || Serializable.class.isAssignableFrom(ListingInfoConfig.class)) {
                // Read through the generic get, which returns either kind of stored object.
                ListingInfoConfig listingInfoConfig = (ListingInfoConfig) bundle.get("listingInfoConfig");
                if (listingInfoConfig == null) {
                    throw new IllegalArgumentException("Argument \"listingInfoConfig\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("listingInfoConfig", listingInfoConfig);
            } else {
                throw new UnsupportedOperationException(ListingInfoConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"listingInfoConfig\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ListingInfoConfig getListingInfoConfig() {
        // Reads straight from the map with no copy or check.
        return (ListingInfoConfig) arguments.get("listingInfoConfig");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("listingInfoConfig")) {
            ListingInfoConfig listingInfoConfig = (ListingInfoConfig) arguments.get("listingInfoConfig");
            // Parcelable is tried first; a null value also takes this branch and is stored as a
            // null parcelable under the key.
            if (Parcelable.class.isAssignableFrom(ListingInfoConfig.class) || listingInfoConfig == null) {
                __result.putParcelable("listingInfoConfig", Parcelable.class.cast(listingInfoConfig));
            } else if (Serializable.class.isAssignableFrom(ListingInfoConfig.class)) {
                __result.putSerializable("listingInfoConfig", Serializable.class.cast(listingInfoConfig));
            } else {
                throw new UnsupportedOperationException(ListingInfoConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ListingInfoFragmentArgs that = (ListingInfoFragmentArgs) object;
        // Key presence must match before the values are compared; two null configs then count as
        // equal.
        if (arguments.containsKey("listingInfoConfig") != that.arguments.containsKey("listingInfoConfig")) {
            return false;
        }
        return getListingInfoConfig() != null ? getListingInfoConfig().equals(that.getListingInfoConfig()) : that.getListingInfoConfig() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and mixes in the config hash with factor 31, giving 31 plus that hash, or 31
        // for a null config.
        result = 31 * result + (getListingInfoConfig() != null ? getListingInfoConfig().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ListingInfoFragmentArgs{"
                + "listingInfoConfig=" + getListingInfoConfig()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * putAll copies the entries, so this builder can change its own map without touching the
         * original; the config object itself is shared.
         */
        public Builder(@NonNull ListingInfoFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull ListingInfoConfig listingInfoConfig) {
            if (listingInfoConfig == null) {
                throw new IllegalArgumentException("Argument \"listingInfoConfig\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("listingInfoConfig", listingInfoConfig);
        }

        @NonNull
        public ListingInfoFragmentArgs build() {
            // The private constructor copies the builder's map, so later setter calls don't reach
            // args already built.
            ListingInfoFragmentArgs result = new ListingInfoFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setListingInfoConfig(@NonNull ListingInfoConfig listingInfoConfig) {
            // Same non-null rule as fromBundle and the config constructor.
            if (listingInfoConfig == null) {
                throw new IllegalArgumentException("Argument \"listingInfoConfig\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("listingInfoConfig", listingInfoConfig);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public ListingInfoConfig getListingInfoConfig() {
            return (ListingInfoConfig) arguments.get("listingInfoConfig");
        }
    }
}
