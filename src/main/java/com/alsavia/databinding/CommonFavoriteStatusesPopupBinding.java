/*
 * Declares the typed holder for the favorite statuses popup. It exposes three LinearLayout
 * containers, for favorites, possibilities and discarded, each with its own TextView, as final
 * fields fixed at construction. Every inflate and bind overload reaches ViewDataBinding through
 * R.layout.common_favorite_statuses_popup, and the overloads without a component fill it from
 * DataBindingUtil.getDefaultComponent().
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

import com.alsavia.R;

/**
 * Binding for common_favorite_statuses_popup.
 */
public abstract class CommonFavoriteStatusesPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout discardedLayout;

  @NonNull
  public final TextView discardedTextView;

  @NonNull
  public final LinearLayout favoritesLayout;

  @NonNull
  public final TextView favoritesTextView;

  @NonNull
  public final LinearLayout possibilitiesLayout;

  @NonNull
  public final TextView possibilitiesTextView;

  /**
   * Views arrive in the alphabetical order of the field names, discarded first, not in the
   * favorites, possibilities, discarded order of the id map; a subclass must follow this order.
   */
  protected CommonFavoriteStatusesPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout discardedLayout, TextView discardedTextView,
      LinearLayout favoritesLayout, TextView favoritesTextView, LinearLayout possibilitiesLayout,
      TextView possibilitiesTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discardedLayout = discardedLayout;
    this.discardedTextView = discardedTextView;
    this.favoritesLayout = favoritesLayout;
    this.favoritesTextView = favoritesTextView;
    this.possibilitiesLayout = possibilitiesLayout;
    this.possibilitiesTextView = possibilitiesTextView;
  }

  @NonNull
  public static CommonFavoriteStatusesPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegating keeps a single path into inflateInternal for this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFavoriteStatusesPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, and root is what gets
    // returned as the binding's root view.
    return ViewDataBinding.<CommonFavoriteStatusesPopupBinding>inflateInternal(inflater, R.layout.common_favorite_statuses_popup, root, attachToRoot, component);
  }

  @NonNull
  public static CommonFavoriteStatusesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFavoriteStatusesPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent, so the returned root has no layout params until the caller attaches it.
    return ViewDataBinding.<CommonFavoriteStatusesPopupBinding>inflateInternal(inflater, R.layout.common_favorite_statuses_popup, null, false, component);
  }

  @NonNull
  public static CommonFavoriteStatusesPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonFavoriteStatusesPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building a CommonFavoriteStatusesPopupBinding for this layout
    // id.
    return (CommonFavoriteStatusesPopupBinding)bind(component, view, R.layout.common_favorite_statuses_popup);
  }
}
