/*
 * Carries the one required listing_id string argument for the open-house editing activity,
 * converting between a Bundle and a typed object. fromBundle reads and validates the key, and
 * toBundle writes it back under the same key. The Builder creates an instance from a string or
 * from a copy of an existing one. All three keep their values in a raw HashMap keyed by argument
 * name, and equality and hashing look only at the listing id.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditOpenHouseActivityArgs implements NavArgs {
   @SuppressWarnings("rawtypes")
private final HashMap arguments = new HashMap();

   @SuppressWarnings("rawtypes")
private EditOpenHouseActivityArgs(HashMap argume){
      arguments.putAll(argume);
   }

   private EditOpenHouseActivityArgs() {
   }

   @SuppressWarnings("unchecked")
@NonNull
   public static EditOpenHouseActivityArgs fromBundle(@NonNull Bundle bundle) {
      EditOpenHouseActivityArgs __result = new EditOpenHouseActivityArgs();
      // Sets the class loader so the bundle unpacks its values with this app's classes.
      bundle.setClassLoader(EditOpenHouseActivityArgs.class.getClassLoader());
      // A missing key and a key holding null both throw IllegalArgumentException, so an instance
      // returned here always holds a non-null id.
      if (bundle.containsKey("listing_id")) {
         String listingId;
         listingId = bundle.getString("listing_id");
         if (listingId == null) {
            throw new IllegalArgumentException("Argument \"listing_id\" is marked as non-null but was passed a null value.");
         }
         __result.arguments.put("listing_id", listingId);
      } else {
         throw new IllegalArgumentException("Required argument \"listing_id\" is missing and does not have an android:defaultValue");
      }
      return __result;
   }

   @SuppressWarnings("unchecked")
@NonNull
   public String getListingId() {
      return (String) arguments.get("listing_id");
   }

   @SuppressWarnings("unchecked")
@NonNull
   public Bundle toBundle() {
      Bundle __result = new Bundle();
      // Writes the same key fromBundle reads, so fromBundle(args.toBundle()) gives an equal
      // instance.
      if (arguments.containsKey("listing_id")) {
         String listingId = (String) arguments.get("listing_id");
         __result.putString("listing_id", listingId);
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
      EditOpenHouseActivityArgs that = (EditOpenHouseActivityArgs) object;
      // Key presence is compared first, so a map with the key set to null differs from one with no
      // key, although getListingId returns null for both.
      if (arguments.containsKey("listing_id") != that.arguments.containsKey("listing_id")) {
          return false;
      }
      return getListingId() != null ? getListingId().equals(that.getListingId()) : that.getListingId() == null;
   }

   @Override
   public int hashCode() {
      int result = 1;
      // Hash over the single field, matching equals: equal ids give equal hashes, and a null id
      // adds 0, giving 31.
      result = 31 * result + (getListingId() != null ? getListingId().hashCode() : 0);
      return result;
   }

   @NonNull
@Override
   public String toString() {
      return "EditOpenHouseActivityArgs{"
          + "listingId=" + getListingId()
          + "}";
   }

   /**
    * build copies the current map, so one Builder can produce several independent instances.
    */
   public static class Builder {
      @SuppressWarnings("rawtypes")
      private final HashMap arguments = new HashMap();

      public Builder(@NonNull EditOpenHouseActivityArgs original) {
         this.arguments.putAll(original.arguments);
      }

      @SuppressWarnings("unchecked")
      public Builder(@NonNull String listingId) {
         if (listingId == null) {
            throw new IllegalArgumentException("Argument \"listing_id\" is marked as non-null but was passed a null value.");
         }
         this.arguments.put("listing_id", listingId);
      }

      @NonNull
      public EditOpenHouseActivityArgs build() {
         EditOpenHouseActivityArgs result = new EditOpenHouseActivityArgs(arguments);
         return result;
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public Builder setListingId(@NonNull String listingId) {
         if (listingId == null) {
            throw new IllegalArgumentException("Argument \"listing_id\" is marked as non-null but was passed a null value.");
         }
         this.arguments.put("listing_id", listingId);
         return this;
      }

      @SuppressWarnings({"unchecked","GetterOnBuilder"})
      @NonNull
      public String getListingId() {
         return (String) arguments.get("listing_id");
      }
   }
}
