/*
 * Moves one required ComparableConfig, stored under the key "COMPARABLES_CONFIG", between a
 * navigation Bundle and a typed object. fromBundle reads and checks that entry, and toBundle
 * writes it back as a Parcelable or a Serializable, depending on which interface ComparableConfig
 * implements. The Builder starts either from a config or from a copy of an existing instance, and
 * build() copies its map into a new instance. equals, hashCode and toString depend only on that
 * one entry.
 */
package com.alsavia.ui.comparables;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.alsavia.data.ComparableConfig;

import java.io.Serializable;
import java.util.HashMap;

public class ComparablesFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key ever put is "COMPARABLES_CONFIG".
   */
  private final HashMap arguments = new HashMap();

  private ComparablesFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later setter calls on the Builder that passed this map do not
   * change an instance already built.
   */
  private ComparablesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ComparablesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ComparablesFragmentArgs __result = new ComparablesFragmentArgs();
    // Gives the bundle this class's loader so the stored ComparableConfig class can be resolved
    // when the value is read back.
    bundle.setClassLoader(ComparablesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("COMPARABLES_CONFIG")) {
      // This checks the class, not the value, so an unsupported type fails here before anything is
      // read.
      if (!Parcelable.class.isAssignableFrom(ComparableConfig.class) && !Serializable.class.isAssignableFrom(ComparableConfig.class)) {
        throw new UnsupportedOperationException(ComparableConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ComparableConfig cOMPARABLESCONFIG;
      cOMPARABLESCONFIG = (ComparableConfig) bundle.get("COMPARABLES_CONFIG");
      // A key that is present but holds null is rejected just like a missing key, so every
      // instance made here holds a non-null config.
      if (cOMPARABLESCONFIG == null) {
        throw new IllegalArgumentException("Argument \"COMPARABLES_CONFIG\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("COMPARABLES_CONFIG", cOMPARABLESCONFIG);
    } else {
      throw new IllegalArgumentException("Required argument \"COMPARABLES_CONFIG\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public ComparableConfig getCOMPARABLESCONFIG() {
    return (ComparableConfig) arguments.get("COMPARABLES_CONFIG");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // fromBundle and both Builder constructors always leave this key set, so in practice this
    // branch always runs.
    if (arguments.containsKey("COMPARABLES_CONFIG")) {
      ComparableConfig cOMPARABLESCONFIG = (ComparableConfig) arguments.get("COMPARABLES_CONFIG");
      // Parcelable is tested first, so a class implementing both interfaces is written with
      // putParcelable; a null value also takes this branch.
      if (Parcelable.class.isAssignableFrom(ComparableConfig.class) || cOMPARABLESCONFIG == null) {
        __outBundle.putParcelable("COMPARABLES_CONFIG", (Parcelable) Parcelable.class.cast(cOMPARABLESCONFIG));
      } else if (Serializable.class.isAssignableFrom(ComparableConfig.class)) {
        __outBundle.putSerializable("COMPARABLES_CONFIG", (Serializable) Serializable.class.cast(cOMPARABLESCONFIG));
      } else {
        throw new UnsupportedOperationException(ComparableConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ComparablesFragmentArgs that = (ComparablesFragmentArgs) object;
    // Key presence is compared first, then the values via equals with null on both sides counted
    // as equal.
    if (arguments.containsKey("COMPARABLES_CONFIG") != that.arguments.containsKey("COMPARABLES_CONFIG")) {
      return false;
    }
    if (getCOMPARABLESCONFIG() != null ? !getCOMPARABLESCONFIG().equals(that.getCOMPARABLESCONFIG()) : that.getCOMPARABLESCONFIG() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With the usual seed of 1, a config whose hashCode is 5 gives 31 * 1 + 5 = 36; a null config
    // gives 31.
    result = 31 * result + (getCOMPARABLESCONFIG() != null ? getCOMPARABLESCONFIG().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ComparablesFragmentArgs{"
        + "COMPARABLESCONFIG=" + getCOMPARABLESCONFIG()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setCOMPARABLESCONFIG on this builder leaves the original
     * unchanged.
     */
    public Builder(@NonNull ComparablesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ComparableConfig cOMPARABLESCONFIG) {
      if (cOMPARABLESCONFIG == null) {
        throw new IllegalArgumentException("Argument \"COMPARABLES_CONFIG\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("COMPARABLES_CONFIG", cOMPARABLESCONFIG);
    }

    @NonNull
    public ComparablesFragmentArgs build() {
      // The constructor copies this map, so the builder can be changed and built again without
      // affecting earlier results.
      ComparablesFragmentArgs result = new ComparablesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCOMPARABLESCONFIG(@NonNull ComparableConfig cOMPARABLESCONFIG) {
      if (cOMPARABLESCONFIG == null) {
        throw new IllegalArgumentException("Argument \"COMPARABLES_CONFIG\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("COMPARABLES_CONFIG", cOMPARABLESCONFIG);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ComparableConfig getCOMPARABLESCONFIG() {
      return (ComparableConfig) arguments.get("COMPARABLES_CONFIG");
    }
  }
}
