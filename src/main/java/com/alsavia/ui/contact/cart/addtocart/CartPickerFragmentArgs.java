/*
 * Holds the cart picker screen's arguments under the same keys the contact picker's action writes:
 * contactId, listingIds and finishActivity. fromBundle requires all three keys and non-null values
 * for the two references. Otherwise it throws IllegalArgumentException, so a screen opened without
 * them fails while reading its arguments. toBundle and the Builder work in the other direction,
 * and build copies the builder's map into a new instance. Every getter casts or unboxes an entry
 * of the same untyped map.
 */
package com.alsavia.ui.contact.cart.addtocart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CartPickerFragmentArgs implements NavArgs {

    /**
     * Untyped map from argument name to value, shared by the getters, toBundle, equals and
     * hashCode.
     */
    private final HashMap arguments = new HashMap();

    private CartPickerFragmentArgs() {
    }

    /**
     * Copies the builder's entries so that later builder calls do not change an instance already
     * built; the contactId and array values are shared, not copied.
     */
    private CartPickerFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    public static CartPickerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CartPickerFragmentArgs __result = new CartPickerFragmentArgs();
        // Set before reading so that the Bundle unparcels its values with this app's class loader.
        bundle.setClassLoader(CartPickerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("contactId")) {
            String contactId;
            contactId = bundle.getString("contactId");
            // getString returns null both for a stored null and for a value of another type, and
            // either case is rejected here.
            if (contactId == null) {
                throw new IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("contactId", contactId);
        } else {
            throw new IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("listingIds")) {
            String[] listingIds;
            listingIds = bundle.getStringArray("listingIds");
            // The same rule holds for the array: a present key whose value is null or not a
            // String[] throws.
            if (listingIds == null) {
                throw new IllegalArgumentException("Argument \"listingIds\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("listingIds", listingIds);
        } else {
            throw new IllegalArgumentException("Required argument \"listingIds\" is missing and does not have an android:defaultValue");
        }
        // Unlike the contact picker's arguments, finishActivity has no default here, so a Bundle
        // without it throws; the navigation action always writes this key.
        if (bundle.containsKey("finishActivity")) {
            boolean finishActivity;
            finishActivity = bundle.getBoolean("finishActivity");
            __result.arguments.put("finishActivity", finishActivity);
        } else {
            throw new IllegalArgumentException("Required argument \"finishActivity\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getContactId() {
        return (String) arguments.get("contactId");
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
        // Each key is written only when it is in the map; instances from fromBundle or from the
        // full Builder constructor hold all three keys, so the output Bundle passes fromBundle
        // again.
        if (arguments.containsKey("contactId")) {
            String contactId = (String) arguments.get("contactId");
            __result.putString("contactId", contactId);
        }
        if (arguments.containsKey("listingIds")) {
            String[] listingIds = (String[]) arguments.get("listingIds");
            __result.putStringArray("listingIds", listingIds);
        }
        if (arguments.containsKey("finishActivity")) {
            boolean finishActivity = (boolean) arguments.get("finishActivity");
            __result.putBoolean("finishActivity", finishActivity);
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
        CartPickerFragmentArgs that = (CartPickerFragmentArgs) object;
        if (arguments.containsKey("contactId") != that.arguments.containsKey("contactId")) {
            return false;
        }
        if (getContactId() != null ? !getContactId().equals(that.getContactId()) : that.getContactId() != null) {
            return false;
        }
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
        // Null contactId counts as 0 before the 31 multiplier; for example, contactId hash 97
        // gives 31+97 = 128, an empty listingIds gives 31*128+1 = 3969, and true gives 31*3969+1 =
        // 123040.
        result = 31 * result + (getContactId() != null ? getContactId().hashCode() : 0);
        result = 31 * result + java.util.Arrays.hashCode(getListingIds());
        result = 31 * result + (getFinishActivity() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CartPickerFragmentArgs{"
                + "contactId=" + getContactId()
                + ", listingIds=" + getListingIds()
                + ", finishActivity=" + getFinishActivity()
                + "}";
    }

    /**
     * Builds or edits argument sets; setters return the builder for chaining, and build() takes a
     * snapshot of its map.
     */
    public static class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Starts from another instance's entries; since the map is copied, edits made here do not
         * reach the original.
         */
        public Builder(CartPickerFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        /**
         * Takes all three arguments because none has a default, so build() always yields an
         * instance that toBundle writes in full.
         */
        public Builder(@NonNull String contactId, @NonNull String[] listingIds,
                       boolean finishActivity) {
            if (contactId == null) {
                throw new IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("contactId", contactId);
            if (listingIds == null) {
                throw new IllegalArgumentException("Argument \"listingIds\" is marked as non-null but was passed a null value.");
            }
            arguments.put("listingIds", listingIds);
            arguments.put("finishActivity", finishActivity);
        }

        @NonNull
        public CartPickerFragmentArgs build() {
            // The private constructor copies the map, so this builder can keep changing values and
            // build again without affecting earlier results.
            CartPickerFragmentArgs result = new CartPickerFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setContactId(@NonNull String contactId) {
            // Same non-null rule as fromBundle, so a builder cannot hold a null contactId.
            if (contactId == null) {
                throw new IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("contactId", contactId);
            return this;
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
        public String getContactId() {
            return (String) arguments.get("contactId");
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
