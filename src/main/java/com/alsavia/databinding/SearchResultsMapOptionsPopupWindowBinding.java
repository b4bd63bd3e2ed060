/*
 * Gives typed access to the views of the map options popup window: three text views, a root
 * LinearLayout, three buttons built from the type-button binding and four from the other-button
 * binding. The constructor only stores the views a subclass hands it. The static inflate and bind
 * methods pass this layout's id to ViewDataBinding. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads that take one, so every
 * inflation ends in inflateInternal.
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
 * Binding for search_results_map_options_popup_window.
 */
public abstract class SearchResultsMapOptionsPopupWindowBinding extends ViewDataBinding {
  /**
   * The default, satellite and terrain buttons share the type-button binding, so the same calls
   * work on each of them.
   */
  @NonNull
  public final SearchResultsMapOptionsPopupWindowTypeButtonBinding defaultButtonViewGroup;

  /**
   * The flood zone, parcels, schools and traffic buttons share the other-button binding.
   */
  @NonNull
  public final SearchResultsMapOptionsPopupWindowOtherButtonBinding floodZoneButtonViewGroup;

  @NonNull
  public final TextView mapDetailsTextView;

  @NonNull
  public final TextView mapTypeTextView;

  @NonNull
  public final TextView moreOptionsTextView;

  @NonNull
  public final SearchResultsMapOptionsPopupWindowOtherButtonBinding parcelsButtonViewGroup;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SearchResultsMapOptionsPopupWindowTypeButtonBinding satelliteButtonViewGroup;

  @NonNull
  public final SearchResultsMapOptionsPopupWindowOtherButtonBinding schoolsButtonViewGroup;

  @NonNull
  public final SearchResultsMapOptionsPopupWindowTypeButtonBinding terrainButtonViewGroup;

  @NonNull
  public final SearchResultsMapOptionsPopupWindowOtherButtonBinding trafficButtonViewGroup;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass must pass each view in
   * exactly this order, because several arguments share a type and a mix-up would still compile.
   */
  protected SearchResultsMapOptionsPopupWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      SearchResultsMapOptionsPopupWindowTypeButtonBinding defaultButtonViewGroup,
      SearchResultsMapOptionsPopupWindowOtherButtonBinding floodZoneButtonViewGroup,
      TextView mapDetailsTextView, TextView mapTypeTextView, TextView moreOptionsTextView,
      SearchResultsMapOptionsPopupWindowOtherButtonBinding parcelsButtonViewGroup,
      LinearLayout rootLayout,
      SearchResultsMapOptionsPopupWindowTypeButtonBinding satelliteButtonViewGroup,
      SearchResultsMapOptionsPopupWindowOtherButtonBinding schoolsButtonViewGroup,
      SearchResultsMapOptionsPopupWindowTypeButtonBinding terrainButtonViewGroup,
      SearchResultsMapOptionsPopupWindowOtherButtonBinding trafficButtonViewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultButtonViewGroup = defaultButtonViewGroup;
    this.floodZoneButtonViewGroup = floodZoneButtonViewGroup;
    this.mapDetailsTextView = mapDetailsTextView;
    this.mapTypeTextView = mapTypeTextView;
    this.moreOptionsTextView = moreOptionsTextView;
    this.parcelsButtonViewGroup = parcelsButtonViewGroup;
    this.rootLayout = rootLayout;
    this.satelliteButtonViewGroup = satelliteButtonViewGroup;
    this.schoolsButtonViewGroup = schoolsButtonViewGroup;
    this.terrainButtonViewGroup = terrainButtonViewGroup;
    this.trafficButtonViewGroup = trafficButtonViewGroup;
  }

  @NonNull
  public static SearchResultsMapOptionsPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapOptionsPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and returns its binding cast to
    // this type; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<SearchResultsMapOptionsPopupWindowBinding>inflateInternal(inflater, R.layout.search_results_map_options_popup_window, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsMapOptionsPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapOptionsPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached and its root layout
    // params are not resolved against any parent.
    return ViewDataBinding.<SearchResultsMapOptionsPopupWindowBinding>inflateInternal(inflater, R.layout.search_results_map_options_popup_window, null, false, component);
  }

  @NonNull
  public static SearchResultsMapOptionsPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapOptionsPopupWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view of this layout instead of inflating a new one.
    return (SearchResultsMapOptionsPopupWindowBinding)bind(component, view, R.layout.search_results_map_options_popup_window);
  }
}
