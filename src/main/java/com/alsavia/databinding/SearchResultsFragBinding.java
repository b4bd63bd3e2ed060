/*
 * Gives typed access to the views of search_results_frag: a toolbar container, a tabs-and-status
 * LinearLayout, the TabLayout, a status AppProgressBar and TextView, and a SwipableViewPager. The
 * inflate and bind overloads go through ViewDataBinding with R.layout.search_results_frag. The
 * shorter ones fill in DataBindingUtil's default component. The six fields are final and set only
 * in the constructor.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.common.component.SwipableViewPager;
import com.google.android.material.tabs.TabLayout;

import com.alsavia.R;

/**
 * Binding for search_results_frag.
 */
public abstract class SearchResultsFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchResultStatusTextView;

  /**
   * AppProgressBar and SwipableViewPager are held by their own types, so their own methods are
   * reachable without casts.
   */
  @NonNull
  public final AppProgressBar searchResultsStatusProgressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabsAndStatusLayout;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final SwipableViewPager viewPager;

  /**
   * Parameters are alphabetical by field name. Subclasses must pass the found views in exactly
   * this order.
   */
  protected SearchResultsFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchResultStatusTextView, AppProgressBar searchResultsStatusProgressBar,
      TabLayout tabLayout, LinearLayout tabsAndStatusLayout, FrameLayout toolbarContainer,
      SwipableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultStatusTextView = searchResultStatusTextView;
    this.searchResultsStatusProgressBar = searchResultsStatusProgressBar;
    this.tabLayout = tabLayout;
    this.tabsAndStatusLayout = tabsAndStatusLayout;
    this.toolbarContainer = toolbarContainer;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot false, root only lends layout parameters. With true, the new tree is also
   * added to root.
   */
  @NonNull
  public static SearchResultsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultsFragBinding>inflateInternal(inflater, R.layout.search_results_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form passes component through to ViewDataBinding.inflateInternal with no
   * parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static SearchResultsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchResultsFragBinding>inflateInternal(inflater, R.layout.search_results_frag, null, false, component);
  }

  @NonNull
  public static SearchResultsFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsFragBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchResultsFragBinding)bind(component, view, R.layout.search_results_frag);
  }
}
