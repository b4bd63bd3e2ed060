/*
 * Declares the handles for the multi-pin map marker layout, a count TextView and a marker
 * ImageView, and the factories that produce them. The inflate overloads build
 * R.layout.search_results_map_multipin_marker through inflateInternal, and bind wraps a view that
 * is already inflated. Overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the deprecated variants. A subclass fills both fields once through the protected constructor.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for search_results_map_multipin_marker.
 */
public abstract class SearchResultsMapMultipinMarkerBinding extends ViewDataBinding {
  /**
   * The text view exists only in this marker layout; the single and selected marker bindings
   * expose just the image.
   */
  @NonNull
  public final TextView countTextView;

  @NonNull
  public final ImageView markerImageView;

  /**
   * Parameters run in alphabetical order of field name, countTextView before markerImageView.
   * Callers must pass them in that order.
   */
  protected SearchResultsMapMultipinMarkerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView countTextView, ImageView markerImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTextView = countTextView;
    this.markerImageView = markerImageView;
  }

  @NonNull
  public static SearchResultsMapMultipinMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the marker is added to root, which then must not be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapMultipinMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultsMapMultipinMarkerBinding>inflateInternal(inflater, R.layout.search_results_map_multipin_marker, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsMapMultipinMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapMultipinMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false inflates the marker with no parent.
    return ViewDataBinding.<SearchResultsMapMultipinMarkerBinding>inflateInternal(inflater, R.layout.search_results_map_multipin_marker, null, false, component);
  }

  @NonNull
  public static SearchResultsMapMultipinMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapMultipinMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of search_results_multipin_marker's layout,
    // R.layout.search_results_map_multipin_marker.
    return (SearchResultsMapMultipinMarkerBinding)bind(component, view, R.layout.search_results_map_multipin_marker);
  }
}
