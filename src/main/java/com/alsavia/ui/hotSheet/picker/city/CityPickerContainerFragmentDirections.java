/*
 * Describes the navigation action from the city picker to the area picker. The static factory
 * builds an action object that holds a city, a selections string and a selection limit in a
 * private map. Through NavDirections, a navigation controller reads the destination action from
 * getActionId and the arguments from getArguments. The setters change that same object and return
 * it, so calls can be chained before navigating. equals and hashCode cover the three values plus
 * the action id.
 */
package com.alsavia.ui.hotSheet.picker.city;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.alsavia.R;

import java.util.HashMap;

public class CityPickerContainerFragmentDirections {
    /**
     * The private constructor leaves the static factory as the only entry point.
     */
    private CityPickerContainerFragmentDirections() {
    }

    /**
     * The null checks run in the action's constructor, so a null city or selections string makes
     * this call throw IllegalArgumentException.
     */
    @NonNull
    public static ActionCityPickerContainerFragmentToAreaPickerContainerFragment actionCityPickerContainerFragmentToAreaPickerContainerFragment(@NonNull String city, @NonNull String cityAreaSelections, int maximumSelection) {
        return new ActionCityPickerContainerFragmentToAreaPickerContainerFragment(city, cityAreaSelections, maximumSelection);
    }

    public static class ActionCityPickerContainerFragmentToAreaPickerContainerFragment implements NavDirections {
        /**
         * Maps each argument name to its value: two Strings and one boxed Integer. The map is a
         * raw type, so every read casts.
         */
        private final HashMap arguments = new HashMap();

        private ActionCityPickerContainerFragmentToAreaPickerContainerFragment(@NonNull String city, @NonNull String cityAreaSelections, int maximumSelection) {
            // city is checked first, so when both strings are null the exception names city.
            if (city == null) {
                throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("city", city);
            if (cityAreaSelections == null) {
                throw new IllegalArgumentException("Argument \"cityAreaSelections\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cityAreaSelections", cityAreaSelections);
            this.arguments.put("maximumSelection", maximumSelection);
        }

        @NonNull
        public ActionCityPickerContainerFragmentToAreaPickerContainerFragment setCity(@NonNull String city) {
            if (city == null) {
                throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("city", city);
            return this;
        }

        @NonNull
        public ActionCityPickerContainerFragmentToAreaPickerContainerFragment setCityAreaSelections(@NonNull String cityAreaSelections) {
            if (cityAreaSelections == null) {
                throw new IllegalArgumentException("Argument \"cityAreaSelections\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cityAreaSelections", cityAreaSelections);
            return this;
        }

        @NonNull
        public ActionCityPickerContainerFragmentToAreaPickerContainerFragment setMaximumSelection(int maximumSelection) {
            this.arguments.put("maximumSelection", maximumSelection);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a fresh Bundle from the map on each call. Only keys present in the map are
            // written, so later setter calls show up in the next Bundle.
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
                int maximumSelection = (int) arguments.get("maximumSelection");
                __result.putInt("maximumSelection", maximumSelection);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of this navigation action. It also takes part in equals and hashCode.
            return R.id.actionCityPickerContainerFragmentToAreaPickerContainerFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCity() {
            return (String) arguments.get("city");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCityAreaSelections() {
            return (String) arguments.get("cityAreaSelections");
        }

        @SuppressWarnings("unchecked")
        public int getMaximumSelection() {
            // Unboxes the stored Integer. The constructor always stores it, so the key is never
            // absent here.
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
            ActionCityPickerContainerFragmentToAreaPickerContainerFragment that = (ActionCityPickerContainerFragmentToAreaPickerContainerFragment) object;
            // Compares key presence before values, so an absent key and a key mapped to null are
            // told apart.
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
            // getActionId returns the same constant on both sides, because getClass has already
            // matched.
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
            result = 31 * result + getMaximumSelection();
            // Folds city, selections, limit and action id with 31. Example: city "a" (97),
            // selections "b" (98) and limit 2 give 126048 before the id step, and the result is
            // 126048*31 plus the id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Puts the action id ahead of the argument values, so log lines show which navigation
            // action they describe.
            return "ActionCityPickerContainerFragmentToAreaPickerContainerFragment(actionId=" + getActionId() + "){"
                + "city=" + getCity()
                + ", cityAreaSelections=" + getCityAreaSelections()
                + ", maximumSelection=" + getMaximumSelection()
                + "}";
        }
    }
}
