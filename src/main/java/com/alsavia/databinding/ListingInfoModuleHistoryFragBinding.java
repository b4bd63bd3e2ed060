/*
 * Exposes the views of listing_info_module_history_frag as final fields set by the subclass
 * constructor. These are the day-on-market and price-drop layouts with their text views, two
 * divider views, a histories TableLayout and a show-listings button. Callers get the binding from
 * static inflate or bind methods. The overloads without a component hand DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for listing_info_module_history_frag.
 */
public abstract class ListingInfoModuleHistoryFragBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, as is the other divider, so callers get only View methods.
   */
  @NonNull
  public final View domAndPriceDropBottomDividerView;

  @NonNull
  public final View domAndPriceDropDividerView;

  @NonNull
  public final LinearLayout domAndPriceDropLayout;

  @NonNull
  public final LinearLayout domLayout;

  @NonNull
  public final TableLayout historiesTableLayout;

  @NonNull
  public final TextView numberOfDayOnMarketTextView;

  @NonNull
  public final LinearLayout priceDropLayout;

  @NonNull
  public final TextView priceDropTextView;

  @NonNull
  public final Button showListingsButton;

  /**
   * The nine view parameters come in alphabetical name order. Three LinearLayouts, two Views and
   * two TextViews share types, so a swapped argument of the same type would compile but bind the
   * wrong view.
   */
  protected ListingInfoModuleHistoryFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View domAndPriceDropBottomDividerView, View domAndPriceDropDividerView,
      LinearLayout domAndPriceDropLayout, LinearLayout domLayout, TableLayout historiesTableLayout,
      TextView numberOfDayOnMarketTextView, LinearLayout priceDropLayout,
      TextView priceDropTextView, Button showListingsButton) {
    // The local field count goes to ViewDataBinding unchanged, and the views are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.domAndPriceDropBottomDividerView = domAndPriceDropBottomDividerView;
    this.domAndPriceDropDividerView = domAndPriceDropDividerView;
    this.domAndPriceDropLayout = domAndPriceDropLayout;
    this.domLayout = domLayout;
    this.historiesTableLayout = historiesTableLayout;
    this.numberOfDayOnMarketTextView = numberOfDayOnMarketTextView;
    this.priceDropLayout = priceDropLayout;
    this.priceDropTextView = priceDropTextView;
    this.showListingsButton = showListingsButton;
  }

  @NonNull
  public static ListingInfoModuleHistoryFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleHistoryFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the history layout by resource id and returns its binding; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ListingInfoModuleHistoryFragBinding>inflateInternal(inflater, R.layout.listing_info_module_history_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoModuleHistoryFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleHistoryFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the view has no container layout params.
    return ViewDataBinding.<ListingInfoModuleHistoryFragBinding>inflateInternal(inflater, R.layout.listing_info_module_history_frag, null, false, component);
  }

  @NonNull
  public static ListingInfoModuleHistoryFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleHistoryFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout's id and casts it to this type.
    return (ListingInfoModuleHistoryFragBinding)bind(component, view, R.layout.listing_info_module_history_frag);
  }
}
