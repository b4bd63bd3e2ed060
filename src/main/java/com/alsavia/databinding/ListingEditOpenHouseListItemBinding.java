/*
 * Binds the listing_edit_open_house_list_item row layout and exposes its date, time and type text
 * views together with the LinearLayout that contains them. Inflate and bind factories either
 * create the row from the layout or wrap an existing row view; the overloads without a component
 * use DataBindingUtil's default one and forward. In the subclass the container is the root view
 * itself, so openHouseDetailContainer and getRoot refer to the same view.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public abstract class ListingEditOpenHouseListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView openHouseDateTextView;

  @NonNull
  public final LinearLayout openHouseDetailContainer;

  @NonNull
  public final TextView openHouseTimeTextView;

  @NonNull
  public final AppCompatTextView openHouseType;

  /**
   * Takes the container alongside its children, so a row binding holds both the parent and the
   * three text views.
   */
  protected ListingEditOpenHouseListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView openHouseDateTextView, LinearLayout openHouseDetailContainer,
      TextView openHouseTimeTextView, AppCompatTextView openHouseType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openHouseDateTextView = openHouseDateTextView;
    this.openHouseDetailContainer = openHouseDetailContainer;
    this.openHouseTimeTextView = openHouseTimeTextView;
    this.openHouseType = openHouseType;
  }

  @NonNull
  public static ListingEditOpenHouseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListingEditOpenHouseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the row is added to root at once; pass false
    // when the parent adds views itself.
    return ViewDataBinding.<ListingEditOpenHouseListItemBinding>inflateInternal(inflater, R.layout.listing_edit_open_house_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListingEditOpenHouseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListingEditOpenHouseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached row with no parent layout params.
    return ViewDataBinding.<ListingEditOpenHouseListItemBinding>inflateInternal(inflater, R.layout.listing_edit_open_house_list_item, null, false, component);
  }

  public static ListingEditOpenHouseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListingEditOpenHouseListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Recovers or creates the binding for a row view inflated from this layout.
    return (ListingEditOpenHouseListItemBinding)bind(component, view, R.layout.listing_edit_open_house_list_item);
  }
}
