/*
 * Gives typed access to the main_activity layout: a RelativeLayout named bottomSheet, the content
 * FrameLayout and an included toolbar. The static inflate and bind methods go through
 * ViewDataBinding with R.layout.main_activity. That call returns the concrete subclass, whose
 * constructor fills these final fields.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for main_activity.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final FrameLayout contentFrameLayout;

  /**
   * Held as a nested binding so the toolbar's own views are reachable through it.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  /**
   * Argument order is bottomSheet, contentFrameLayout, toolbar, which is alphabetical, not the
   * order of the views in the layout.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomSheet, FrameLayout contentFrameLayout, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.contentFrameLayout = contentFrameLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.main_activity under root. The inflated tree is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root, for example as an activity
    // content view.
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree under the main_activity layout id and casts the result.
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
