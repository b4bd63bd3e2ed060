/*
 * Carries one open-house object as the argument for the open-house editing fragment, converting
 * between a Bundle and a typed object. fromBundle requires the "openHouse" key but accepts a null
 * value. toBundle chooses Parcelable or Serializable storage from the OpenHouse type. The Builder
 * sets the value or copies it from an existing instance, and all of them keep it in a raw HashMap
 * keyed by argument name. Equality and hashing depend only on the open house.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.editopenhouse;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.quanelor.data.listing.openhouse.OpenHouse;

import java.io.Serializable;
import java.util.HashMap;

public class EditOpenHouseFragmentArgs implements NavArgs {
   @SuppressWarnings("rawtypes")
private final HashMap arguments = new HashMap();

   @SuppressWarnings("rawtypes")
private EditOpenHouseFragmentArgs(HashMap argume){
      arguments.putAll(argume);
   }

   private EditOpenHouseFragmentArgs() {
   }

   @SuppressWarnings("unchecked")
@NonNull
   public static EditOpenHouseFragmentArgs fromBundle(@NonNull Bundle bundle) {
      EditOpenHouseFragmentArgs __result = new EditOpenHouseFragmentArgs();
      bundle.setClassLoader(EditOpenHouseFragmentArgs.class.getClassLoader());
      // Only a missing key throws; a key that is present but holds null is accepted and makes
      // getOpenHouse return null.
      if (bundle.containsKey("openHouse")) {
         OpenHouse openHouse;
         // The check is on the OpenHouse class, not the stored value. bundle.get returns whatever
         // was stored and the cast narrows it, and a class that is neither Parcelable nor
         // Serializable fails with UnsupportedOperationException.
         if (Parcelable.class.isAssignableFrom(OpenHouse.class) || Serializable.class.isAssignableFrom(OpenHouse.class)) {
            openHouse = (OpenHouse) bundle.get("openHouse");
         } else {
            throw new UnsupportedOperationException(OpenHouse.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
         }
         __result.arguments.put("openHouse", openHouse);
      } else {
         throw new IllegalArgumentException("Required argument \"openHouse\" is missing and does not have an android:defaultValue");
      }
      return __result;
   }

   @SuppressWarnings("unchecked")
@Nullable
   public OpenHouse getOpenHouse() {
      // Nullable because fromBundle, the Builder constructor and setOpenHouse all accept a null
      // open house.
      return (OpenHouse) arguments.get("openHouse");
   }

   @SuppressWarnings("unchecked")
@NonNull
   public Bundle toBundle() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("openHouse")) {
         OpenHouse openHouse = (OpenHouse) arguments.get("openHouse");
         // A null value goes through putParcelable even when OpenHouse is only Serializable, since
         // a null needs no serializing. When the type implements both interfaces, Parcelable is
         // used.
         if (Parcelable.class.isAssignableFrom(OpenHouse.class) || openHouse == null) {
            __result.putParcelable("openHouse", Parcelable.class.cast(openHouse));
         } else if (Serializable.class.isAssignableFrom(OpenHouse.class)) {
            __result.putSerializable("openHouse", Serializable.class.cast(openHouse));
         } else {
            throw new UnsupportedOperationException(OpenHouse.class.getName() +" must implement Parcelable or Serializable or must be an Enum.");
         }
      }
      return __result;
   }

   @NonNull
@Override
   public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      EditOpenHouseFragmentArgs that = (EditOpenHouseFragmentArgs) object;
      // Key presence is checked first, then the values through OpenHouse.equals, with two nulls
      // counted as equal.
      if (arguments.containsKey("openHouse") != that.arguments.containsKey("openHouse")) {
          return false;
      }
      return getOpenHouse() != null ? getOpenHouse().equals(that.getOpenHouse()) : that.getOpenHouse() == null;
   }

   @Override
   public int hashCode() {
      int result = 1;
      // Hash over the one field with 0 for null, so instances that are equal hash alike.
      result = 31 * result + (getOpenHouse() != null ? getOpenHouse().hashCode() : 0);
      return result;
   }

   @NonNull
@Override
   public String toString() {
      return "EditOpenHouseFragmentArgs{"
          + "openHouse=" + getOpenHouse()
          + "}";
   }

   public static class Builder {
      @SuppressWarnings("rawtypes")
      private final HashMap arguments = new HashMap();

      public Builder(@NonNull EditOpenHouseFragmentArgs original) {
         this.arguments.putAll(original.arguments);
      }

      /**
       * No null check here, unlike the listing-id builder; a null is stored and later written as a
       * null parcelable.
       */
      @SuppressWarnings("unchecked")
      public Builder(OpenHouse openHouse) {
         this.arguments.put("openHouse", openHouse);
      }

      @NonNull
      public EditOpenHouseFragmentArgs build() {
         EditOpenHouseFragmentArgs result = new EditOpenHouseFragmentArgs(arguments);
         return result;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public Builder setOpenHouse(OpenHouse openHouse) {
         this.arguments.put("openHouse", openHouse);
         return this;
      }

      @SuppressWarnings({"unchecked","GetterOnBuilder"})
      @NonNull
      public OpenHouse getOpenHouse() {
         return (OpenHouse) arguments.get("openHouse");
      }
   }
}
