/*
 * Binds the listing_edit_open_house_edit_frag layout and exposes six of its views: an open-house
 * type spinner, a date list with a no-date text, a time list inside a card, and a progress bar.
 * Static inflate and bind factories create or attach the binding; the short forms fill in
 * DataBindingUtil's default component and delegate. The subclass resolves each view and hands it
 * to the constructor, after which the final fields never change.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;

public abstract class ListingEditOpenHouseEditFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDateSelectedTextView;

  @NonNull
  public final AppCompatSpinner openHouseTypeExposedDropdownMenu;

  @NonNull
  public final AppProgressBar progressBar;

  @NonNull
  public final RecyclerView selectDateRecyclerView;

  @NonNull
  public final MaterialCardView selectTimeCardView;

  @NonNull
  public final RecyclerView selectTimeRecyclerView;

  /**
   * Parameters follow the alphabetical order of the field names, which differs from the slot
   * numbers the subclass uses, so each cast must go to its matching parameter.
   */
  protected ListingEditOpenHouseEditFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView noDateSelectedTextView,
      AppCompatSpinner openHouseTypeExposedDropdownMenu, AppProgressBar progressBar,
      RecyclerView selectDateRecyclerView, MaterialCardView selectTimeCardView,
      RecyclerView selectTimeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDateSelectedTextView = noDateSelectedTextView;
    this.openHouseTypeExposedDropdownMenu = openHouseTypeExposedDropdownMenu;
    this.progressBar = progressBar;
    this.selectDateRecyclerView = selectDateRecyclerView;
    this.selectTimeCardView = selectTimeCardView;
    this.selectTimeRecyclerView = selectTimeRecyclerView;
  }

  @NonNull
  public static ListingEditOpenHouseEditFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListingEditOpenHouseEditFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding the library makes for it.
    return ViewDataBinding.<ListingEditOpenHouseEditFragBinding>inflateInternal(inflater, R.layout.listing_edit_open_house_edit_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ListingEditOpenHouseEditFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListingEditOpenHouseEditFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is left
    // detached.
    return ViewDataBinding.<ListingEditOpenHouseEditFragBinding>inflateInternal(inflater, R.layout.listing_edit_open_house_edit_frag, null, false, component);
  }

  public static ListingEditOpenHouseEditFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListingEditOpenHouseEditFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout; the library uses the layout id to choose the
    // binding class, and the result is cast to this type.
    return (ListingEditOpenHouseEditFragBinding)bind(component, view, R.layout.listing_edit_open_house_edit_frag);
  }
}
