/*
 * Exposes the views of the more_menu_client_frag layout as typed fields: a version label, two item
 * containers and an AppSwipeRefreshLayout. Static inflate builds the tree from
 * R.layout.more_menu_client_frag, and bind wraps a tree that already exists. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, which call ViewDataBinding.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.ui.common.component.AppSwipeRefreshLayout;

import com.alsavia.R;

/**
 * Binding for more_menu_client_frag.
 */
public abstract class MoreMenuClientFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final LinearLayout bottomItemsLayout;

  @NonNull
  public final AppSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout topItemsLayout;

  /**
   * A subclass supplies the four views after finding them. They are stored as given and never
   * reassigned.
   */
  protected MoreMenuClientFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersionTextView, LinearLayout bottomItemsLayout,
      AppSwipeRefreshLayout swipeRefreshLayout, LinearLayout topItemsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionTextView = appVersionTextView;
    this.bottomItemsLayout = bottomItemsLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topItemsLayout = topItemsLayout;
  }

  @NonNull
  public static MoreMenuClientFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the new tree becomes a child of root. Otherwise root only
    // contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreMenuClientFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the parentless overload below, both keyed to
    // R.layout.more_menu_client_frag.
    return ViewDataBinding.<MoreMenuClientFragBinding>inflateInternal(inflater, R.layout.more_menu_client_frag, root, attachToRoot, component);
  }

  @NonNull
  public static MoreMenuClientFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreMenuClientFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the caller receives a detached tree.
    return ViewDataBinding.<MoreMenuClientFragBinding>inflateInternal(inflater, R.layout.more_menu_client_frag, null, false, component);
  }

  @NonNull
  public static MoreMenuClientFragBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreMenuClientFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a more_menu_client_frag tree, and casts the binding that
    // ViewDataBinding.bind returns.
    return (MoreMenuClientFragBinding)bind(component, view, R.layout.more_menu_client_frag);
  }
}
