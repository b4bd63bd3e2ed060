/*
 * Holds the three arguments the area picker container screen receives: a city, the city area
 * selections text, and a maximum selection count. fromBundle reads them from a Bundle and throws
 * IllegalArgumentException if any is missing or if either string is null. toBundle writes them
 * back under the same keys, so fromBundle(toBundle()) on an instance gives an equal object.
 * Builder starts either from a copy of an existing instance or from all three values, and build
 * hands its map to a private constructor that copies every entry. Getters cast values out of a raw
 * map keyed by argument name.
 */
package com.alsavia.ui.hotSheet.picker.area;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AreaPickerContainerFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    /**
     * Used only by fromBundle, which fills the map itself after creating the empty instance.
     */
    private AreaPickerContainerFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private AreaPickerContainerFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AreaPickerContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AreaPickerContainerFragmentArgs __result = new AreaPickerContainerFragmentArgs();
        // Points the Bundle at this class's class loader before reading, so any parcelled content
        // is unpacked with the app's classes.
        bundle.setClassLoader(AreaPickerContainerFragmentArgs.class.getClassLoader());
        // containsKey separates the two failures. An absent key throws the "missing" message,
        // while a key present with a null value throws the "non-null" message.
        if (bundle.containsKey("city")) {
            String city;
            city = bundle.getString("city");
            if (city == null) {
                throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("city", city);
        } else {
            throw new IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("cityAreaSelections")) {
            String cityAreaSelections;
            cityAreaSelections = bundle.getString("cityAreaSelections");
            if (cityAreaSelections == null) {
                throw new IllegalArgumentException("Argument \"cityAreaSelections\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("cityAreaSelections", cityAreaSelections);
        } else {
            throw new IllegalArgumentException("Required argument \"cityAreaSelections\" is missing and does not have an android:defaultValue");
        }
        // No range check is made, so a count of 0 or a negative value is stored as given.
        if (bundle.containsKey("maximumSelection")) {
            int maximumSelection;
            maximumSelection = bundle.getInt("maximumSelection");
            __result.arguments.put("maximumSelection", maximumSelection);
        } else {
            // The argument has no default value, so a Bundle without this key is rejected instead
            // of silently getting 0.
            throw new IllegalArgumentException("Required argument \"maximumSelection\" is missing and does not have an android:defaultValue");
        }
        return __result;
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
        // Unboxes the stored Integer. Every path that creates an instance stores this key, so the
        // value is not null here.
        return (int) arguments.get("maximumSelection");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Each guard skips only absent keys. Instances from fromBundle or the three-value Builder
        // always carry all three keys, so all three are written.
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
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AreaPickerContainerFragmentArgs that = (AreaPickerContainerFragmentArgs) object;
        // Presence is checked before value for each key, so a missing key and a key holding null
        // do not compare equal.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
        result = 31 * result + (getCityAreaSelections() != null ? getCityAreaSelections().hashCode() : 0);
        // With city hash c, selections hash s and limit m, the result is 31*(31*(31+c)+s)+m =
        // 29791+961c+31s+m, wrapping on overflow.
        result = 31 * result + getMaximumSelection();
        return result;
    }

    @Override
    public String toString() {
        return "AreaPickerContainerFragmentArgs{" +
                "city=" + getCity() +
                ", cityAreaSelections=" + getCityAreaSelections() +
                ", maximumSelection=" + getMaximumSelection() +
                "}";
    }

    /**
     * Mutable builder for the arguments. It keeps its own map, which build copies, so one builder
     * can produce several independent instances.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(AreaPickerContainerFragmentArgs original) {
            // Copies the original's entries, so later setter calls change only the builder, never
            // the original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String city, @NonNull String cityAreaSelections, int maximumSelection) {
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
        public AreaPickerContainerFragmentArgs build() {
            AreaPickerContainerFragmentArgs result = new AreaPickerContainerFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setCity(@NonNull String city) {
            if (city == null) {
                throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("city", city);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setCityAreaSelections(@NonNull String cityAreaSelections) {
            if (cityAreaSelections == null) {
                throw new IllegalArgumentException("Argument \"cityAreaSelections\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cityAreaSelections", cityAreaSelections);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setMaximumSelection(int maximumSelection) {
            // Like the constructor, this stores any int without a range check.
            this.arguments.put("maximumSelection", maximumSelection);
            return this;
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
            // Unboxes the stored Integer. Both constructors always set this key, so it is present.
            return (int) arguments.get("maximumSelection");
        }
    }
}
