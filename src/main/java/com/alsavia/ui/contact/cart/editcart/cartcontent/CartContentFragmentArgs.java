/*
 * Holds the two required arguments the cart content screen receives, contactId and cartId, each
 * kept as a String in a private map. fromBundle reads them from an incoming Bundle, such as the
 * one built by the edit-cart list action, and rejects a missing or null value for either one.
 * Builder creates or copies an instance in code with the same null checks. toBundle writes both
 * values back under the same keys, and equals, hashCode and toString all work from the two stored
 * values.
 */
package com.alsavia.ui.contact.cart.editcart.cartcontent;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CartContentFragmentArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  private CartContentFragmentArgs() {
  }

  /**
   * Copies the builder's map, so the built object owns its own set of entries.
   */
  private CartContentFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static CartContentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Starts empty. Each required key below is either added or causes an exception, so the
    // returned object holds both.
    CartContentFragmentArgs __result = new CartContentFragmentArgs();
    bundle.setClassLoader(CartContentFragmentArgs.class.getClassLoader());
    // contactId is checked before cartId, so when both are missing the exception names contactId.
    if (bundle.containsKey("contactId")) {
      String contactId = bundle.getString("contactId");
      if (contactId == null) {
        throw new IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contactId", contactId);
    } else {
      throw new IllegalArgumentException("Required argument \"contactId\" is missing and does not have an android:defaultValue");
    }
    // Works like the contactId check: there is no default value, so absence and null both throw.
    if (bundle.containsKey("cartId")) {
      String cartId = bundle.getString("cartId");
      if (cartId == null) {
        throw new IllegalArgumentException("Argument \"cartId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cartId", cartId);
    } else {
      throw new IllegalArgumentException("Required argument \"cartId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getContactId() {
    // The cast relies on only Strings being stored under this key, which holds for values stored
    // by fromBundle and Builder.
    return (String) arguments.get("contactId");
  }

  @NonNull
  public String getCartId() {
    return (String) arguments.get("cartId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Keys are written only if present, so toBundle followed by fromBundle returns an equal
    // object.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CartContentFragmentArgs that = (CartContentFragmentArgs) object;
    // For each key in turn, presence is checked before value; contactId is compared first, then
    // cartId.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getContactId() != null ? getContactId().hashCode() : 0);
    // The order of the two values matters. For contactId "a" (97) and cartId "b" (98), the result
    // is 31 * (31 + 97) + 98 = 4066. Swapping the values gives 31 * (31 + 98) + 97 = 4096.
    result = 31 * result + (getCartId() != null ? getCartId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CartContentFragmentArgs{"
        + "contactId=" + getContactId()
        + ", cartId=" + getCartId()
        + "}";
  }

  public static class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull CartContentFragmentArgs original) {
      // Copies the entries, so later setter calls on the builder replace entries without touching
      // the original instance's map.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Stores contactId before checking cartId, but a null cartId still throws, so the builder is
     * never constructed.
     */
    public Builder(@NonNull String contactId, @NonNull String cartId) {
      if (contactId == null) {
        throw new IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactId", contactId);
      if (cartId == null) {
        throw new IllegalArgumentException("Argument \"cartId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cartId", cartId);
    }

    @NonNull
    public CartContentFragmentArgs build() {
      // build can be called more than once. Each call copies the current map into a new instance,
      // so later setter calls leave earlier results unchanged.
      CartContentFragmentArgs result = new CartContentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setContactId(@NonNull String contactId) {
      // Rejects null just as fromBundle does, so instances built from this builder never carry a
      // null id.
      if (contactId == null) {
        throw new IllegalArgumentException("Argument \"contactId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contactId", contactId);
      return this;
    }

    @NonNull
    public Builder setCartId(@NonNull String cartId) {
      if (cartId == null) {
        throw new IllegalArgumentException("Argument \"cartId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cartId", cartId);
      return this;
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
  }
}
