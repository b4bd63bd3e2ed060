/*
 * Exposes the single FragmentContainerView of the more_menu_container_fragment layout. Static
 * inflate builds the tree from R.layout.more_menu_container_fragment, and bind wraps one that
 * already exists. Overloads without a component take DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which call ViewDataBinding.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.alsavia.R;

/**
 * Binding for more_menu_container_fragment.
 */
public abstract class MoreMenuContainerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView moreMenuNavHostFragment;

  /**
   * A subclass passes the container view it found, and the view is stored unchanged.
   */
  protected MoreMenuContainerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView moreMenuNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreMenuNavHostFragment = moreMenuNavHostFragment;
  }

  @NonNull
  public static MoreMenuContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added under root. With false, root only shapes
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreMenuContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreMenuContainerFragmentBinding>inflateInternal(inflater, R.layout.more_menu_container_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MoreMenuContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreMenuContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the tree for the caller to place.
    return ViewDataBinding.<MoreMenuContainerFragmentBinding>inflateInternal(inflater, R.layout.more_menu_container_fragment, null, false, component);
  }

  @NonNull
  public static MoreMenuContainerFragmentBinding bind(@NonNull View view) {
    // Delegates with the default component to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreMenuContainerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a more_menu_container_fragment tree; the returned binding is
    // cast to this type.
    return (MoreMenuContainerFragmentBinding)bind(component, view, R.layout.more_menu_container_fragment);
  }
}
