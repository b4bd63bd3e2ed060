/*
 * Builds the navigation actions that lead away from this screen, with one static factory per
 * destination. The instructions action takes no arguments and is a plain ActionOnlyNavDirections
 * holding only its resource id. The city-picker and listing-category actions return nested
 * NavDirections classes that keep their arguments in a private map. Callers can change those
 * arguments through chained setters. Each getArguments call copies the map into a new Bundle. The
 * nested classes compare, hash and print themselves from the same getters.
 */
package com.alsavia.ui.hotSheet.summary;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alsavia.R;

import java.util.HashMap;

public class HotsheetFragmentDirections {
    private HotsheetFragmentDirections() {
    }

    @NonNull
    public static ActionHotsheetFragmentToCityPickerContainerFragment actionHotsheetFragmentToCityPickerContainerFragment(@NonNull String str, int i) {
        return new ActionHotsheetFragmentToCityPickerContainerFragment(str, i);
    }

    @NonNull
    public static NavDirections actionHotsheetFragmentToInstructionsFragment() {
        return new ActionOnlyNavDirections(R.id.actionHotsheetFragmentToInstructionsFragment);
    }

    @NonNull
    public static ActionHotsheetFragmentToListingCategoryPickerContainerFragment actionHotsheetFragmentToListingCategoryPickerContainerFragment(@NonNull String str) {
        return new ActionHotsheetFragmentToListingCategoryPickerContainerFragment(str);
    }

    public static class ActionHotsheetFragmentToCityPickerContainerFragment implements NavDirections {
        /**
         * Keys are "cityAreaSelections" mapped to a String and "maximumSelection" mapped to a
         * boxed Integer; the constructor sets both, so neither getter finds a missing key.
         */
        private final HashMap arguments;

