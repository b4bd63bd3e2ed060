/*
 * Builds the navigation action from the edit-cart list screen to the cart content screen, carrying
 * the contactId and cartId that screen needs. The static factory checks both values through the
 * private constructor, and the setters let a caller replace either one. getArguments packs both
 * values into a Bundle under the same keys that CartContentFragmentArgs.fromBundle reads.
 * getActionId ties the object to an action resource, and equals, hashCode and toString include
 * that id alongside both arguments.
 */
package com.alsavia.ui.contact.cart.editcart;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.alsavia.R;

import java.util.HashMap;

public class EditCartListFragmentDirections {
  /**
   * Private because the class only holds the static factory.
   */
  private EditCartListFragmentDirections() {
  }

  /**
   * Both ids are required. Passing null for either makes the constructor throw
   * IllegalArgumentException, so no action object is returned.
   */
  @NonNull
  public static ActionEditCartListFragmentToCartContentFragment actionEditCartListFragmentToCartContentFragment(
      @NonNull String contactId, @NonNull String cartId) {
    return new ActionEditCartListFragmentToCartContentFragment(contactId, cartId);
  }

  public static class ActionEditCartListFragmentToCartContentFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEditCartListFragmentToCartContentFragment(@NonNull String contactId,
        @NonNull String cartId) {
      // contactId is checked before cartId, so when both are null the exception names contactId.
      if (contactId == null) {
        throw new IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactId", contactId);
      if (cartId == null) {
        throw new IllegalArgumentException("Argument \"cartId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cartId", cartId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEditCartListFragmentToCartContentFragment setContactId(@NonNull String contactId) {
      if (contactId == null) {
        throw new IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactId", contactId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEditCartListFragmentToCartContentFragment setCartId(@NonNull String cartId) {
      // Rejects null the same way the constructor does, so the map never holds a null cartId.
      if (cartId == null) {
        throw new IllegalArgumentException("Argument \"cartId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cartId", cartId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes made to the returned Bundle do not flow
      // back into this action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("contactId")) {
        String contactId = (String) arguments.get("contactId");
        __result.putString("contactId", contactId);
      }
      if (arguments.containsKey("cartId")) {
        String cartId = (String) arguments.get("cartId");
        __result.putString("cartId", cartId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The resource id names the action in the navigation graph. NavController.navigate uses it
      // together with getArguments to pick the destination and pass the values.
      return R.id.actionEditCartListFragmentToCartContentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContactId() {
      return (String) arguments.get("contactId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCartId() {
      return (String) arguments.get("cartId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditCartListFragmentToCartContentFragment that = (ActionEditCartListFragmentToCartContentFragment) object;
      if (arguments.containsKey("contactId") != that.arguments.containsKey("contactId")) {
        return false;
      }
      if (getContactId() != null ? !getContactId().equals(that.getContactId()) : that.getContactId() != null) {
        return false;
      }
      if (arguments.containsKey("cartId") != that.arguments.containsKey("cartId")) {
        return false;
      }
      if (getCartId() != null ? !getCartId().equals(that.getCartId()) : that.getCartId() != null) {
        return false;
      }
      // Matching ids are not enough: two actions are equal only if they also carry the same action
      // id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getContactId() != null ? getContactId().hashCode() : 0);
      result = 31 * result + (getCartId() != null ? getCartId().hashCode() : 0);
      // The action id is folded in last. For contactId "a" (97) and cartId "b" (98), the running
      // value is 31 + 97 = 128, then 31 * 128 + 98 = 4066, then 31 * 4066 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditCartListFragmentToCartContentFragment(actionId=" + getActionId() + "){"
          + "contactId=" + getContactId()
          + ", cartId=" + getCartId()
          + "}";
    }
  }
}
