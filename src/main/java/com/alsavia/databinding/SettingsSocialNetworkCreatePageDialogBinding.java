/*
 * Wraps the create-page dialog layout, which exposes no child views. The holder only keeps the
 * LinearLayout root for getRoot, whether the view came from inflate or was passed to bind.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsavia.R;

public final class SettingsSocialNetworkCreatePageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SettingsSocialNetworkCreatePageDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSocialNetworkCreatePageDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSocialNetworkCreatePageDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added after inflation so bind gets the inflated root; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.settings_social_network_create_page_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSocialNetworkCreatePageDialogBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this null test, which fails fast with the
    // parameter name, and the cast below, which requires a LinearLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingsSocialNetworkCreatePageDialogBinding((LinearLayout) rootView);
  }
}
