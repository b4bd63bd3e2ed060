/*
 * Declares the public handles for the search results main layout: the bottom sheet container, the
 * results frame and an included toolbar binding. It also supplies the static factories that
 * produce those handles. The inflate overloads build R.layout.search_results_main through
 * inflateInternal, and bind attaches to a view that is already inflated. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones, so every path ends
 * in one of two library calls.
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
 * Binding for search_results_main.
 */
public abstract class SearchResultsMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final FrameLayout searchResultsFrameLayout;

  /**
   * Unlike the other fields, this holds a nested binding for an included layout rather than a
   * View, so toolbar views are reached through it.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  protected SearchResultsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomSheet, FrameLayout searchResultsFrameLayout,
      CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.searchResultsFrameLayout = searchResultsFrameLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SearchResultsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultsMainBinding>inflateInternal(inflater, R.layout.search_results_main, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the layout is inflated detached, and its root's layout params are not
    // resolved against any parent.
    return ViewDataBinding.<SearchResultsMainBinding>inflateInternal(inflater, R.layout.search_results_main, null, false, component);
  }

  @NonNull
  public static SearchResultsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view; view must be the root of
    // search_results_main.
    return (SearchResultsMainBinding)bind(component, view, R.layout.search_results_main);
  }
}
