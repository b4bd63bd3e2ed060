/*
 * Builds the two navigation actions that leave the instructions screen: one to the hotsheet screen
 * and one to the city picker container. Each static factory returns a NavDirections object that
 * keeps its arguments in a private map keyed by argument name. Setters replace map entries and
 * return the same object, so calls can be chained. A navigation controller reads getActionId for
 * the destination and getArguments for a Bundle built fresh from that map. equals and hashCode
 * cover the stored arguments plus the action id, so actions with equal arguments but different ids
 * are unequal.
 */
package com.alsavia.ui.hotSheet.instructions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.alsavia.R;

import java.util.HashMap;

public class InstructionsFragmentDirections {
    /**
     * The private constructor means nothing creates this holder; callers use only its static
     * factories.
     */
    private InstructionsFragmentDirections() {
    }

    /**
     * A null hotsheetConfig throws IllegalArgumentException here, at creation, instead of failing
     * later when the destination reads its arguments.
     */
    @NonNull
    public static ActionInstructionsFragmentToHotsheetFragment actionInstructionsFragmentToHotsheetFragment(@NonNull String hotsheetConfig) {
        return new ActionInstructionsFragmentToHotsheetFragment(hotsheetConfig);
    }

    /**
     * maximumSelection is a plain int, so any value is accepted unchecked, including zero or a
     * negative number.
     */
    @NonNull
    public static ActionInstructionsFragmentToCityPickerContainerFragment actionInstructionsFragmentToCityPickerContainerFragment(@NonNull String cityAreaSelections, int maximumSelection) {
        return new ActionInstructionsFragmentToCityPickerContainerFragment(cityAreaSelections, maximumSelection);
    }

    /**
     * Carries the hotsheet configuration text to the hotsheet destination under the key
     * "hotsheetConfig".
     */
    public static class ActionInstructionsFragmentToHotsheetFragment implements NavDirections {
        /**
         * This is a raw map keyed by argument name. The casts in the getters rely on each key
         * holding only its own type, here a String.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionInstructionsFragmentToHotsheetFragment(@NonNull String hotsheetConfig) {
            // @NonNull is only an annotation and Java does not enforce it, so this runtime check
            // is what actually rejects null.
            if (hotsheetConfig == null) {
                throw new IllegalArgumentException("Argument \"hotsheetConfig\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("hotsheetConfig", hotsheetConfig);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInstructionsFragmentToHotsheetFragment setHotsheetConfig(@NonNull String hotsheetConfig) {
            // The setter repeats the constructor's check, so a later call cannot replace the
            // stored value with null.
            if (hotsheetConfig == null) {
                throw new IllegalArgumentException("Argument \"hotsheetConfig\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("hotsheetConfig", hotsheetConfig);
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes a caller makes to it do not reach
            // this action's map.
            Bundle __result = new Bundle();
            // The constructor always stores this key, so the guard only matters if the key were
            // absent; in that case the Bundle simply lacks it.
            if (arguments.containsKey("hotsheetConfig")) {
                String hotsheetConfig = (String) arguments.get("hotsheetConfig");
                __result.putString("hotsheetConfig", hotsheetConfig);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the action; the navigation graph maps it to the hotsheet destination.
            return R.id.actionInstructionsFragmentToHotsheetFragment;
        }

        @SuppressWarnings("unchecked")
        public String getHotsheetConfig() {
            return (String) arguments.get("hotsheetConfig");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionInstructionsFragmentToHotsheetFragment that = (ActionInstructionsFragmentToHotsheetFragment) object;
            // Key presence is compared before the values. Otherwise an absent key and a key mapped
            // to null would both read as null and count as equal.
            if (arguments.containsKey("hotsheetConfig") != that.arguments.containsKey("hotsheetConfig")) {
                return false;
            }
            if (getHotsheetConfig() != null ? !getHotsheetConfig().equals(that.getHotsheetConfig()) : that.getHotsheetConfig() != null) {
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
            // With config hash h and action id a, the result is 31*(31*1+h)+a = 961+31h+a. int
            // overflow simply wraps around.
            result = 31 * result + (getHotsheetConfig() != null ? getHotsheetConfig().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionInstructionsFragmentToHotsheetFragment(actionId=" + getActionId() + "){" +
                    "hotsheetConfig=" + getHotsheetConfig() +
                    "}";
        }
    }

    /**
     * Carries the current city area selections text and a selection limit to the city picker
     * container destination.
     */
    public static class ActionInstructionsFragmentToCityPickerContainerFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionInstructionsFragmentToCityPickerContainerFragment(@NonNull String cityAreaSelections, int maximumSelection) {
            if (cityAreaSelections == null) {
                throw new IllegalArgumentException("Argument \"cityAreaSelections\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cityAreaSelections", cityAreaSelections);
            // The int is autoboxed to an Integer in the map. getArguments and getMaximumSelection
            // unbox it again with an (int) cast.
            this.arguments.put("maximumSelection", maximumSelection);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInstructionsFragmentToCityPickerContainerFragment setCityAreaSelections(@NonNull String cityAreaSelections) {
            if (cityAreaSelections == null) {
                throw new IllegalArgumentException("Argument \"cityAreaSelections\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cityAreaSelections", cityAreaSelections);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionInstructionsFragmentToCityPickerContainerFragment setMaximumSelection(int maximumSelection) {
            this.arguments.put("maximumSelection", maximumSelection);
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("cityAreaSelections")) {
                String cityAreaSelections = (String) arguments.get("cityAreaSelections");
                __result.putString("cityAreaSelections", cityAreaSelections);
            }
            if (arguments.containsKey("maximumSelection")) {
                // The constructor always stores this key, so the unboxing cast never sees null on
                // this path.
                int maximumSelection = (int) arguments.get("maximumSelection");
                __result.putInt("maximumSelection", maximumSelection);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionInstructionsFragmentToCityPickerContainerFragment;
        }

        @SuppressWarnings("unchecked")
        public String getCityAreaSelections() {
            return (String) arguments.get("cityAreaSelections");
        }

        @SuppressWarnings("unchecked")
        public int getMaximumSelection() {
            // If the key were missing, unboxing null would throw NullPointerException; the
            // constructor prevents that by always storing a value.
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
            ActionInstructionsFragmentToCityPickerContainerFragment that = (ActionInstructionsFragmentToCityPickerContainerFragment) object;
            if (arguments.containsKey("cityAreaSelections") != that.arguments.containsKey("cityAreaSelections")) {
                return false;
            }
            if (getCityAreaSelections() != null ? !getCityAreaSelections().equals(that.getCityAreaSelections()) : that.getCityAreaSelections() != null) {
                return false;
            }
            if (arguments.containsKey("maximumSelection") != that.arguments.containsKey("maximumSelection")) {
                return false;
            }
            // Both sides are unboxed ints, so this compares by value, not by Integer identity.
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
            result = 31 * result + (getCityAreaSelections() != null ? getCityAreaSelections().hashCode() : 0);
            // With selections hash s, limit m and action id a, the result is 31*(31*(31+s)+m)+a =
            // 29791+961s+31m+a, wrapping on overflow.
            result = 31 * result + getMaximumSelection();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Includes the action id and both arguments. This is meant for logging; nothing here
            // parses it back.
            return "ActionInstructionsFragmentToCityPickerContainerFragment(actionId=" + getActionId() + "){" +
                    "cityAreaSelections=" + getCityAreaSelections() +
                    ", maximumSelection=" + getMaximumSelection() +
                    "}";
        }
    }
}
