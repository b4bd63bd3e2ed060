/*
 * Binds the listing_edit_open_house_list_frag layout and exposes its add button, empty-message
 * text, open-house RecyclerView and swipe-refresh container as final fields. Two inflate overloads
 * and one bind overload resolve DataBindingUtil's default component and pass it on to the versions
 * that take a component, which call into ViewDataBinding with this layout id. The constructor sets
 * the fields once from views the subclass finds.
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

public abstract class ListingEditOpenHouseListFragBinding extends ViewDataBinding {
  /**
   * Typed as the app's own FloatingActionButton from its floatingActionMenu package, not the
   * Material one.
   */
  @NonNull
  public final FloatingActionButton addFloatingActionButton;

  @NonNull
  public final TextView emptyMessageTextView;

  @NonNull
  public final RecyclerView openHouseList;

  @NonNull
  public final AppSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Stores the four views as passed; it does no lookups or null checks of its own.
   */
  protected ListingEditOpenHouseListFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addFloatingActionButton,
      TextView emptyMessageTextView, RecyclerView openHouseList,
      AppSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFloatingActionButton = addFloatingActionButton;
    this.emptyMessageTextView = emptyMessageTextView;
    this.openHouseList = openHouseList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ListingEditOpenHouseListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListingEditOpenHouseListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a null root yields a detached view without parent layout params, whatever
    // attachToRoot says.
    return ViewDataBinding.<ListingEditOpenHouseListFragBinding>inflateInternal(inflater, R.layout.listing_edit_open_house_list_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ListingEditOpenHouseListFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListingEditOpenHouseListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListingEditOpenHouseListFragBinding>inflateInternal(inflater, R.layout.listing_edit_open_house_list_frag, null, false, component);
  }

  public static ListingEditOpenHouseListFragBinding bind(@NonNull View view) {
    // Uses the default component, which is whatever DataBindingUtil holds at call time and may be
    // null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListingEditOpenHouseListFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from listing_edit_open_house_list_frag.
    return (ListingEditOpenHouseListFragBinding)bind(component, view, R.layout.listing_edit_open_house_list_frag);
  }
}
