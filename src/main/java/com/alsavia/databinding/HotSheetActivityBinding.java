/*
 * Gives typed access to hot_sheet_activity, whose one named view is the FragmentContainerView
 * hotSheetNavHostFragment. No variables are declared, so after inflate or bind callers take the
 * container from the binding and manage the fragments it holds themselves.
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
 * Binding for hot_sheet_activity.
 */
public abstract class HotSheetActivityBinding extends ViewDataBinding {
  /**
   * The binding only keeps a reference to this container and never changes it.
   */
  @NonNull
  public final FragmentContainerView hotSheetNavHostFragment;

  protected HotSheetActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView hotSheetNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotSheetNavHostFragment = hotSheetNavHostFragment;
  }

  @NonNull
  public static HotSheetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotSheetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates hot_sheet_activity with the given component. With attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<HotSheetActivityBinding>inflateInternal(inflater, R.layout.hot_sheet_activity, root, attachToRoot, component);
  }

  @NonNull
  public static HotSheetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotSheetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent or attachment, so the caller places the returned root view itself.
    return ViewDataBinding.<HotSheetActivityBinding>inflateInternal(inflater, R.layout.hot_sheet_activity, null, false, component);
  }

  @NonNull
  public static HotSheetActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotSheetActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a hot_sheet_activity layout, since a view from another layout does not
    // yield this type.
    return (HotSheetActivityBinding)bind(component, view, R.layout.hot_sheet_activity);
  }
}
