/*
 * Moves one selections string for the listing category picker between a navigation Bundle and a
 * typed getter. fromBundle requires the key and a non-null value, and toBundle writes the value
 * back. Builder starts from a copy of an existing instance or from an explicit string, and build
 * copies its map into a new instance. Every path that creates an instance stores the key or
 * throws.
 */
package com.alsavia.ui.hotSheet.picker.propertytype;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ListingCategoryPickerContainerFragmentArgs implements NavArgs {
    /**
     * Maps the argument name, which is also its Bundle key, to the String value. The map is a raw
     * type, so every read casts.
     */
    private final HashMap arguments = new HashMap();

    private ListingCategoryPickerContainerFragmentArgs() {
    }

    /**
     * putAll copies the entries, so later setter calls on the Builder do not change an instance it
     * has already built.
     */
    private ListingCategoryPickerContainerFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ListingCategoryPickerContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ListingCategoryPickerContainerFragmentArgs __result = new ListingCategoryPickerContainerFragmentArgs();
        // Gives the bundle this class's loader for unparcelling, before the key is read.
        bundle.setClassLoader(ListingCategoryPickerContainerFragmentArgs.class.getClassLoader());
        // The argument has no default, so a bundle without this key makes the method throw instead
        // of returning an empty instance.
        if (bundle.containsKey("listingCategorySelections")) {
            String listingCategorySelections;
            listingCategorySelections = bundle.getString("listingCategorySelections");
            // getString returns null when the key holds null or a value that is not a String, and
            // both cases are rejected here.
            if (listingCategorySelections == null) {
                throw new IllegalArgumentException("Argument \"listingCategorySelections\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("listingCategorySelections", listingCategorySelections);
        } else {
            throw new IllegalArgumentException("Required argument \"listingCategorySelections\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getListingCategorySelections() {
        return (String) arguments.get("listingCategorySelections");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes the key only when the map holds it, which every construction path ensures.
        if (arguments.containsKey("listingCategorySelections")) {
            String listingCategorySelections = (String) arguments.get("listingCategorySelections");
            __result.putString("listingCategorySelections", listingCategorySelections);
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
        ListingCategoryPickerContainerFragmentArgs that = (ListingCategoryPickerContainerFragmentArgs) object;
        // Compares key presence before the value, so an absent key and a key mapped to null are
        // told apart.
        if (arguments.containsKey("listingCategorySelections") != that.arguments.containsKey("listingCategorySelections")) {
            return false;
        }
        if (getListingCategorySelections() != null ? !getListingCategorySelections().equals(that.getListingCategorySelections()) : that.getListingCategorySelections() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: selections "x" (hash 120) give 31*1+120 = 151.
        result = 31 * result + (getListingCategorySelections() != null ? getListingCategorySelections().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ListingCategoryPickerContainerFragmentArgs{"
                + "listingCategorySelections=" + getListingCategorySelections()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the instance's entries, so setters on this Builder leave the original unchanged.
         */
        public Builder(ListingCategoryPickerContainerFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String listingCategorySelections) {
            if (listingCategorySelections == null) {
                throw new IllegalArgumentException("Argument \"listingCategorySelections\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("listingCategorySelections", listingCategorySelections);
        }

        @NonNull
        public ListingCategoryPickerContainerFragmentArgs build() {
            // Each call copies the current map, so one Builder can produce several independent
            // instances.
            ListingCategoryPickerContainerFragmentArgs result = new ListingCategoryPickerContainerFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setListingCategorySelections(@NonNull String listingCategorySelections) {
            if (listingCategorySelections == null) {
                throw new IllegalArgumentException("Argument \"listingCategorySelections\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("listingCategorySelections", listingCategorySelections);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getListingCategorySelections() {
            // Returns the Builder's current value, which can differ from that of an instance built
            // earlier.
            return (String) arguments.get("listingCategorySelections");
        }
    }
}
