/*
 * Declares typed fields for the contact_cart_list_frag layout under the data binding runtime: an
 * add FloatingActionButton, the cart RecyclerView, an empty-message TextView and an
 * AppSwipeRefreshLayout. Each inflate and bind overload leads into ViewDataBinding's
 * inflateInternal or bind with this layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the matched views through
 * the protected constructor.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppSwipeRefreshLayout;
import com.alsavia.ui.common.component.floatingActionMenu.FloatingActionButton;

public abstract class ContactCartListFragBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addFloatingActionButton;

  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final TextView emptyMessageTextView;

  @NonNull
  public final AppSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Arguments are stored in order; the subclass supplies the views after mapping the tree, and
   * _localFieldCount goes to ViewDataBinding.
   */
  protected ContactCartListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addFloatingActionButton, RecyclerView cartList,
      TextView emptyMessageTextView, AppSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFloatingActionButton = addFloatingActionButton;
    this.cartList = cartList;
    this.emptyMessageTextView = emptyMessageTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ContactCartListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot go to the runtime's inflation unchanged, with the default component
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContactCartListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactCartListFragBinding>inflateInternal(inflater, R.layout.contact_cart_list_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ContactCartListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContactCartListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach produce a detached tree that the caller places itself.
    return ViewDataBinding.<ContactCartListFragBinding>inflateInternal(inflater, R.layout.contact_cart_list_frag, null, false, component);
  }

  @NonNull
  public static ContactCartListFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ContactCartListFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build over view, and the result is cast to this
    // abstract type.
    return (ContactCartListFragBinding)bind(component, view, R.layout.contact_cart_list_frag);
  }
}
