/*
 * Binds the setting_menu_container_fragment layout, keeping only its root as a plain View. The
 * layout has no views this binding looks up, so bind only checks that the root is non-null and
 * wraps it. The inflate overloads inflate without attaching and then route the root through bind.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsavia.R;

import java.util.Objects;

public final class SettingMenuContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SettingMenuContainerFragmentBinding(@NonNull View rootView) {
    // The root is held as a plain View, so callers that need a specific container type must cast
    // getRoot() themselves.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMenuContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMenuContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives this layout's root; with true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.setting_menu_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMenuContainerFragmentBinding bind(@NonNull View rootView) {
    // This is the only check, since there are no child views to look up, so the missing-view error
    // of other bindings cannot happen here.
    Objects.requireNonNull(rootView, "rootView");

    return new SettingMenuContainerFragmentBinding(rootView);
  }
}
