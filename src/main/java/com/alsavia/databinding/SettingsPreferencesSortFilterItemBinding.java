/*
 * Declares the two text views of settings_preferences_sort_filter_item and the static ways to
 * inflate or attach a binding for that layout. The constructor stores both views after handing the
 * component, root and local field count to ViewDataBinding. Each inflate or bind overload ends in
 * a ViewDataBinding call keyed by this layout's id.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binding for settings_preferences_sort_filter_item.
 */
public abstract class SettingsPreferencesSortFilterItemBinding extends ViewDataBinding {
  /**
   * Both view fields are final and assigned only in the constructor.
   */
  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView valueTextView;

  protected SettingsPreferencesSortFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelTextView, TextView valueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public static SettingsPreferencesSortFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsPreferencesSortFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsPreferencesSortFilterItemBinding>inflateInternal(inflater, R.layout.settings_preferences_sort_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsPreferencesSortFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsPreferencesSortFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so root-level layout_ attributes of the item
    // are not resolved against a container.
    return ViewDataBinding.<SettingsPreferencesSortFilterItemBinding>inflateInternal(inflater, R.layout.settings_preferences_sort_filter_item, null, false, component);
  }

  @NonNull
  public static SettingsPreferencesSortFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsPreferencesSortFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, and the cast assumes that a binding for this layout id
    // comes back.
    return (SettingsPreferencesSortFilterItemBinding)bind(component, view, R.layout.settings_preferences_sort_filter_item);
  }
}
