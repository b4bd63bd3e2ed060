/*
 * Gives typed access to the view_tour_fragment_item layout, whose root FrameLayout is exposed as
 * viewTourItemLayout. inflate creates the view hierarchy from the layout id, optionally under a
 * parent, while bind wraps a view that already exists. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated counterpart, which calls
 * into ViewDataBinding.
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
 * Binding for view_tour_fragment_item.
 */
public abstract class ViewTourFragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout viewTourItemLayout;

  /**
   * Only subclasses can call this, and they must pass a FrameLayout already taken from the
   * inflated hierarchy.
   */
  protected ViewTourFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout viewTourItemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTourItemLayout = viewTourItemLayout;
  }

  @NonNull
  public static ViewTourFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has nothing to attach to and the view comes
    // back detached.
    return ViewDataBinding.<ViewTourFragmentItemBinding>inflateInternal(inflater, R.layout.view_tour_fragment_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTourFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewTourFragmentItemBinding>inflateInternal(inflater, R.layout.view_tour_fragment_item, null, false, component);
  }

  @NonNull
  public static ViewTourFragmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTourFragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from view_tour_fragment_item, since the binding is looked up by that
    // layout id and then cast to this type.
    return (ViewTourFragmentItemBinding)bind(component, view, R.layout.view_tour_fragment_item);
  }
}
