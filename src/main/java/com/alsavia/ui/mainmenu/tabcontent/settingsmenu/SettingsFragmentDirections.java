/*
 * Navigation actions out of the settings screen. Three are argument-less NavDirections, and the
 * comparables action returns its own NavDirections type carrying a required ComparableConfig. That
 * type keeps the config in a map under COMPARABLES_CONFIG, and getArguments copies it into a
 * Bundle as Parcelable or Serializable, depending on what ComparableConfig implements. equals and
 * hashCode use the config and the action id.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alsavia.R;
import com.alsavia.data.ComparableConfig;

import java.io.Serializable;
import java.util.HashMap;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToPushConfigFragment() {
    return new ActionOnlyNavDirections(R.id.actionSettingsFragmentToPushConfigFragment);
  }

  @NonNull
  public static ActionSettingsFragmentToComparablesFragment actionSettingsFragmentToComparablesFragment(
      @NonNull ComparableConfig COMPARABLESCONFIG) {
    return new ActionSettingsFragmentToComparablesFragment(COMPARABLESCONFIG);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToPreferencesFragment() {
    return new ActionOnlyNavDirections(R.id.actionSettingsFragmentToPreferencesFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToSupportFragment() {
    return new ActionOnlyNavDirections(R.id.actionSettingsFragmentToSupportFragment);
  }

  public static class ActionSettingsFragmentToComparablesFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor and the setter are the only writers, and
     * both always store the key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSettingsFragmentToComparablesFragment(@NonNull ComparableConfig COMPARABLESCONFIG) {
      // Null is rejected at run time because @NonNull is not enforced by the compiler.
      if (COMPARABLESCONFIG == null) {
        throw new IllegalArgumentException("Argument \"COMPARABLES_CONFIG\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("COMPARABLES_CONFIG", COMPARABLESCONFIG);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSettingsFragmentToComparablesFragment setCOMPARABLESCONFIG(
        @NonNull ComparableConfig COMPARABLESCONFIG) {
      if (COMPARABLESCONFIG == null) {
        throw new IllegalArgumentException("Argument \"COMPARABLES_CONFIG\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("COMPARABLES_CONFIG", COMPARABLESCONFIG);
      // Returns this, so a caller can replace the config and pass the result straight to
      // navigation.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("COMPARABLES_CONFIG")) {
        ComparableConfig COMPARABLESCONFIG = (ComparableConfig) arguments.get("COMPARABLES_CONFIG");
        // The test is on the declared class, so every instance takes the same branch. A null value
        // also goes into the parcelable branch.
        if (Parcelable.class.isAssignableFrom(ComparableConfig.class) || COMPARABLESCONFIG == null) {
          __result.putParcelable("COMPARABLES_CONFIG", Parcelable.class.cast(COMPARABLESCONFIG));
        } else if (Serializable.class.isAssignableFrom(ComparableConfig.class)) {
          __result.putSerializable("COMPARABLES_CONFIG", Serializable.class.cast(COMPARABLESCONFIG));
        } else {
          // Reached on every call if ComparableConfig implements neither interface.
          throw new UnsupportedOperationException(ComparableConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionSettingsFragmentToComparablesFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ComparableConfig getCOMPARABLESCONFIG() {
      // Unchecked cast of the stored value. It would be null only if the key were absent, which
      // the constructor prevents.
      return (ComparableConfig) arguments.get("COMPARABLES_CONFIG");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingsFragmentToComparablesFragment that = (ActionSettingsFragmentToComparablesFragment) object;
      // Differing key presence means unequal, even before the configs are compared.
      if (arguments.containsKey("COMPARABLES_CONFIG") != that.arguments.containsKey("COMPARABLES_CONFIG")) {
        return false;
      }
      // Equal when both configs are null or when this config's equals accepts the other's.
      if (getCOMPARABLESCONFIG() != null ? !getCOMPARABLESCONFIG().equals(that.getCOMPARABLESCONFIG()) : that.getCOMPARABLESCONFIG() != null) {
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
      // Example: a null config and an action id of 7 give 31 * (31 * 1 + 0) + 7 = 968.
      result = 31 * result + (getCOMPARABLESCONFIG() != null ? getCOMPARABLESCONFIG().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsFragmentToComparablesFragment(actionId=" + getActionId() + "){"
          + "COMPARABLESCONFIG=" + getCOMPARABLESCONFIG()
          + "}";
    }
  }
}
