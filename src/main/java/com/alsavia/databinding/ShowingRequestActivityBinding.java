/*
 * Declares the typed views of showing_request_activity, including a nested CommonToolbarBinding
 * for the toolbar, plus static entry points that inflate or attach a binding for that layout. The
 * constructor passes the component, root and local field count to ViewDataBinding and then stores
 * each reference once. All inflate and bind overloads converge on a ViewDataBinding call keyed by
 * this layout's id.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.listingsummary.SmallListingInfoLayout;
import com.google.android.material.button.MaterialButton;

import com.alsavia.R;

/**
 * Binding for showing_request_activity.
 */
public abstract class ShowingRequestActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppProgressBar appProgressBar;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SmallListingInfoLayout smallListingInfoLayout;

  /**
   * Holds the toolbar's own binding rather than a view, so the toolbar's child views are reached
   * through this object.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout uiContentLayout;

  /**
   * Parameters are in alphabetical order of field name, and a subclass must pass its slots in this
   * same order.
   */
  protected ShowingRequestActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppProgressBar appProgressBar, FrameLayout contentFrameLayout,
      MaterialButton nextButton, ScrollView scrollView,
      SmallListingInfoLayout smallListingInfoLayout, CommonToolbarBinding toolbar,
      RelativeLayout uiContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appProgressBar = appProgressBar;
    this.contentFrameLayout = contentFrameLayout;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.smallListingInfoLayout = smallListingInfoLayout;
    this.toolbar = toolbar;
    this.uiContentLayout = uiContentLayout;
  }

  @NonNull
  public static ShowingRequestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    return ViewDataBinding.<ShowingRequestActivityBinding>inflateInternal(inflater, R.layout.showing_request_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ShowingRequestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so root-level layout_ attributes are not resolved against a
    // container.
    return ViewDataBinding.<ShowingRequestActivityBinding>inflateInternal(inflater, R.layout.showing_request_activity, null, false, component);
  }

  @NonNull
  public static ShowingRequestActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowingRequestActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a showing_request_activity layout, and the cast assumes the
    // matching binding comes back.
    return (ShowingRequestActivityBinding)bind(component, view, R.layout.showing_request_activity);
  }
}
