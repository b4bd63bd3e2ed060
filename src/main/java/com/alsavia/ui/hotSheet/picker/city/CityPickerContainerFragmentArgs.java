/*
 * Moves the two arguments of the city picker screen between a navigation Bundle and typed getters:
 * a selections string and an int selection limit. fromBundle reads and checks both keys into a
 * private map, and toBundle writes back whichever keys that map holds. Builder fills a map of its
 * own, either copied from an existing instance or from explicit values, and build copies it into a
 * new instance. Every path that creates an instance stores both keys or throws, so the getters
 * always find a value to return or unbox.
 */
package com.alsavia.ui.hotSheet.picker.city;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CityPickerContainerFragmentArgs implements NavArgs {
    /**
     * Maps each argument name, which is also its Bundle key, to a String or a boxed Integer. The
     * map is a raw type, so every read casts.
     */
    private final HashMap arguments = new HashMap();

    private CityPickerContainerFragmentArgs() {
    }

    /**
     * putAll copies the entries, so later setter calls on the Builder do not change an instance it
     * has already built.
     */
    private CityPickerContainerFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static CityPickerContainerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CityPickerContainerFragmentArgs __result = new CityPickerContainerFragmentArgs();
        // Gives the bundle this class's loader for unparcelling, before any key is read.
        bundle.setClassLoader(CityPickerContainerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("cityAreaSelections")) {
            String cityAreaSelections;
            cityAreaSelections = bundle.getString("cityAreaSelections");
            // getString returns null when the key holds null or a value that is not a String, and
            // such a value is rejected here instead of being stored.
            if (cityAreaSelections == null) {
                throw new IllegalArgumentException("Argument \"cityAreaSelections\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("cityAreaSelections", cityAreaSelections);
        } else {
            throw new IllegalArgumentException("Required argument \"cityAreaSelections\" is missing and does not have an android:defaultValue");
        }
        // The int has no null check, because getInt returns 0 when the stored value is not an int.
        if (bundle.containsKey("maximumSelection")) {
            int maximumSelection;
            maximumSelection = bundle.getInt("maximumSelection");
            __result.arguments.put("maximumSelection", maximumSelection);
        } else {
            throw new IllegalArgumentException("Required argument \"maximumSelection\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCityAreaSelections() {
        return (String) arguments.get("cityAreaSelections");
    }

    @SuppressWarnings("unchecked")
    public int getMaximumSelection() {
        // Unboxes the stored Integer. An absent key would throw NullPointerException, but every
        // construction path here stores the key.
        return (int) arguments.get("maximumSelection");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes only keys present in the map, so a fromBundle then toBundle round trip keeps
        // exactly the two keys.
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
        CityPickerContainerFragmentArgs that = (CityPickerContainerFragmentArgs) object;
        // Compares key presence before values, so an absent key and a key mapped to null are told
        // apart.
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
        // Uses the same fields as equals, folded with 31. Example: selections "a" (hash 97) and
        // limit 3 give 31*(31*1+97)+3 = 3971.
        result = 31 * result + (getCityAreaSelections() != null ? getCityAreaSelections().hashCode() : 0);
        result = 31 * result + getMaximumSelection();
        return result;
    }

    @Override
    public String toString() {
        return "CityPickerContainerFragmentArgs{"
                + "cityAreaSelections=" + getCityAreaSelections()
                + ", maximumSelection=" + getMaximumSelection()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the instance's entries, so setters on this Builder leave the original unchanged.
         */
        public Builder(CityPickerContainerFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Both values are required here, so getMaximumSelection on a built instance always has an
         * Integer to unbox.
         */
        public Builder(@NonNull String cityAreaSelections, int maximumSelection) {
            if (cityAreaSelections == null) {
                throw new IllegalArgumentException("Argument \"cityAreaSelections\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cityAreaSelections", cityAreaSelections);
            this.arguments.put("maximumSelection", maximumSelection);
        }

        @NonNull
        public CityPickerContainerFragmentArgs build() {
            // Each call copies the current map, so one Builder can produce several independent
            // instances.
            CityPickerContainerFragmentArgs result = new CityPickerContainerFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setCityAreaSelections(@NonNull String cityAreaSelections) {
            if (cityAreaSelections == null) {
                throw new IllegalArgumentException("Argument \"cityAreaSelections\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cityAreaSelections", cityAreaSelections);
            return this;
        }

        @NonNull
        public Builder setMaximumSelection(int maximumSelection) {
            this.arguments.put("maximumSelection", maximumSelection);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCityAreaSelections() {
            // Returns the Builder's current value, which can differ from that of an instance built
            // earlier.
            return (String) arguments.get("cityAreaSelections");
        }

        @SuppressWarnings("unchecked")
        public int getMaximumSelection() {
            return (int) arguments.get("maximumSelection");
        }
    }
}
