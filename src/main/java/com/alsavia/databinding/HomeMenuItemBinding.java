/*
 * Exposes the badge, icon and label views of one home_menu_item row. The layout declares no
 * variables, so no model is stored here, and callers fill these views directly after inflate or
 * bind.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.ui.common.component.AppRoundBadgeView;

import com.alsavia.R;

/**
 * Binding for home_menu_item.
 */
public abstract class HomeMenuItemBinding extends ViewDataBinding {
  /**
   * Nothing in the binding writes to this badge, so what it shows is up to the caller.
   */
  @NonNull
  public final AppRoundBadgeView badgeView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView labelTextView;

  protected HomeMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppRoundBadgeView badgeView, ImageView iconImageView, TextView labelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.iconImageView = iconImageView;
    this.labelTextView = labelTextView;
  }

  @NonNull
  public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component. root is used for layout parameters, and the new row joins root
    // only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeMenuItemBinding>inflateInternal(inflater, R.layout.home_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<HomeMenuItemBinding>inflateInternal(inflater, R.layout.home_menu_item, null, false, component);
  }

  @NonNull
  public static HomeMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_menu_item layout for the cast to hold.
    return (HomeMenuItemBinding)bind(component, view, R.layout.home_menu_item);
  }
}