        private ActionHotsheetFragmentToCityPickerContainerFragment(@NonNull String str, int i) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The null check comes before any put, so a rejected call leaves no half-filled map
            // behind and the exception reaches the caller.
            if (str != null) {
                hashMap.put("cityAreaSelections", str);
                hashMap.put("maximumSelection", Integer.valueOf(i));
                return;
            }
            throw new IllegalArgumentException("Argument \"cityAreaSelections\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionHotsheetFragmentToCityPickerContainerFragment setCityAreaSelections(@NonNull String str) {
            if (str != null) {
                this.arguments.put("cityAreaSelections", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"cityAreaSelections\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionHotsheetFragmentToCityPickerContainerFragment setMaximumSelection(int i) {
            // Any int is accepted, including zero or negative values; no range is checked here.
            this.arguments.put("maximumSelection", Integer.valueOf(i));
            return this;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            // Each call builds a new Bundle from the map, so changes made later through the
            // setters show up in the next call but not in a Bundle already returned.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("cityAreaSelections")) {
                bundle.putString("cityAreaSelections", (String) this.arguments.get("cityAreaSelections"));
            }
            if (this.arguments.containsKey("maximumSelection")) {
                bundle.putInt("maximumSelection", ((Integer) this.arguments.get("maximumSelection")).intValue());
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.actionHotsheetFragmentToCityPickerContainerFragment;
        }

        @NonNull
        public String getCityAreaSelections() {
            return (String) this.arguments.get("cityAreaSelections");
        }

        public int getMaximumSelection() {
            // Unboxing cannot meet a null here, because the constructor always stores a value
            // under this key.
            return ((Integer) this.arguments.get("maximumSelection")).intValue();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionHotsheetFragmentToCityPickerContainerFragment actionHotsheetFragmentToCityPickerContainerFragment = (ActionHotsheetFragmentToCityPickerContainerFragment) obj;
            // The checks go in order: presence and value of the selections string, then presence
            // and value of the maximum, then the action id, which is the same constant for every
            // instance of this class.
            if (this.arguments.containsKey("cityAreaSelections") != actionHotsheetFragmentToCityPickerContainerFragment.arguments.containsKey("cityAreaSelections")) {
                return false;
            }
            if (getCityAreaSelections() == null ? actionHotsheetFragmentToCityPickerContainerFragment.getCityAreaSelections() == null : getCityAreaSelections().equals(actionHotsheetFragmentToCityPickerContainerFragment.getCityAreaSelections())) {
                return this.arguments.containsKey("maximumSelection") == actionHotsheetFragmentToCityPickerContainerFragment.arguments.containsKey("maximumSelection") && getMaximumSelection() == actionHotsheetFragmentToCityPickerContainerFragment.getMaximumSelection() && getActionId() == actionHotsheetFragmentToCityPickerContainerFragment.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // Uses int arithmetic that wraps on overflow. For null selections and a maximum of 5
            // it gives ((0 + 31) * 31 + 5) * 31 = 29946, and the action id is then added.
            return (((((getCityAreaSelections() != null ? getCityAreaSelections().hashCode() : 0) + 31) * 31) + getMaximumSelection()) * 31) + getActionId();
        }

        public String toString() {
            // The action id is printed as its raw int resource value.
            return "ActionHotsheetFragmentToCityPickerContainerFragment(actionId=" + getActionId() + "){cityAreaSelections=" + getCityAreaSelections() + ", maximumSelection=" + getMaximumSelection() + "}";
        }
    }

    public static class ActionHotsheetFragmentToListingCategoryPickerContainerFragment implements NavDirections {
        /**
         * Holds one key, "listingCategorySelections", which the constructor always sets to a
         * non-null String.
         */
        private final HashMap arguments;

        private ActionHotsheetFragmentToListingCategoryPickerContainerFragment(@NonNull String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Same rule as the city-picker action: null is rejected before anything is stored.
            if (str != null) {
                hashMap.put("listingCategorySelections", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"listingCategorySelections\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public ActionHotsheetFragmentToListingCategoryPickerContainerFragment setListingCategorySelections(@NonNull String str) {
            if (str != null) {
                this.arguments.put("listingCategorySelections", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"listingCategorySelections\" is marked as non-null but was passed a null value.");
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Copies the one argument into a fresh Bundle; the guard only matters for a map that
            // lacks the key, which the constructor rules out.
            if (this.arguments.containsKey("listingCategorySelections")) {
                bundle.putString("listingCategorySelections", (String) this.arguments.get("listingCategorySelections"));
            }
            return bundle;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.actionHotsheetFragmentToListingCategoryPickerContainerFragment;
        }

        @NonNull
        public String getListingCategorySelections() {
            return (String) this.arguments.get("listingCategorySelections");
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionHotsheetFragmentToListingCategoryPickerContainerFragment actionHotsheetFragmentToListingCategoryPickerContainerFragment = (ActionHotsheetFragmentToListingCategoryPickerContainerFragment) obj;
            if (this.arguments.containsKey("listingCategorySelections") != actionHotsheetFragmentToListingCategoryPickerContainerFragment.arguments.containsKey("listingCategorySelections")) {
                return false;
            }
            if (getListingCategorySelections() == null ? actionHotsheetFragmentToListingCategoryPickerContainerFragment.getListingCategorySelections() == null : getListingCategorySelections().equals(actionHotsheetFragmentToListingCategoryPickerContainerFragment.getListingCategorySelections())) {
                // The strings already match, so the result rests on the action id; that id is a
                // constant here, which makes equal strings enough for equality.
                return getActionId() == actionHotsheetFragmentToListingCategoryPickerContainerFragment.getActionId();
            }
            return false;
        }

        public int hashCode() {
            // For null selections this is (0 + 31) * 31 = 961 plus the action id; otherwise the
            // string's hash takes the place of the 0.
            return (((getListingCategorySelections() != null ? getListingCategorySelections().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            return "ActionHotsheetFragmentToListingCategoryPickerContainerFragment(actionId=" + getActionId() + "){listingCategorySelections=" + getListingCategorySelections() + "}";
        }
    }
}
