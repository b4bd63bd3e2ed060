/*
 * Describes navigation from the add-to-cart contact picker to the cart picker as a NavDirections
 * object. The static factory builds an action that holds the contact id, the listing ids and the
 * finishActivity flag, and a NavController can navigate with it by reading its action id and
 * argument Bundle. The values sit in one untyped map keyed by argument name, and these keys must
 * match the ones CartPickerFragmentArgs reads back from that Bundle. The setters return the same
 * instance, so they can be chained after the factory call and before navigating.
 */
package com.alsavia.ui.contact.cart.addtocart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.alsavia.R;

import java.util.HashMap;

public class AddToCartContactPickerFragmentDirections {
    /**
     * Private and empty: the class only groups the static factory and the action type.
     */
    private AddToCartContactPickerFragmentDirections() {
    }

    /**
     * Only entry point for creating the action, since the action's constructor is private; the
     * null checks happen in that constructor.
     */
    @NonNull
    public static ActionAddToCartContactPickerFragmentToCartPickerFragment actionAddToCartContactPickerFragmentToCartPickerFragment(
            @NonNull String contactId, @NonNull String[] listingIds,
            boolean finishActivity) {
        return new ActionAddToCartContactPickerFragmentToCartPickerFragment(contactId, listingIds, finishActivity
        );
    }

    @SuppressWarnings("WeakerAccess")
    public static class ActionAddToCartContactPickerFragmentToCartPickerFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores all three arguments at once, so every action instance has each key and
         * getArguments always writes all of them. Each reference is checked before it is stored,
         * and a null throws IllegalArgumentException.
         */
        @SuppressWarnings("unchecked")
        private ActionAddToCartContactPickerFragmentToCartPickerFragment(@NonNull String contactId,
                                                                         @NonNull String[] listingIds, boolean finishActivity) {
            if (contactId == null) {
                throw new IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("contactId", contactId);
            if (listingIds == null) {
                throw new IllegalArgumentException("Argument \"listingIds\" is marked as non-null but was passed a null value.");
            }
            arguments.put("listingIds", listingIds);
            // Stored boxed in the raw map and unboxed again by getFinishActivity and getArguments.
            arguments.put("finishActivity", finishActivity);
        }

        /**
         * Replaces the contact id on this same instance rather than on a copy, and rejects null
         * just as the constructor does.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionAddToCartContactPickerFragmentToCartPickerFragment setContactId(@NonNull String contactId) {
            if (contactId == null) {
                throw new IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("contactId", contactId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionAddToCartContactPickerFragmentToCartPickerFragment setListingIds(@NonNull String[] listingIds) {
            if (listingIds == null) {
                throw new IllegalArgumentException("Argument \"listingIds\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("listingIds", listingIds);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionAddToCartContactPickerFragmentToCartPickerFragment setFinishActivity(boolean finishActivity) {
            this.arguments.put("finishActivity", finishActivity);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call, so changes made through the setters show up in
            // the next call; the containsKey checks always pass because the constructor fills
            // every key.
            Bundle result = new Bundle();
            if (arguments.containsKey("contactId")) {
                String contactId = (String) arguments.get("contactId");
                result.putString("contactId", contactId);
            }
            if (arguments.containsKey("listingIds")) {
                String[] listingIds = (String[]) arguments.get("listingIds");
                result.putStringArray("listingIds", listingIds);
            }
            if (arguments.containsKey("finishActivity")) {
                boolean finishActivity = (boolean) arguments.get("finishActivity");
                result.putBoolean("finishActivity", finishActivity);
            }
            return result;
        }

        @Override
        public int getActionId() {
            // Identifies the action in the navigation graph; the NavController uses this resource
            // id to find the destination.
            return R.id.actionAddToCartContactPickerFragmentToCartPickerFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getContactId() {
            return (String) arguments.get("contactId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String[] getListingIds() {
            return (String[]) arguments.get("listingIds");
        }

        @SuppressWarnings("unchecked")
        public boolean getFinishActivity() {
            return (boolean) arguments.get("finishActivity");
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
            ActionAddToCartContactPickerFragmentToCartPickerFragment that = (ActionAddToCartContactPickerFragmentToCartPickerFragment) object;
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
            if (getFinishActivity() != that.getFinishActivity()) {
                return false;
            }
            // The action id is the same constant for every instance of this class, so this check
            // only repeats the class comparison.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds each field in turn with multiplier 31; for example, a contactId whose hash is
            // 97 gives 31+97 = 128, an empty listingIds adds 1 for 31*128+1 = 3969, and false
            // gives 31*3969 = 123039 before the action id is added.
            result = 31 * result + (getContactId() != null ? getContactId().hashCode() : 0);
            result = 31 * result + java.util.Arrays.hashCode(getListingIds());
            result = 31 * result + (getFinishActivity() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Puts the action id in the text so that log output shows which navigation action
            // these arguments belong to.
            return "ActionAddToCartContactPickerFragmentToCartPickerFragment(actionId=" + getActionId() + "){"
                    + "contactId=" + getContactId()
                    + ", listingIds=" + getListingIds()
                    + ", finishActivity=" + getFinishActivity()
                    + "}";
        }
    }
}
