/*
 * Declares the cart-row binding: one public container view and a bindable cart, plus static
 * inflate and bind factories that all resolve to the contact_cart_list_item layout. The overloads
 * without a component fall back to the default binding component, and the deprecated ones take it
 * explicitly. The cart setter is left to the implementing type, which stores the value and
 * schedules a rebind.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quanelor.data.Cart;
import com.alsavia.R;

public abstract class ContactCartListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cartDetailContainer;

  @Bindable
  protected Cart mCart;

  protected ContactCartListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cartDetailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartDetailContainer = cartDetailContainer;
  }

  @Nullable
  public Cart getCart() {
    return mCart;
  }

  public abstract void setCart(@Nullable Cart cart);

  @NonNull
  public static ContactCartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so the inflated row is added to root only when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactCartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactCartListItemBinding>inflateInternal(inflater, R.layout.contact_cart_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContactCartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactCartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ContactCartListItemBinding>inflateInternal(inflater, R.layout.contact_cart_list_item, null, false, component);
  }

  public static ContactCartListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactCartListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view under the contact_cart_list_item layout id and
    // casts it to this type.
    return (ContactCartListItemBinding)bind(component, view, R.layout.contact_cart_list_item);
  }
}
