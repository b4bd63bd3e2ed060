/*
 * Carries the single required contactId argument for the edit-cart list screen, kept in a private
 * map under the same key the Bundle uses. Instances come from fromBundle, which reads and checks
 * an incoming Bundle, or from Builder, which checks values set in code. toBundle writes the map
 * back out, so a value can round-trip through a Bundle. equals and hashCode compare the stored
 * value, so two holders of the same contact id are interchangeable.
 */
package com.alsavia.ui.contact.cart.editcart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditCartListFragmentArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  private EditCartListFragmentArgs() {
  }

  private EditCartListFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static EditCartListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditCartListFragmentArgs __result = new EditCartListFragmentArgs();
    // Points the Bundle at the app's class loader before any value is read, so values are
    // unparceled with the app's classes.
    bundle.setClassLoader(EditCartListFragmentArgs.class.getClassLoader());
    // contactId has no default value, so a missing key and a key holding null both fail fast with
    // IllegalArgumentException.
    if (bundle.containsKey("contactId")) {
      String contactId = bundle.getString("contactId");
      if (contactId == null) {
        throw new IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contactId", contactId);
    } else {
      throw new IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getContactId() {
    return (String) arguments.get("contactId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys held in the map are written, so passing the resulting Bundle to fromBundle yields
    // an equal object.
    if (arguments.containsKey("contactId")) {
      String contactId = (String) arguments.get("contactId");
      __result.putString("contactId", contactId);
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
    EditCartListFragmentArgs that = (EditCartListFragmentArgs) object;
    // Presence is compared before value, so a missing entry and an entry holding null count as
    // different.
    if (arguments.containsKey("contactId") != that.arguments.containsKey("contactId")) {
      return false;
    }
    if (getContactId() != null ? !getContactId().equals(that.getContactId()) : that.getContactId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and mixes in the value with factor 31. For contactId "a" (hash 97) the result is
    // 31 + 97 = 128.
    result = 31 * result + (getContactId() != null ? getContactId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditCartListFragmentArgs{"
        + "contactId=" + getContactId()
        + "}";
  }

  public static class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull EditCartListFragmentArgs original) {
      // Copies the entries of an existing instance, so setter calls change only this builder's map
      // and leave the original alone.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String contactId) {
      if (contactId == null) {
        throw new IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactId", contactId);
    }

    @NonNull
    public EditCartListFragmentArgs build() {
      // The constructor copies the map, so calling setContactId after build does not alter an
      // instance that was already built.
      EditCartListFragmentArgs result = new EditCartListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setContactId(@NonNull String contactId) {
      if (contactId == null) {
        throw new IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactId", contactId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContactId() {
      return (String) arguments.get("contactId");
    }
  }
}
