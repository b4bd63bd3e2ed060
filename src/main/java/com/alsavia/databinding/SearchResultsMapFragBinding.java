/*
 * Declares the public handles for the map search results layout and the factories that produce
 * them. The handles are three floating action buttons, the map container, status text views, the
 * progress bar, the save button and two included bottom sheet bindings. The inflate overloads
 * build R.layout.search_results_map_frag through inflateInternal, while bind wraps a view that is
 * already inflated. Overloads without a component forward DataBindingUtil.getDefaultComponent() to
 * the deprecated variants. Subclasses fill every field once through the protected constructor, and
 * the fields are final, so the handles never change afterwards.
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

import com.alsavia.ui.common.component.AppProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.alsavia.R;

/**
 * Binding for search_results_map_frag.
 */
public abstract class SearchResultsMapFragBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton drawFAB;

  /**
   * This is a nested binding, not a View, and the same binding type is used for
   * schoolInfoBottomSheet. The two sheets can be told apart only by which array slot fills each
   * field.
   */
  @NonNull
  public final PersistentBottomSheetBinding floodZoneLegendBottomSheet;

  @NonNull
  public final FloatingActionButton layersFAB;

  @NonNull
  public final LinearLayout mapContainer;

  /**
   * AppProgressBar is the app's own component, not a platform widget.
   */
  @NonNull
  public final AppProgressBar progressBar;

  @NonNull
  public final FloatingActionButton recenterFAB;

  @NonNull
  public final MaterialButton saveSearchButton;

  /**
   * This sheet is included from the same layout as floodZoneLegendBottomSheet. Mixing up the two
   * constructor arguments would swap the sheets without any compile error.
   */
  @NonNull
  public final PersistentBottomSheetBinding schoolInfoBottomSheet;

  @NonNull
  public final LinearLayout showLastSearchLayout;

  @NonNull
  public final TextView zoomInAddFiltersTextView;

  @NonNull
  public final TextView zoomInTextView;

  /**
   * Parameters run in alphabetical order of field name. Callers must pass each view in this order,
   * whatever slot it came from.
   */
  protected SearchResultsMapFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton drawFAB, PersistentBottomSheetBinding floodZoneLegendBottomSheet,
      FloatingActionButton layersFAB, LinearLayout mapContainer, AppProgressBar progressBar,
      FloatingActionButton recenterFAB, MaterialButton saveSearchButton,
      PersistentBottomSheetBinding schoolInfoBottomSheet, LinearLayout showLastSearchLayout,
      TextView zoomInAddFiltersTextView, TextView zoomInTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawFAB = drawFAB;
    this.floodZoneLegendBottomSheet = floodZoneLegendBottomSheet;
    this.layersFAB = layersFAB;
    this.mapContainer = mapContainer;
    this.progressBar = progressBar;
    this.recenterFAB = recenterFAB;
    this.saveSearchButton = saveSearchButton;
    this.schoolInfoBottomSheet = schoolInfoBottomSheet;
    this.showLastSearchLayout = showLastSearchLayout;
    this.zoomInAddFiltersTextView = zoomInAddFiltersTextView;
    this.zoomInTextView = zoomInTextView;
  }

  @NonNull
  public static SearchResultsMapFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal needs the layout id so it can build the binding that matches
    // search_results_map_frag.
    return ViewDataBinding.<SearchResultsMapFragBinding>inflateInternal(inflater, R.layout.search_results_map_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsMapFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false inflates the layout with no parent.
    return ViewDataBinding.<SearchResultsMapFragBinding>inflateInternal(inflater, R.layout.search_results_map_frag, null, false, component);
  }

  @NonNull
  public static SearchResultsMapFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMapFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of search_results_map_frag.
    return (SearchResultsMapFragBinding)bind(component, view, R.layout.search_results_map_frag);
  }
}
