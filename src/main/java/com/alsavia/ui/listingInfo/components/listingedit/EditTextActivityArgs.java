/*
 * Wraps one required navigation argument, a ListingEditConfig under the key "listingEditConfig",
 * for a single destination. fromBundle reads and validates it from a Bundle, toBundle writes it
 * into a fresh Bundle, and Builder creates or copies an instance before build. All storing paths
 * refuse null, so instances from fromBundle or Builder carry one non-null entry. Equality and
 * hashing use that value alone.
 */
package com.alsavia.ui.listingInfo.components.listingedit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EditTextActivityArgs implements NavArgs {
    /**
     * Map from argument name to value; only "listingEditConfig" is ever stored.
     */
    private final HashMap arguments = new HashMap();

    private EditTextActivityArgs() {
    }

    /**
     * Copies entries into a map owned by this instance; the ListingEditConfig object is shared
     * with the source, not copied.
     */
    private EditTextActivityArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static EditTextActivityArgs fromBundle(Bundle bundle) {
        EditTextActivityArgs newArgs = new EditTextActivityArgs();
        // Set before reading so the Bundle can rebuild ListingEditConfig with the app's classes
        // when it unparcels.
        bundle.setClassLoader(EditTextActivityArgs.class.getClassLoader());
        if (bundle.containsKey("listingEditConfig")) {
            // Checks the class, not the value: a ListingEditConfig that is neither Parcelable nor
            // Serializable leads to UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(ListingEditConfig.class) || Serializable.class.isAssignableFrom(ListingEditConfig.class)) {
                ListingEditConfig listingEditConfig = (ListingEditConfig) bundle.get("listingEditConfig");
                // Null under the key is treated like a missing argument and throws.
                if (listingEditConfig != null) {
                    newArgs.arguments.put("listingEditConfig", listingEditConfig);
                } else {
                    throw new IllegalArgumentException("Argument \"listingEditConfig\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ListingEditConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"listingEditConfig\" is missing and does not have an android:defaultValue");
        }
        return newArgs;
    }

    public ListingEditConfig getListingEditConfig() {
        // Returns null only when no value was stored, which the public creation paths rule out.
        return (ListingEditConfig) this.arguments.get("listingEditConfig");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("listingEditConfig")) {
            ListingEditConfig listingEditConfig = (ListingEditConfig) this.arguments.get("listingEditConfig");
            // Parcelable takes precedence over Serializable; a null value also goes here and is
            // written as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(ListingEditConfig.class) || listingEditConfig == null) {
                __result.putParcelable("listingEditConfig", (Parcelable) Parcelable.class.cast(listingEditConfig));
            } else if (Serializable.class.isAssignableFrom(ListingEditConfig.class)) {
                __result.putSerializable("listingEditConfig", (Serializable) Serializable.class.cast(listingEditConfig));
            } else {
                throw new UnsupportedOperationException(ListingEditConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Empty Bundle when no config is held.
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
        EditTextActivityArgs that = (EditTextActivityArgs) object;
        // Key presence is compared first, so holding the key versus not holding it makes two
        // instances unequal.
        if (this.arguments.containsKey("listingEditConfig") != that.arguments.containsKey("listingEditConfig")) {
            return false;
        }
        // Relies on ListingEditConfig.equals, so the comparison is by identity unless that class
        // overrides equals.
        return getListingEditConfig() == null ? that.getListingEditConfig() == null : getListingEditConfig().equals(that.getListingEditConfig());
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a config hashCode of 10 gives 31*1+10 = 41; a null config gives 31.
        result = 31 * result + (getListingEditConfig() != null ? getListingEditConfig().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditTextActivityArgs{listingEditConfig=" + getListingEditConfig() + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original instance's map, so the original does not change when this Builder is
         * edited.
         */
        public Builder(EditTextActivityArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(ListingEditConfig listingEditConfig) {
            if (listingEditConfig != null) {
                this.arguments.put("listingEditConfig", listingEditConfig);
            } else {
                throw new IllegalArgumentException("Argument \"listingEditConfig\" is marked as non-null but was passed a null value.");
            }
        }

        public EditTextActivityArgs build() {
            // The constructor copies the map, so the result is independent of later changes to
            // this Builder.
            EditTextActivityArgs result = new EditTextActivityArgs(this.arguments);
            return result;
        }

        /**
         * Replaces the config and returns this Builder for chaining; null throws
         * IllegalArgumentException without changing the stored value.
         */
        public Builder setListingEditConfig(ListingEditConfig listingEditConfig) {
            if (listingEditConfig != null) {
                this.arguments.put("listingEditConfig", listingEditConfig);
            } else {
                throw new IllegalArgumentException("Argument \"listingEditConfig\" is marked as non-null but was passed a null value.");
            }
            return this;
        }

        public ListingEditConfig getListingEditConfig() {
            return (ListingEditConfig) this.arguments.get("listingEditConfig");
        }
    }
}
