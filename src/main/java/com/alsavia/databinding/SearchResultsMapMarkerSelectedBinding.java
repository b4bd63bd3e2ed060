/*
 * Declares the handle for the selected-state map marker layout, an ImageView called
 * markerImageView, and the factories that produce it. Its shape matches the single-pin marker
 * binding, but it is tied to R.layout.search_results_map_marker_selected. So the two classes are
 * not interchangeable in inflate or bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated versions that call the library.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for search_results_map_marker_selected.
 */
public abstract class SearchResultsMapMarkerSelectedBinding extends ViewDataBinding {
  /**
   * The field name is the same as in the unselected marker binding, but here the view comes from
   * the selected layout.
   */
  @NonNull
  public final ImageView markerImageView;

  protected SearchResultsMapMarkerSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView markerImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markerImageView = markerImageView;
  }

  @NonNull
  public static SearchResultsMapMarkerSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapMarkerSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultsMapMarkerSelectedBinding>inflateInternal(inflater, R.layout.search_results_map_marker_selected, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsMapMarkerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapMarkerSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The marker is inflated with no parent, so nothing in the view hierarchy holds it until a
    // caller adds it.
    return ViewDataBinding.<SearchResultsMapMarkerSelectedBinding>inflateInternal(inflater, R.layout.search_results_map_marker_selected, null, false, component);
  }

  @NonNull
  public static SearchResultsMapMarkerSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapMarkerSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id must be search_results_map_marker_selected; the cast depends on view being
    // that layout's root.
    return (SearchResultsMapMarkerSelectedBinding)bind(component, view, R.layout.search_results_map_marker_selected);
  }
}
