/*
 * Declares the typed views of the stats_filters_frag layout, three MaterialButtons, a divider, a
 * LinearLayout, a seek bar and a value TextView, together with the static inflate and bind routes
 * to its binding. Every route ends in ViewDataBinding, which instantiates the concrete subclass
 * whose constructor assigns these fields once. Overloads without a component use DataBindingUtil's
 * default.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.alsavia.R;

/**
 * Binding for stats_filters_frag.
 */
public abstract class StatsFiltersFragBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstTabButton;

  @NonNull
  public final MaterialButton secondTabButton;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View sinceDivider;

  @NonNull
  public final LinearLayout sinceLayout;

  @NonNull
  public final AppCompatSeekBar sinceSeekBar;

  @NonNull
  public final TextView sinceValueTextView;

  @NonNull
  public final MaterialButton thirdTabButton;

  /**
   * Views arrive in alphabetical field order, so thirdTabButton comes last even though it sits at
   * slot 3; a subclass must match this order exactly.
   */
  protected StatsFiltersFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstTabButton, MaterialButton secondTabButton, View sinceDivider,
      LinearLayout sinceLayout, AppCompatSeekBar sinceSeekBar, TextView sinceValueTextView,
      MaterialButton thirdTabButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTabButton = firstTabButton;
    this.secondTabButton = secondTabButton;
    this.sinceDivider = sinceDivider;
    this.sinceLayout = sinceLayout;
    this.sinceSeekBar = sinceSeekBar;
    this.sinceValueTextView = sinceValueTextView;
    this.thirdTabButton = thirdTabButton;
  }

  @NonNull
  public static StatsFiltersFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatsFiltersFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the view is added to root; otherwise it is
    // returned detached.
    return ViewDataBinding.<StatsFiltersFragBinding>inflateInternal(inflater, R.layout.stats_filters_frag, root, attachToRoot, component);
  }

  @NonNull
  public static StatsFiltersFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatsFiltersFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the view is detached and parent layout params are not applied.
    return ViewDataBinding.<StatsFiltersFragBinding>inflateInternal(inflater, R.layout.stats_filters_frag, null, false, component);
  }

  @NonNull
  public static StatsFiltersFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatsFiltersFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding that ViewDataBinding builds, and the cast narrows the
    // result.
    return (StatsFiltersFragBinding)bind(component, view, R.layout.stats_filters_frag);
  }
}
