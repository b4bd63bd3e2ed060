/*
 * Gives typed access to the view_tour_fragment layout, exposing its FrameLayout as
 * viewTourContentLayout. The static inflate methods build that layout, and the bind methods attach
 * to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which do the work through
 * ViewDataBinding.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for view_tour_fragment.
 */
public abstract class ViewTourFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout viewTourContentLayout;

  protected ViewTourFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout viewTourContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTourContentLayout = viewTourContentLayout;
  }

  @NonNull
  public static ViewTourFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated view is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewTourFragmentBinding>inflateInternal(inflater, R.layout.view_tour_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTourFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ViewTourFragmentBinding>inflateInternal(inflater, R.layout.view_tour_fragment, null, false, component);
  }

  @NonNull
  public static ViewTourFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_tour_fragment layout, because the binding is chosen by that
    // layout id before the cast.
    return (ViewTourFragmentBinding)bind(component, view, R.layout.view_tour_fragment);
  }
}
