/*
 * Declares the handle for the single-pin map marker layout, an ImageView called markerImageView,
 * together with the factories that produce it. The inflate overloads build
 * R.layout.search_results_map_marker through inflateInternal, and bind attaches to a view that is
 * already inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated versions, so each public path ends in one library call.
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
 * Binding for search_results_map_marker.
 */
public abstract class SearchResultsMapMarkerBinding extends ViewDataBinding {
  /**
   * This is the layout's only exposed view; the subclass fills it once from its mapped array.
   */
  @NonNull
  public final ImageView markerImageView;

  protected SearchResultsMapMarkerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView markerImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markerImageView = markerImageView;
  }

  @NonNull
  public static SearchResultsMapMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the marker view to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultsMapMarkerBinding>inflateInternal(inflater, R.layout.search_results_map_marker, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The marker is inflated with no parent, which suits a view that is built on its own rather
    // than placed in a hierarchy.
    return ViewDataBinding.<SearchResultsMapMarkerBinding>inflateInternal(inflater, R.layout.search_results_map_marker, null, false, component);
  }

  @NonNull
  public static SearchResultsMapMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of search_results_map_marker for this cast to hold.
    return (SearchResultsMapMarkerBinding)bind(component, view, R.layout.search_results_map_marker);
  }
}
