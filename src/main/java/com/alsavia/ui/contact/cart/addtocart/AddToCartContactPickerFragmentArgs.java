/*
 * Converts the add-to-cart contact picker's arguments between a Bundle and a typed object.
 * fromBundle reads and checks a Bundle, toBundle writes one back, and the Builder collects values
 * that build then copies into a new instance. Every value sits in one untyped map keyed by its
 * Bundle key name, so each getter casts its entry back to String[] or unboxes a Boolean. Each way
 * of creating an instance leaves a non-null listingIds in the map. fromBundle and toBundle both
 * treat a missing finishActivity as false.
 */
package com.alsavia.ui.contact.cart.addtocart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddToCartContactPickerFragmentArgs implements NavArgs {

    /**
     * Untyped map from argument name to value; booleans are stored boxed, and the same key strings
     * are used in the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private AddToCartContactPickerFragmentArgs() {
    }

    /**
     * Copies the builder's entries into this instance's own map, so later builder calls do not
     * change an instance already built; the String[] itself is shared, not copied.
     */
    private AddToCartContactPickerFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    public static AddToCartContactPickerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddToCartContactPickerFragmentArgs __result = new AddToCartContactPickerFragmentArgs();
        // Set before any value is read so that the Bundle unparcels its contents with this app's
        // class loader.
        bundle.setClassLoader(AddToCartContactPickerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("listingIds")) {
            String[] listingIds;
            listingIds = bundle.getStringArray("listingIds");
            // getStringArray also returns null when the key is present but holds null or a
            // non-array value, so both cases are rejected here.
            if (listingIds == null) {
                throw new IllegalArgumentException("Argument \"listingIds\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("listingIds", listingIds);
        } else {
            // listingIds has no default, so a Bundle without it cannot produce an instance.
            throw new IllegalArgumentException("Required argument \"listingIds\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("finishActivity")) {
            boolean finishActivity;
            finishActivity = bundle.getBoolean("finishActivity");
            __result.arguments.put("finishActivity", finishActivity);
        } else {
            // A missing flag defaults to false, so callers may leave it out of the Bundle.
            __result.arguments.put("finishActivity", false);
        }
        return __result;
    }

    @NonNull
    public String[] getListingIds() {
        return (String[]) arguments.get("listingIds");
    }

    @SuppressWarnings("unchecked")
    public boolean getFinishActivity() {
        return (boolean) arguments.get("finishActivity");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("listingIds")) {
            String[] listingIds = (String[]) arguments.get("listingIds");
            __result.putStringArray("listingIds", listingIds);
        }
        if (arguments.containsKey("finishActivity")) {
            boolean finishActivity = (boolean) arguments.get("finishActivity");
            __result.putBoolean("finishActivity", finishActivity);
        } else {
            __result.putBoolean("finishActivity", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddToCartContactPickerFragmentArgs that = (AddToCartContactPickerFragmentArgs) object;
        if (arguments.containsKey("listingIds") != that.arguments.containsKey("listingIds")) {
            return false;
        }
        if (getListingIds() != null ? !getListingIds().equals(that.getListingIds()) : that.getListingIds() != null) {
            return false;
        }
        if (arguments.containsKey("finishActivity") != that.arguments.containsKey("finishActivity")) {
            return false;
        }
        return getFinishActivity() == that.getFinishActivity();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Combines element hashes with the usual 31 multiplier; for example, an empty listingIds
        // array hashes to 1, giving 31*1+1 = 32, and finishActivity true then gives 31*32+1 = 993.
        result = 31 * result + java.util.Arrays.hashCode(getListingIds());
        result = 31 * result + (getFinishActivity() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddToCartContactPickerFragmentArgs{"
                + "listingIds=" + getListingIds()
                + ", finishActivity=" + getFinishActivity()
                + "}";
    }

    /**
     * Builds or edits argument sets; setters return the builder so calls can be chained before
     * build().
     */
    public static class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of another instance's entries, so changes here leave the original
         * untouched.
         */
        public Builder(AddToCartContactPickerFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        /**
         * listingIds is the only required argument, so it is the only constructor parameter;
         * finishActivity stays unset until setFinishActivity is called.
         */
        public Builder(@NonNull String[] listingIds) {
            if (listingIds == null) {
                throw new IllegalArgumentException("Argument \"listingIds\" is marked as non-null but was passed a null value.");
            }
            arguments.put("listingIds", listingIds);
        }

        @NonNull
        public AddToCartContactPickerFragmentArgs build() {
            AddToCartContactPickerFragmentArgs result = new AddToCartContactPickerFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setListingIds(@NonNull String[] listingIds) {
            if (listingIds == null) {
                throw new IllegalArgumentException("Argument \"listingIds\" is marked as non-null but was passed a null value.");
            }
            arguments.put("listingIds", listingIds);
            return this;
        }

        @NonNull
        public Builder setFinishActivity(boolean finishActivity) {
            arguments.put("finishActivity", finishActivity);
            return this;
        }

        @NonNull
        public String[] getListingIds() {
            return (String[]) arguments.get("listingIds");
        }

        @SuppressWarnings("unchecked")
        public boolean getFinishActivity() {
            return (boolean) arguments.get("finishActivity");
        }
    }
}
