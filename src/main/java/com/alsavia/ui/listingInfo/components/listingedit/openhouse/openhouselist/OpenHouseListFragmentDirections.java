/*
 * Provides the navigation action from the open-house list screen to the open-house content screen.
 * The static factory wraps an open house in an action object. That object's getArguments packs the
 * open house into a Bundle under "openHouse", and its getActionId returns the action's resource
 * id; NavController.navigate reads both when given the action. Equality and hashing cover the
 * argument and the action id.
 */
package com.alsavia.ui.listingInfo.components.listingedit.openhouse.openhouselist;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quanelor.data.listing.openhouse.OpenHouse;
import com.alsavia.R;

import java.io.Serializable;
import java.util.HashMap;

public class OpenHouseListFragmentDirections {
   /**
    * Never instantiated; the class only holds the static factory.
    */
   private OpenHouseListFragmentDirections() {
   }

   @NonNull
   public static ActionOpenHouseListFragmentToOpenHouseContentFragment actionOpenHouseListFragmentToOpenHouseContentFragment(
       OpenHouse openHouse) {
      // The open house is stored as given, null included.
      return new ActionOpenHouseListFragmentToOpenHouseContentFragment(openHouse);
   }

   @SuppressWarnings("ClassCanBeRecord")
   public static class ActionOpenHouseListFragmentToOpenHouseContentFragment implements NavDirections {
      @NonNull
      @SuppressWarnings("rawtypes")
      private final HashMap arguments = new HashMap();

      @SuppressWarnings("unchecked")
      private ActionOpenHouseListFragmentToOpenHouseContentFragment(OpenHouse openHouse) {
         // The key is put on construction and by the setter, so getArguments always writes an
         // "openHouse" entry, possibly null.
         this.arguments.put("openHouse", openHouse);
      }

      @NonNull
      @SuppressWarnings("unchecked")
      public ActionOpenHouseListFragmentToOpenHouseContentFragment setOpenHouse(OpenHouse openHouse) {
         this.arguments.put("openHouse", openHouse);
         return this;
      }

      @SuppressWarnings("unchecked")
      @NonNull
      @Override
      public Bundle getArguments() {
         Bundle __result = new Bundle();
         if (arguments.containsKey("openHouse")) {
            OpenHouse openHouse = (OpenHouse) arguments.get("openHouse");
            // Parcelable types and null values use putParcelable, other Serializable types use
            // putSerializable, and anything else throws UnsupportedOperationException.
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

      @Override
      public int getActionId() {
         // The navigation controller resolves this id against its graph to find the destination
         // and any transition.
         return R.id.actionOpenHouseListFragmentToOpenHouseContentFragment;
      }

      @SuppressWarnings("unchecked")
      @NonNull
      public OpenHouse getOpenHouse() {
         return (OpenHouse) arguments.get("openHouse");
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
         ActionOpenHouseListFragmentToOpenHouseContentFragment that = (ActionOpenHouseListFragmentToOpenHouseContentFragment) object;
         if (arguments.containsKey("openHouse") != that.arguments.containsKey("openHouse")) {
             return false;
         }
         if (getOpenHouse() != null ? !getOpenHouse().equals(that.getOpenHouse()) : that.getOpenHouse() != null) {
             return false;
         }
         // The action id is part of equality, but within this class it is constant, so two
         // instances differ only through their open house.
         if (getActionId() != that.getActionId()) {
             return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         int result = 1;
         result = 31 * result + (getOpenHouse() != null ? getOpenHouse().hashCode() : 0);
         // Adds the action id after the open house; for example, a null open house gives 31 * (31
         // * 1 + 0) + actionId = 961 + actionId.
         result = 31 * result + getActionId();
         return result;
      }

      @NonNull
      @Override
      public String toString() {
         return "ActionOpenHouseListFragmentToOpenHouseContentFragment(actionId=" + getActionId() + "){"
             + "openHouse=" + getOpenHouse()
             + "}";
      }
   }
}
