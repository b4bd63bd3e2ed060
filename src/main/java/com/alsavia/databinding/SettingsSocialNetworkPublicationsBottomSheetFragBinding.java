/*
 * Declares the data binding class for the publications bottom sheet layout, exposing its
 * RecyclerView. Unlike the view binding holders, it extends ViewDataBinding and is abstract, so
 * instances come from ViewDataBinding's inflateInternal or bind helpers rather than from a
 * constructor call. Each inflate and bind overload funnels into one of those helpers, with either
 * DataBindingUtil's default component or an explicit one.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;

public abstract class SettingsSocialNetworkPublicationsBottomSheetFragBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView autoPostStatusRecyclerView;

  protected SettingsSocialNetworkPublicationsBottomSheetFragBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RecyclerView autoPostStatusRecyclerView) {
    // Passes the binding component, root and local field count straight to ViewDataBinding before
    // storing the RecyclerView reference.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPostStatusRecyclerView = autoPostStatusRecyclerView;
  }

  @NonNull
  public static SettingsSocialNetworkPublicationsBottomSheetFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's current default component, which stays null unless one was set
    // globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsSocialNetworkPublicationsBottomSheetFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout and honours attachToRoot itself, unlike the view
    // binding classes that always inflate detached and attach manually.
    return ViewDataBinding.<SettingsSocialNetworkPublicationsBottomSheetFragBinding>inflateInternal(inflater, R.layout.settings_social_network_publications_bottom_sheet_frag, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SettingsSocialNetworkPublicationsBottomSheetFragBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same default-component delegation as above, but for detached inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsSocialNetworkPublicationsBottomSheetFragBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the view is inflated detached and its root layout
    // parameters are not resolved.
    return ViewDataBinding.<SettingsSocialNetworkPublicationsBottomSheetFragBinding>inflateInternal(inflater, R.layout.settings_social_network_publications_bottom_sheet_frag, null, false, bindingComponent);
  }

  public static SettingsSocialNetworkPublicationsBottomSheetFragBinding bind(@NonNull View view) {
    // Binds an existing view with the default component; unlike the inflate overloads, it carries
    // no NonNull annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsSocialNetworkPublicationsBottomSheetFragBinding bind(@NonNull View view,
                                                                             @Nullable Object bindingComponent) {
    // The layout id tells the base bind which binding to build for this view, and the cast narrows
    // its ViewDataBinding result to this type.
    return (SettingsSocialNetworkPublicationsBottomSheetFragBinding)bind(bindingComponent, view, R.layout.settings_social_network_publications_bottom_sheet_frag);
  }
}
