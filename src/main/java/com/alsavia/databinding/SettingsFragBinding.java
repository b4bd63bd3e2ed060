/*
 * Binds the settings_frag layout through the data binding library and exposes four of its views as
 * final fields. It declares no bound variables. Each static factory either inflates the layout or
 * binds an existing view. It then passes work to ViewDataBinding with either DataBindingUtil's
 * default component or a component the caller supplies. The concrete subclass locates the views
 * and passes them into the constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsavia.R;

public abstract class SettingsFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final LinearLayout settingItemsLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView userDeviceIdTextView;

  /**
   * Subclasses pass in views they have already located; _localFieldCount is the number of observed
   * fields the base class tracks.
   */
  protected SettingsFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appVersionTextView, LinearLayout settingItemsLayout,
      SwipeRefreshLayout swipeRefreshLayout, TextView userDeviceIdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionTextView = appVersionTextView;
    this.settingItemsLayout = settingItemsLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userDeviceIdTextView = userDeviceIdTextView;
  }

  @NonNull
  public static SettingsFragBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers that set none get the app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsFragBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.settings_frag under root; attachToRoot decides whether the new view is
    // also added to root.
    return ViewDataBinding.<SettingsFragBinding>inflateInternal(inflater, R.layout.settings_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<SettingsFragBinding>inflateInternal(inflater, R.layout.settings_frag, null, false, component);
  }

  @NonNull
  public static SettingsFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a settings_frag layout, because the layout id is passed along
    // and the result is cast to this type.
    return (SettingsFragBinding)bind(component, view, R.layout.settings_frag);
  }
}
