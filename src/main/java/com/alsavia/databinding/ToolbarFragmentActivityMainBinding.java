/*
 * Holds typed references to the tools of the toolbar_fragment_activity_main layout: a bottom
 * sheet, a content frame, a progress bar, and the toolbar's nested CommonToolbarBinding. Its
 * static factories inflate or bind the layout through the AndroidX data binding library. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the Object-taking
 * overloads. Those hand R.layout.toolbar_fragment_activity_main to ViewDataBinding.inflateInternal
 * or bind, which return an instance of a concrete subclass such as
 * ToolbarFragmentActivityMainBindingImpl.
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
import com.alsavia.ui.common.component.AppProgressBar;

public abstract class ToolbarFragmentActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final AppProgressBar loadingProgressBar;

  /**
   * A binding object for the included toolbar layout rather than a view. Its own fields reach the
   * views inside it.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  /**
   * The view parameters follow field order. The Impl subclass builds the toolbar binding before
   * passing it here and passes 0 as the local field count.
   */
  protected ToolbarFragmentActivityMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomSheet, FrameLayout contentFrameLayout,
      AppProgressBar loadingProgressBar, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.contentFrameLayout = contentFrameLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarFragmentActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null. attachToParent decides whether the inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ToolbarFragmentActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource ID and returns the binding created for
    // the new root view.
    return ViewDataBinding.<ToolbarFragmentActivityMainBinding>inflateInternal(inflater, R.layout.toolbar_fragment_activity_main, parent, attachToParent, component);
  }


  @NonNull
  public static ToolbarFragmentActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ToolbarFragmentActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarFragmentActivityMainBinding>inflateInternal(inflater, R.layout.toolbar_fragment_activity_main, null, false, component);
  }

  /**
   * view must be the root of an inflated toolbar_fragment_activity_main layout.
   */
  public static ToolbarFragmentActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ToolbarFragmentActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast narrows it to this layout's binding type.
    return (ToolbarFragmentActivityMainBinding)bind(component, view, R.layout.toolbar_fragment_activity_main);
  }
}
