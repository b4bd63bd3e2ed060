/*
 * Provides the single navigation action out of the area picker container screen, identified by
 * R.id.actionAreaPickerContainerFragmentSelf. It carries a city, the city area selections text and
 * a maximum selection count. The static factory rejects null strings and stores all three values
 * in a private map keyed by argument name, and chained setters replace entries. getArguments
 * writes them into a fresh Bundle under the same keys AreaPickerContainerFragmentArgs.fromBundle
 * requires, so every required argument is present on arrival. equals and hashCode also take the
 * action id into account.
 */
package com.alsavia.ui.hotSheet.picker.area;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.alsavia.R;

import java.util.HashMap;

public class AreaPickerContainerFragmentDirections {
    /**
     * The private constructor means the class serves only as a holder for its static factory.
     */
    private AreaPickerContainerFragmentDirections() {
    }

    /**
     * Both strings must be non-null or the constructor throws IllegalArgumentException. The int
     * limit is taken as given.
     */
    @NonNull
    public static ActionAreaPickerContainerFragmentSelf actionAreaPickerContainerFragmentSelf(@NonNull String city, @NonNull String cityAreaSelections, int maximumSelection) {
        return new ActionAreaPickerContainerFragmentSelf(city, cityAreaSelections, maximumSelection);
    }

    public static class ActionAreaPickerContainerFragmentSelf implements NavDirections {
        /**
         * This is a raw map from argument name to value, holding Strings and one boxed Integer.
         * The getter casts depend on that typing.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionAreaPickerContainerFragmentSelf(@NonNull String city, @NonNull String cityAreaSelections, int maximumSelection) {
            if (city == null) {
                throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("city", city);
            if (cityAreaSelections == null) {
                throw new IllegalArgumentException("Argument \"cityAreaSelections\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cityAreaSelections", cityAreaSelections);
            // The limit is autoboxed to an Integer here and unboxed by the (int) casts in
            // getArguments and getMaximumSelection.
            this.arguments.put("maximumSelection", maximumSelection);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionAreaPickerContainerFragmentSelf setCity(@NonNull String city) {
            if (city == null) {
                throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("city", city);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionAreaPickerContainerFragmentSelf setCityAreaSelections(@NonNull String cityAreaSelections) {
            if (cityAreaSelections == null) {
                throw new IllegalArgumentException("Argument \"cityAreaSelections\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cityAreaSelections", cityAreaSelections);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionAreaPickerContainerFragmentSelf setMaximumSelection(int maximumSelection) {
            this.arguments.put("maximumSelection", maximumSelection);
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is made on every call, so a caller editing it does not change this
            // action's stored arguments.
            Bundle __result = new Bundle();
            if (arguments.containsKey("city")) {
                String city = (String) arguments.get("city");
                __result.putString("city", city);
            }
            if (arguments.containsKey("cityAreaSelections")) {
                String cityAreaSelections = (String) arguments.get("cityAreaSelections");
                __result.putString("cityAreaSelections", cityAreaSelections);
            }
            if (arguments.containsKey("maximumSelection")) {
                // The constructor always stores this key, so the unboxing here does not meet a
                // null.
                int maximumSelection = (int) arguments.get("maximumSelection");
                __result.putInt("maximumSelection", maximumSelection);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id that the navigation graph resolves to this action's destination.
            return R.id.actionAreaPickerContainerFragmentSelf;
        }

        @SuppressWarnings("unchecked")
        public String getCity() {
            return (String) arguments.get("city");
        }

        @SuppressWarnings("unchecked")
        public String getCityAreaSelections() {
            return (String) arguments.get("cityAreaSelections");
        }

        @SuppressWarnings("unchecked")
        public int getMaximumSelection() {
            // This would throw NullPointerException if the key were missing, but the constructor
            // always stores it.
            return (int) arguments.get("maximumSelection");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionAreaPickerContainerFragmentSelf that = (ActionAreaPickerContainerFragmentSelf) object;
            // Presence is compared before each value, so an absent key is not treated as equal to
            // a key holding null.
            if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
                return false;
            }
            if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
                return false;
            }
            if (arguments.containsKey("cityAreaSelections") != that.arguments.containsKey("cityAreaSelections")) {
                return false;
            }
            if (getCityAreaSelections() != null ? !getCityAreaSelections().equals(that.getCityAreaSelections()) : that.getCityAreaSelections() != null) {
                return false;
            }
            if (arguments.containsKey("maximumSelection") != that.arguments.containsKey("maximumSelection")) {
                return false;
            }
            if (getMaximumSelection() != that.getMaximumSelection()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
            result = 31 * result + (getCityAreaSelections() != null ? getCityAreaSelections().hashCode() : 0);
            // With city hash c, selections hash s, limit m and id a, the result is
            // 31*(29791+961c+31s+m)+a, which wraps around on int overflow.
            result = 31 * result + getMaximumSelection();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the action id and all three arguments, for logging only.
            return "ActionAreaPickerContainerFragmentSelf(actionId=" + getActionId() + "){" +
                    "city=" + getCity() +
                    ", cityAreaSelections=" + getCityAreaSelections() +
                    ", maximumSelection=" + getMaximumSelection() +
                    "}";
        }
    }
}
