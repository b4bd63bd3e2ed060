/*
 * Carries one required String argument, hotsheetConfig, kept in a private map under that key.
 * fromBundle reads it from a Bundle and throws when the key is missing or its value is null.
 * toBundle writes it back out. The nested Builder either copies an existing instance or starts
 * from a given string, and build then makes a new instance. Equality, hashing and text form all
 * read the value through getHotsheetConfig.
 */
package com.alsavia.ui.hotSheet.summary;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HotsheetFragmentArgs implements NavArgs {
    /**
     * The only key ever stored is "hotsheetConfig", and every path that fills it rejects null, so
     * every instance built here holds a non-null String.
     */
    private final HashMap arguments = new HashMap();

    private HotsheetFragmentArgs() {
    }

    /**
     * Copies the entries into this instance's own map, so later Builder setter calls do not change
     * an instance that was already built.
     */
    private HotsheetFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static HotsheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
        HotsheetFragmentArgs hotsheetFragmentArgs = new HotsheetFragmentArgs();
        // Sets the loader the Bundle uses when it unparcels its contents, before any value is read
        // from it.
        bundle.setClassLoader(HotsheetFragmentArgs.class.getClassLoader());
        // An absent key gives the missing-argument error, while a key that is present with a null
        // value gives the non-null error; only a present, non-null string returns an instance.
        if (bundle.containsKey("hotsheetConfig")) {
            String string = bundle.getString("hotsheetConfig");
            if (string != null) {
                hotsheetFragmentArgs.arguments.put("hotsheetConfig", string);
                return hotsheetFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"hotsheetConfig\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"hotsheetConfig\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public String getHotsheetConfig() {
        return (String) this.arguments.get("hotsheetConfig");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The guard only matters for a map without the key; instances made by fromBundle or the
        // Builder always have it.
        if (this.arguments.containsKey("hotsheetConfig")) {
            bundle.putString("hotsheetConfig", (String) this.arguments.get("hotsheetConfig"));
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HotsheetFragmentArgs hotsheetFragmentArgs = (HotsheetFragmentArgs) obj;
        // Compares key presence first, then the values with a null-tolerant check, so two
        // instances both holding "a" are equal.
        if (this.arguments.containsKey("hotsheetConfig") != hotsheetFragmentArgs.arguments.containsKey("hotsheetConfig")) {
            return false;
        }
        if (getHotsheetConfig() == null ? hotsheetFragmentArgs.getHotsheetConfig() == null : getHotsheetConfig().equals(hotsheetFragmentArgs.getHotsheetConfig())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Returns 31 plus the string's hash, or just 31 when no value is stored.
        return 31 + (getHotsheetConfig() != null ? getHotsheetConfig().hashCode() : 0);
    }

    public String toString() {
        return "HotsheetFragmentArgs{hotsheetConfig=" + getHotsheetConfig() + "}";
    }

    /**
     * Gathers the argument in its own map, then build hands a copy of that map to a new instance,
     * so one Builder can produce several instances.
     */
    public static class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's map, so edits made through this Builder leave the source instance
         * unchanged.
         */
        public Builder(HotsheetFragmentArgs hotsheetFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(hotsheetFragmentArgs.arguments);
        }

        public Builder(@NonNull String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("hotsheetConfig", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"hotsheetConfig\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public HotsheetFragmentArgs build() {
            return new HotsheetFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setHotsheetConfig(@NonNull String str) {
            if (str != null) {
                this.arguments.put("hotsheetConfig", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"hotsheetConfig\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public String getHotsheetConfig() {
            return (String) this.arguments.get("hotsheetConfig");
        }
    }
}
