/*
 * Exposes the views of the save_search_main layout as typed fields: a TabLayout, a ViewPager and
 * the binding of an included toolbar. Static inflate builds the tree from
 * R.layout.save_search_main, and bind wraps one that already exists. Overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.alsavia.R;

/**
 * Binding for save_search_main.
 */
public abstract class SaveSearchMainBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds a CommonToolbarBinding rather than a view. The toolbar's own views are reached through
   * that binding's fields.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A subclass supplies the tab layout, the toolbar binding and the pager. All three are stored as
   * given.
   */
  protected SaveSearchMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, CommonToolbarBinding toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static SaveSearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root. When it is false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaveSearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SaveSearchMainBinding>inflateInternal(inflater, R.layout.save_search_main, root, attachToRoot, component);
  }

  @NonNull
  public static SaveSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaveSearchMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller gets a detached tree.
    return ViewDataBinding.<SaveSearchMainBinding>inflateInternal(inflater, R.layout.save_search_main, null, false, component);
  }

  @NonNull
  public static SaveSearchMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SaveSearchMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a save_search_main tree, and casts the binding returned by
    // ViewDataBinding.bind.
    return (SaveSearchMainBinding)bind(component, view, R.layout.save_search_main);
  }
}
