/*
 * Abstract binding for listing_info_module_sources_frag that exposes eleven views as final fields.
 * There are five LinearLayouts, including rootLayout, and six TextViews, among them the MLS number
 * label and its value. The fields are set once by the constructor, in declaration order. The
 * static inflate overloads call ViewDataBinding.inflateInternal with this layout id. The bind
 * overloads call ViewDataBinding.bind, and the result is cast to this type. Overloads that take no
 * component supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for listing_info_module_sources_frag.
 */
public abstract class ListingInfoModuleSourcesFragBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agenciesListLayout;

  @NonNull
  public final TextView agenciesListTextView;

  @NonNull
  public final LinearLayout disclaimerLayout;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final LinearLayout lastUpdatedLayout;

  @NonNull
  public final TextView lastUpdatedTextView;

  @NonNull
  public final TextView mlsNumberLabel;

  @NonNull
  public final TextView mlsNumberTextView;

  /**
   * The concrete subclass fills this from slot 0, so it is the layout's root view itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final TextView sourceTextView;

  /**
   * Views are passed in field order, which is alphabetical by id. It is not the order in which
   * they are numbered in the view tree.
   */
  protected ListingInfoModuleSourcesFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout agenciesListLayout, TextView agenciesListTextView,
      LinearLayout disclaimerLayout, TextView disclaimerTextView, LinearLayout lastUpdatedLayout,
      TextView lastUpdatedTextView, TextView mlsNumberLabel, TextView mlsNumberTextView,
      LinearLayout rootLayout, LinearLayout sourceLayout, TextView sourceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agenciesListLayout = agenciesListLayout;
    this.agenciesListTextView = agenciesListTextView;
    this.disclaimerLayout = disclaimerLayout;
    this.disclaimerTextView = disclaimerTextView;
    this.lastUpdatedLayout = lastUpdatedLayout;
    this.lastUpdatedTextView = lastUpdatedTextView;
    this.mlsNumberLabel = mlsNumberLabel;
    this.mlsNumberTextView = mlsNumberTextView;
    this.rootLayout = rootLayout;
    this.sourceLayout = sourceLayout;
    this.sourceTextView = sourceTextView;
  }

  @NonNull
  public static ListingInfoModuleSourcesFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleSourcesFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view joins root only when attachToRoot is true. Otherwise a non-null root is used just
    // for layout parameters.
    return ViewDataBinding.<ListingInfoModuleSourcesFragBinding>inflateInternal(inflater, R.layout.listing_info_module_sources_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoModuleSourcesFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleSourcesFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view gets no layout parameters from a container.
    return ViewDataBinding.<ListingInfoModuleSourcesFragBinding>inflateInternal(inflater, R.layout.listing_info_module_sources_frag, null, false, component);
  }

  @NonNull
  public static ListingInfoModuleSourcesFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoModuleSourcesFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (ListingInfoModuleSourcesFragBinding)bind(component, view, R.layout.listing_info_module_sources_frag);
  }
}
