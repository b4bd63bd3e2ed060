/*
 * Wraps home_menu_recyclerview, a layout whose only view is a RecyclerView. Both home menu
 * fragment bindings reach it as menuRecyclerViewContainer, and inflate or bind can also create it
 * on its own.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;

/**
 * Binding for home_menu_recyclerview.
 */
public abstract class HomeMenuRecyclerviewBinding extends ViewDataBinding {
  /**
   * The RecyclerView is the layout's root view, so it is also the binding's root.
   */
  @NonNull
  public final RecyclerView menuRecyclerView;

  protected HomeMenuRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuRecyclerView = menuRecyclerView;
  }

  @NonNull
  public static HomeMenuRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMenuRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the given component and adds the view to root only when attachToRoot is true.
    return ViewDataBinding.<HomeMenuRecyclerviewBinding>inflateInternal(inflater, R.layout.home_menu_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMenuRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMenuRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeMenuRecyclerviewBinding>inflateInternal(inflater, R.layout.home_menu_recyclerview, null, false, component);
  }

  @NonNull
  public static HomeMenuRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMenuRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view built from home_menu_recyclerview.
    return (HomeMenuRecyclerviewBinding)bind(component, view, R.layout.home_menu_recyclerview);
  }
}
