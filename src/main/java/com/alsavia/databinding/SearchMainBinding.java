/*
 * Gives typed access to the views of the search_main layout: a toolbar container with an included
 * toolbar, a fragment container, and a button bar with reset and submit buttons. All the static
 * inflate and bind methods end in ViewDataBinding, which inflates or looks up R.layout.search_main
 * and returns the concrete binding for it. The overloads without a component argument fill in
 * DataBindingUtil's default component. The view fields are final and are set only in the
 * constructor.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.alsavia.R;

/**
 * Binding for search_main.
 */
public abstract class SearchMainBinding extends ViewDataBinding {
  @NonNull
  public final Button resetSearchFieldsButton;

  @NonNull
  public final LinearLayout searchButtonBar;

  @NonNull
  public final FrameLayout searchFragmentContainer;

  @NonNull
  public final MaterialButton submitSearchButton;

  /**
   * This holds the binding of the included toolbar layout, not a view, so the toolbar's own views
   * are reached through this object.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Subclasses must pass the views found in the inflated tree in this parameter order, which is
   * alphabetical by field name. _localFieldCount goes to ViewDataBinding as the number of observed
   * local fields.
   */
  protected SearchMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button resetSearchFieldsButton, LinearLayout searchButtonBar,
      FrameLayout searchFragmentContainer, MaterialButton submitSearchButton,
      CommonToolbarBinding toolbar, FrameLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetSearchFieldsButton = resetSearchFieldsButton;
    this.searchButtonBar = searchButtonBar;
    this.searchFragmentContainer = searchFragmentContainer;
    this.submitSearchButton = submitSearchButton;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * With attachToRoot true the new tree is also added to root. With false it is returned detached,
   * and root only supplies layout parameters.
   */
  @NonNull
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchMainBinding>inflateInternal(inflater, R.layout.search_main, root, attachToRoot, component);
  }

  @NonNull
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchMainBinding>inflateInternal(inflater, R.layout.search_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from search_main. The result of the generic bind is cast to this
   * type.
   */
  @NonNull
  public static SearchMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchMainBinding)bind(component, view, R.layout.search_main);
  }
}
