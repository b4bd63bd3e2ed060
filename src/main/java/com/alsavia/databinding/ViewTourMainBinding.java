/*
 * Gives typed access to the view_tour_main layout, holding its ViewPager, TabLayout, skip Button
 * and next MaterialButton as final fields so callers can wire paging and buttons without looking
 * views up. The layout declares no variables, so the binding holds only view references. inflate
 * creates it from the layout id and bind attaches to an existing view, with the short overloads
 * supplying DataBindingUtil.getDefaultComponent().
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import com.alsavia.R;

/**
 * Binding for view_tour_main.
 */
public abstract class ViewTourMainBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TabLayout viewTourTabLayout;

  @NonNull
  public final ViewPager viewTourViewPager;

  /**
   * Parameters come in field order, from next button to pager, and the concrete binding fills them
   * from bindings indexes 4 down to 1.
   */
  protected ViewTourMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton nextButton, Button skipButton, TabLayout viewTourTabLayout,
      ViewPager viewTourViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.viewTourTabLayout = viewTourTabLayout;
    this.viewTourViewPager = viewTourViewPager;
  }

  @NonNull
  public static ViewTourMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTourMainBinding>inflateInternal(inflater, R.layout.view_tour_main, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTourMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the layout with no parent, so the root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ViewTourMainBinding>inflateInternal(inflater, R.layout.view_tour_main, null, false, component);
  }

  @NonNull
  public static ViewTourMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_tour_main layout, because the layout id selects the binding
    // that is cast here.
    return (ViewTourMainBinding)bind(component, view, R.layout.view_tour_main);
  }
}
