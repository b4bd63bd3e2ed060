/*
 * Gives typed access to the main_menu_frag layout: a BottomNavigationView and the content
 * FrameLayout. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.main_menu_frag and get back the concrete subclass. That subclass passes the two views
 * to the protected constructor.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.alsavia.R;

/**
 * Binding for main_menu_frag.
 */
public abstract class MainMenuFragBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout contentFrameLayout;

  /**
   * The navigation view comes before the frame here, following name order. The subclass has to
   * match this order.
   */
  protected MainMenuFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, FrameLayout contentFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.contentFrameLayout = contentFrameLayout;
  }

  @NonNull
  public static MainMenuFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMenuFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.main_menu_frag. root gives the layout parameters and receives the view
    // only if attachToRoot is true.
    return ViewDataBinding.<MainMenuFragBinding>inflateInternal(inflater, R.layout.main_menu_frag, root, attachToRoot, component);
  }

  @NonNull
  public static MainMenuFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMenuFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the result detached.
    return ViewDataBinding.<MainMenuFragBinding>inflateInternal(inflater, R.layout.main_menu_frag, null, false, component);
  }

  @NonNull
  public static MainMenuFragBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMenuFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the tree under the main_menu_frag layout id and casts the result to this type.
    return (MainMenuFragBinding)bind(component, view, R.layout.main_menu_frag);
  }
}
